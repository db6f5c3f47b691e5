/*
 * Shows or hides the title card. visible and title are packed into change flags and handed,
 * together with an AnimatedContentLambda holding the title, to androidx.compose.animation.a_2.b. A
 * VisibilityRecomposeLambda is then attached so the call can be repeated with the same arguments.
 */
package app.ui;

import q1.e2_2;
import q1.Composer;
import q1.ComposerImpl;

public final class AnimatedVisibilitySection {

    public static final void AnimatedVisibilitySection(boolean visible, String title, Composer composer, int changedFlags) {
        int resolvedChanged;
        ComposerImpl startCompositionGroup = composer.r(1386921903);
        if ((changedFlags & 14) == 0) {
            resolvedChanged = (startCompositionGroup.d(visible) ? 4 : 2) | changedFlags;
        } else {
            resolvedChanged = changedFlags;
        }
        if ((changedFlags & 112) == 0) {
            resolvedChanged |= startCompositionGroup.H(title) ? 32 : 16;
        }
        // Mask 91 keeps bit 0 and the lowest and highest bit of both slots. Only the value 18
        // (visible 2, title 16) reaches the skip branch, and only if startCompositionGroup.u() is
        // true; a title slot of 32 gives 34 & 91 = 2, so the body runs.
        if ((resolvedChanged & 91) != 18 || !startCompositionGroup.u()) {
            androidx.compose.animation.a_2.b(visible, androidx.compose.foundation.layout.d_2.b, null, null, null,
                    y1.b_2.b(-1190735401, new AnimatedContentLambda(title), startCompositionGroup), startCompositionGroup, (resolvedChanged & 14) | 196656, 28);
        } else {
            startCompositionGroup.x();
        }
        e2_2 endRestartGroup = startCompositionGroup.U();
        if (endRestartGroup != null) {
            endRestartGroup.d = new VisibilityRecomposeLambda(changedFlags, title, visible);
        }
    }
}
