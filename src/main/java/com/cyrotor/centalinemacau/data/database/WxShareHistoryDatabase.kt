/*
 * Abstract Room database whose only data access is a WxShareRecordDao, via wxShareHistoryDao.
 */
package com.cyrotor.centalinemacau.data.database

import androidx.room.RoomDatabase
import app.chat.dao.WxShareRecordDao

abstract class WxShareHistoryDatabase : RoomDatabase() {
    abstract fun wxShareHistoryDao(): WxShareRecordDao
}
