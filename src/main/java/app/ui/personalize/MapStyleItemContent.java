/*
 * Draws the map style card as one lazy list item from the dark-map flag state and three label
 * states. MapStyleCard gets the flag, the three texts, the map icon and a MapStyleCallback. That
 * callback is built from the same flag state object and the fragment, so the card and the callback
 * share one state.
 */
package app.ui.personalize;

import kotlin.Unit;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.resources2.DrawableRes;

import androidx.compose.foundation.lazy.LazyItemScope;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import mapstyle.MapStyleCallback;

public final class MapStyleItemContent extends Lambda implements Function3 {
    public final ParcelableSnapshotMutableState $mapDarkEnabled$delegate;
    public final ParcelableSnapshotMutableState $mapStyleDarkText$delegate;
    public final ParcelableSnapshotMutableState $mapStyleDefaultText$delegate;
    public final ParcelableSnapshotMutableState $mapStyleTitle$delegate;
    public final PersonalizeFragment $this_PersonalizeScreenContent;

    /**
     * Arguments map by position to dark flag, title, default text, dark text and fragment. All
     * four states share one type, so a swap still compiles and shows the wrong values.
     */
    public MapStyleItemContent(final ParcelableSnapshotMutableState mapDarkEnabledState, final ParcelableSnapshotMutableState parcelableSnapshotMutableState, final ParcelableSnapshotMutableState parcelableSnapshotMutableState2, final ParcelableSnapshotMutableState parcelableSnapshotMutableState3, final PersonalizeFragment personalizeFragment) {
        super(3);
        $mapDarkEnabled$delegate = mapDarkEnabledState;
        $mapStyleTitle$delegate = parcelableSnapshotMutableState;
        $mapStyleDefaultText$delegate = parcelableSnapshotMutableState2;
        $mapStyleDarkText$delegate = parcelableSnapshotMutableState3;
        $this_PersonalizeScreenContent = personalizeFragment;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        final LazyItemScope itemScope = (LazyItemScope) obj;
        final Composer composer = (Composer) obj2;
        final int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Skips only when the changed mask ANDed with 0x51 equals 0x10 and the composer allows
        // skipping. For example, a mask of 0x10 may skip, while 0x11 gives 0x11 and the card is
        // drawn.
        if ((changed & 0x51) == 0x10 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final MutableState mapDarkState = $mapDarkEnabled$delegate;
            // The Boolean and String casts assume what each state holds. Reading them here ties
            // this item's recomposition to their changes.
            PersonalizeScreenContentKt.MapStyleCard((Boolean) mapDarkState.getValue(), (String)$mapStyleTitle$delegate.getValue(), DrawableRes.ic_personalize_map, (String)$mapStyleDefaultText$delegate.getValue(), (String)$mapStyleDarkText$delegate.getValue(), new MapStyleCallback(mapDarkState, 1, $this_PersonalizeScreenContent), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
