/*
 * Produces a StoreHolder for E0 by reusing the passed object when it already is one, or creating
 * one otherwise. It then replaces the holder's alignment with a horizontal AxisAlignment built
 * from the current source.
 */
package app.ui.actions;

import app.ui.node.s1_2;

public final class StateProvider extends c2.j_2.c_2 implements s1_2 {
    public c2.c_2.a_2 source;

    @Override
    public final Object E0(a4.d_2 density, Object object) {
        StoreHolder holder;
        if (object instanceof StoreHolder) {
            holder = (StoreHolder) object;
        } else {
            holder = null;
        }
        if (holder == null) {
            holder = new StoreHolder(0);
        }
        // Touches AxisAlignment before its nested type is used.
        int defaultValue = AxisAlignment.DEFAULT;
        holder.alignment = new AxisAlignment.Horizontal(source);
        return holder;
    }
}
