package location.favorite;

import al.w_2;

import java.util.concurrent.Callable;

import net.zallerel.driver.base.entity.AddressFavorite;

import s6.n_2;

public final class DeleteFavoriteCallable implements Callable {
    public final FavoriteDao_Impl dao;
    public final AddressFavorite favorite;

    public DeleteFavoriteCallable(FavoriteDao_Impl favoriteDao_Impl, AddressFavorite addressFavorite) {
        this.dao = favoriteDao_Impl;
        this.favorite = addressFavorite;
    }

    /**
     * Same outer shape as the insert: c() first, o() only after the delete finished normally, j()
     * on every path.
     */
    @Override
    public final Object call() throws Exception {
        FavoriteDao_Impl favoriteDao_Impl = this.dao;
        n_2 database = favoriteDao_Impl.database;
        database.c();
        try {
            FavoriteDeleteAdapter favoriteDeleteAdapter = favoriteDao_Impl.deleteAdapter;
            AddressFavorite favorite = this.favorite;
            w6.f_2 statement = favoriteDeleteAdapter.a();
            // The statement from a() goes back through d() in this inner finally, even if binding
            // or O() throws.
            try {
                favoriteDeleteAdapter.e(statement, favorite);
                statement.O();
            } finally {
                favoriteDeleteAdapter.d(statement);
            }
            database.o();
            return w_2.a;
        } finally {
            database.j();
        }
    }
}
