package app.ui.callbacks;

import androidx.lifecycle.ViewModelStoreOwner;

import q1.q1_2;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Case 0 resolves the lazy owner on each call and returns its store; any other case needs target
 * to be a q1_2.
 */
public final class LazyStoreFactoryLambda extends Lambda implements Function0 {
    public final int caseId;
    public final Object target;

    public LazyStoreFactoryLambda(int i, Object obj) {
        super(0);
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                Lazy lazy = (Lazy) this.target;
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
            default:
                return new e1.j_2((Function1) ((q1_2) this.target).getValue());
        }
    }
}
