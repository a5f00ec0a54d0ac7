/*
 * Opens a Room database whose one table, `account`, stores a `user_type` number and an `info` text
 * for each `uid`, and hands out the AccountDao for it. createOpenHelper builds a RoomOpenHelper
 * around an anonymous delegate. The delegate creates the tables, checks that the stored `account`
 * layout matches the expected one, and forwards lifecycle events to mCallbacks. The helper itself
 * comes from the configuration's sqliteOpenHelperFactory. onOpen stores the opened database and
 * starts invalidation tracking on `account`. userDao creates the DAO lazily, and clearAllTables
 * deletes rows without changing the schema.
 */
package com.cyrotor.centalinemacau.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.chat.dao.AccountDao;
import app.chat.dao.AccountDaoImpl;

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
 * Database holding only the `account` table, keyed by the text `uid`. A column change has to touch
 * the CREATE statement, the layout check in onValidateSchema and the stored hash together.
 */
@SuppressWarnings("unchecked")
public final class UserDatabase_Impl extends UserDatabase {

    /**
     * Holds the DAO after the first userDao call. It is volatile so the unlocked null check in
     * userDao sees a fully constructed instance.
     */
    public volatile AccountDao accountDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Delegate(1) sets schema version 1. The first hash after the delegate has to match the
        // value written into room_master_table by createAllTables.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Three NOT NULL columns with `uid` as the primary key. `user_type` is an INTEGER,
                // so it keeps whole numbers rather than text.
                db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`uid` TEXT NOT NULL, `user_type` INTEGER NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash. It must equal the first string passed to the RoomOpenHelper
                // constructor below. INSERT OR REPLACE keeps a single row however often this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '118f8c6063ba92ecaab1ea4fa7d1c57d')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Only `account` is dropped here; room_master_table stays. Each entry of mCallbacks then
                // gets the same db.
                db.execSQL("DROP TABLE IF EXISTS `account`");
                if (UserDatabase_Impl.this.mCallbacks != null) {
                    int _size = UserDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        UserDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // When mCallbacks is null the loop is skipped and nothing is notified.
                if (UserDatabase_Impl.this.mCallbacks != null) {
                    int _size = UserDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        UserDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // Keep the opened database on the outer instance before notifying the listeners
                UserDatabase_Impl.this.mDatabase = db;
                // The invalidation tracker is initialised on the same db that was just stored in
                // mDatabase, before the listeners are called.
                UserDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (UserDatabase_Impl.this.mCallbacks != null) {
                    int _size = UserDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        UserDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
                // Runs after migrations, where DBUtil.dropFtsSyncTriggers clears any
                // full-text-search sync triggers in db.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Compare the expected `account` table layout with the one found in the database
                final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(3);
                // Primary-key position 1 marks `uid` as the key. The two columns below use 0, so
                // the key is `uid` alone.
                _columnsAccount.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
                // `user_type` must read back as INTEGER and not null, or the comparison below
                // fails.
                _columnsAccount.put("user_type", new TableInfo.Column("user_type", "INTEGER", true, 0, null, 1));
                _columnsAccount.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
                // This reads the live layout of `account` from db. A missing table yields no
                // columns and so fails the equality check.
                final TableInfo _existingAccount = TableInfo.read(db, "account");
                // A mismatch in any column's name, type, nullability or key position returns an
                // invalid result, and the message shows the expected layout next to the found one.
                if (!_infoAccount.equals(_existingAccount)) {
                    return new RoomOpenHelper.ValidationResult(false, "account(com.cyrotor.centalinemacau.data.entities.AccountEntity).\n"
                            + " Expected:\n" + _infoAccount + "\n"
                            + " Found:\n" + _existingAccount);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "118f8c6063ba92ecaab1ea4fa7d1c57d", "2c640d4ef7feb6d1b90ce5f3bf3cae6c");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configuration's factory picks the SQLite implementation. RoomOpenHelper is passed in
        // as the callback, so open, create and upgrade events reach the delegate above.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // With no shadow tables or views, `account` is the only name observers can subscribe to.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The converters are keyed by the AccountDao interface, but the list comes from
        // AccountDaoImpl.getRequiredConverters.
        _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

        public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

        public List<Migration> getAutoMigrations(
            final Map<Class<Object>, Object> autoMigrationSpecsMap) {
        // This list is always empty; no auto-migrations are declared.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public AccountDao userDao() {
        // Once the DAO exists, it is returned without locking.
        if (accountDao != null) {
            return accountDao;
        } else {
            synchronized(this) {
                // This is checked again under the lock, so two threads that both saw null before
                // still end up sharing one AccountDaoImpl.
                if(accountDao == null) {
                    accountDao = new AccountDaoImpl(this);
                }
                return accountDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // This deletes all account rows in one statement, while the table and its layout stay
        // unchanged.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `account`");
    }
}
