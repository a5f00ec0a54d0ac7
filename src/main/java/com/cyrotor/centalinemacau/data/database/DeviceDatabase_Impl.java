/*
 * Room database for a single table, building_search_history, with an integer uid key, an integer
 * type, a text column and an integer mod_date. Opening goes through createOpenHelper. Its
 * RoomOpenHelper delegate creates the table and records the identity hash, drops it on destructive
 * migration, checks the live schema against the expected one, and on open stores the database and
 * starts the invalidation tracker. A ChatTypeDao backed by DeviceDaoImpl is created once, on
 * demand, and reused for later calls to deviceDao.
 */
package com.cyrotor.centalinemacau.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.chat.dao.ChatTypeDao;
import app.chat.dao.DeviceDaoImpl;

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

public final class DeviceDatabase_Impl
extends DeviceDatabase {
    /**
     * Volatile so that a DAO published by one thread under the lock is seen whole by the unlocked
     * read in deviceDao.
     */
    public volatile ChatTypeDao deviceDao;

    // Static accessors through which the open helper delegate reaches the inherited database state.
    public static List getCreateCallbacks(DeviceDatabase_Impl deviceDatabase_Impl) {
        return deviceDatabase_Impl.mCallbacks;
    }

    /**
     * Like its siblings, this accessor returns the single mCallbacks list, so the "create", "open"
     * and "drop" variants all iterate the same callbacks.
     */
    public static List getCreateCallbacksForSize(DeviceDatabase_Impl deviceDatabase_Impl) {
        return deviceDatabase_Impl.mCallbacks;
    }

    public static List getCreateCallbacksForItem(DeviceDatabase_Impl deviceDatabase_Impl) {
        return deviceDatabase_Impl.mCallbacks;
    }

    public static List getOpenCallbacks(DeviceDatabase_Impl deviceDatabase_Impl) {
        return deviceDatabase_Impl.mCallbacks;
    }

    public static List getOpenCallbacksForSize(DeviceDatabase_Impl deviceDatabase_Impl) {
        return deviceDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacks(DeviceDatabase_Impl deviceDatabase_Impl) {
        return deviceDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacksForSize(DeviceDatabase_Impl deviceDatabase_Impl) {
        return deviceDatabase_Impl.mCallbacks;
    }

    public static List getDropCallbacksForItem(DeviceDatabase_Impl deviceDatabase_Impl) {
        return deviceDatabase_Impl.mCallbacks;
    }

    /**
     * Makes the given database the instance's current one; the return value is the same object.
     */
    public static SupportSQLiteDatabase setDatabase(DeviceDatabase_Impl deviceDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        deviceDatabase_Impl.mDatabase = supportSQLiteDatabase;
        return supportSQLiteDatabase;
    }

    /**
     * Starts change tracking on the database that has just been opened.
     */
    public static void initInvalidationTracker(DeviceDatabase_Impl deviceDatabase_Impl, SupportSQLiteDatabase supportSQLiteDatabase) {
        deviceDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
    }

    public static List getOpenCallbacksForItem(DeviceDatabase_Impl deviceDatabase_Impl) {
        return deviceDatabase_Impl.mCallbacks;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are passed, so building_search_history is the only table
        // whose writes notify observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[]{"building_search_history"});
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 of the schema; the two hash strings after the delegate identify it to
        // RoomOpenHelper.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1){

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // All four columns are NOT NULL and uid is the only key. Changing any of this
                // means changing onValidateSchema and the identity hash together.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `building_search_history` (`uid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `text` TEXT NOT NULL, `mod_date` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row keyed 42, so recreating the tables
                // overwrites the stored hash instead of adding a second row.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df624b07fd113122e51661d43621aa70')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops the table first, then tells every registered callback that a destructive
                // migration happened.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `building_search_history`");
                if (DeviceDatabase_Impl.getDropCallbacks(DeviceDatabase_Impl.this) != null) {
                    int n = DeviceDatabase_Impl.getDropCallbacksForSize(DeviceDatabase_Impl.this).size();
                    for (int i = 0; i < n; ++i) {
                        ((RoomDatabase.Callback)DeviceDatabase_Impl.getDropCallbacksForItem(DeviceDatabase_Impl.this).get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // A null callback list skips notification; otherwise every callback's onCreate
                // runs on the newly created database.
                if (DeviceDatabase_Impl.getCreateCallbacks(DeviceDatabase_Impl.this) != null) {
                    int n = DeviceDatabase_Impl.getCreateCallbacksForSize(DeviceDatabase_Impl.this).size();
                    for (int i = 0; i < n; ++i) {
                        ((RoomDatabase.Callback)DeviceDatabase_Impl.getCreateCallbacksForItem(DeviceDatabase_Impl.this).get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Order matters: the current database must be set and tracking started before
                // onOpen callbacks run, since a callback may query or write through this instance.
                DeviceDatabase_Impl.setDatabase(DeviceDatabase_Impl.this, supportSQLiteDatabase);
                DeviceDatabase_Impl.initInvalidationTracker(DeviceDatabase_Impl.this, supportSQLiteDatabase);
                if (DeviceDatabase_Impl.getOpenCallbacks(DeviceDatabase_Impl.this) != null) {
                    int n = DeviceDatabase_Impl.getOpenCallbacksForSize(DeviceDatabase_Impl.this).size();
                    for (int i = 0; i < n; ++i) {
                        ((RoomDatabase.Callback)DeviceDatabase_Impl.getOpenCallbacksForItem(DeviceDatabase_Impl.this).get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Clears any FTS sync triggers once a migration finishes; none are defined by this
                // schema.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(4);
                // uid has primary-key position 1 and the other three columns 0; all four are
                // non-null with no default value.
                hashMap.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                hashMap.put("mod_date", new TableInfo.Column("mod_date", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> hashSet2 = new HashSet<TableInfo.Index>(0);
                TableInfo expectedTableInfo = new TableInfo("building_search_history", hashMap, hashSet, hashSet2);
                TableInfo tableInfo = TableInfo.read(supportSQLiteDatabase, "building_search_history");
                // A mismatch between the expected columns, foreign keys and indexes and those read
                // from the file gives a failed result whose message lists both.
                if (!expectedTableInfo.equals(tableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "building_search_history(com.cyrotor.centalinemacau.data.entities.BuildingSearchHistoryEntity).\n Expected:\n" + expectedTableInfo + "\n Found:\n" + tableInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "df624b07fd113122e51661d43621aa70", "181e7c7fdc7887b4b61d4ca5849faca5");
        // The helper configuration carries the context, the database name and this RoomOpenHelper,
        // which receives the create, upgrade and open events.
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

        public List<Migration> getAutoMigrations(Map<Class<Object>, Object> map) {
        // Returns an empty list: this database declares no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }

        public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        // Returns an empty set because no auto-migration spec classes are required.
        return new HashSet<Class<Object>>();
    }

    @Override
    public ChatTypeDao deviceDao() {
        // The already-built DAO is returned without locking; only the first callers contend for
        // the lock, and the second null check stops a second DeviceDaoImpl being built.
        if (this.deviceDao != null) {
            return this.deviceDao;
        }
        synchronized (this) {
            if (this.deviceDao == null) {
                this.deviceDao = new DeviceDaoImpl(this);
            }
            ChatTypeDao chatTypeDao = this.deviceDao;
            return chatTypeDao;
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
        // Registers the converters that DeviceDaoImpl reports under the ChatTypeDao interface.
        hashMap.put(ChatTypeDao.class, DeviceDaoImpl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public void clearAllTables() {
        // Empties building_search_history through the writable database while leaving its
        // structure in place.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `building_search_history`");
    }
}
