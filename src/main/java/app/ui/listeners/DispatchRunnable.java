/*
 * Runs one of two UI actions as a Runnable, chosen by kind: kind 0 passes the target binding to
 * InputAdapter.handlePostedBinding, and any other kind treats the target as a ChatFragment and
 * scrolls it to the bottom.
 */
package app.ui.listeners;

import app.ui.binding3.PrefixEditItemBinding;

import net.zallerel.driver.app.ui.adapters.InputAdapter;
import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;

import runtime.Intrinsics;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    /**
     * The runtime type must match kind, because run casts it without checking.
     */
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                InputAdapter.handlePostedBinding((PrefixEditItemBinding) this.target);
                return;
            default:
                ChatFragment fragment = (ChatFragment) this.target;
                Intrinsics.checkNotNullParameter("this$0", fragment);
                fragment.scrollToBottom();
                return;
        }
    }
}
