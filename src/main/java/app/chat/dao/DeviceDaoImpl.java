/*
 * Reads the building_search_history rows of one type as a LiveData list, newest mod_date first.
 * Each observeByType call builds and binds its query once. The invalidation tracker then reruns
 * the lambda whenever the table is written while the LiveData is observed. Each cursor row is
 * mapped into a BuildingEntity by column name.
 */
package app.chat.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.sharehistory.BuildingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the building_search_history table: the searches of one type, newest first, kept
 * current as the table changes.
 */
public final class DeviceDaoImpl implements ChatTypeDao {
    private final RoomDatabase __db;

    public DeviceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public LiveData<List<BuildingEntity>> observeByType(final int type) {
        // The statement is acquired once per call and reused by every rerun, so its single
        // argument stays bound to the type given.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM building_search_history WHERE type = ? ORDER BY mod_date DESC", 1);
        _statement.bindLong(1, type);
        // false runs each query outside a transaction; the table name listed is what ties reruns
        // to writes on building_search_history.
        return __db.getInvalidationTracker().createLiveData(new String[]{"building_search_history"}, false, () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // getCount only sizes the list; a type with no rows gives an empty list, not null.
                final List<BuildingEntity> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    _result.add(new BuildingEntity(
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")),
                            _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
                            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "text")),
                            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "mod_date"))));
                }
                return _result;
            } finally {
                // Closing in finally releases the cursor even when a column lookup throws.
                _cursor.close();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
