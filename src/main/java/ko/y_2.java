/*
 * Wraps an io.k_2 sink and forwards each c call, with its element and flags, to that sink
 * unchanged.
 */
package ko;

import io.q2_2;

public final class y_2<E> implements q2_2 {
    public final io.k_2<p_2<? extends E>> n;

    public y_2(io.k_2<? super p_2<? extends E>> sink) {
        this.n = (io.k_2<p_2<? extends E>>) sink;
    }

    @Override
    public final void c(no.u_2<?> element, int flags) {
        this.n.c(element, flags);
    }
}
