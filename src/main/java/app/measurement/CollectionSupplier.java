/*
 * Supplies one of two values on demand, chosen by the kind fixed at construction. FIRST and SECOND
 * are the shared instances for kinds 0 and 1.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.dd_2;
import com.google.android.gms.internal.measurement.gd_2;
import com.google.android.gms.internal.measurement.la;
import com.google.android.gms.internal.measurement.ma_2;

import java.util.List;

public final class CollectionSupplier implements ValueSupplier {
    public static final CollectionSupplier FIRST;
    public static final CollectionSupplier SECOND;

    public final int kind;

    static {
        CollectionSupplier collectionSupplier = new CollectionSupplier(0);
        FIRST = collectionSupplier;
        CollectionSupplier collectionSupplier2 = new CollectionSupplier(1);
        SECOND = collectionSupplier2;
    }

    public CollectionSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object supply() {
        // Kind 0 returns K() of the value held by ma_2.o, and any other kind returns b() of the
        // value held by dd_2.o. Each call goes back to get().
        switch (this.kind) {
            case 0:
                List list = FlagRegistry.flags;
                return ((la) ma_2.o.get()).K();
            default:
                List list2 = FlagRegistry.flags;
                return ((gd_2) dd_2.o.get()).b();
        }
    }
}
