/*
 * On each e() call, returns one of two values chosen by caseId: the view-model store of a lazily
 * resolved owner, or an e1.j_2 built from the value of a q1_2 target.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelStoreOwner;

import q1.q1_2;

public final class LazyStoreFactoryLambda extends ol.m_2 implements nl.a_2 {
    public final int caseId;
    public final Object target;

    public LazyStoreFactoryLambda(int i, Object obj) {
        super(0);
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object e() {
        // Any caseId other than 0 takes the default branch, so the target must then be a q1_2 or
        // the cast throws ClassCastException.
        switch (this.caseId) {
            case 0:
                al.i_2 lazy = (al.i_2) this.target;
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            default:
                return new e1.j_2((nl.l_2) ((q1_2) this.target).getValue());
        }
    }
}
