/*
 * Abstract Room database that exposes only a BuildingDetailChatDao.
 */
package com.cyrotor.centalinemacau.data.database

import androidx.room.RoomDatabase
import app.chat.dao.BuildingDetailChatDao

abstract class ChatDatabase : RoomDatabase() {
    abstract fun chatDao(): BuildingDetailChatDao
}
