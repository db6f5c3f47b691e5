/*
 * Refreshes nine screen text states from the current language map. Each invoke reads the map held
 * by the fragment's home view model through getListLanguageLive. It looks up one fixed key per
 * state and writes the string it finds, or an empty string when the map or the key is absent.
 * Writing a snapshot state makes composables that read it recompose, so the texts shown by the
 * screen, list items and loading overlay follow the new values.
 */
package app.ui.personalize;

import kotlin.Unit;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import java.util.Map;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class PersonalizeStringsUpdater extends Lambda implements Function1 {
    public final ParcelableSnapshotMutableState $mapStyleDarkText$delegate;
    public final ParcelableSnapshotMutableState $mapStyleDefaultText$delegate;
    public final ParcelableSnapshotMutableState $mapStyleTitle$delegate;
    public final ParcelableSnapshotMutableState $loadingDescription$delegate;
    public final ParcelableSnapshotMutableState $fontBigText$delegate;
    public final ParcelableSnapshotMutableState $fontRegularText$delegate;
    public final ParcelableSnapshotMutableState $fontSizeTitle$delegate;
    public final ParcelableSnapshotMutableState $saveButtonText$delegate;
    public final PersonalizeFragment $this_PersonalizeScreenContent;
    public final ParcelableSnapshotMutableState $headerText$delegate;

    /**
     * Argument order is header, fragment, save, font title, regular, big, loading, map title,
     * default, dark. The nine states share one type, so a swap compiles and shows the wrong text.
     */
    public PersonalizeStringsUpdater(final ParcelableSnapshotMutableState parcelableSnapshotMutableState, final PersonalizeFragment personalizeFragment, final ParcelableSnapshotMutableState parcelableSnapshotMutableState2, final ParcelableSnapshotMutableState parcelableSnapshotMutableState3, final ParcelableSnapshotMutableState parcelableSnapshotMutableState4, final ParcelableSnapshotMutableState parcelableSnapshotMutableState5, final ParcelableSnapshotMutableState parcelableSnapshotMutableState6, final ParcelableSnapshotMutableState parcelableSnapshotMutableState7, final ParcelableSnapshotMutableState parcelableSnapshotMutableState8, final ParcelableSnapshotMutableState parcelableSnapshotMutableState9) {
        super(1);
        $headerText$delegate = parcelableSnapshotMutableState;
        $this_PersonalizeScreenContent = personalizeFragment;
        $saveButtonText$delegate = parcelableSnapshotMutableState2;
        $fontSizeTitle$delegate = parcelableSnapshotMutableState3;
        $fontRegularText$delegate = parcelableSnapshotMutableState4;
        $fontBigText$delegate = parcelableSnapshotMutableState5;
        $loadingDescription$delegate = parcelableSnapshotMutableState6;
        $mapStyleTitle$delegate = parcelableSnapshotMutableState7;
        $mapStyleDefaultText$delegate = parcelableSnapshotMutableState8;
        $mapStyleDarkText$delegate = parcelableSnapshotMutableState9;
    }

    /** The same, from the MutableState values mutableStateOf gives a Kotlin caller. */
    public PersonalizeStringsUpdater(final androidx.compose.runtime.MutableState headerText, final PersonalizeFragment personalizeFragment, final androidx.compose.runtime.MutableState saveButtonText, final androidx.compose.runtime.MutableState fontSizeTitle, final androidx.compose.runtime.MutableState fontRegularText, final androidx.compose.runtime.MutableState fontBigText, final androidx.compose.runtime.MutableState loadingDescription, final androidx.compose.runtime.MutableState mapStyleTitle, final androidx.compose.runtime.MutableState mapStyleDefaultText, final androidx.compose.runtime.MutableState mapStyleDarkText) {
        this((ParcelableSnapshotMutableState) headerText, personalizeFragment, (ParcelableSnapshotMutableState) saveButtonText, (ParcelableSnapshotMutableState) fontSizeTitle, (ParcelableSnapshotMutableState) fontRegularText, (ParcelableSnapshotMutableState) fontBigText, (ParcelableSnapshotMutableState) loadingDescription, (ParcelableSnapshotMutableState) mapStyleTitle, (ParcelableSnapshotMutableState) mapStyleDefaultText, (ParcelableSnapshotMutableState) mapStyleDarkText);
    }

    @Override
    public final Object invoke(final Object obj) {
        Map it = (Map) obj;
        // Only text states are written; the font value and map flag are not among the states this
        // updater holds.
        final PersonalizeFragment fragment = $this_PersonalizeScreenContent;
        // Each text falls back to "" when the strings map or its key is missing
        Map strings = (Map) fragment.getHomeViewModel().getListLanguageLive().getValue();
        // The map is fetched again before each key, so each lookup sees whatever value the live
        // data holds at that moment. The String cast assumes map values are strings; any other
        // value throws ClassCastException.
        final String headerText = strings != null ? (String) strings.get("personalize_settings_header") : null;
        // Example: with no map yet, strings is null, headerText is null and the state becomes an
        // empty string. With a map whose header key holds a string, that string is stored.
        $headerText$delegate.setValue(headerText == null ? "" : headerText);
        strings = (Map) fragment.getHomeViewModel().getListLanguageLive().getValue();
        final String saveButtonText = strings != null ? (String) strings.get("personalize_settings_save_btn") : null;
        $saveButtonText$delegate.setValue(saveButtonText == null ? "" : saveButtonText);
        strings = (Map) fragment.getHomeViewModel().getListLanguageLive().getValue();
        final String fontSizeTitle = strings != null ? (String) strings.get("personalize_settings_font_size_title") : null;
        $fontSizeTitle$delegate.setValue(fontSizeTitle == null ? "" : fontSizeTitle);
        strings = (Map) fragment.getHomeViewModel().getListLanguageLive().getValue();
        final String fontRegularText = strings != null ? (String) strings.get("personalize_settings_font_regular") : null;
        $fontRegularText$delegate.setValue(fontRegularText == null ? "" : fontRegularText);
        strings = (Map) fragment.getHomeViewModel().getListLanguageLive().getValue();
        final String fontBigText = strings != null ? (String) strings.get("personalize_settings_font_big") : null;
        $fontBigText$delegate.setValue(fontBigText == null ? "" : fontBigText);
        strings = (Map) fragment.getHomeViewModel().getListLanguageLive().getValue();
        // This is the only key here without the personalize_settings prefix.
        final String loadingDescription = strings != null ? (String) strings.get("save_settings_loading_des") : null;
        $loadingDescription$delegate.setValue(loadingDescription == null ? "" : loadingDescription);
        strings = (Map) fragment.getHomeViewModel().getListLanguageLive().getValue();
        final String mapStyleTitle = strings != null ? (String) strings.get("personalize_settings_map_style_title") : null;
        $mapStyleTitle$delegate.setValue(mapStyleTitle == null ? "" : mapStyleTitle);
        strings = (Map) fragment.getHomeViewModel().getListLanguageLive().getValue();
        final String mapStyleDefaultText = strings != null ? (String) strings.get("personalize_settings_map_style_default") : null;
        $mapStyleDefaultText$delegate.setValue(mapStyleDefaultText == null ? "" : mapStyleDefaultText);
        strings = (Map) fragment.getHomeViewModel().getListLanguageLive().getValue();
        final String mapStyleDarkText = strings != null ? (String) strings.get("personalize_settings_map_style_dark") : null;
        // The ternary is written the other way round but gives the same result: the found text, or
        // an empty string.
        $mapStyleDarkText$delegate.setValue(mapStyleDarkText != null ? mapStyleDarkText : "");
        // States are set one after another, so an exception partway through leaves the earlier
        // states updated and the later ones unchanged.
        return Unit.INSTANCE;
    }
}
