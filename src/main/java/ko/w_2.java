/*
 * Builds on m_2 and implements x_2, whose w() it answers with the instance itself; y0 and z0 both
 * call q.j.
 */
package ko;

import al.Unit;
import io.d0_2;

/// Closes its channel when the coroutine completes or is cancelled.
public final class w_2<E> extends m_2 implements x_2<E> {
    @Override
    public final w_2 w() {
        return this;
    }

    @Override
    public final void y0(Throwable th, boolean handled) {
        // d0_2.a is called with p and the throwable only when q.j returns false and the caller did
        // not mark the failure handled.
        if (!this.q.j(th, false) && !handled) {
            d0_2.a(this.p, th);
        }
    }

    @Override
    public final void z0(Object value) {
        Unit unit = (Unit) value;
        this.q.j(null, false);
    }

    public w_2(el.f_2 parent, e_2 channel) {
        super(parent, channel);
    }
}
