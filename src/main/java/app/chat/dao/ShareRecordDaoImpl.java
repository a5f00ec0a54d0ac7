/*
 * Implements data access for the wx_share_record table on top of Room: it inserts entities, clears
 * the table and streams every row. The constructor builds a reusable insertion adapter and a
 * shared delete statement, and the two write methods use them through the same RoomDatabase.
 * Insert and delete run as suspend calls through CoroutinesRoom.execute, each in its own
 * transaction. getAll returns a Flow that reruns its query whenever the table changes. Rows map
 * between the entity and twelve columns in one fixed order, and both the insert binding and the
 * read loop must keep it.
 */
package app.chat.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import app.sharehistory.WxShareHistoryEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ShareRecordDaoImpl implements WxShareRecordDao {
    /**
     * Database shared by every statement and transaction in this DAO; all reads and writes go
     * through it.
     */
    public final RoomDatabase __db;

    /**
     * Prepared once and reused for each insert; it binds an entity's twelve fields into the INSERT
     * OR REPLACE statement.
     */
    public final EntityInsertionAdapter<WxShareHistoryEntity> __insertionAdapterOfWxShareHistoryEntity;

    /**
     * Compiled delete statement pooled by Room; callers must acquire it before use and release it
     * afterwards.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ShareRecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWxShareHistoryEntity = new EntityInsertionAdapter<WxShareHistoryEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing key overwrite it, and
                // nullif(?, 0) stores a uid of 0 as NULL instead of 0.
                return "INSERT OR REPLACE INTO `wx_share_record` (`uid`,`create_time`,`phone_id`,`phone_type`,`class_name`,`function_name`,`user_key_id`,`user_type`,`share_title`,`share_url`,`share_platform`,`share_descr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WxShareHistoryEntity value) {
                // Bind indexes 1 to 12 follow the column list in the query above, so adding or
                // reordering a column means changing both together.
                stmt.bindLong(1, value.getUid());
                // Nullable string fields are bound as SQL NULL when absent, since bindString is
                // given only non-null values here.
                if (value.getCreateTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreateTime());
                }
                if (value.getPhoneId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPhoneId());
                }
                if (value.getPhoneType() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPhoneType());
                }
                if (value.getClassName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getClassName());
                }
                if (value.getFunctionName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFunctionName());
                }
                if (value.getUserKeyId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserKeyId());
                }
                // User type is a primitive and is bound directly without a null check.
                stmt.bindLong(8, value.getUserType());
                if (value.getShareTitle() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getShareTitle());
                }
                if (value.getShareUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getShareUrl());
                }
                if (value.getSharePlatform() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSharePlatform());
                }
                // Share description is bound as a number, not as text, matching how getAll reads
                // it back with getInt.
                stmt.bindLong(12, value.getShareDescr());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM wx_share_record";
                return _query;
            }
        };
    }

    /**
     * Runs on Room's coroutine executor inside a transaction; the Object return follows the Kotlin
     * suspend convention, holding either Unit or the suspension marker.
     */
    @Override
    public Object deleteAll(final Continuation<? super Unit> arg0) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins and released in the
                // finally block, so it goes back to the pool even when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Only marking success lets endTransaction commit; if executeUpdateDelete
                    // throws, this step is skipped and the delete is rolled back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, arg0);
    }

    @Override
    public Object insert(final WxShareHistoryEntity entity,
            final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Each insert gets its own transaction, so a failing insert leaves the table
                // unchanged.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfWxShareHistoryEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, arg1);
    }

    @Override
    public Flow<List<WxShareHistoryEntity>> getAll() {
        final String _sql = "SELECT * FROM wx_share_record";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flow observes wx_share_record and reruns this callable each time Room reports that
        // the table changed; false means the query runs outside a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"wx_share_record"}, new Callable<List<WxShareHistoryEntity>>() {
            @Override
            public List<WxShareHistoryEntity> call() throws Exception {
                // The cursor is used directly rather than copied, and it is closed in the finally
                // block after mapping.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query, and a missing column
                    // throws instead of reading the wrong field.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_id");
                    final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_type");
                    final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "class_name");
                    final int _cursorIndexOfFunctionName = CursorUtil.getColumnIndexOrThrow(_cursor, "function_name");
                    final int _cursorIndexOfUserKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key_id");
                    final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type");
                    final int _cursorIndexOfShareTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "share_title");
                    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
                    final int _cursorIndexOfSharePlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "share_platform");
                    final int _cursorIndexOfShareDescr = CursorUtil.getColumnIndexOrThrow(_cursor, "share_descr");
                    // Sized from the row count so the list does not grow while rows are added; an
                    // empty table yields an empty list, never null.
                    final List<WxShareHistoryEntity> _result = new ArrayList<WxShareHistoryEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final WxShareHistoryEntity _item;
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final String _tmpCreateTime;
                        // Each nullable text column is checked with isNull first, so SQL NULL
                        // becomes a Java null field.
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
                        }
                        final String _tmpPhoneId;
                        if (_cursor.isNull(_cursorIndexOfPhoneId)) {
                            _tmpPhoneId = null;
                        } else {
                            _tmpPhoneId = _cursor.getString(_cursorIndexOfPhoneId);
                        }
                        final String _tmpPhoneType;
                        if (_cursor.isNull(_cursorIndexOfPhoneType)) {
                            _tmpPhoneType = null;
                        } else {
                            _tmpPhoneType = _cursor.getString(_cursorIndexOfPhoneType);
                        }
                        final String _tmpClassName;
                        if (_cursor.isNull(_cursorIndexOfClassName)) {
                            _tmpClassName = null;
                        } else {
                            _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                        }
                        final String _tmpFunctionName;
                        if (_cursor.isNull(_cursorIndexOfFunctionName)) {
                            _tmpFunctionName = null;
                        } else {
                            _tmpFunctionName = _cursor.getString(_cursorIndexOfFunctionName);
                        }
                        final String _tmpUserKeyId;
                        if (_cursor.isNull(_cursorIndexOfUserKeyId)) {
                            _tmpUserKeyId = null;
                        } else {
                            _tmpUserKeyId = _cursor.getString(_cursorIndexOfUserKeyId);
                        }
                        final int _tmpUserType;
                        // User type and share description are read with getInt, matching the
                        // primitive values the insert binds.
                        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
                        final String _tmpShareTitle;
                        if (_cursor.isNull(_cursorIndexOfShareTitle)) {
                            _tmpShareTitle = null;
                        } else {
                            _tmpShareTitle = _cursor.getString(_cursorIndexOfShareTitle);
                        }
                        final String _tmpShareUrl;
                        if (_cursor.isNull(_cursorIndexOfShareUrl)) {
                            _tmpShareUrl = null;
                        } else {
                            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                        }
                        final String _tmpSharePlatform;
                        if (_cursor.isNull(_cursorIndexOfSharePlatform)) {
                            _tmpSharePlatform = null;
                        } else {
                            _tmpSharePlatform = _cursor.getString(_cursorIndexOfSharePlatform);
                        }
                        final int _tmpShareDescr;
                        _tmpShareDescr = _cursor.getInt(_cursorIndexOfShareDescr);
                        // Argument order must match the entity's constructor; swapping two string
                        // fields here would still compile but would put data in the wrong fields.
                        _item = new WxShareHistoryEntity(_tmpUid,_tmpCreateTime,_tmpPhoneId,_tmpPhoneType,_tmpClassName,_tmpFunctionName,_tmpUserKeyId,_tmpUserType,_tmpShareTitle,_tmpShareUrl,_tmpSharePlatform,_tmpShareDescr);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object is released only when this callable is finalized, because the Flow
            // may run it many times before then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * No type converters are needed; every column maps to a primitive or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
