package app.navigation2;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Suspend state for SettingsDeepLink.handle. It keeps the activity, bundle, label and result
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
        // flags the continuation as resumed before re-entering handle
        this.label |= Integer.MIN_VALUE;
        // The arguments are null because on re-entry handle works from the state saved in this
        // object.
        return this.link.handle(null, null, null, this);
    }
}
