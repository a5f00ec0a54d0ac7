/*
 * Abstract Room database whose only data access is an AccountDao.
 */
package com.cyrotor.centalinemacau.data.database

import androidx.room.RoomDatabase
import app.chat.dao.AccountDao

abstract class UserDatabase : RoomDatabase() {
    abstract fun userDao(): AccountDao
}
