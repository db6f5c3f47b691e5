package app.measurement;

import com.google.android.gms.internal.measurement.la;
import com.google.android.gms.internal.measurement.ma_2;
import com.google.android.gms.internal.measurement.qc_2;
import com.google.android.gms.internal.measurement.uc_2;

import java.util.List;

public final class NumberSupplier implements ValueSupplier {
    /**
     * Only these two shared instances are created here. Kind 0 reads the first flag source, and
     * every other kind reads the second.
     */
    public static final NumberSupplier FIRST;
    public static final NumberSupplier SECOND;

    public final int kind;

    static {
        NumberSupplier numberSupplier = new NumberSupplier(0);
        FIRST = numberSupplier;
        NumberSupplier numberSupplier2 = new NumberSupplier(1);
        SECOND = numberSupplier2;
    }

    public NumberSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object supply() {
        switch (this.kind) {
            case 0:
                List list = FlagRegistry.flags;
                // The int cast narrows the raw value, so a value outside int range does not
                // survive it; it is then boxed as Integer.
                return Integer.valueOf((int) ((la) ma_2.o.get()).g());
            default:
                List list2 = FlagRegistry.flags;
                return ((uc_2) qc_2.o.get()).j();
        }
    }
}
