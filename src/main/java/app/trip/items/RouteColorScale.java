/*
 * Keeps a fixed table of twenty translucent colour stops, each covering a 0.05-wide slice of [1.0,
 * 2.0], and picks one for a ratio by scanning the table in order. The first matching stop wins,
 * and its hex string is parsed into an ARGB int.
 */
package app.trip.items;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Maps a ratio to a translucent colour from a 20-stop gradient over [1.0, 2.0].
 */

public final class RouteColorScale {

    /** (colour as #AARRGGBB, from, to) stops. */
    public static final ArrayList colorStops = CollectionsKt.arrayListOf(new Triple[]{
            new Triple("#30FEE4C2", Double.valueOf(1.0d), Double.valueOf(1.05d)),
            new Triple("#30FEDDB1", Double.valueOf(1.05d), Double.valueOf(1.1d)),
            new Triple("#30FDD39C", Double.valueOf(1.1d), Double.valueOf(1.15d)),
            new Triple("#30FDCB89", Double.valueOf(1.15d), Double.valueOf(1.2d)),
            new Triple("#30FDC276", Double.valueOf(1.2d), Double.valueOf(1.25d)),
            new Triple("#30FCBA63", Double.valueOf(1.25d), Double.valueOf(1.3d)),
            new Triple("#30FCB14F", Double.valueOf(1.3d), Double.valueOf(1.35d)),
            new Triple("#30FBA83A", Double.valueOf(1.35d), Double.valueOf(1.4d)),
            new Triple("#30FBA12A", Double.valueOf(1.4d), Double.valueOf(1.45d)),
            new Triple("#30FB9715", Double.valueOf(1.45d), Double.valueOf(1.5d)),
            new Triple("#30FA8F06", Double.valueOf(1.5d), Double.valueOf(1.55d)),
            new Triple("#30F8880C", Double.valueOf(1.55d), Double.valueOf(1.6d)),
            new Triple("#30F68011", Double.valueOf(1.6d), Double.valueOf(1.65d)),
            new Triple("#30F47917", Double.valueOf(1.65d), Double.valueOf(1.7d)),
            new Triple("#30F1721C", Double.valueOf(1.7d), Double.valueOf(1.75d)),
            new Triple("#30EF6B21", Double.valueOf(1.75d), Double.valueOf(1.8d)),
            new Triple("#30ED6426", Double.valueOf(1.8d), Double.valueOf(1.85d)),
            new Triple("#30EB5B2D", Double.valueOf(1.85d), Double.valueOf(1.9d)),
            new Triple("#30E85432", Double.valueOf(1.9d), Double.valueOf(1.95d)),
            new Triple("#30E54A3A", Double.valueOf(1.95d), Double.valueOf(2.0d))});

    /**
     * Colour of the first stop holding [ratio]; ratios below the range take the first stop, ratios above
     * it the last one, anything else unmatched the default colour.
     */
    public static int colorForRatio(double ratio) {
        // Collects every matching stop, then takes the first. Bounds are inclusive at both ends,
        // so a ratio on a shared boundary matches two stops and the lower one wins: 1.05 gives the
        // first stop, not the second.
        ArrayList matches = new ArrayList();
        int index = 0;
        Iterator it = colorStops.iterator();
        while (it.hasNext()) {
            Object stop = it.next();
            int nextIndex = index + 1;
            // Index overflow guard from Kotlin's indexed iteration; with twenty stops the counter
            // stays small.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Triple triple = (Triple) stop;
            // There are three ways to match. The first stop also takes anything below its upper
            // bound (0.8 matches stop 0). The last stop takes anything at or above its lower bound
            // (2.7 matches it). Any stop takes a ratio within its closed range.
            if (((index == 0 && ratio < ((Number) triple.getThird()).doubleValue()) || (index >= CollectionsKt.getLastIndex(colorStops) && ratio >= ((Number) triple.getSecond()).doubleValue())) || (ratio <= ((Number) triple.getThird()).doubleValue() && ((Number) triple.getSecond()).doubleValue() <= ratio)) {
                matches.add(stop);
            }
            index = nextIndex;
        }
        Triple firstMatch = (Triple) CollectionsKt.firstOrNull(matches);
        String first = firstMatch != null ? (String) firstMatch.getFirst() : null;
        // Reached only when nothing matched, e.g. for a NaN ratio, since every comparison with NaN
        // is false.
        if (first == null) {
            first = "#30E85432";
        }
        return Color.parseColor(first);
    }
}
