/*
 * Joins f0_2 and a0_2 and adds w(), which w_2 implements by returning itself.
 */
package ko;

import io.f0_2;

public interface x_2<E> extends f0_2, a0_2<E> {
    w_2 w();
}
