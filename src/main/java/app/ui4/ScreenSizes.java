/*
 * Builds one s_2 field per pixel size by passing a DimenSupplier or ZeroSupplier instance to
 * j_2.d, and exposes some as int getters. Fields and static blocks initialise in text order when
 * the class is first used. getDisplayWidth picks the width source by API level.
 */
package app.ui4;

import al.j_2;
import al.s_2;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Display;

public final class ScreenSizes {

    /**
     * Every j_2.d call in this class, including the ones whose result is discarded in the static
     * blocks below, runs once during class initialisation.
     */
    public static final s_2 dimen0 = j_2.d(ZeroSupplier.INSTANCE);

    public static final s_2 dimen1 = j_2.d(DimenSupplier1.INSTANCE);

    public static final s_2 dimen2 = j_2.d(DimenSupplier2.INSTANCE);

    public static final s_2 dimen4 = j_2.d(DimenSupplier4.INSTANCE);

    // Some sizes are created lazily but never kept or read.
    static {
        j_2.d(DimenSupplier6.INSTANCE);
    }

    public static final s_2 dimen8 = j_2.d(DimenSupplier8.INSTANCE);

    public static final s_2 dimen10 = j_2.d(DimenSupplier10.INSTANCE);

    public static final s_2 dimen12 = j_2.d(DimenSupplier12.INSTANCE);

    static {
        j_2.d(DimenSupplier14.INSTANCE);
    }

    public static final s_2 dimen16 = j_2.d(DimenSupplier16.INSTANCE);

    static {
        j_2.d(DimenSupplier18.INSTANCE);
    }

    public static final s_2 dimen20 = j_2.d(DimenSupplier20.INSTANCE);

    static {
        j_2.d(DimenSupplier22.INSTANCE);
    }

    public static final s_2 dimen24 = j_2.d(DimenSupplier24.INSTANCE);

    static {
        j_2.d(DimenSupplier26.INSTANCE);
        j_2.d(DimenSupplier28.INSTANCE);
        j_2.d(DimenSupplier30.INSTANCE);
    }

    public static final s_2 dimen32 = j_2.d(DimenSupplier32.INSTANCE);

    static {
        j_2.d(DimenSupplier34.INSTANCE);
        j_2.d(DimenSupplier36.INSTANCE);
        j_2.d(DimenSupplier38.INSTANCE);
    }

    public static final s_2 dimen40 = j_2.d(DimenSupplier40.INSTANCE);

    static {
        j_2.d(DimenSupplier42.INSTANCE);
        j_2.d(DimenSupplier44.INSTANCE);
        j_2.d(DimenSupplier46.INSTANCE);
        j_2.d(DimenSupplier48.INSTANCE);
    }

    public static final s_2 dimen50 = j_2.d(DimenSupplier50.INSTANCE);

    static {
        j_2.d(DimenSupplier52.INSTANCE);
        j_2.d(DimenSupplier54.INSTANCE);
    }

    public static final s_2 dimen56 = j_2.d(DimenSupplier56.INSTANCE);

    public static final s_2 dimen300 = j_2.d(DimenSupplier300.INSTANCE);

    /**
     * Casts getValue() to Number and takes intValue, matching the boxed Integer that
     * DimenSupplier1's invoke returns; the other getters follow the same pattern for their own
     * field.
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
     * On API 30 and above, returns the physical width of the context's display mode, or null when
     * there is no display or mode; below 30 it never returns null.
     */
    public static final Integer getDisplayWidth(Context context) {
        Integer width;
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
            // Resources.getSystem() is not tied to the given context, so context is unused on this
            // branch.
            width = Integer.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels);
        }

        return width;
    }
}
