package app.ui4;

import kotlin.Lazy;
import kotlin.LazyKt;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Display;

/**
 * Each field is assigned once at class initialization, in source order, with the static blocks
 * running between their neighbouring fields. So loading this class loads every supplier listed
 * here.
 */
public final class ScreenSizes {

    public static final Lazy dimen0 = LazyKt.lazy(ZeroSupplier.INSTANCE);

    public static final Lazy dimen1 = LazyKt.lazy(DimenSupplier1.INSTANCE);

    public static final Lazy dimen2 = LazyKt.lazy(DimenSupplier2.INSTANCE);

    public static final Lazy dimen4 = LazyKt.lazy(DimenSupplier4.INSTANCE);

    // Some sizes are created lazily but never kept or read.
    static {
        LazyKt.lazy(DimenSupplier6.INSTANCE);
    }

    public static final Lazy dimen8 = LazyKt.lazy(DimenSupplier8.INSTANCE);

    public static final Lazy dimen10 = LazyKt.lazy(DimenSupplier10.INSTANCE);

    public static final Lazy dimen12 = LazyKt.lazy(DimenSupplier12.INSTANCE);

    static {
        LazyKt.lazy(DimenSupplier14.INSTANCE);
    }

    public static final Lazy dimen16 = LazyKt.lazy(DimenSupplier16.INSTANCE);

    static {
        LazyKt.lazy(DimenSupplier18.INSTANCE);
    }

    public static final Lazy dimen20 = LazyKt.lazy(DimenSupplier20.INSTANCE);

    static {
        LazyKt.lazy(DimenSupplier22.INSTANCE);
    }

    public static final Lazy dimen24 = LazyKt.lazy(DimenSupplier24.INSTANCE);

    static {
        LazyKt.lazy(DimenSupplier26.INSTANCE);
        LazyKt.lazy(DimenSupplier28.INSTANCE);
        LazyKt.lazy(DimenSupplier30.INSTANCE);
    }

    public static final Lazy dimen32 = LazyKt.lazy(DimenSupplier32.INSTANCE);

    static {
        LazyKt.lazy(DimenSupplier34.INSTANCE);
        LazyKt.lazy(DimenSupplier36.INSTANCE);
        LazyKt.lazy(DimenSupplier38.INSTANCE);
    }

    public static final Lazy dimen40 = LazyKt.lazy(DimenSupplier40.INSTANCE);

    static {
        LazyKt.lazy(DimenSupplier42.INSTANCE);
        LazyKt.lazy(DimenSupplier44.INSTANCE);
        LazyKt.lazy(DimenSupplier46.INSTANCE);
        LazyKt.lazy(DimenSupplier48.INSTANCE);
    }

    public static final Lazy dimen50 = LazyKt.lazy(DimenSupplier50.INSTANCE);

    static {
        LazyKt.lazy(DimenSupplier52.INSTANCE);
        LazyKt.lazy(DimenSupplier54.INSTANCE);
    }

    public static final Lazy dimen56 = LazyKt.lazy(DimenSupplier56.INSTANCE);

    public static final Lazy dimen300 = LazyKt.lazy(DimenSupplier300.INSTANCE);

    /**
     * The value is cast to Number before narrowing, so a non-Number value throws
     * ClassCastException.
     */
    public static final int getDimen1() {
        return ((Number)dimen1.getValue()).intValue();
    }

    public static final int getDimen12() {
        return ((Number)dimen12.getValue()).intValue();
    }

    public static final int getDimen16() {
        return ((Number)dimen16.getValue()).intValue();
    }

    public static final int getDimen2() {
        return ((Number)dimen2.getValue()).intValue();
    }

    public static final int getDimen24() {
        return ((Number)dimen24.getValue()).intValue();
    }

    public static final int getDimen40() {
        return ((Number)dimen40.getValue()).intValue();
    }

    public static final int getDimen56() {
        return ((Number)dimen56.getValue()).intValue();
    }

    public static final int getDimen8() {
        return ((Number)dimen8.getValue()).intValue();
    }

    /**
     * On API 30+ this returns the display mode's physical width, or null when there is no display
     * or no mode. Below API 30 it is never null.
     */
    public static final Integer getDisplayWidth(Context context) {
        Integer width;
        // The context must be tied to a display, or Context.getDisplay throws. The mode width
        // ignores rotation, while widthPixels follows orientation, so the two branches can
        // disagree on one device.
        if(Build.VERSION.SDK_INT >= 30) {
            Display display = context.getDisplay();
            Integer physicalWidth;
            if(display != null) {
                Display.Mode mode = display.getMode();
                physicalWidth = mode != null ? Integer.valueOf(mode.getPhysicalWidth()) : null;
            } else {
                physicalWidth = null;
            }

            width = physicalWidth;
        } else {
            width = Integer.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels);
        }

        return width;
    }
}
