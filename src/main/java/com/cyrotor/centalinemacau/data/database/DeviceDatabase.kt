/*
 * Abstract Room database whose only data access is a ChatTypeDao.
 */
package com.cyrotor.centalinemacau.data.database

import androidx.room.RoomDatabase
import app.chat.dao.ChatTypeDao

abstract class DeviceDatabase : RoomDatabase() {
    abstract fun deviceDao(): ChatTypeDao
}
