package com.cyrotor.centalinemacau.data.database

import androidx.room.RoomDatabase
import app.chat.dao.PelvaDorUserInfoDao

/**
 * Abstract so the database builder supplies the implementation; PelvaDor user info is reached only
 * through pelvaDorDao.
 */
abstract class PelvaDorDatabase : RoomDatabase() {
    abstract fun pelvaDorDao(): PelvaDorUserInfoDao
}
