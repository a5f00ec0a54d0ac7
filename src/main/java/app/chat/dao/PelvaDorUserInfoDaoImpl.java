/*
 * Saves vh_user_info rows through a suspend insert. The constructor builds one insertion adapter
 * around the database. insert runs that adapter inside a write transaction on Room's coroutine
 * path and completes with Unit.
 */
package app.chat.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.sharehistory.PelvaDorKeyEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the vh_user_info table; a second insert of the same key id replaces the first.
 */
public final class PelvaDorUserInfoDaoImpl implements PelvaDorUserInfoDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PelvaDorKeyEntity> __insertionAdapter;

    public PelvaDorUserInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<PelvaDorKeyEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes below: 1 is uid, filled from the
                // key id, and 2 is info.
                return "INSERT OR REPLACE INTO `vh_user_info` (`uid`,`info`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PelvaDorKeyEntity value) {
                stmt.bindString(1, value.getKeyId());
                stmt.bindString(2, value.getInfo());
            }
        };
    }

    @Override
    public Object insert(final PelvaDorKeyEntity pelvaDorUserInfoEntity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, () -> {
            __db.beginTransaction();
            try {
                __insertionAdapter.insert(pelvaDorUserInfoEntity);
                // Without this call, endTransaction rolls the insert back. If the insert throws,
                // this line is skipped, so nothing is kept.
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
