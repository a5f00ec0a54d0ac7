/*
 * Room database for a single table, building_detail_chat, keyed by an integer uid and holding
 * three non-null text columns. createOpenHelper builds a RoomOpenHelper delegate that creates,
 * drops, validates and opens the schema, then hands it to the configured SQLite helper factory.
 * The static accessors let that anonymous delegate read the callback list and set the open
 * database on this instance. The DAO is created lazily on the first call to chatDao and shared
 * after that. The invalidation tracker watches the same single table, so observers are told when
 * it changes.
 */
package com.cyrotor.centalinemacau.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.chat.dao.BuildingDetailChatDao;
import app.chat.dao.ChatDaoImpl;

import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChatDatabase_Impl
extends ChatDatabase {
    /**
     * Volatile so that the unlocked first check in chatDao sees a DAO that another thread has
     * fully published.
     */
    public volatile BuildingDetailChatDao chatDao;

    // Static accessors through which the open helper delegate reaches the inherited database state.
    public static List getCreateCallbacks(ChatDatabase_Impl chatDatabase_Impl) {
        return chatDatabase_Impl.mCallbacks;
    }

    /**
     * Each of these list accessors returns the same mCallbacks list, so create, open and drop
     * notifications all reach the same registered callbacks.
     */
    public static List getCreateCallbacksForSize(ChatDatabase_Impl chatDatabase_Impl) {
        return chatDatabase_Impl.mCallbacks;
    }

    public static List getCreateCallbacksForItem(ChatDatabase_Impl chatDatabase_Impl) {
        return chatDatabase_Impl.mCallbacks;
    }

    public static List getOpenCallbacks(ChatDatabase_Impl chatDatabase_Impl) {
        return chatDatabase_Impl.mCallbacks;
    }

    public static List getOpenCallbacksForSize(ChatDatabase_Impl chatDatabase_Impl) {
        return chatDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacks(ChatDatabase_Impl chatDatabase_Impl) {
        return chatDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacksForSize(ChatDatabase_Impl chatDatabase_Impl) {
        return chatDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacksForItem(ChatDatabase_Impl chatDatabase_Impl) {
        return chatDatabase_Impl.mCallbacks;
    }

    /**
     * Stores the opened database as this instance's current one and returns it unchanged.
     */
    public static SupportSQLiteDatabase setDatabase(ChatDatabase_Impl chatDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        chatDatabase_Impl.mDatabase = supportSQLiteDatabase;
        return supportSQLiteDatabase;
    }

    /**
     * Passes the newly opened database to the inherited tracker setup.
     */
    public static void initInvalidationTracker(ChatDatabase_Impl chatDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        chatDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
    }

    public static List getOpenCallbacksForItem(ChatDatabase_Impl chatDatabase_Impl) {
        return chatDatabase_Impl.mCallbacks;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; only building_detail_chat is
        // tracked for change notifications.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[]{"building_detail_chat"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The delegate below supplies the table SQL and the schema check that
        // RoomOpenHelper calls during create, migrate and open.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1){

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The columns and constraints here must match onValidateSchema, otherwise a
                // freshly created database fails its own check.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `building_detail_chat` (`uid` INTEGER NOT NULL, `contactId` TEXT NOT NULL, `propertyNo` TEXT NOT NULL, `creationTime` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash into the single row keyed 42. It must equal the first
                // hash passed to RoomOpenHelper below, which Room compares on open to detect a
                // changed schema.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8ebc165d32777254e449dc7b6c2fd15')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `building_detail_chat`");
                // After the table is dropped, each registered callback is told about the
                // destructive migration; a null list skips the notification.
                if (ChatDatabase_Impl.getDropCallbacks(ChatDatabase_Impl.this) != null) {
                    int n = ChatDatabase_Impl.getDropCallbacksForSize(ChatDatabase_Impl.this).size();
                    for (int i = 0; i < n; ++i) {
                        ((RoomDatabase.Callback)ChatDatabase_Impl.getDropCallbacksForItem(ChatDatabase_Impl.this).get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // RoomOpenHelper calls this after createAllTables on a new database, so callbacks
                // see the empty table already in place.
                if (ChatDatabase_Impl.getCreateCallbacks(ChatDatabase_Impl.this) != null) {
                    int n = ChatDatabase_Impl.getCreateCallbacksForSize(ChatDatabase_Impl.this).size();
                    for (int i = 0; i < n; ++i) {
                        ((RoomDatabase.Callback)ChatDatabase_Impl.getCreateCallbacksForItem(ChatDatabase_Impl.this).get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database is set before the tracker is initialised and before the onOpen
                // callbacks run, so both see an open instance.
                ChatDatabase_Impl.setDatabase(ChatDatabase_Impl.this, supportSQLiteDatabase);
                ChatDatabase_Impl.initInvalidationTracker(ChatDatabase_Impl.this, supportSQLiteDatabase);
                if (ChatDatabase_Impl.getOpenCallbacks(ChatDatabase_Impl.this) != null) {
                    int n = ChatDatabase_Impl.getOpenCallbacksForSize(ChatDatabase_Impl.this).size();
                    for (int i = 0; i < n; ++i) {
                        ((RoomDatabase.Callback)ChatDatabase_Impl.getOpenCallbacksForItem(ChatDatabase_Impl.this).get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes FTS sync triggers after a migration; this schema declares no FTS table.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(4);
                // The Column arguments are name, declared type, not-null flag, primary-key
                // position (1 for uid, 0 for the rest), default value and the source of that
                // default; uid is the only key column.
                hashMap.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                hashMap.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0, null, 1));
                hashMap.put("propertyNo", new TableInfo.Column("propertyNo", "TEXT", true, 0, null, 1));
                hashMap.put("creationTime", new TableInfo.Column("creationTime", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<TableInfo.Index>(0);
                TableInfo expectedTableInfo = new TableInfo("building_detail_chat", hashMap, hashSet, hashSet2);
                TableInfo tableInfo = TableInfo.read(supportSQLiteDatabase, "building_detail_chat");
                // Any difference, such as a missing or nullable column, returns an invalid result
                // that carries both the expected and the found table description for Room to
                // report.
                if (!expectedTableInfo.equals(tableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "building_detail_chat(com.cyrotor.centalinemacau.data.entities.BuildingDetailChatEntity).\n Expected:\n" + expectedTableInfo + "\n Found:\n" + tableInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c8ebc165d32777254e449dc7b6c2fd15", "14f8a0cecdb80bfb544ee7e7322477a2");
        // Builds the platform helper configuration with the database name and this RoomOpenHelper
        // as its callback, so the helper from the factory drives the delegate above.
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

        public List<Migration> getAutoMigrations(Map<Class<Object>, Object> map) {
        // No automatic migrations are declared, and the map argument is not read.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public BuildingDetailChatDao chatDao() {
        // Double-checked locking: a fast path without the lock, then a second null check under the
        // lock, so this instance creates at most one DAO.
        if (this.chatDao != null) {
            return this.chatDao;
        }
        synchronized (this) {
            if (this.chatDao == null) {
                this.chatDao = new ChatDaoImpl(this);
            }
            BuildingDetailChatDao buildingDetailChatDao = this.chatDao;
            return buildingDetailChatDao;
        }
    }

        public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        // Returns an empty set because no auto-migration spec classes are needed.
        return new HashSet<Class<Object>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps the DAO interface to the converter classes its implementation declares, so Room can
        // check that they were supplied.
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
        hashMap.put(BuildingDetailChatDao.class, ChatDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public void clearAllTables() {
        // Deletes every row but keeps the table, so the schema and the stored identity hash stay
        // valid.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `building_detail_chat`");
    }
}
