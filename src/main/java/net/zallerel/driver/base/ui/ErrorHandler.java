/*
 * Error reporting for hosts that are a Fragment or a FragmentActivity, with static defaults.
 * showException and showMessage both feed showErrorMessage, whose default showErrorResult drops
 * text that is null or accepted by o_2.H, resolves an activity, pulls any throwable out of an
 * error Resource and calls showError. handleError, a default for showError, routes an IOException
 * to a job launched in the activity's scope and shows anything else as a Toast.
 */
package net.zallerel.driver.base.ui;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import text.regex.o_2;

import java.io.IOException;

import app.lifecycle.helpers.LaunchUtilsKt;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

import app.ui4.e1_2;

public interface ErrorHandler {

    public final class ErrorHandlerDefaults {
        public static void handleError(FragmentActivity fragmentActivity, String str, Throwable th) {
            // IOException subclasses also take this route, and str is then not shown; any other
            // throwable, null included, shows str in a Toast of duration 1, which is LENGTH_LONG.
            if (th instanceof IOException) {
                LaunchUtilsKt.launchInOwnerScope(fragmentActivity, e1_2.a, new ErrorHandler$handleError$1(fragmentActivity, null));
            } else {
                Toast.makeText(fragmentActivity, str, 1).show();
            }
        }

        public static void showErrorResult(ErrorHandler errorHandler, String str, Resource<?> resource) {
            Throwable th;
            if (str == null || o_2.H(str)) {
                return;
            }
            Fragment fragment = errorHandler instanceof Fragment ? (Fragment) errorHandler : null;
            FragmentActivity activity = fragment != null ? fragment.i() : null;
            if (activity == null) {
                // Any FragmentActivity host qualifies here; if no activity is found, nothing is
                // shown.
                activity = errorHandler instanceof FragmentActivity ? (FragmentActivity) errorHandler : null;
            }
            if (activity != null) {
                if (resource != null) {
                    // A resource that toError does not turn into an error leaves th null, so
                    // showError receives the message without a cause.
                    Resource.Error error = ApiResultUtils.toError(resource);
                    th = error != null ? error.throwable : null;
                } else {
                    th = null;
                }
                errorHandler.showError(activity, str, th);
            }
        }

        public static void showException(ErrorHandler errorHandler, Throwable th) {
            // th must not be null since getMessage is called on it; a null message is then dropped
            // by showErrorResult, and nothing is shown.
            errorHandler.showErrorMessage(th.getMessage(), new Resource.Error(th));
        }

        public static void showMessage(ErrorHandler errorHandler, String str) {
            errorHandler.showErrorMessage(str, null);
        }
    }

    void showError(FragmentActivity fragmentActivity, String str, Throwable th);

    void showErrorMessage(String str, Resource<?> resource);
}
