/*
 * This listener runs WalletActivity's one-time attach step when the activity's context becomes
 * available. The activity's injected flag stops the step from running twice.
 */
package app.wallet.deeplink;

import net.zallerel.driver.app.ui.wallet.Hilt_WalletActivity;
import net.zallerel.driver.app.ui.wallet.WalletActivity;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects WalletActivity once, when its context becomes available (Hilt_WalletActivity's `new d_2(this, 1)`). */
public final class WalletActivityInjector implements OnContextAvailableListener {
    public final Hilt_WalletActivity activity;

    public WalletActivityInjector(Hilt_WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_WalletActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before the step, so a later onContextAvailable call skips it.
            activity.injected = true;
            WalletActivityComponent component = (WalletActivityComponent) activity.generatedComponent();
            WalletActivity walletActivity = (WalletActivity) activity;
            // The casts throw if the component or activity has the wrong type, and getClass throws
            // if generatedComponent returned null.
            component.getClass();
        }
    }
}
