/*
 * Confirmation dialogs for hosts that are a Fragment or an AppCompatActivity, with static default
 * implementations in ConfirmDialogDefaults. Each showing helper resolves an activity from the
 * host, builds a ConfirmDialogFragment or ConfirmMessageDialogFragment with its arguments stored
 * under PARAM_* keys, and launches a job in the activity's scope that hands the dialog and a tag
 * to the activity's fragment manager. The WithDefaults helpers turn a bitmask into default
 * argument values before calling the interface methods. runConfirmSuspend awaits a suspend job
 * instead.
 */
package net.zallerel.driver.base.ui;

import app.support.s_2;

import al.n_2;
import al.w_2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k0_2;

import app.ui.dialog.ConfirmDialogFragment;
import dialog.ConfirmMessageDialogFragment;

import text.regex.o_2;

import app.lifecycle.helpers.LaunchUtilsKt;

public interface ConfirmDialogHost {

    public final class ConfirmDialogDefaults {
        public static Object runConfirmSuspend(ConfirmDialogHost confirmDialogHost, FragmentManager fragmentManager, boolean z, boolean z2, String str, String str2, Integer num, String str3, String str4, String str5, String str6, gl.c_2 continuationImpl) {
            // All arguments go into the job, and the result of s_2.i is awaited; if it is the
            // suspension marker, that marker is returned so the caller suspends too, otherwise
            // w_2.a is returned.
            Object awaitResult = s_2.i(s_2.d(new ConfirmDialogHost$runConfirmSuspend$4(fragmentManager, confirmDialogHost, z2, z, str, str2, num, str3, str4, str5, str6, null)), continuationImpl);
            return awaitResult == fl.a_2.COROUTINE_SUSPENDED ? awaitResult : w_2.a;
        }

        // Each set bit of i marks an argument left at its default value.
        public static Object showConfirmWithDefaults(ConfirmDialogHost confirmDialogHost, k0_2 fragmentManager, boolean z, boolean z2, String str, String str2, Integer num, String str3, String str4, String str5, String str6, gl.c_2 continuation, int i) {
            // Bit 1 nulls fragmentManager, 4 forces z2 to false, and 8, 16, 32, 64 and 256 null
            // str, str2, num, str3 and str5; z, str4 and str6 always pass through. For example, i
            // = 12 (4 + 8) passes z2 as false and str as null.
            return confirmDialogHost.showConfirmSuspend((i & 1) != 0 ? null : fragmentManager, z, (i & 4) != 0 ? false : z2, (i & 8) != 0 ? null : str, (i & 16) != 0 ? null : str2, (i & 32) != 0 ? null : num, (i & 64) != 0 ? null : str3, str4, (i & 256) != 0 ? null : str5, str6, continuation);
        }

        public static ConfirmDialogFragment showKeyRequestDialog(ConfirmDialogHost confirmDialogHost, boolean z, String keyRequest, String str, String str2, String str3, String str4) {
            ol.k_2.g("keyRequest", keyRequest);
            // Nothing is built and null is returned when str and str2 are each null or accepted by
            // o_2.H, so at least one of title or message must be given.
            if ((str == null || o_2.H(str)) && (str2 == null || o_2.H(str2))) {
                return null;
            }
            // A Fragment host supplies its FragmentActivity through fragment.i(); otherwise the
            // host itself is used if it is an AppCompatActivity, and if neither applies null is
            // returned with no dialog built.
            Fragment fragment = confirmDialogHost instanceof Fragment ? (Fragment) confirmDialogHost : null;
            FragmentActivity activity = fragment != null ? fragment.i() : null;
            if (activity == null) {
                activity = confirmDialogHost instanceof AppCompatActivity ? (AppCompatActivity) confirmDialogHost : null;
                if (activity == null) {
                    return null;
                }
            }
            ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
            // keyRequest is stored under PARAM_KEY_REQUEST and is also handed to the job as the
            // tag.
            confirmDialogFragment.c0(y4.c_2.a(new n_2<>("PARAM_CANCEL", Boolean.valueOf(z)), new n_2<>("PARAM_KEY_REQUEST", keyRequest), new n_2<>("PARAM_TITLE", str), new n_2<>("PARAM_MESSAGE", str2), new n_2<>("PARAM_NEGATIVE", str3), new n_2<>("PARAM_POSITIVE", str4)));
            // The dialog fragment is returned without waiting for the launched job.
            LaunchUtilsKt.launchInOwnerScope(activity, el.h_2.n, new ShowConfirmFragmentJob(confirmDialogFragment, activity, keyRequest, null));
            return confirmDialogFragment;
        }

