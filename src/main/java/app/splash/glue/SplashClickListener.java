package app.splash.glue;

import android.view.View;

import net.zallerel.driver.app.ui.splash.SplashActivity;

/**
 * Registering this still makes the view clickable, but a click changes nothing.
 */
public final class SplashClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // only reads the field; the click has no other effect
        int i = SplashActivity.NO_RESULT;
    }
}
