/*
 * Returns the IBinder that a JobIntentService.e_2 engine reports, through one static call.
 */
package app.platform;

import android.os.IBinder;

import androidx.core.app.JobIntentService;

public final class BinderCompat {
    public static IBinder binderOf(JobIntentService.e_2 engine) {
        return engine.getBinder();
    }
}
