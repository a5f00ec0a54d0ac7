/*
 * Opens a Room database with the one table `vh_user_info` and hands out the single DAO for it.
 * createOpenHelper wraps an anonymous RoomOpenHelper.Delegate in the SQLite helper made by the
 * configuration's factory. That delegate builds the tables on a new file, compares the stored
 * layout in onValidateSchema, and relays create, open and destructive-migration events to the
 * listeners in mCallbacks. onOpen stores the database in mDatabase and starts the invalidation
 * tracker, which watches only `vh_user_info`. pelvaDorDao builds its DAO once per instance, and
 * clearAllTables empties the table but keeps its schema.
 */
package com.cyrotor.centalinemacau.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.chat.dao.PelvaDorUserInfoDao;
import app.chat.dao.PelvaDorUserInfoDaoImpl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database holding only the `vh_user_info` table, keyed by the text `uid`. A column change has to
 * touch the CREATE statement, the layout check in onValidateSchema and the stored hash together.
 */
@SuppressWarnings("unchecked")
public final class PelvaDorDatabase_Impl extends PelvaDorDatabase {

    /**
     * Cached DAO, null until the first pelvaDorDao call. It is volatile so a thread that reads it
     * as non-null without the lock also sees the fully built object.
     */
    public volatile PelvaDorUserInfoDao pelvaDorUserInfoDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 1 given to Delegate is the schema version. The first string after the delegate is
        // the identity hash that RoomOpenHelper compares with the one stored in room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Both columns are NOT NULL and `uid` is the primary key, so no two rows can share
                // a uid.
                db.execSQL("CREATE TABLE IF NOT EXISTS `vh_user_info` (`uid` TEXT NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash. It must equal the first string passed to the RoomOpenHelper
                // constructor below. INSERT OR REPLACE keeps a single row on repeated runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4033e515c45a9d58b930bcfec3078250')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Only `vh_user_info` is dropped; room_master_table stays. Each entry of mCallbacks then
                // gets the same db.
                db.execSQL("DROP TABLE IF EXISTS `vh_user_info`");
                if (PelvaDorDatabase_Impl.this.mCallbacks != null) {
                    int _size = PelvaDorDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PelvaDorDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // When mCallbacks is null the loop is skipped and nothing is notified.
                if (PelvaDorDatabase_Impl.this.mCallbacks != null) {
                    int _size = PelvaDorDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PelvaDorDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // Keep the opened database on the outer instance before notifying the listeners
                PelvaDorDatabase_Impl.this.mDatabase = db;
                // Invalidation tracking is set up on this db before any listener's onOpen runs.
                PelvaDorDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (PelvaDorDatabase_Impl.this.mCallbacks != null) {
                    int _size = PelvaDorDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PelvaDorDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
                // Called once migrations finish. DBUtil.dropFtsSyncTriggers removes any
                // full-text-search sync triggers left in db.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Compare the expected `vh_user_info` table layout with the one found in the database
                final HashMap<String, TableInfo.Column> _columnsVhUserInfo = new HashMap<String, TableInfo.Column>(2);
                // The TableInfo.Column arguments are name, declared type, not-null, primary-key
                // position, default value and origin. `uid` has position 1 as the only key column,
                // while `info` has 0 because it is not in the key.
                _columnsVhUserInfo.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
                _columnsVhUserInfo.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVhUserInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVhUserInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVhUserInfo = new TableInfo("vh_user_info", _columnsVhUserInfo, _foreignKeysVhUserInfo, _indicesVhUserInfo);
                // TableInfo.read describes the table as it exists in db now. If the table is
                // missing, its column map is empty and the check below fails.
                final TableInfo _existingVhUserInfo = TableInfo.read(db, "vh_user_info");
                // equals compares the name, columns, foreign keys and indices. For example, a
                // stored `info` that allows NULL fails here, and the message prints both layouts.
                if (!_infoVhUserInfo.equals(_existingVhUserInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "vh_user_info(com.cyrotor.centalinemacau.data.entities.PelvaDorUserInfoEntity).\n"
                            + " Expected:\n" + _infoVhUserInfo + "\n"
                            + " Found:\n" + _existingVhUserInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4033e515c45a9d58b930bcfec3078250", "9ee23717176688d1641b1836d214ac44");
        // configuration.name becomes the database file name; a null name gives an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The shadow-table and view maps are empty, so observers are notified only for writes to
        // `vh_user_info` itself.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "vh_user_info");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Converters are looked up by the DAO interface but supplied by PelvaDorUserInfoDaoImpl.
        _typeConvertersMap.put(PelvaDorUserInfoDao.class, PelvaDorUserInfoDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

        public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

        public List<Migration> getAutoMigrations(
            final Map<Class<Object>, Object> autoMigrationSpecsMap) {
        // There are no auto-migrations, so this always returns an empty list.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public PelvaDorUserInfoDao pelvaDorDao() {
        // Double-checked locking: the fast path returns the cached DAO without taking the lock. If
        // two threads both see null, the second check inside synchronized lets only the first one
        // build it, and the other thread gets that same instance.
        if (pelvaDorUserInfoDao != null) {
            return pelvaDorUserInfoDao;
        } else {
            synchronized(this) {
                if(pelvaDorUserInfoDao == null) {
                    pelvaDorUserInfoDao = new PelvaDorUserInfoDaoImpl(this);
                }
                return pelvaDorUserInfoDao;
            }
        }
    }


    @Override
    public void clearAllTables() {
        // A single statement removes every row, while the table and room_master_table remain.
        // Unlike dropAllTables, this notifies no listener.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `vh_user_info`");
    }
}
