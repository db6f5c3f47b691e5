package onboarding;

import android.view.inputmethod.BaseInputConnection;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.deeplink4.NavigationViewKt;
import app.prefs2.AppPreferences;
import app.ui4.JsonHelpers;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.home.onboarding.OnBoardingFragment;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import kotlin.jvm.internal.Intrinsics;


/**
 * Several lambdas sharing one class; {@code id} selects which one runs.
 */
public final class OnBoardingLazyProvider extends Lambda implements Function0 {
    public final int id;
    public final Object receiver;

    public OnBoardingLazyProvider(int id, Object receiver) {
        super(0);
        this.id = id;
        this.receiver = receiver;
    }

    /**
     * Each id runs a different body, and the receiver must match that body's cast.
     */
    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore;
        // Ids 0 to 3 pick a case. Any other id, negatives included, takes the default branch and
        // needs a MainNavFragment receiver.
        switch (this.id) {
            case 0: {
                AppPreferences authPrefs = ((OnBoardingFragment) this.receiver).fragmentHelper;
                // This branch never returns normally with null prefs; it ends in a throw.
                if (authPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authSharedPrefs");
                    throw null;
                }
                String link = JsonHelpers.readString(authPrefs.getTermsConditions());
                // Nothing opens when the stored terms value reads as null, and Unit is returned
                // either way.
                if (link != null) {
                    NavigationViewKt.openLink(link, null);
                }
                return Unit.INSTANCE;
            }
            /* library lambdas merged in by R8; the served jar holds its own copy (Compose ui text input and layout)
            case 1:
                // false: the connection does not act as a full editor.
                return new BaseInputConnection(((o3.j_2) this.receiver).a, false);
            case 2:
                return ((u2.d_2) this.receiver).c1();
            */
            case 3:
                // Reading the Lazy creates the owner on first use.
                return ((ViewModelStoreOwner) ((Lazy) this.receiver).getValue()).getViewModelStore();
            default:
                viewModelStore = ((MainNavFragment) this.receiver).requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
        }
    }
}
