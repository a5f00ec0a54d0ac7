/*
 * Room data access for the building_detail_chat table, whose rows map to ChatEntity. observeDetail
 * returns a Flow of the row matching a uid and a contactId, rerun whenever Room reports the table
 * changed. insert writes one entity inside a transaction, as a suspend call seen from Java through
 * a Continuation. The insertion adapter is built once in the constructor and reused.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.sharehistory.ChatEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the building_detail_chat table: one row per house, replaced on each insert.
 */
public final class ChatDaoImpl implements BuildingDetailChatDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ChatEntity> __insertionAdapter;

    public ChatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<ChatEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `building_detail_chat` (`uid`,`contactId`,`propertyNo`,`creationTime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChatEntity value) {
                // Values are bound by position: getHouseId goes to uid, getAgency to contactId,
                // getRt to propertyNo and getTime to creationTime. The reads in observeDetail use
                // the same column names.
                stmt.bindLong(1, value.getHouseId());
                stmt.bindString(2, value.getAgency());
                stmt.bindString(3, value.getRt());
                stmt.bindString(4, value.getTime());
            }
        };
    }

    @Override
    public Flow<ChatEntity> observeDetail(final int uid, final String contactId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM building_detail_chat WHERE uid = ? AND contactId = ?", 2);
        _statement.bindLong(1, uid);
        // A null contactId is bound as SQL NULL. Because contactId = NULL is never true in SQL,
        // such a query finds no row and the flow emits null.
        if (contactId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, contactId);
        }
        // The lambda runs again each time the table is invalidated, reusing the statement bound
        // above.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"building_detail_chat"}, () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // No match gives null. With more than one match, only the first row is read.
                if (!_cursor.moveToFirst()) {
                    return null;
                }
                return new ChatEntity(
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "contactId")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "propertyNo")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime")));
            } finally {
                _cursor.close();
            }
        });
    }

    @Override
    public Object insert(final ChatEntity buildingDetailChatEntity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                __insertionAdapter.insert(buildingDetailChatEntity);
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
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