        public static BaseDialogFragment showConfirm(ConfirmDialogHost confirmDialogHost, boolean z, boolean z2, String str, String str2, Integer num, String str3, String str4, String str5, String str6) {
            Fragment fragment = confirmDialogHost instanceof Fragment ? (Fragment) confirmDialogHost : null;
            FragmentActivity activity = fragment != null ? fragment.i() : null;
            if (activity == null) {
                activity = confirmDialogHost instanceof AppCompatActivity ? (AppCompatActivity) confirmDialogHost : null;
                if (activity == null) {
                    return null;
                }
            }
            BaseDialogFragment dialog;
            if (z2) {
                // The message dialog gets str and str2 with null replaced by "", plus num and str3
                // to str6; the trailing null, null, false are paired with mask 1792 (256 + 512 +
                // 1024).
                dialog = ConfirmMessageDialogFragment.Companion.newInstance$default(z, str == null ? "" : str, str2 == null ? "" : str2, num, str3, str4, str5, str6, null, null, false, 1792);
            } else {
                ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                // In this branch str becomes the key request ("" when null), str3 the title, str4
                // the message, and str5 and str6 the negative and positive labels; str2 and num
                // reach only the message dialog.
                confirmDialogFragment.c0(y4.c_2.a(new n_2<>("PARAM_CANCEL", Boolean.valueOf(z)), new n_2<>("PARAM_KEY_REQUEST", str != null ? str : ""), new n_2<>("PARAM_TITLE", str3), new n_2<>("PARAM_MESSAGE", str4), new n_2<>("PARAM_NEGATIVE", str5), new n_2<>("PARAM_POSITIVE", str6)));
                dialog = confirmDialogFragment;
            }
            // str is the tag in both branches and may be null.
            LaunchUtilsKt.launchInOwnerScope(activity, el.h_2.n, new ShowConfirmDialogJob(dialog, activity, str, null));
            return dialog;
        }

        public static void showPromptWithDefaults(ConfirmDialogHost confirmDialogHost, boolean z, String str, String str2, String str3, String str4, String str5, int i) {
            // Bit 1 sets z to true, and bits 2, 4, 8 and 16 default str to "" and str2, str3, str4
            // to null; str5 always passes through.
            if ((i & 1) != 0) {
                z = true;
            }
            confirmDialogHost.showDialog(z, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : str4, str5);
        }

        public static void showSimpleConfirm(ConfirmDialogHost confirmDialogHost, String str, String str2, Integer num, String str3, String str4, String str5, String str6, int i) {
            // z is fixed to false and z2 to true, so showConfirm takes the message-dialog branch;
            // bits 4, 8 and 16 null str, str2 and num.
            confirmDialogHost.showConfirm(false, true, (i & 4) != 0 ? null : str, (i & 8) != 0 ? null : str2, (i & 16) != 0 ? null : num, str3, str4, str5, str6);
        }

    }

    BaseDialogFragment<? extends androidx.databinding.k_2> showConfirm(boolean z, boolean z2, String str, String str2, Integer num, String str3, String str4, String str5, String str6);

    ConfirmDialogFragment showDialog(boolean z, String str, String str2, String str3, String str4, String str5);

    Object showConfirmSuspend(FragmentManager fragmentManager, boolean z, boolean z2, String str, String str2, Integer num, String str3, String str4, String str5, String str6, gl.c_2 continuation);
}
