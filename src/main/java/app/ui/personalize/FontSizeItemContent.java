/*
 * Draws the font size card as one lazy list item. On each run it reads the current font size value
 * and the three label texts from their snapshot states. It then passes them to FontSizeCard,
 * together with the font icon and a TripMarkerCallback built from the same float state and the
 * fragment. Because the states are read inside this composable, a change to any of them makes the
 * card recompose.
 */
package app.ui.personalize;

import kotlin.Unit;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.resources2.DrawableRes;
import app.ui.callbacks.TripMarkerCallback;

import androidx.compose.foundation.lazy.LazyItemScope;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.FloatState;

public final class FontSizeItemContent extends Lambda implements Function3 {
    public final ParcelableSnapshotMutableState $fontBigText$delegate;
    public final ParcelableSnapshotMutableState $fontRegularText$delegate;
    public final ParcelableSnapshotMutableState $fontSizeTitle$delegate;
    public final ParcelableSnapshotMutableFloatState $fontSizeValue$delegate;
    public final PersonalizeFragment $this_PersonalizeScreenContent;

    /**
     * Arguments map by position to value, title, regular text, big text and fragment. The three
     * String states share one type, so swapping two of them still compiles but puts the wrong
     * label on the card.
     */
    public FontSizeItemContent(final ParcelableSnapshotMutableFloatState parcelableSnapshotMutableFloatState, final ParcelableSnapshotMutableState parcelableSnapshotMutableState, final ParcelableSnapshotMutableState parcelableSnapshotMutableState2, final ParcelableSnapshotMutableState parcelableSnapshotMutableState3, final PersonalizeFragment personalizeFragment) {
        super(3);
        $fontSizeValue$delegate = parcelableSnapshotMutableFloatState;
        $fontSizeTitle$delegate = parcelableSnapshotMutableState;
        $fontRegularText$delegate = parcelableSnapshotMutableState2;
        $fontBigText$delegate = parcelableSnapshotMutableState3;
        $this_PersonalizeScreenContent = personalizeFragment;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        final LazyItemScope itemScope = (LazyItemScope) obj;
        final Composer composer = (Composer) obj2;
        final int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Skips only when the changed mask ANDed with 0x51 is exactly 0x10 and the composer allows
        // skipping. For example, a mask of 0x10 gives 0x10 and may skip, while 0x11 gives 0x11 and
        // always draws.
        if ((changed & 0x51) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final FloatState fontSizeState = $fontSizeValue$delegate;
            // The String casts assume each label state holds a String.
            PersonalizeScreenContentKt.FontSizeCard(fontSizeState.getFloatValue(), (String)$fontSizeTitle$delegate.getValue(), DrawableRes.ic_personalize_font, (String)$fontRegularText$delegate.getValue(), (String)$fontBigText$delegate.getValue(), new TripMarkerCallback(fontSizeState, 1, $this_PersonalizeScreenContent), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
