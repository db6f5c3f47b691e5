package compose.text;

import nl.l_2;

import ol.m_2;

public final class NumberToLong extends m_2 implements l_2 {
    public static final NumberToLong TO_LONG = new NumberToLong(1);

    @Override
    public final Object u(Object value) {
        // Any Number becomes a Long, truncating toward zero, so 2.9 gives 2.
        return Long.valueOf(((Number) value).longValue());
    }

    public NumberToLong(int arity) {
        super(arity);
    }
}
