/*
 * Declares six members, among them b, which takes a CancellationException, and an iterator
 * returning n_2.
 */
package ko;

import java.util.concurrent.CancellationException;

public interface z_2<E> {

    void b(CancellationException cause);

    Object c(gl.i_2 continuation);

    n_2<E> iterator();

    ea.e_2 m();

    Object q();

    Object y(mo.m_2 select);
}
