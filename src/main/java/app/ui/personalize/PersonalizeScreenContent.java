/*
 * Builds the whole personalize settings screen in one composition pass. A box holds a column that
 * stacks a top bar, a divider, a weighted LazyColumn filled by PersonalizeLazyColumnBuilder,
 * another divider and a save section. After the column closes, the box gets a second child that
 * shows LoadingOverlayContent. Every layout node is opened, created or reused, updated and closed
 * by hand through the Composer, so these steps must stay paired and in this order. Texts, the font
 * value and the map flag come from the snapshot states passed in, and the fragment supplies each
 * callback.
 */
package app.ui.personalize;

import lang.Unit;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.core2.GraphicsLambda;
import graphics.ColorConstants;
import graphics.Shapes;
import app.observers.SettingsLambda;
import app.style.Colors;
import theme.Dimens;
import app.ui.SettingsSection;
import app.ui.TripTopBarSection;
import layout.Arrangement;
import layout.BoxMeasurePolicies;
import layout.ColumnMeasurePolicies;
import layout.ColumnMeasurePolicy;
import lazylist.LazyColumns;
import material.Dividers;
import node.ComposeUiNode;
import node.LayoutNode;
import keyhash.CompositeKeyHashUpdater;
import interaction.MutableInteractionSource;
import interaction.MutableInteractionSourceImpl;
import ranges.FloatRanges;

import ui.Alignment;
import ui.ComposeErrors;
import ui.ComposedModifiers;
import ui.Modifier2;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;

import functions.Function2;

import jvminternal.Intrinsics;
import jvminternal.Lambda;

import runtime.Applier;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.Updater;

import trip.ui.TripDelegate;

import composelambda.ComposableLambdaFactory;

import measure.MeasurePolicy;

public final class PersonalizeScreenContent extends Lambda implements Function2 {
    public final ParcelableSnapshotMutableState $fontBigText$delegate;
    public final ParcelableSnapshotMutableState $fontRegularText$delegate;
    public final ParcelableSnapshotMutableState $fontSizeTitle$delegate;
    public final ParcelableSnapshotMutableFloatState $fontSizeValue$delegate;
    public final ParcelableSnapshotMutableState $headerText$delegate;
    public final ParcelableSnapshotMutableState $loadingDescription$delegate;
    public final ParcelableSnapshotMutableState $saveButtonText$delegate;
    public final ParcelableSnapshotMutableState $mapDarkEnabled$delegate;
    public final ParcelableSnapshotMutableState $mapStyleDarkText$delegate;
    public final ParcelableSnapshotMutableState $mapStyleDefaultText$delegate;
    public final ParcelableSnapshotMutableState $mapStyleTitle$delegate;
    public final PersonalizeFragment $this_PersonalizeScreenContent;

