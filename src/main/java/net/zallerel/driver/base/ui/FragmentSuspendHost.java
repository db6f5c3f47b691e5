/*
 * Default suspend helper that starts FragmentSuspendHost$showSuspendDialog$2 with the fragment
 * manager, host and flag, returning the suspension marker if it suspends and w_2.a otherwise.
 */
package net.zallerel.driver.base.ui;

import app.support.s_2;

import al.w_2;

import androidx.fragment.app.FragmentManager;

public interface FragmentSuspendHost {

    public final class SuspendHostDefaults {
        public static Object showSuspendDialog(FragmentSuspendHost fragmentSuspendHost, FragmentManager fragmentManager, boolean z, gl.i_2 continuationImpl) {
            Object awaitResult = s_2.i(s_2.d(new FragmentSuspendHost$showSuspendDialog$2(fragmentManager, fragmentSuspendHost, z, null)), continuationImpl);
            return awaitResult == fl.a_2.COROUTINE_SUSPENDED ? awaitResult : w_2.a;
        }
    }
}
