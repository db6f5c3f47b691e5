package app.measurement;

import com.google.android.gms.internal.measurement.jb_2;
import com.google.android.gms.internal.measurement.kb_2;
import com.google.android.gms.internal.measurement.na_2;
import com.google.android.gms.internal.measurement.qa_2;

import java.util.List;

public final class ListSupplier implements ValueSupplier {
    /**
     * Only these two shared instances are created here. Kind 0 reads the first flag source, and
     * every other kind reads the second.
     */
    public static final ListSupplier FIRST;

    public static final ListSupplier SECOND;

    public final int kind;

    static {
        ListSupplier listSupplier = new ListSupplier(0);
        FIRST = listSupplier;
        ListSupplier listSupplier2 = new ListSupplier(1);
        SECOND = listSupplier2;
    }

    public ListSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object supply() {
        // The flag value is read fresh on every call. Nothing is cached, so later changes are
        // seen.
        switch (this.kind) {
            case 0:
                List list = FlagRegistry.flags;
                return ((qa_2) na_2.o.get()).b();
            default:
                List list2 = FlagRegistry.flags;
                return ((jb_2) kb_2.o.get()).d();
        }
    }
}
