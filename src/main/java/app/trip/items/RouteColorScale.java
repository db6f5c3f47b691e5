package app.trip.items;

import al.t_2;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Maps a ratio to a translucent colour from a 20-stop gradient over [1.0, 2.0].
 */

public final class RouteColorScale {

    /** (colour as #AARRGGBB, from, to) stops. */
    public static final ArrayList colorStops = bl.o_2.l(new t_2[]{
            new t_2("#30FEE4C2", Double.valueOf(1.0d), Double.valueOf(1.05d)),
            new t_2("#30FEDDB1", Double.valueOf(1.05d), Double.valueOf(1.1d)),
            new t_2("#30FDD39C", Double.valueOf(1.1d), Double.valueOf(1.15d)),
            new t_2("#30FDCB89", Double.valueOf(1.15d), Double.valueOf(1.2d)),
            new t_2("#30FDC276", Double.valueOf(1.2d), Double.valueOf(1.25d)),
            new t_2("#30FCBA63", Double.valueOf(1.25d), Double.valueOf(1.3d)),
            new t_2("#30FCB14F", Double.valueOf(1.3d), Double.valueOf(1.35d)),
            new t_2("#30FBA83A", Double.valueOf(1.35d), Double.valueOf(1.4d)),
            new t_2("#30FBA12A", Double.valueOf(1.4d), Double.valueOf(1.45d)),
            new t_2("#30FB9715", Double.valueOf(1.45d), Double.valueOf(1.5d)),
            new t_2("#30FA8F06", Double.valueOf(1.5d), Double.valueOf(1.55d)),
            new t_2("#30F8880C", Double.valueOf(1.55d), Double.valueOf(1.6d)),
            new t_2("#30F68011", Double.valueOf(1.6d), Double.valueOf(1.65d)),
            new t_2("#30F47917", Double.valueOf(1.65d), Double.valueOf(1.7d)),
            new t_2("#30F1721C", Double.valueOf(1.7d), Double.valueOf(1.75d)),
            new t_2("#30EF6B21", Double.valueOf(1.75d), Double.valueOf(1.8d)),
            new t_2("#30ED6426", Double.valueOf(1.8d), Double.valueOf(1.85d)),
            new t_2("#30EB5B2D", Double.valueOf(1.85d), Double.valueOf(1.9d)),
            new t_2("#30E85432", Double.valueOf(1.9d), Double.valueOf(1.95d)),
            new t_2("#30E54A3A", Double.valueOf(1.95d), Double.valueOf(2.0d))});

    /**
     * Colour of the first stop holding [ratio]; ratios below the range take the first stop, ratios above
     * it the last one, anything else unmatched the default colour.
     */
    public static int colorForRatio(double ratio) {
        ArrayList matches = new ArrayList();
        int index = 0;
        Iterator it = colorStops.iterator();
        while (it.hasNext()) {
            Object stop = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                bl.o_2.s();
                throw null;
            }
            t_2 triple = (t_2) stop;
            // Both bounds are inclusive, so a boundary ratio such as 1.05 matches two adjacent
            // stops. The first two clauses only widen the first and last stops.
            if (((index == 0 && ratio < ((Number) triple.p).doubleValue()) || (index >= bl.o_2.n(colorStops) && ratio >= ((Number) triple.o).doubleValue())) || (ratio <= ((Number) triple.p).doubleValue() && ((Number) triple.o).doubleValue() <= ratio)) {
                matches.add(stop);
            }
            index = nextIndex;
        }
        // A NaN ratio fails every comparison, leaves matches empty, and ends on the default
        // colour.
        t_2 firstMatch = (t_2) bl.u_2.L(matches);
        String first = firstMatch != null ? (String) firstMatch.n : null;
        if (first == null) {
            // The default is the same colour as the 1.9 to 1.95 stop.
            first = "#30E85432";
        }
        return Color.parseColor(first);
    }
}
