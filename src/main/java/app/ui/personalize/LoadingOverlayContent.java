/*
 * Supplies the loading overlay content. On each run it reads the fragment's isEditing value and
 * the loading description state, and passes both to LoadingOverlay.
 */
package app.ui.personalize;

import kotlin.Unit;

import androidx.compose.runtime.ParcelableSnapshotMutableState;


import androidx.compose.animation.AnimatedVisibilityScope;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

public final class LoadingOverlayContent extends Lambda implements Function3 {
    public final ParcelableSnapshotMutableState $loadingDescription$delegate;
    public final PersonalizeFragment $this_PersonalizeScreenContent;

    /**
     * Takes the fragment first and the description state second, the reverse of the field order.
     */
    public LoadingOverlayContent(final PersonalizeFragment personalizeFragment, final ParcelableSnapshotMutableState parcelableSnapshotMutableState) {
        super(3);
        $this_PersonalizeScreenContent = personalizeFragment;
        $loadingDescription$delegate = parcelableSnapshotMutableState;
    }

    /** The same, from the MutableState mutableStateOf gives a Kotlin caller. */
    public LoadingOverlayContent(final PersonalizeFragment personalizeFragment, final androidx.compose.runtime.MutableState loadingDescription) {
        this(personalizeFragment, (ParcelableSnapshotMutableState) loadingDescription);
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        AnimatedVisibilityScope animatedVisibility = (AnimatedVisibilityScope) obj;
        final Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibility, "$this$AnimatedVisibility");
        // The Boolean and String casts assume what the two values hold. Reading both here makes
        // this content recompose when either one changes.
        PersonalizeScreenContentKt.LoadingOverlay((Boolean)$this_PersonalizeScreenContent.isEditing.getValue(), (String)$loadingDescription$delegate.getValue(), composer, 0);
        return Unit.INSTANCE;
    }
}
