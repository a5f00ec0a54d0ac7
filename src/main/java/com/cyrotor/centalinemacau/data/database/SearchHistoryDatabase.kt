/*
 * Abstract Room database that gives access to stored data only through SearchHistoryDao.
 */
package com.cyrotor.centalinemacau.data.database

import androidx.room.RoomDatabase
import app.chat.dao.SearchHistoryDao

abstract class SearchHistoryDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao
}
