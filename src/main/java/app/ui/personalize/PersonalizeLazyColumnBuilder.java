/*
 * Fills the settings LazyColumn with two items in a fixed order: the font size card first, then
 * the map style card. Each invoke builds a new FontSizeItemContent and a new MapStyleItemContent
 * from the snapshot states held here. It wraps each one in a tracked composable lambda with its
 * own constant key and adds it with item. The builder only passes the states along; the item
 * lambdas read them, so a changed value is picked up by the item that reads it.
 */
package app.ui.personalize;

import kotlin.Unit;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

import androidx.compose.foundation.lazy.LazyListScope;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PersonalizeLazyColumnBuilder extends Lambda implements Function1 {
    public final ParcelableSnapshotMutableState $fontBigText$delegate;
    public final ParcelableSnapshotMutableState $fontRegularText$delegate;
    public final ParcelableSnapshotMutableState $fontSizeTitle$delegate;
    public final ParcelableSnapshotMutableFloatState $fontSizeValue$delegate;
    public final ParcelableSnapshotMutableState $mapDarkEnabled$delegate;
    public final ParcelableSnapshotMutableState $mapStyleDarkText$delegate;
    public final ParcelableSnapshotMutableState $mapStyleDefaultText$delegate;
    public final ParcelableSnapshotMutableState $mapStyleTitle$delegate;
    public final PersonalizeFragment $this_PersonalizeScreenContent;

    /**
     * Parameter order is not the field order: font value, title, regular, big, fragment, then map
     * dark flag, title, default, dark. Seven arguments share one type, so a swap compiles without
     * warning.
     */
    public PersonalizeLazyColumnBuilder(final ParcelableSnapshotMutableFloatState parcelableSnapshotMutableFloatState, final ParcelableSnapshotMutableState parcelableSnapshotMutableState, final ParcelableSnapshotMutableState parcelableSnapshotMutableState2, final ParcelableSnapshotMutableState parcelableSnapshotMutableState3, final PersonalizeFragment personalizeFragment, final ParcelableSnapshotMutableState parcelableSnapshotMutableState4, final ParcelableSnapshotMutableState parcelableSnapshotMutableState5, final ParcelableSnapshotMutableState parcelableSnapshotMutableState6, final ParcelableSnapshotMutableState parcelableSnapshotMutableState7) {
        super(1);
        $fontSizeValue$delegate = parcelableSnapshotMutableFloatState;
        $fontSizeTitle$delegate = parcelableSnapshotMutableState;
        $fontRegularText$delegate = parcelableSnapshotMutableState2;
        $fontBigText$delegate = parcelableSnapshotMutableState3;
        $this_PersonalizeScreenContent = personalizeFragment;
        $mapDarkEnabled$delegate = parcelableSnapshotMutableState4;
        $mapStyleTitle$delegate = parcelableSnapshotMutableState5;
        $mapStyleDefaultText$delegate = parcelableSnapshotMutableState6;
        $mapStyleDarkText$delegate = parcelableSnapshotMutableState7;
    }

    /** The same, from the MutableFloatState and MutableState values mutableStateOf gives a Kotlin caller. */
    public PersonalizeLazyColumnBuilder(final androidx.compose.runtime.MutableFloatState fontSizeValue, final androidx.compose.runtime.MutableState fontSizeTitle, final androidx.compose.runtime.MutableState fontRegularText, final androidx.compose.runtime.MutableState fontBigText, final PersonalizeFragment personalizeFragment, final androidx.compose.runtime.MutableState mapDarkEnabled, final androidx.compose.runtime.MutableState mapStyleTitle, final androidx.compose.runtime.MutableState mapStyleDefaultText, final androidx.compose.runtime.MutableState mapStyleDarkText) {
        this((ParcelableSnapshotMutableFloatState) fontSizeValue, (ParcelableSnapshotMutableState) fontSizeTitle, (ParcelableSnapshotMutableState) fontRegularText, (ParcelableSnapshotMutableState) fontBigText, personalizeFragment, (ParcelableSnapshotMutableState) mapDarkEnabled, (ParcelableSnapshotMutableState) mapStyleTitle, (ParcelableSnapshotMutableState) mapStyleDefaultText, (ParcelableSnapshotMutableState) mapStyleDarkText);
    }

    /**
     * Runs with the LazyListScope as receiver each time LazyColumn builds its content, and nothing
     * is cached between runs.
     */
    @Override
    public final Object invoke(final Object obj) {
        final LazyListScope whenNotEmpty = (LazyListScope) obj;
        // Rejects a null list scope before any item is added.
        Intrinsics.checkNotNullParameter(whenNotEmpty, "$this$LazyColumn");
        final ParcelableSnapshotMutableState fontSizeTitle = $fontSizeTitle$delegate;
        final ParcelableSnapshotMutableState fontRegularText = $fontRegularText$delegate;
        final ParcelableSnapshotMutableFloatState fontSizeValue = $fontSizeValue$delegate;
        final ParcelableSnapshotMutableState fontBigText = $fontBigText$delegate;
        final PersonalizeFragment fragment = $this_PersonalizeScreenContent;
        // Follows FontSizeItemContent's own order: value, title, regular, big, fragment.
        final FontSizeItemContent fontSizeItem = new FontSizeItemContent(fontSizeValue, fontSizeTitle, fontRegularText, fontBigText, fragment);
        // Key and content type are null, so the item is identified by its position; inserting or
        // reordering items changes which card each position holds. Passing true as the second
        // argument makes the wrapped lambda tracked for recomposition.
        whenNotEmpty.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1642389033, true, fontSizeItem));

        final ParcelableSnapshotMutableState mapStyleTitle = $mapStyleTitle$delegate;
        final ParcelableSnapshotMutableState mapStyleDefaultText = $mapStyleDefaultText$delegate;
        final ParcelableSnapshotMutableState mapDarkEnabled = $mapDarkEnabled$delegate;
        final ParcelableSnapshotMutableState mapStyleDarkText = $mapStyleDarkText$delegate;
        final PersonalizeFragment mapFragment = $this_PersonalizeScreenContent;
        // MapStyleItemContent takes the dark flag first, ahead of the title, unlike the order in
        // which the fields are copied above.
        final MapStyleItemContent mapStyleItem = new MapStyleItemContent(mapDarkEnabled, mapStyleTitle, mapStyleDefaultText, mapStyleDarkText, mapFragment);
        // Added after the font item, so the map card is always second in the list. Its lambda key
        // differs from the font item's key.
        whenNotEmpty.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(1166378112, true, mapStyleItem));
        return Unit.INSTANCE;
    }
}
