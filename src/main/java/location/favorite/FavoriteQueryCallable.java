package location.favorite;

import android.database.Cursor;

import java.util.concurrent.Callable;

import net.zallerel.driver.base.entity.AddressFavorite;

import s6.n_2;
import s6.r_2;

public final class FavoriteQueryCallable implements Callable {
    public final FavoriteDao_Impl dao;
    public final r_2 statement;

    public FavoriteQueryCallable(FavoriteDao_Impl favoriteDao_Impl, r_2 query) {
        this.dao = favoriteDao_Impl;
        this.statement = query;
    }

    /**
     * Returns the first row as an AddressFavorite, or null when the cursor is empty. The cursor
     * and the query are released in finally on every path.
     */
    @Override
    public final Object call() throws Exception {
        String placeId;
        n_2 database = this.dao.database;
        r_2 query = this.statement;
        Cursor cursor = database.m(query, null);
        try {
            int placeIdColumn = u6.a_2.a(cursor, "placeId");
            int latLngColumn = u6.a_2.a(cursor, "latLng");
            int addressColumn = u6.a_2.a(cursor, "address");
            int timeAddColumn = u6.a_2.a(cursor, "timeAdd");
            int usageCountColumn = u6.a_2.a(cursor, "usageCount");
            AddressFavorite addressFavorite = null;
            // Only the first row is ever read.
            if (cursor.moveToFirst()) {
                if (cursor.isNull(placeIdColumn)) {
                    placeId = null;
                } else {
                    placeId = cursor.getString(placeIdColumn);
                }
                String latLng = cursor.isNull(latLngColumn) ? null : cursor.getString(latLngColumn);
                String address = cursor.isNull(addressColumn) ? null : cursor.getString(addressColumn);
                addressFavorite = new AddressFavorite(placeId, latLng, address, cursor.getLong(timeAddColumn), cursor.getInt(usageCountColumn));
            }
            return addressFavorite;
        } finally {
            cursor.close();
            query.d();
        }
    }
}
