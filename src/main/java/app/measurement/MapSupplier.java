package app.measurement;

import com.google.android.gms.internal.measurement.kc_2;
import com.google.android.gms.internal.measurement.nc_2;
import com.google.android.gms.internal.measurement.qc_2;
import com.google.android.gms.internal.measurement.uc_2;

import java.util.List;

public final class MapSupplier implements ValueSupplier {
    /**
     * Only these two shared instances are created here. Kind 0 reads the first flag source, and
     * every other kind reads the second.
     */
    public static final MapSupplier FIRST;

    public static final MapSupplier SECOND;

    public final int kind;

    static {
        MapSupplier mapSupplier = new MapSupplier(0);
        FIRST = mapSupplier;
        MapSupplier mapSupplier2 = new MapSupplier(1);
        SECOND = mapSupplier2;
    }

    public MapSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object supply() {
        // Each call reads the current flag value again; no result is kept between calls.
        switch (this.kind) {
            case 0:
                List list = FlagRegistry.flags;
                return ((nc_2) kc_2.o.get()).c();
            default:
                List list2 = FlagRegistry.flags;
                return ((uc_2) qc_2.o.get()).f();
        }
    }
}
