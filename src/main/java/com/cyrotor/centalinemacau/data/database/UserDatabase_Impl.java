package com.cyrotor.centalinemacau.data.database;

import a2.h_2;
import a2.p_2;
import a2.x_2;

import app.chat.dao.AccountDao;
import app.chat.dao.AccountDaoImpl;

import d2.j_2;
import d2.k_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database holding only the `account` table, keyed by the text `uid`. A column change has to touch
 * the CREATE statement, the layout check in g and the stored hash together.
 */
@SuppressWarnings("unchecked")
public final class UserDatabase_Impl extends UserDatabase {

    public volatile AccountDao accountDao;

    @Override
    public k_2 h(final h_2 configuration) {
        final x_2 _openCallback = new x_2(configuration, new x_2.b_2(1) {
            @Override
            public void a(final j_2 db) {
                // `uid` is the primary key, so a second row with the same uid conflicts instead of
                // being added. All three columns are NOT NULL.
                db.m("CREATE TABLE IF NOT EXISTS `account` (`uid` TEXT NOT NULL, `user_type` INTEGER NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash. It must equal the first string passed to the x_2
                // constructor below. INSERT OR REPLACE keeps a single row however often this runs.
                db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '118f8c6063ba92ecaab1ea4fa7d1c57d')");
            }

            @Override
            public void b(final j_2 db) {
                // Only `account` is dropped here; room_master_table stays. Each entry of h then
                // gets the same db.
                db.m("DROP TABLE IF EXISTS `account`");
                if (UserDatabase_Impl.this.h != null) {
                    int _size = UserDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        UserDatabase_Impl.this.h.get(_i).b(db);
                    }
                }
            }

            @Override
            public void c(final j_2 db) {
                // When h is null the loop is skipped and nothing is notified.
                if (UserDatabase_Impl.this.h != null) {
                    int _size = UserDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        UserDatabase_Impl.this.h.get(_i).a(db);
                    }
                }
            }

            @Override
            public void d(final j_2 db) {
                // Keep the opened database on the outer instance before notifying the listeners
                UserDatabase_Impl.this.a = db;
                // Runs only after a has been assigned, so the stored db is already in place when w
                // is called.
                UserDatabase_Impl.this.w(db);
                if (UserDatabase_Impl.this.h != null) {
                    int _size = UserDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        UserDatabase_Impl.this.h.get(_i).c(db);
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
                // Compare the expected `account` table layout with the one found in the database
                final HashMap<String, c2.e_2.a_2> _columnsAccount = new HashMap<String, c2.e_2.a_2>(3);
                // These values mirror the CREATE statement: declared type, not-null true, and
                // primary-key position 1 for `uid` and 0 for the rest. Any difference makes the
                // check below fail.
                _columnsAccount.put("uid", new c2.e_2.a_2("uid", "TEXT", true, 1, null, 1));
                _columnsAccount.put("user_type", new c2.e_2.a_2("user_type", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("info", new c2.e_2.a_2("info", "TEXT", true, 0, null, 1));
                final HashSet<c2.e_2.c_2> _foreignKeysAccount = new HashSet<c2.e_2.c_2>(0);
                final HashSet<c2.e_2.e_3> _indicesAccount = new HashSet<c2.e_2.e_3>(0);
                final c2.e_2 _infoAccount = new c2.e_2("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
                final c2.e_2 _existingAccount = c2.e_2.a(db, "account");
                // A mismatch is reported as a false result carrying both layouts in the message,
                // rather than as a thrown exception.
                if (!_infoAccount.equals(_existingAccount)) {
                    return new x_2.c_2(false, "account(com.cyrotor.centalinemacau.data.entities.AccountEntity).\n"
                            + " Expected:\n" + _infoAccount + "\n"
                            + " Found:\n" + _existingAccount);
                }
                return new x_2.c_2(true, null);
            }
        }, "118f8c6063ba92ecaab1ea4fa7d1c57d", "2c640d4ef7feb6d1b90ce5f3bf3cae6c");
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
        // `account` is the only table named; no shadow tables or views are declared.
        return new p_2(this, _shadowTablesMap, _viewTables, "account");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> q() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Converters are looked up by the DAO interface but supplied by AccountDaoImpl.
        _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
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
    public AccountDao userDao() {
        // Double-checked lazy creation. The volatile field lets this unlocked read see only a
        // fully built instance. The second check inside the lock stops two threads from each
        // creating one.
        if (accountDao != null) {
            return accountDao;
        } else {
            synchronized(this) {
                if(accountDao == null) {
                    accountDao = new AccountDaoImpl(this);
                }
                return accountDao;
            }
        }
    }
}
