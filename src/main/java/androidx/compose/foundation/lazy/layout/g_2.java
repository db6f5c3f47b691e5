/*
 * Node type whose E0 ignores its arguments and returns the node itself.
 */
package androidx.compose.foundation.lazy.layout;

import app.ui.node.s1_2;

public final class g_2 extends c2.j_2.c_2 implements s1_2 {
    @Override
    public final Object E0(a4.d_2 density, Object parentData) {
        return this;
    }
}
