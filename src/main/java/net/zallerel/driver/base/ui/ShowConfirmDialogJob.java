/*
 * Coroutine job that showConfirm launches in the activity's scope to hand a BaseDialogFragment and
 * its tag to the activity's fragment manager. B builds a fresh instance through b, copying the
 * captured dialog, activity and tag together with the new continuation, and then runs its body i.
 * The body has no suspension point: it takes the manager from $activity.V(), calls n0 on the
 * dialog with that manager and $tag, and returns w_2.a.
 */
package net.zallerel.driver.base.ui;

import al.q_2;
import al.w_2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.k0_2;

import io.f0_2;

import nl.p_2;

@gl.e_2(c = "net.zallerel.driver.base.ui.ConfirmView$showConfirm$2", f = "ConfirmView.kt", l = {}, m = "invokeSuspend")
public final class ShowConfirmDialogJob extends gl.i_2 implements p_2 {
    public final FragmentActivity $activity;
    public final BaseDialogFragment<? extends androidx.databinding.k_2> $dialog;
    public final String $tag;

    public ShowConfirmDialogJob(BaseDialogFragment<? extends androidx.databinding.k_2> baseDialogFragment, FragmentActivity fragmentActivity, String str, el.d_2<? super ShowConfirmDialogJob> continuation) {
        // Arity 2 matches the two arguments B receives, the scope and the continuation.
        super(2, (el.d_2) continuation);
        this.$dialog = baseDialogFragment;
        this.$activity = fragmentActivity;
        this.$tag = str;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        return ((ShowConfirmDialogJob) b((el.d_2) obj2, (f0_2) obj)).i(w_2.a);
    }

    @Override
    public final el.d_2 b(el.d_2 continuation, Object obj) {
        return new ShowConfirmDialogJob(this.$dialog, this.$activity, this.$tag, continuation);
    }

    @Override
    public final Object i(Object obj) {
        fl.a_2 coroutineSingletons = fl.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        k0_2 fragmentManager = this.$activity.V();
        this.$dialog.n0(fragmentManager, this.$tag);
        return w_2.a;
    }
}
