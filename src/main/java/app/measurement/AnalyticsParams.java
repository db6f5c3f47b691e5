package app.measurement;

import java.util.ArrayList;

import kotlin.jvm.internal.SpreadBuilder;

/**
 * kotlin-stdlib's {@link SpreadBuilder} under the name the click handlers use: the parameters of an
 * analytics event while they are gathered (single pairs, or a container spread in by SpreadBuilder's
 * own rules), kept in {@code items} too, which the handlers copy into the array they log. The second
 * constructor argument is R8's class id.
 */
public class AnalyticsParams extends SpreadBuilder {
    public final ArrayList<Object> items;
    /** The same list, under the name some handlers read. */
    public final ArrayList<Object> pairs;

    public AnalyticsParams(int size, int classId) {
        super(size);
        items = new ArrayList<>(size);
        pairs = items;
    }

    @Override
    public void add(Object element) {
        super.add(element);
        items.add(element);
    }

    @Override
    public void addSpread(Object container) {
        SpreadBuilder spread = new SpreadBuilder(0);
        spread.addSpread(container);
        for (Object element : spread.toArray(new Object[spread.size()])) {
            add(element);
        }
    }

    /** addSpread under the name the payment bill's click handler uses for the trip's parameters. */
    public void setSource(Object container) {
        addSpread(container);
    }

    /** addSpread under the name some handlers use. */
    public void addAll(Object container) {
        addSpread(container);
    }
}
