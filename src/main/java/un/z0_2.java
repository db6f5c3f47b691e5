/*
 * Declares five accessors, including a collection of b0_2 and a list of em.x0_2.
 */
package un;

import java.util.Collection;
import java.util.List;

public interface z0_2 extends xn.k_2 {
    Collection<b0_2> b();

    List<em.x0_2> c();

    em.h_2 d();

    boolean e();

    bm.j_2 s();
}
