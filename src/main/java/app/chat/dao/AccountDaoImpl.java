/*
 * Room data access for the account table, whose uid, user_type and info columns map to
 * AccountStatusMessage. observeAccounts returns a Flow that reruns its SELECT whenever Room
 * reports the account table changed. insert and deleteAll are suspend functions, seen from Java
 * through a Continuation, and each runs its statement inside a transaction. The insertion adapter
 * and the shared delete statement are built once in the constructor and reused by every call.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.sharehistory.AccountStatusMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the account table; a second insert of the same key id replaces the first.
 */
public final class AccountDaoImpl implements AccountDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AccountStatusMessage> __insertionAdapter;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AccountDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<AccountStatusMessage>(__db) {
            @Override
            public String createQuery() {
                // Values are bound by position: 1 is uid from getKeyId, 2 is user_type from
                // getStatus, and 3 is info from getInfo.
                return "INSERT OR REPLACE INTO `account` (`uid`,`user_type`,`info`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AccountStatusMessage value) {
                stmt.bindString(1, value.getKeyId());
                stmt.bindLong(2, value.getStatus());
                stmt.bindString(3, value.getInfo());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM account";
            }
        };
    }

    @Override
    public Flow<List<AccountStatusMessage>> observeAccounts() {
        // The query is acquired once and reused on every rerun of the flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM account", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"account"}, () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Column indexes are found by name on each run, and a missing column throws
                // IllegalArgumentException.
                final int _uid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                final int _userType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
                final int _info = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                // An empty table yields an empty list, not null.
                final List<AccountStatusMessage> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // user_type is written with bindLong but read back here with getInt.
                    _result.add(new AccountStatusMessage(_cursor.getString(_uid), _cursor.getInt(_userType), _cursor.getString(_info)));
                }
                return _result;
            } finally {
                _cursor.close();
            }
        });
    }

    @Override
    public Object insert(final AccountStatusMessage accountEntity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                __insertionAdapter.insert(accountEntity);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            // The shared statement is taken before the transaction and released in the finally
            // after the transaction ends. This way the next deleteAll can reuse it even when the
            // delete throws.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                __preparedStmtOfDeleteAll.release(_stmt);
            }
        }, continuation);
    }

    /**
     * The list is empty because no column here needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
