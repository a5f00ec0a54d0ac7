package com.cyrotor.centalinemacau.data.database;

import a2.h_2;
import a2.p_2;
import a2.x_2;

import app.chat.dao.WxShareRecordDao;
import app.chat.dao.ShareRecordDaoImpl;

import d2.j_2;
import d2.k_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database holding only the `wx_share_record` table. Its rows are keyed by an auto-incremented
 * integer `uid`, not by any value the caller supplies.
 */
@SuppressWarnings("unchecked")
public final class WxShareHistoryDatabase_Impl extends WxShareHistoryDatabase {

    public volatile WxShareRecordDao wxShareRecordDao;

    @Override
    public k_2 h(
            final h_2 configuration) {
        final x_2 _openCallback = new x_2(configuration, new x_2.b_2(1) {
            @Override
            public void a(final j_2 db) {
                // AUTOINCREMENT means the database assigns `uid` and never reuses a value, even
                // after rows are deleted. All twelve columns are NOT NULL, so every field must be
                // set before an insert.
                db.m("CREATE TABLE IF NOT EXISTS `wx_share_record` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` TEXT NOT NULL, `phone_id` TEXT NOT NULL, `phone_type` TEXT NOT NULL, `class_name` TEXT NOT NULL, `function_name` TEXT NOT NULL, `user_key_id` TEXT NOT NULL, `user_type` INTEGER NOT NULL, `share_title` TEXT NOT NULL, `share_url` TEXT NOT NULL, `share_platform` TEXT NOT NULL, `share_descr` INTEGER NOT NULL)");
                db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash. It must equal the first string passed to the x_2
                // constructor below. INSERT OR REPLACE keeps a single row on repeated runs.
                db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d24e867a0a0cbc3d770435c6b8758cc')");
            }

            @Override
            public void b(final j_2 db) {
                // Only `wx_share_record` is dropped, losing all stored share rows;
                // room_master_table stays. Each entry of h then gets the same db.
                db.m("DROP TABLE IF EXISTS `wx_share_record`");
                if (WxShareHistoryDatabase_Impl.this.h != null) {
                    int _size = WxShareHistoryDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WxShareHistoryDatabase_Impl.this.h.get(_i).b(db);
                    }
                }
            }

            @Override
            public void c(final j_2 db) {
                // When h is null the loop is skipped and nothing is notified.
                if (WxShareHistoryDatabase_Impl.this.h != null) {
                    int _size = WxShareHistoryDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WxShareHistoryDatabase_Impl.this.h.get(_i).a(db);
                    }
                }
            }

            @Override
            public void d(final j_2 db) {
                // Keep the opened database on the outer instance before notifying the listeners
                WxShareHistoryDatabase_Impl.this.a = db;
                // Runs only after a has been assigned, so the stored db is already in place when w
                // is called.
                WxShareHistoryDatabase_Impl.this.w(db);
                if (WxShareHistoryDatabase_Impl.this.h != null) {
                    int _size = WxShareHistoryDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WxShareHistoryDatabase_Impl.this.h.get(_i).c(db);
                    }
                }
            }

            @Override
            public void e(final j_2 db) {
            }

            @Override
            public void f(final j_2 db) {
                c2.b_2.a(db);
            }

            @Override
            public x_2.c_2 g(final j_2 db) {
                // Compare the expected `wx_share_record` table layout with the one found in the database
                final HashMap<String, c2.e_2.a_2> _columnsWxShareRecord = new HashMap<String, c2.e_2.a_2>(12);
                // `uid` is the only column with primary-key position 1; every other column uses 0.
                // Types and not-null flags must match the CREATE statement exactly.
                _columnsWxShareRecord.put("uid", new c2.e_2.a_2("uid", "INTEGER", true, 1, null, 1));
                _columnsWxShareRecord.put("create_time", new c2.e_2.a_2("create_time", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("phone_id", new c2.e_2.a_2("phone_id", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("phone_type", new c2.e_2.a_2("phone_type", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("class_name", new c2.e_2.a_2("class_name", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("function_name", new c2.e_2.a_2("function_name", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("user_key_id", new c2.e_2.a_2("user_key_id", "TEXT", true, 0, null, 1));
                // `user_type` and `share_descr` are declared INTEGER while the rest are TEXT.
                // Changing either type here without changing the CREATE statement makes validation
                // fail.
                _columnsWxShareRecord.put("user_type", new c2.e_2.a_2("user_type", "INTEGER", true, 0, null, 1));
                _columnsWxShareRecord.put("share_title", new c2.e_2.a_2("share_title", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("share_url", new c2.e_2.a_2("share_url", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("share_platform", new c2.e_2.a_2("share_platform", "TEXT", true, 0, null, 1));
                _columnsWxShareRecord.put("share_descr", new c2.e_2.a_2("share_descr", "INTEGER", true, 0, null, 1));
                final HashSet<c2.e_2.c_2> _foreignKeysWxShareRecord = new HashSet<c2.e_2.c_2>(0);
                final HashSet<c2.e_2.e_3> _indicesWxShareRecord = new HashSet<c2.e_2.e_3>(0);
                final c2.e_2 _infoWxShareRecord = new c2.e_2("wx_share_record", _columnsWxShareRecord, _foreignKeysWxShareRecord, _indicesWxShareRecord);
                final c2.e_2 _existingWxShareRecord = c2.e_2.a(db, "wx_share_record");
                // A mismatch is reported as a false result carrying both layouts in the message,
                // not as an exception.
                if (!_infoWxShareRecord.equals(_existingWxShareRecord)) {
                    return new x_2.c_2(false, "wx_share_record(com.cyrotor.centalinemacau.data.entities.WxShareHistoryEntity).\n"
                            + " Expected:\n" + _infoWxShareRecord + "\n"
                            + " Found:\n" + _existingWxShareRecord);
                }
                return new x_2.c_2(true, null);
            }
        }, "8d24e867a0a0cbc3d770435c6b8758cc", "97a2cd93e73af24dc40b3b78046318ae");
        final k_2.b_2 _sqliteConfig = k_2.b_2.a(configuration.a)
                .c(configuration.b)
                .b(_openCallback)
                .a();
        final k_2 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public p_2 g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // `wx_share_record` is the only table named; no shadow tables or views are declared.
        return new p_2(this, _shadowTablesMap, _viewTables, "wx_share_record");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> q() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Converters are looked up by WxShareRecordDao but supplied by ShareRecordDaoImpl, whose
        // name differs from the interface's.
        _typeConvertersMap.put(WxShareRecordDao.class, ShareRecordDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<Object>> p() {
        // Empty set: no auto-migration specs exist for this database.
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<b2.a_2> j(
            final Map<Class<Object>, Object> autoMigrationSpecsMap) {
        // Empty list: no automatic migrations are supplied, whatever map is passed in.
        return Arrays.asList(new b2.a_2[0]);
    }

    @Override
    public WxShareRecordDao wxShareHistoryDao() {
        // Double-checked lazy creation. The volatile field lets this unlocked read see only a
        // fully built instance. The second check inside the lock stops two threads from each
        // creating one.
        if (wxShareRecordDao != null) {
            return wxShareRecordDao;
        } else {
            synchronized(this) {
                if(wxShareRecordDao == null) {
                    wxShareRecordDao = new ShareRecordDaoImpl(this);
                }
                return wxShareRecordDao;
            }
        }
    }
}
