/*
 * Builds the Room databases the app uses, one file per data area, and wraps four of them (chat,
 * device, search history and WeChat share history) in their repositories. Every builder uses the
 * application context, so a database does not hold on to an activity. Every builder also falls
 * back to destructive migration: a schema version bump with no migration drops and recreates that
 * database instead of throwing. Nothing is cached here, so each call builds a new instance.
 * Callers must build a database first and pass it to the matching repository provider.
 */
package app.di

import android.app.Application
import androidx.room.Room
import com.cyrotor.centalinemacau.data.database.ChatDatabase
import com.cyrotor.centalinemacau.data.database.DeviceDatabase
import com.cyrotor.centalinemacau.data.database.SearchHistoryDatabase
import com.cyrotor.centalinemacau.data.database.UserDatabase
import com.cyrotor.centalinemacau.data.database.PelvaDorDatabase
import com.cyrotor.centalinemacau.data.database.WxShareHistoryDatabase
import app.repository.ChatRepository
import app.repository.DeviceRepository
import app.repository.SearchHistoryRepository
import app.repository.WxShareHistoryRepository

object DatabaseModule {

    /**
     * The string is the database file name on disk; renaming it makes Room open a new, empty file
     * and leaves the old data behind.
     */
    fun provideChatDatabase(application: Application): ChatDatabase =
        Room.databaseBuilder(application.applicationContext, ChatDatabase::class.java, "mo-chat")
            .fallbackToDestructiveMigration()
            .build()

    fun provideDeviceDatabase(application: Application): DeviceDatabase =
        Room.databaseBuilder(application.applicationContext, DeviceDatabase::class.java, "mo-device")
            .fallbackToDestructiveMigration()
            .build()

    /**
     * No repository is built for this database here; NetworkModule.provideUserRepository wraps it.
     */
    fun provideUserDatabase(application: Application): UserDatabase =
        Room.databaseBuilder(application.applicationContext, UserDatabase::class.java, "mo-user")
            .fallbackToDestructiveMigration()
            .build()

    fun providePelvaDorDatabase(application: Application): PelvaDorDatabase =
        Room.databaseBuilder(application.applicationContext, PelvaDorDatabase::class.java, "mo-vh")
            .fallbackToDestructiveMigration()
            .build()

    /**
     * The repository receives the database instance it is given, so whoever calls this decides
     * whether one database is shared.
     */
    fun provideChatRepository(chatDatabase: ChatDatabase): ChatRepository =
        ChatRepository(chatDatabase)

    fun provideDeviceRepository(deviceDatabase: DeviceDatabase): DeviceRepository =
        DeviceRepository(deviceDatabase)

    fun provideSearchHistoryDatabase(application: Application): SearchHistoryDatabase =
        Room.databaseBuilder(application.applicationContext, SearchHistoryDatabase::class.java, "mo-search")
            .fallbackToDestructiveMigration()
            .build()

    fun provideSearchHistoryRepository(searchHistoryDatabase: SearchHistoryDatabase): SearchHistoryRepository =
        SearchHistoryRepository(searchHistoryDatabase)

    fun provideWxShareHistoryDatabase(application: Application): WxShareHistoryDatabase =
        Room.databaseBuilder(application.applicationContext, WxShareHistoryDatabase::class.java, "mo-wx-share")
            .fallbackToDestructiveMigration()
            .build()

    fun provideWxShareHistoryRepository(wxShareHistoryDatabase: WxShareHistoryDatabase): WxShareHistoryRepository =
        WxShareHistoryRepository(wxShareHistoryDatabase)
}
