/*
 * Save side of BasicText's selectable-id saver. It returns the value as a Long only when l_2.a
 * returns true for the stored registrar and that value, and null otherwise; the saver scope
 * argument is unused.
 */
package compose.text;

import k1.k_2;
import k1.l_2;

import nl.p_2;

import ol.m_2;

import z1.q_2;

public final class LongValueChecker extends m_2 implements p_2 {
    public final k_2 selectionRegistrar;

    public LongValueChecker(k_2 selectionRegistrar) {
        super(2);
        this.selectionRegistrar = selectionRegistrar;
    }

    @Override
    public final Object B(Object scope, Object value) {
        q_2 saverScope = (q_2) scope;
        long longValue = ((Number) value).longValue();
        if (l_2.a(this.selectionRegistrar, longValue)) {
            return Long.valueOf(longValue);
        }
        return null;
    }
}
