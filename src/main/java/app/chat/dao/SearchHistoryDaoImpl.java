/*
 * Stores and streams the search_record rows. The constructor prepares two statements on the
 * database: an insertion adapter for single rows and a shared DELETE statement. getAll returns a
 * Flow that reruns its query whenever search_record is written. insert and deleteAll are suspend
 * functions that run each write in its own transaction through Room's coroutine executor.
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

import app.sharehistory.SearchHistoryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the search_record table; a uid of 0 lets SQLite assign the next one.
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SearchHistoryItem> __insertionAdapter;

    /**
     * A SharedSQLiteStatement compiles its SQL once and hands it out through acquire; each acquire
     * has to be matched by a release, as deleteAll does.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SearchHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<SearchHistoryItem>(__db) {
            @Override
            public String createQuery() {
                // Combined with OR REPLACE, an item built with the default id 0 becomes a new row,
                // while an item read back with uid 7 overwrites row 7.
                return "INSERT OR REPLACE INTO `search_record` (`uid`,`create_time`,`phone_id`,`phone_type`,`class_name`,`function_name`,`user_key_id`,`user_type`,`share_descr`,`search_content`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistoryItem value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getCreateTime());
                stmt.bindString(3, value.getPhoneId());
                stmt.bindString(4, value.getPhoneType());
                // Bind indexes follow the column list above, so the username property fills
                // class_name and shareType fills share_descr.
                stmt.bindString(5, value.getUsername());
                stmt.bindString(6, value.getFunctionName());
                stmt.bindString(7, value.getUserKeyId());
                stmt.bindLong(8, value.getUserType());
                stmt.bindLong(9, value.getShareType());
                stmt.bindString(10, value.getSearchContent());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_record";
            }
        };
    }

    @Override
    public Flow<List<SearchHistoryItem>> getAll() {
        // There is no ORDER BY, so the list follows whatever order SQLite returns the rows in.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_record", 0);
        // false queries outside a transaction; because search_record is listed, inserts and
        // deleteAll both make the Flow emit a fresh list.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"search_record"}, () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final List<SearchHistoryItem> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    // Values are looked up by column name and passed in constructor order, so
                    // class_name goes back into username and share_descr into shareType.
                    _result.add(new SearchHistoryItem(
                            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "create_time")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "phone_id")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "class_name")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "function_name")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "user_key_id")),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "user_type")),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "share_descr")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "search_content"))));
                }
                return _result;
            } finally {
                // The finally block closes the cursor even if a column is missing and
                // getColumnIndexOrThrow throws.
                _cursor.close();
            }
        });
    }

    @Override
    public Object insert(final SearchHistoryItem searchHistoryEntity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                __insertionAdapter.insert(searchHistoryEntity);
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
            // The statement is acquired before the transaction and released in finally after it
            // ends, so it goes back to the pool even when the delete throws.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
            __db.beginTransaction();
            try {
                // The count of rows removed is ignored; an empty table simply deletes none.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                __preparedStmtOfDeleteAll.release(_stmt);
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
