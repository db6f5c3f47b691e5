package app.navigation2;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Suspend state for SettingsDeepLink.navigation. It keeps the activity, bundle, label and result
 * across the suspension point.
 */
@DebugMetadata(c = "net.zallerel.driver.app.ui.main.fragment.setting.SettingNavigationDeepLink", f = "SettingFragment.kt", l = {320}, m = "navigation")
public final class SettingDeepLinkContinuation extends ContinuationImpl {

    public ComponentActivity activity;

    public Bundle bundle;
    public int label;
    public final SettingsDeepLink link;

    public Object result;

    public SettingDeepLinkContinuation(SettingsDeepLink settingsDeepLink, ContinuationImpl continuation) {
        super(continuation);
        this.link = settingsDeepLink;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // flags the continuation as resumed before re-entering navigation
        this.label |= Integer.MIN_VALUE;
        // The arguments are null because on re-entry navigation works from the state saved in this
        // object.
        return this.link.navigation(null, null, null, this);
    }
}
