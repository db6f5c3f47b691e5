/*
 * Animation listener that drives the UI-visible flag on the owning fragment's host view model:
 * false when the animation starts, visibleOnEnd when it ends. When getHostModel returns null,
 * nothing is set.
 */
package net.zallerel.driver.base.ui;

import android.view.animation.Animation;

import app.base.viewmodel.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmAnimationListener implements Animation.AnimationListener {
    public final BaseFragment owner;
    public final boolean visibleOnEnd;

    /**
     * z becomes visibleOnEnd, the value written once the animation ends.
     */
    public ConfirmAnimationListener(BaseFragment baseFragment, boolean z) {
        this.owner = baseFragment;
        this.visibleOnEnd = z;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        BaseViewModel hostModel = this.owner.getHostModel();
        if (hostModel != null) {
            hostModel.setUiVisible(Boolean.valueOf(this.visibleOnEnd));
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        BaseViewModel hostModel = this.owner.getHostModel();
        if (hostModel != null) {
            hostModel.setUiVisible(Boolean.FALSE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // A repeat changes no state; only the argument's null check runs.
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
