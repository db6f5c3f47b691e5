/*
 * Handles a font scale chosen on the personalization screen. The value zero leaves the screen
 * through the navigation back stack. Any other value is logged, stored in AppPreferences and
 * announced to the rest of the app as a local "font_changed" broadcast. For example, 1.15 is saved
 * through setFontConfiguration and sent with the "font_scale" extra set to 1.15.
 */
package net.zallerel.driver.app.ui.main.view.personalize_setting;

import android.content.Intent;

import androidx.compose.ui.platform.ComposeView;

import app.prefs2.AppPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PersonalizeFontScaleHandler extends Lambda implements Function1 {
    public final PersonalizeFrontFragment fragment;
    public final ComposeView view;

    public PersonalizeFontScaleHandler(ComposeView view, PersonalizeFrontFragment personalizeFrontFragment) {
        // Arity 1: the callback takes exactly one argument, the chosen scale.
        super(1);
        this.view = view;
        this.fragment = personalizeFrontFragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Number; any other type throws ClassCastException.
        float floatValue = ((Number) value).floatValue();
        // A scale of zero closes the screen instead of applying a font size
        if (floatValue == 0.0f) {
            Navigation.findNavController(this.view).popBackStack();
        } else {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag("fSelected");
            logger.d(String.valueOf(floatValue));
            AppPreferences appPreferences = this.fragment.authSharedPrefs;
            // The preference is written before the broadcast, so receivers that read the stored
            // configuration see the new scale.
            appPreferences.setFontConfiguration(floatValue);
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this.fragment.requireContext());
            // Only receivers registered with LocalBroadcastManager in this process for the
            // "font_changed" action get this intent.
            Intent intent = new Intent("font_changed");
            intent.putExtra("font_scale", floatValue);
            broadcastManager.sendBroadcast(intent);
        }
        return Unit.INSTANCE;
    }
}
