package ko;

import kotlinx.coroutines.CoroutineScope;

public interface x_2<E> extends CoroutineScope, a0_2<E> {
    /**
     * Implemented by w_2, which returns itself.
     */
    w_2 w();
}
