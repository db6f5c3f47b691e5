/*
 * Runs an already bound single-row query on location_table and maps the first row, if there is
 * one, to an AddressFavorite. It returns null when there is no row. FavoriteDao_Impl builds and
 * binds the query and passes this callable to Room's coroutine executor. From then on the callable
 * owns the query and releases it after one run.
 */
package location.favorite;

import android.database.Cursor;

import java.util.concurrent.Callable;

import net.zallerel.driver.base.entity.AddressFavorite;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class FavoriteQueryCallable implements Callable {
    public final FavoriteDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public FavoriteQueryCallable(FavoriteDao_Impl favoriteDao_Impl, RoomSQLiteQuery query) {
        this.dao = favoriteDao_Impl;
        this.statement = query;
    }

    @Override
    public final Object call() throws Exception {
        String placeId;
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery query = this.statement;
        Cursor cursor = database.query(query, null);
        try {
            // Indexes are looked up by column name, so they stay correct whatever the column
            // order. A missing column throws before any row is read.
            int placeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "placeId");
            int latLngColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latLng");
            int addressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int timeAddColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeAdd");
            int usageCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "usageCount");
            AddressFavorite addressFavorite = null;
            // moveToFirst is false on an empty result, which leaves addressFavorite null. Only the
            // first row is mapped, and the query's LIMIT 1 makes it the only row.
            if (cursor.moveToFirst()) {
                if (cursor.isNull(placeIdColumn)) {
                    placeId = null;
                } else {
                    placeId = cursor.getString(placeIdColumn);
                }
                String latLng = cursor.isNull(latLngColumn) ? null : cursor.getString(latLngColumn);
                String address = cursor.isNull(addressColumn) ? null : cursor.getString(addressColumn);
                // timeAdd and usageCount are read without a null check, unlike the three text
                // columns.
                addressFavorite = new AddressFavorite(placeId, latLng, address, cursor.getLong(timeAddColumn), cursor.getInt(usageCountColumn));
            }
            return addressFavorite;
        } finally {
            // Runs whether mapping succeeds or throws. Releasing returns the query to Room's pool,
            // so this callable must not run twice.
            cursor.close();
            query.release();
        }
    }
}