    /**
     * Arguments arrive in this order: header, save text, fragment, font value, font title,
     * regular, big, map flag, map title, default, dark, loading description. This is not the field
     * order, and most share one type, so a swap still compiles.
     */
    public PersonalizeScreenContent(final ParcelableSnapshotMutableState parcelableSnapshotMutableState, final ParcelableSnapshotMutableState parcelableSnapshotMutableState2, final PersonalizeFragment personalizeFragment, final ParcelableSnapshotMutableFloatState parcelableSnapshotMutableFloatState, final ParcelableSnapshotMutableState parcelableSnapshotMutableState3, final ParcelableSnapshotMutableState parcelableSnapshotMutableState4, final ParcelableSnapshotMutableState parcelableSnapshotMutableState5, final ParcelableSnapshotMutableState parcelableSnapshotMutableState6, final ParcelableSnapshotMutableState parcelableSnapshotMutableState7, final ParcelableSnapshotMutableState parcelableSnapshotMutableState8, final ParcelableSnapshotMutableState parcelableSnapshotMutableState9, final ParcelableSnapshotMutableState parcelableSnapshotMutableState10) {
        super(2);
        $headerText$delegate = parcelableSnapshotMutableState;
        $saveButtonText$delegate = parcelableSnapshotMutableState2;
        $this_PersonalizeScreenContent = personalizeFragment;
        $fontSizeValue$delegate = parcelableSnapshotMutableFloatState;
        $fontSizeTitle$delegate = parcelableSnapshotMutableState3;
        $fontRegularText$delegate = parcelableSnapshotMutableState4;
        $fontBigText$delegate = parcelableSnapshotMutableState5;
        $mapDarkEnabled$delegate = parcelableSnapshotMutableState6;
        $mapStyleTitle$delegate = parcelableSnapshotMutableState7;
        $mapStyleDefaultText$delegate = parcelableSnapshotMutableState8;
        $mapStyleDarkText$delegate = parcelableSnapshotMutableState9;
        $loadingDescription$delegate = parcelableSnapshotMutableState10;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final Composer composer = (Composer) obj;
        // Skips the whole screen only when the changed mask ANDed with 0xB equals 2 and the
        // composer allows skipping. For example, a mask of 2 gives 2 and may skip, while a mask of
        // 3 gives 3 and the screen is rebuilt.
        if ((((Number) obj2).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The replaceable group gives the remembered value a stable slot. Empty means the first
        // composition, so one MutableInteractionSourceImpl is created and stored, and later passes
        // get that same instance back.
        composer.startReplaceableGroup(1514988697);
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.Empty) {
            rememberedValue = new MutableInteractionSourceImpl();
            composer.updateRememberedValue(rememberedValue);
        }
        final MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;
        composer.endReplaceableGroup();
        final Modifier2.Companion modifier = Modifier2.Companion.INSTANCE;

        // Outer box: settings column with the loading overlay on top
        final MeasurePolicy boxPolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignment.Companion.TopStart, false);
        // The key hash and composition locals are captured before the node starts, so they belong
        // to this position. materialize resolves any composed parts of the modifier here.
        final int boxKeyHash = composer.getCompoundKeyHash();
        final CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
        final Modifier2 boxModifier = ComposedModifiers.materialize(modifier, composer);
        final LayoutNode.Factory nodeFactory = ComposeUiNode.Companion.Constructor;
        // Nodes can only be made through an Applier; otherwise composition stops here. throw null
        // raises NullPointerException if invalidApplier returns.
        if (!(composer.getApplier() instanceof Applier)) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        // On the first composition a node is created from the factory. On later passes the
        // existing node is reused, and the Updater calls below write only values that changed.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }
        final ComposeUiNode.Companion.MeasurePolicySetter setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
        Updater.set(boxPolicy, setMeasurePolicy, composer);
        final ComposeUiNode.Companion.CompositionLocalsSetter setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
        Updater.set(boxLocals, setLocals, composer);
        final ComposeUiNode.Companion.CompositeKeyHashSetter setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
        // The key hash is written only when inserting, or when the remembered value differs from
        // the current hash.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
            CompositeKeyHashUpdater.update(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        final ComposeUiNode.Companion.ModifierSetter setModifier = ComposeUiNode.Companion.SetModifier;
        Updater.set(boxModifier, setModifier, composer);

        // The column's modifier starts from the base Modifier and is built from the BACKGROUND
        // color, the rectangle shape, the remembered interaction source and the do-nothing
        // EmptyUnitAction.
        final long background = ColorConstants.BACKGROUND;
        final Shapes.Rectangle rectangle = Shapes.RECTANGLE;
        final Modifier2 columnSource = androidx.compose.foundation.d_2.a(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.a_2.a(modifier, background, rectangle), 0.0F, 23, 0.0F, 0.0F, 13), interactionSource, null, false, EmptyUnitAction.INSTANCE, 28);
        final ColumnMeasurePolicy columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0);
        final int columnKeyHash = composer.getCompoundKeyHash();
        final CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        final Modifier2 columnModifier = ComposedModifiers.materialize(columnSource, composer);
        if (!(composer.getApplier() instanceof Applier)) {
            ComposeErrors.invalidApplier();
            throw null;
        }
        // The column node repeats the box's node steps, reusing its factory and setters. Its
        // endNode below must come before the box's endNode.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }
        Updater.set(columnPolicy, setMeasurePolicy, composer);
        Updater.set(columnLocals, setLocals, composer);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
            CompositeKeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        Updater.set(columnModifier, setModifier, composer);
        final String headerText = (String) $headerText$delegate.getValue();
        final PersonalizeFragment fragment = $this_PersonalizeScreenContent;
        TripTopBarSection.TopBar(headerText, new GraphicsLambda(3, fragment), 0, new TripDelegate(2, fragment), composer, 0);
        final long dividerColor = Colors.DIVIDER;
        // Dividers frame the list: this one above it, and the one after LazyColumn below it.
        Dividers.divider(null, 0.0f, dividerColor, composer, 384);
        // With the constant weight 1.0 the check passes, and coerceAtMost(1.0, MAX_VALUE) returns
        // 1.0. With fill set to true, the list takes the column height left over after the other
        // children.
        if (!(1.0f > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
        }
        final float weight = FloatRanges.coerceAtMost(1.0f, Float.MAX_VALUE);
        final Modifier2 listBackground = androidx.compose.foundation.a_2.a(new LayoutWeightElement(true, weight), background, rectangle);
        final float spacing = Dimens.SPACING;
        // The same SPACING value is reused below for the save section.
        final Modifier2 listModifier = androidx.compose.foundation.layout.c_2.b(listBackground, spacing);
        final ParcelableSnapshotMutableState mapStyleDefaultText = $mapStyleDefaultText$delegate;
        final ParcelableSnapshotMutableState mapStyleDarkText = $mapStyleDarkText$delegate;
        final ParcelableSnapshotMutableFloatState fontSizeValue = $fontSizeValue$delegate;
        final ParcelableSnapshotMutableState fontSizeTitle = $fontSizeTitle$delegate;
        final ParcelableSnapshotMutableState fontRegularText = $fontRegularText$delegate;
        final ParcelableSnapshotMutableState fontBigText = $fontBigText$delegate;
        final ParcelableSnapshotMutableState mapDarkEnabled = $mapDarkEnabled$delegate;
        final ParcelableSnapshotMutableState mapStyleTitle = $mapStyleTitle$delegate;
        // All font and map states pass through to the builder, which hands them to the item
        // lambdas. This screen reads none of them itself.
        LazyColumns.LazyColumn(listModifier, null, null, false, null, null, null, false, new PersonalizeLazyColumnBuilder(fontSizeValue, fontSizeTitle, fontRegularText, fontBigText, fragment, mapDarkEnabled, mapStyleTitle, mapStyleDefaultText, mapStyleDarkText), composer, 0, 254);
        Dividers.divider(null, 0.0f, dividerColor, composer, 384);
        // The save section's modifier is built from the base Modifier with SPACING and the two
        // Dimens BUTTON values.
        final Modifier2 buttonModifier = androidx.compose.foundation.layout.c_2.e(modifier, spacing, Dimens.BUTTON_TOP_PADDING, spacing, Dimens.BUTTON_BOTTOM_PADDING);
        // The save text is read from its state here, and a SettingsLambda built with the fragment
        // is the section's callback.
        SettingsSection.SettingsSection((String)$saveButtonText$delegate.getValue(), Colors.BUTTON_COLOR, Colors.BUTTON_CONTENT_COLOR, new SettingsLambda(2, fragment), 0, buttonModifier, composer, 432);
        // Closes the column node, so everything composed after this becomes the box's next child.
        composer.endNode();
        final FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.b;
        final ParcelableSnapshotMutableState loadingDescription = $loadingDescription$delegate;
        // The overlay content is a composable lambda with its own constant key. This call passes a
        // constant true, while LoadingOverlayContent reads isEditing and the loading description
        // itself.
        androidx.compose.animation.a_2.b(true, fillMaxSize, null, null, null, ComposableLambdaFactory.composableLambda(-1643913527, new LoadingOverlayContent(fragment, loadingDescription), composer), composer, 196662, 28);
        // Closes the box node, pairing the first startReusableNode.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
