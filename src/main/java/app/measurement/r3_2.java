package app.measurement;

import java.util.ArrayList;

/**
 * AnalyticsParams (kotlin-stdlib's SpreadBuilder) under the short names R8 gave it and some click handlers use: {@code a} adds one pair,
 * {@code b} spreads an array of pairs in, {@code n} is the gathered list.
 */
public class r3_2 extends AnalyticsParams {
    public final ArrayList<Object> n = items;

    public r3_2(int size, int classId) {
        super(size, classId);
    }

    public void a(Object element) {
        add(element);
    }

    public void b(Object container) {
        addSpread(container);
    }
}
