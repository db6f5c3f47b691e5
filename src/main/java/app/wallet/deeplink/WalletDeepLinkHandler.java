package app.wallet.deeplink;

import android.content.Intent;
import android.os.Bundle;

import app.deeplink4.DeepLinkHandler;

import kotlin.coroutines.Continuation;

import net.zallerel.driver.app.ui.common.PopupActivity;
import net.zallerel.driver.app.ui.wallet.WalletActivity;

public final class WalletDeepLinkHandler implements DeepLinkHandler {
    @Override
    public final Object handle(PopupActivity popupActivity, String str, Bundle bundle, Continuation continuation) {
        // Already on the wallet screen, so no second copy is launched.
        if (popupActivity instanceof WalletActivity) {
            return Boolean.TRUE;
        }
        // Reading a static field makes sure WalletActivity is initialized
        Intent intent = new Intent(popupActivity, (Class<?>) WalletActivity.class);
        // The key is present but holds null, so no specific transaction is requested.
        intent.putExtra("transaction_id", (String) null);
        popupActivity.startActivity(intent);
        return Boolean.TRUE;
    }

    @Override
    public final boolean matches(String str) {
        // Matching uses the interface's default logic, with no handler-specific rule.
        return DeepLinkHandler.DefaultImpls.matches(this, str);
    }

    @Override
    public final String getDeepLink() {
        return "sampleapp://wallet";
    }
}
