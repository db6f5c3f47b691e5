/*
 * Implements the favorites store on location_table with Room. Insert and delete pass callables to
 * CoroutinesRoom.execute, and each callable wraps an adapter call in its own transaction. The
 * latLng lookup binds its query and passes it to FavoriteQueryCallable, while listing runs
 * synchronously on the calling thread. Both adapters are built once in the constructor and reached
 * by the callables through this object's fields.
 */
package location.favorite;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import net.zallerel.driver.base.db.AppDatabase_Impl;
import net.zallerel.driver.base.entity.AddressFavorite;

public final class FavoriteDao_Impl implements FavoriteDao {
    public final AppDatabase_Impl database;
    public final FavoriteDeleteAdapter deleteAdapter;
    public final FavoriteInsertAdapter insertAdapter;

    public FavoriteDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        // One adapter of each kind serves every call, and the callables use these fields instead
        // of building their own.
        this.insertAdapter = new FavoriteInsertAdapter(appDatabase_Impl);
        this.deleteAdapter = new FavoriteDeleteAdapter(appDatabase_Impl);
    }

    @Override
    public final Object deleteFavorite(AddressFavorite addressFavorite, Continuation continuation) {
        // True marks the work as transactional, so Room runs the callable on its transaction
        // executor.
        return CoroutinesRoom.execute(this.database, true, new DeleteFavoriteCallable(this, addressFavorite), continuation);
    }

    @Override
    public final ArrayList getAllFavorites() {
        // The query has no bind arguments, so it is acquired with 0 slots.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM location_table ORDER BY usageCount DESC LIMIT 20", 0);
        RoomDatabase database = this.database;
        // Room rejects this blocking query when it is called from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        ArrayList list;
        try {
            // Column indexes are resolved by name once, before the loop. A missing column throws
            // before any row is read.
            int placeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "placeId");
            int latLngColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latLng");
            int addressColumn = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int timeAddColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeAdd");
            int usageCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "usageCount");
            // Sized to the cursor's row count, which LIMIT 20 keeps at 20 or fewer.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The text columns may be NULL and are read as null. timeAdd and usageCount are
                // read without a null check.
                String placeId = cursor.isNull(placeIdColumn) ? null : cursor.getString(placeIdColumn);
                String latLng = cursor.isNull(latLngColumn) ? null : cursor.getString(latLngColumn);
                String address = cursor.isNull(addressColumn) ? null : cursor.getString(addressColumn);
                long timeAdd = cursor.getLong(timeAddColumn);
                int usageCount = cursor.getInt(usageCountColumn);
                list.add(new AddressFavorite(placeId, latLng, address, timeAdd, usageCount));
            }
        } finally {
            // The cursor is closed and the query returned to Room's pool even if mapping a row
            // throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public final Object insertFavorite(AddressFavorite addressFavorite, Continuation continuation) {
        // Takes the same transactional path as deleteFavorite, using the insert callable.
        return CoroutinesRoom.execute(this.database, true, new InsertFavoriteCallable(this, addressFavorite), continuation);
    }

    @Override
    public final Object findFavoriteByLatLng(String latLng, Continuation continuation) {
        try {
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM location_table WHERE latLng = ? LIMIT 1", 1);
            // A null latLng is bound as SQL NULL. Because = never matches NULL, such a lookup
            // finds no row and yields null.
            if (latLng == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, latLng);
            }
            // The signal lets Room cancel the running query when the caller is cancelled.
            CancellationSignal signal = new CancellationSignal();
            FavoriteQueryCallable callable = new FavoriteQueryCallable(this, query);
            // False means no transaction. The callable closes the cursor and releases the query
            // itself after it runs.
            return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows a checked exception from Callable.call() without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged and
        // the method never returns. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
