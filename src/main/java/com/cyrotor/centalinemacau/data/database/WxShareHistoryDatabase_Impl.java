/*
 * Opens a Room database for the single table `wx_share_record`, whose twelve NOT NULL columns
 * record one row per entry under an auto-numbered `uid`. It also hands out the WxShareRecordDao
 * for that table. createOpenHelper wraps a RoomOpenHelper delegate in the helper made by the
 * configuration's factory, and that delegate creates, checks and, on a destructive migration,
 * drops the table. Create, open and destructive-migration events go to the listeners in
 * mCallbacks, and onOpen also records mDatabase and starts invalidation tracking on
 * `wx_share_record`. A column change has to update the CREATE statement, the expected columns in
 * onValidateSchema and both hashes together.
 */
package com.cyrotor.centalinemacau.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.chat.dao.WxShareRecordDao;
import app.chat.dao.ShareRecordDaoImpl;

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

@SuppressWarnings("unchecked")
public final class WxShareHistoryDatabase_Impl extends WxShareHistoryDatabase {

    /**
     * Lazily created DAO; it is volatile so the unlocked read in wxShareHistoryDao is safe to
     * publish across threads.
     */
    public volatile WxShareRecordDao wxShareRecordDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The 1 is the schema version. The first hash string after the delegate has to equal the
        // one that createAllTables stores in room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // `uid` is an AUTOINCREMENT integer key, so SQLite only ever hands out larger ids.
                // For example, after rows 1 to 3 are deleted, the next insert still gets 4,
                // because the highest used id stays in sqlite_sequence.
                db.execSQL("CREATE TABLE IF NOT EXISTS `wx_share_record` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` TEXT NOT NULL, `phone_id` TEXT NOT NULL, `phone_type` TEXT NOT NULL, `class_name` TEXT NOT NULL, `function_name` TEXT NOT NULL, `user_key_id` TEXT NOT NULL, `user_type` INTEGER NOT NULL, `share_title` TEXT NOT NULL, `share_url` TEXT NOT NULL, `share_platform` TEXT NOT NULL, `share_descr` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash. It must equal the first string passed to the RoomOpenHelper
                // constructor below. INSERT OR REPLACE keeps a single row on repeated runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d24e867a0a0cbc3d770435c6b8758cc')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Only `wx_share_record` is dropped, losing all stored share rows;
                // room_master_table stays. Each entry of mCallbacks then gets the same db.
                db.execSQL("DROP TABLE IF EXISTS `wx_share_record`");
                if (WxShareHistoryDatabase_Impl.this.mCallbacks != null) {
                    int _size = WxShareHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WxShareHistoryDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // When mCallbacks is null the loop is skipped and nothing is notified.
                if (WxShareHistoryDatabase_Impl.this.mCallbacks != null) {
                    int _size = WxShareHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WxShareHistoryDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // Keep the opened database on the outer instance before notifying the listeners
                WxShareHistoryDatabase_Impl.this.mDatabase = db;
                // Tracking is set up on db before mCallbacks run, so the tracker exists by the
                // time listeners receive the open event.
                WxShareHistoryDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (WxShareHistoryDatabase_Impl.this.mCallbacks != null) {
                    int _size = WxShareHistoryDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WxShareHistoryDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
                // Called when migrations end, so any full-text-search sync triggers are removed
                // from db.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Compare the expected `wx_share_record` table layout with the one found in the database
                final HashMap<String, TableInfo.Column> _columnsWxShareRecord = new HashMap<String, TableInfo.Column>(12);
                // `uid` is expected as a not-null INTEGER at primary-key position 1. TableInfo
                // does not compare AUTOINCREMENT, so that keyword plays no part in this check.
                _columnsWxShareRecord.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsWxShareRecord.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("phone_id", new TableInfo.Column("phone_id", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("phone_type", new TableInfo.Column("phone_type", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("class_name", new TableInfo.Column("class_name", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("function_name", new TableInfo.Column("function_name", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("user_key_id", new TableInfo.Column("user_key_id", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("user_type", new TableInfo.Column("user_type", "INTEGER", true, 0, null, 1));
                _columnsWxShareRecord.put("share_title", new TableInfo.Column("share_title", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("share_url", new TableInfo.Column("share_url", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("share_platform", new TableInfo.Column("share_platform", "TEXT", true, 0, null, 1));
                // `share_descr` is INTEGER here and in the CREATE statement. The two must stay in
                // step, or every open fails validation.
                _columnsWxShareRecord.put("share_descr", new TableInfo.Column("share_descr", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWxShareRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWxShareRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWxShareRecord = new TableInfo("wx_share_record", _columnsWxShareRecord, _foreignKeysWxShareRecord, _indicesWxShareRecord);
                // This reads the current `wx_share_record` layout from db. An absent table gives
                // an empty column map, which cannot match the twelve expected columns.
                final TableInfo _existingWxShareRecord = TableInfo.read(db, "wx_share_record");
                // Any difference in column name, type, nullability or key position, or in foreign
                // keys or indices, returns an invalid result whose message lists both layouts.
                if (!_infoWxShareRecord.equals(_existingWxShareRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "wx_share_record(com.cyrotor.centalinemacau.data.entities.WxShareHistoryEntity).\n"
                            + " Expected:\n" + _infoWxShareRecord + "\n"
                            + " Found:\n" + _existingWxShareRecord);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8d24e867a0a0cbc3d770435c6b8758cc", "97a2cd93e73af24dc40b3b78046318ae");
        // The helper gets the context and file name from the configuration, and RoomOpenHelper as
        // its callback. A null name means an in-memory database.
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
        // The shadow-table and view maps are empty, so writes to `wx_share_record` are the only
        // changes observers hear about.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "wx_share_record");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The converters are registered under the WxShareRecordDao interface, although the list
        // comes from ShareRecordDaoImpl, which also implements the DAO returned below.
        _typeConvertersMap.put(WxShareRecordDao.class, ShareRecordDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

        /**
         * No auto-migration specs are needed, so an empty set is returned.
         */
        public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

        public List<Migration> getAutoMigrations(
            final Map<Class<Object>, Object> autoMigrationSpecsMap) {
        // This list is always empty; there are no auto-migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public WxShareRecordDao wxShareHistoryDao() {
        // The fast path skips the lock once the DAO has been set.
        if (wxShareRecordDao != null) {
            return wxShareRecordDao;
        } else {
            synchronized(this) {
                // The second null check under synchronized stops two racing threads from each
                // building a ShareRecordDaoImpl.
                if(wxShareRecordDao == null) {
                    wxShareRecordDao = new ShareRecordDaoImpl(this);
                }
                return wxShareRecordDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // DELETE empties the table but leaves sqlite_sequence unchanged. For example, if ids 1 to
        // 5 existed before, the next insert after clearing still gets 6.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `wx_share_record`");
    }
}
