package location.favorite;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.compose.foundation.lazy.layout.r0_2;

import com.google.android.play.core.assetpacks.o0_2;

import io.h1_2;
import io.o1_2;

import java.util.ArrayList;

import k3.v_2;

import net.zallerel.driver.base.db.AppDatabase_Impl;
import net.zallerel.driver.base.entity.AddressFavorite;

import ol.k_2;

import address.favorite.continuation.AddOrUpdateAddressContinuation;
import address.favorite.continuation.HandleAddressLimitAndInsertContinuation;

import s6.n_2;
import s6.r_2;
import s6.u_2;

/**
 * Each instance keeps one insert and one delete adapter bound to the same database. Insert and
 * delete go through callables with the caller's continuation, while getAllFavorites is synchronous
 * and queries on the caller's thread.
 */
public final class FavoriteDao_Impl implements FavoriteDao {
    public final AppDatabase_Impl database;
    public final FavoriteDeleteAdapter deleteAdapter;
    public final FavoriteInsertAdapter insertAdapter;

    public FavoriteDao_Impl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new FavoriteInsertAdapter(appDatabase_Impl);
        this.deleteAdapter = new FavoriteDeleteAdapter(appDatabase_Impl);
    }

    @Override
    public final Object deleteFavorite(AddressFavorite addressFavorite, HandleAddressLimitAndInsertContinuation continuation) {
        return v_2.a(this.database, new DeleteFavoriteCallable(this, addressFavorite), continuation);
    }

    @Override
    public final ArrayList getAllFavorites() {
        // Nothing to bind; at most 20 rows, highest usageCount first. Rows with equal usageCount
        // come back in no defined order.
        r_2 query = r_2.c(0, "SELECT * FROM location_table ORDER BY usageCount DESC LIMIT 20");
        n_2 database = this.database;
        database.b();
        Cursor cursor = database.m(query, null);
        ArrayList list;
        try {
            int placeIdColumn = u6.a_2.a(cursor, "placeId");
            int latLngColumn = u6.a_2.a(cursor, "latLng");
            int addressColumn = u6.a_2.a(cursor, "address");
            int timeAddColumn = u6.a_2.a(cursor, "timeAdd");
            int usageCountColumn = u6.a_2.a(cursor, "usageCount");
            // Sized from the row count, which the LIMIT caps at 20.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String placeId = cursor.isNull(placeIdColumn) ? null : cursor.getString(placeIdColumn);
                String latLng = cursor.isNull(latLngColumn) ? null : cursor.getString(latLngColumn);
                String address = cursor.isNull(addressColumn) ? null : cursor.getString(addressColumn);
                long timeAdd = cursor.getLong(timeAddColumn);
                int usageCount = cursor.getInt(usageCountColumn);
                list.add(new AddressFavorite(placeId, latLng, address, timeAdd, usageCount));
            }
        } finally {
            // Cursor and query are released even when reading a row throws. An empty table yields
            // an empty list, never null.
            cursor.close();
            query.d();
        }
        return list;
    }

    @Override
    public final Object insertFavorite(AddressFavorite addressFavorite, gl.c_2 continuation) {
        return v_2.a(this.database, new InsertFavoriteCallable(this, addressFavorite), continuation);
    }

    @Override
    public final Object findFavoriteByLatLng(String latLng, AddOrUpdateAddressContinuation continuation) {
        try {
            r_2 query = r_2.c(1, "SELECT * FROM location_table WHERE latLng = ? LIMIT 1");
            if (latLng == null) {
                query.V0(1);
            } else {
                query.J(1, latLng);
            }
            // The signal is only handed to s6.d_2 together with the launched job; the direct path
            // never uses it.
            CancellationSignal signal = new CancellationSignal();
            FavoriteQueryCallable callable = new FavoriteQueryCallable(this, query);
            AppDatabase_Impl database = this.database;
            Object result;
            // Inside an open transaction the query runs directly; otherwise it is launched
            // on the transaction or query dispatcher and the caller suspends on the result.
            if (database.l() && database.g().w0().Z0()) {
                // Runs on the current thread, so any exception from call() reaches the catch
                // below.
                result = callable.call();
            } else {
                el.f_2 context = continuation.o_3;
                k_2.d(context);
                u_2 transaction = context.o(u_2.p);
                el.e_2 dispatcher = transaction != null ? transaction.n : r0_2.g(database);
                io.k_2 cancellable = new io.k_2<>(1, o0_2.g(continuation));
                cancellable.r();
                o1_2 job = io.f_2.c(h1_2.n, dispatcher, null, new s6.e_2(callable, cancellable, null), 2);
                cancellable.t(new s6.d_2(signal, job));
                result = cancellable.q();
                fl.a_2 suspended = fl.a_2.COROUTINE_SUSPENDED;
            }
            return result;
        } catch (Throwable error) {
            // Any Throwable, checked ones from call() included, is rethrown unchanged rather than
            // wrapped.
            throw rethrow(error);
        }
    }

    // Rethrows a checked exception from Callable.call() without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so no ClassCastException occurs and the throwable
        // keeps its own type.
        throw (T) thrown;
    }
}
