package com.cyrotor.centalinemacau.data.database;

import a2.h_2;
import a2.p_2;
import a2.x_2;

import app.chat.dao.PelvaDorUserInfoDao;
import app.chat.dao.PelvaDorUserInfoDaoImpl;

import d2.j_2;
import d2.k_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database holding only the `vh_user_info` table, keyed by the text `uid`. A column change has to
 * touch the CREATE statement, the layout check in g and the stored hash together.
 */
@SuppressWarnings("unchecked")
public final class PelvaDorDatabase_Impl extends PelvaDorDatabase {

    public volatile PelvaDorUserInfoDao pelvaDorUserInfoDao;

    @Override
    public k_2 h(final h_2 configuration) {
        final x_2 _openCallback = new x_2(configuration, new x_2.b_2(1) {
            @Override
            public void a(final j_2 db) {
                // `uid` is the primary key, so a duplicate uid conflicts instead of adding a row.
                // Both columns are NOT NULL.
                db.m("CREATE TABLE IF NOT EXISTS `vh_user_info` (`uid` TEXT NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash. It must equal the first string passed to the x_2
                // constructor below. INSERT OR REPLACE keeps a single row on repeated runs.
                db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4033e515c45a9d58b930bcfec3078250')");
            }

            @Override
            public void b(final j_2 db) {
                // Only `vh_user_info` is dropped; room_master_table stays. Each entry of h then
                // gets the same db.
                db.m("DROP TABLE IF EXISTS `vh_user_info`");
                if (PelvaDorDatabase_Impl.this.h != null) {
                    int _size = PelvaDorDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PelvaDorDatabase_Impl.this.h.get(_i).b(db);
                    }
                }
            }

            @Override
            public void c(final j_2 db) {
                // When h is null the loop is skipped and nothing is notified.
                if (PelvaDorDatabase_Impl.this.h != null) {
                    int _size = PelvaDorDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PelvaDorDatabase_Impl.this.h.get(_i).a(db);
                    }
                }
            }

            @Override
            public void d(final j_2 db) {
                // Keep the opened database on the outer instance before notifying the listeners
                PelvaDorDatabase_Impl.this.a = db;
                // Runs only after a has been assigned, so the stored db is already in place when w
                // is called.
                PelvaDorDatabase_Impl.this.w(db);
                if (PelvaDorDatabase_Impl.this.h != null) {
                    int _size = PelvaDorDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PelvaDorDatabase_Impl.this.h.get(_i).c(db);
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
                // Compare the expected `vh_user_info` table layout with the one found in the database
                final HashMap<String, c2.e_2.a_2> _columnsVhUserInfo = new HashMap<String, c2.e_2.a_2>(2);
                // These values mirror the CREATE statement: declared type, not-null true, and
                // primary-key position 1 for `uid` and 0 for `info`. Any difference fails the
                // check.
                _columnsVhUserInfo.put("uid", new c2.e_2.a_2("uid", "TEXT", true, 1, null, 1));
                _columnsVhUserInfo.put("info", new c2.e_2.a_2("info", "TEXT", true, 0, null, 1));
                final HashSet<c2.e_2.c_2> _foreignKeysVhUserInfo = new HashSet<c2.e_2.c_2>(0);
                final HashSet<c2.e_2.e_3> _indicesVhUserInfo = new HashSet<c2.e_2.e_3>(0);
                final c2.e_2 _infoVhUserInfo = new c2.e_2("vh_user_info", _columnsVhUserInfo, _foreignKeysVhUserInfo, _indicesVhUserInfo);
                final c2.e_2 _existingVhUserInfo = c2.e_2.a(db, "vh_user_info");
                // A mismatch is reported as a false result carrying both layouts in the message,
                // not as an exception.
                if (!_infoVhUserInfo.equals(_existingVhUserInfo)) {
                    return new x_2.c_2(false, "vh_user_info(com.cyrotor.centalinemacau.data.entities.PelvaDorUserInfoEntity).\n"
                            + " Expected:\n" + _infoVhUserInfo + "\n"
                            + " Found:\n" + _existingVhUserInfo);
                }
                return new x_2.c_2(true, null);
            }
        }, "4033e515c45a9d58b930bcfec3078250", "9ee23717176688d1641b1836d214ac44");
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
        // `vh_user_info` is the only table named; no shadow tables or views are declared.
        return new p_2(this, _shadowTablesMap, _viewTables, "vh_user_info");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> q() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Converters are looked up by the DAO interface but supplied by PelvaDorUserInfoDaoImpl.
        _typeConvertersMap.put(PelvaDorUserInfoDao.class, PelvaDorUserInfoDaoImpl.getRequiredConverters());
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
    public PelvaDorUserInfoDao pelvaDorDao() {
        // Double-checked lazy creation. The volatile field lets this unlocked read see only a
        // fully built instance. The second check inside the lock stops two threads from each
        // creating one.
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

}
