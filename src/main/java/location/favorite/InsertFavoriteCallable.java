package location.favorite;

import al.w_2;

import java.util.concurrent.Callable;

import net.zallerel.driver.base.entity.AddressFavorite;

import s6.n_2;

public final class InsertFavoriteCallable implements Callable {
    public final FavoriteDao_Impl dao;
    public final AddressFavorite favorite;

    public InsertFavoriteCallable(FavoriteDao_Impl favoriteDao_Impl, AddressFavorite addressFavorite) {
        this.dao = favoriteDao_Impl;
        this.favorite = addressFavorite;
    }

    /**
     * o() is reached only when the insert returned normally; j() runs on every path, including
     * exceptions.
     */
    @Override
    public final Object call() throws Exception {
        FavoriteDao_Impl favoriteDao_Impl = this.dao;
        n_2 database = favoriteDao_Impl.database;
        database.c();
        try {
            favoriteDao_Impl.insertAdapter.f(this.favorite);
            database.o();
            return w_2.a;
        } finally {
            database.j();
        }
    }
}
