/*
 * Room database for a single table, search_record, which has an autoincrementing uid and nine
 * non-null columns: seven text and two integer. createOpenHelper builds a version-1 RoomOpenHelper
 * whose delegate creates the table and the identity-hash row, drops the table on destructive
 * migration, checks the live columns against the expected ten on open, and then installs the
 * database and its invalidation tracker. Static accessors give that anonymous delegate the
 * callback list and the setter for the current database. The SearchHistoryDao is built lazily
 * once, under a lock, and reused afterwards.
 */
package com.cyrotor.centalinemacau.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.chat.dao.SearchHistoryDao;
import app.chat.dao.SearchHistoryDaoImpl;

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

public final class SearchHistoryDatabase_Impl
extends SearchHistoryDatabase {
    /**
     * Volatile because searchHistoryDao reads it outside the lock; without it another thread could
     * see the field set before the object is ready.
     */
    public volatile SearchHistoryDao searchHistoryDao;

    // Static accessors through which the open helper delegate reaches the inherited database state.
    public static List getCreateCallbacks(SearchHistoryDatabase_Impl searchHistoryDatabase_Impl) {
        return searchHistoryDatabase_Impl.mCallbacks;
    }

    /**
     * Returns the same mCallbacks list as every other accessor here; the names only reflect where
     * the delegate uses it.
     */
    public static List getCreateCallbacksForSize(SearchHistoryDatabase_Impl searchHistoryDatabase_Impl) {
        return searchHistoryDatabase_Impl.mCallbacks;
    }

    public static List getCreateCallbacksForItem(SearchHistoryDatabase_Impl searchHistoryDatabase_Impl) {
        return searchHistoryDatabase_Impl.mCallbacks;
    }

    public static List getOpenCallbacks(SearchHistoryDatabase_Impl searchHistoryDatabase_Impl) {
        return searchHistoryDatabase_Impl.mCallbacks;
    }

    public static List getOpenCallbacksForSize(SearchHistoryDatabase_Impl searchHistoryDatabase_Impl) {
        return searchHistoryDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacks(SearchHistoryDatabase_Impl searchHistoryDatabase_Impl) {
        return searchHistoryDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacksForSize(SearchHistoryDatabase_Impl searchHistoryDatabase_Impl) {
        return searchHistoryDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacksForItem(SearchHistoryDatabase_Impl searchHistoryDatabase_Impl) {
        return searchHistoryDatabase_Impl.mCallbacks;
    }

    /**
     * Assigns the inherited current-database field and returns its argument.
     */
    public static SupportSQLiteDatabase setDatabase(SearchHistoryDatabase_Impl searchHistoryDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        searchHistoryDatabase_Impl.mDatabase = supportSQLiteDatabase;
        return supportSQLiteDatabase;
    }

    /**
     * Hands the opened database to the inherited tracker setup.
     */
    public static void initInvalidationTracker(SearchHistoryDatabase_Impl searchHistoryDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        searchHistoryDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
    }

    public static List getOpenCallbacksForItem(SearchHistoryDatabase_Impl searchHistoryDatabase_Impl) {
        return searchHistoryDatabase_Impl.mCallbacks;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Tracks only search_record; the empty maps mean there are no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[]{"search_record"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; the first hash passed after the delegate must match the value that
        // createAllTables stores.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1){

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // uid is INTEGER PRIMARY KEY AUTOINCREMENT, so inserts that leave it to SQLite get
                // new increasing ids. Every other column is NOT NULL, so an insert missing any of
                // them fails.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `search_record` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` TEXT NOT NULL, `phone_id` TEXT NOT NULL, `phone_type` TEXT NOT NULL, `class_name` TEXT NOT NULL, `function_name` TEXT NOT NULL, `user_key_id` TEXT NOT NULL, `user_type` INTEGER NOT NULL, `share_descr` INTEGER NOT NULL, `search_content` TEXT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema's identity hash in the single row keyed 42; Room reads it on
                // later opens to decide whether the file matches this schema.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea1c28f6aee7a865ed7ca8506e4818a3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops the table, then calls onDestructiveMigration on each registered callback,
                // or on none when the list is null.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `search_record`");
                if (SearchHistoryDatabase_Impl.getDropCallbacks(SearchHistoryDatabase_Impl.this) != null) {
                    int n = SearchHistoryDatabase_Impl.getDropCallbacksForSize(SearchHistoryDatabase_Impl.this).size();
                    for (int i = 0; i < n; ++i) {
                        ((RoomDatabase.Callback)SearchHistoryDatabase_Impl.getDropCallbacksForItem(SearchHistoryDatabase_Impl.this).get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Called once a new database has been created, so each callback's onCreate runs
                // against the empty search_record table.
                if (SearchHistoryDatabase_Impl.getCreateCallbacks(SearchHistoryDatabase_Impl.this) != null) {
                    int n = SearchHistoryDatabase_Impl.getCreateCallbacksForSize(SearchHistoryDatabase_Impl.this).size();
                    for (int i = 0; i < n; ++i) {
                        ((RoomDatabase.Callback)SearchHistoryDatabase_Impl.getCreateCallbacksForItem(SearchHistoryDatabase_Impl.this).get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Sets the current database and starts the tracker before any onOpen callback, so
                // a callback that queries through this instance finds it ready.
                SearchHistoryDatabase_Impl.setDatabase(SearchHistoryDatabase_Impl.this, supportSQLiteDatabase);
                SearchHistoryDatabase_Impl.initInvalidationTracker(SearchHistoryDatabase_Impl.this, supportSQLiteDatabase);
                if (SearchHistoryDatabase_Impl.getOpenCallbacks(SearchHistoryDatabase_Impl.this) != null) {
                    int n = SearchHistoryDatabase_Impl.getOpenCallbacksForSize(SearchHistoryDatabase_Impl.this).size();
                    for (int i = 0; i < n; ++i) {
                        ((RoomDatabase.Callback)SearchHistoryDatabase_Impl.getOpenCallbacksForItem(SearchHistoryDatabase_Impl.this).get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // After a migration, removes FTS sync triggers; no FTS table is declared in this
                // schema.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Capacity 10 matches the ten columns put below.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(10);
                // Column has no AUTOINCREMENT flag, so uid is described only by its type, not-null
                // flag and primary-key position 1; every other column has position 0 and no
                // default.
                hashMap.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                hashMap.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, 1));
                hashMap.put("phone_id", new TableInfo.Column("phone_id", "TEXT", true, 0, null, 1));
                hashMap.put("phone_type", new TableInfo.Column("phone_type", "TEXT", true, 0, null, 1));
                hashMap.put("class_name", new TableInfo.Column("class_name", "TEXT", true, 0, null, 1));
                hashMap.put("function_name", new TableInfo.Column("function_name", "TEXT", true, 0, null, 1));
                hashMap.put("user_key_id", new TableInfo.Column("user_key_id", "TEXT", true, 0, null, 1));
                hashMap.put("user_type", new TableInfo.Column("user_type", "INTEGER", true, 0, null, 1));
                hashMap.put("share_descr", new TableInfo.Column("share_descr", "INTEGER", true, 0, null, 1));
                hashMap.put("search_content", new TableInfo.Column("search_content", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<TableInfo.Index>(0);
                TableInfo expectedTableInfo = new TableInfo("search_record", hashMap, hashSet, hashSet2);
                TableInfo tableInfo = TableInfo.read(supportSQLiteDatabase, "search_record");
                // If the live table differs from the expected one in any column, foreign key or
                // index, the check fails with a message showing the expected and found
                // descriptions.
                if (!expectedTableInfo.equals(tableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_record(com.cyrotor.centalinemacau.data.entities.SearchHistoryEntity).\n Expected:\n" + expectedTableInfo + "\n Found:\n" + tableInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ea1c28f6aee7a865ed7ca8506e4818a3", "b346687375be3147e6a03402ceff73cf");
        // The helper configuration carries the context, the database name and this RoomOpenHelper
        // as the callback, and the configured factory builds the SQLite helper from it.
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

        public List<Migration> getAutoMigrations(Map<Class<Object>, Object> map) {
        // Returns an empty list: there are no automatic migrations to apply.
        return Arrays.asList(new Migration[0]);
    }

        public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        // Returns an empty set because no auto-migration specs are required.
        return new HashSet<Class<Object>>();
    }

    @Override
    public SearchHistoryDao searchHistoryDao() {
        // Fast path: once built, the DAO is returned without taking the lock.
        if (this.searchHistoryDao != null) {
            return this.searchHistoryDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have built the DAO between
            // the first check and acquiring the lock.
            if (this.searchHistoryDao == null) {
                this.searchHistoryDao = new SearchHistoryDaoImpl(this);
            }
            SearchHistoryDao searchHistoryDao = this.searchHistoryDao;
            return searchHistoryDao;
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
        // Maps SearchHistoryDao to the converter classes reported by SearchHistoryDaoImpl, so Room
        // can check that they were registered.
        hashMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public void clearAllTables() {
        // Removes every search_record row without dropping the table, so uid values may continue
        // from the previous maximum because of AUTOINCREMENT.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `search_record`");
    }
}
