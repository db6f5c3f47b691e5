/*
 * Moves a HorizontalDottedProgress to its next phase each time its animation repeats. The start
 * and end callbacks only check that the animation argument is not null.
 */
package ui.progress;

import android.view.animation.Animation;

import net.zallerel.driver.app.ui.customview.HorizontalDottedProgress;
import kotlin.jvm.internal.Intrinsics;


public final class DottedProgressAnimationListener implements Animation.AnimationListener {
    public final HorizontalDottedProgress progress;

    public DottedProgressAnimationListener(HorizontalDottedProgress progress) {
        this.progress = progress;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        {
            // Advance to the next dot and wrap around after the last one.
            HorizontalDottedProgress dots = this.progress;
            int index = ++dots.phase;
            // phase is raised before this test, so with dotCount 3 it runs 1, 2, 3 and then 4 is
            // reset to 0. Over a full cycle it takes dotCount + 1 distinct values.
            if (index > dots.dotCount) {
                dots.phase = 0;
            }

        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
