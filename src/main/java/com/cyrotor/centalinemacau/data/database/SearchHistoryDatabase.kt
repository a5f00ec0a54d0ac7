package com.cyrotor.centalinemacau.data.database

import a2.RoomDatabase
import app.chat.dao.SearchHistoryDao

/**
 * Abstract so the database builder supplies the implementation; search history is reached only
 * through searchHistoryDao.
 */
abstract class SearchHistoryDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao
}
