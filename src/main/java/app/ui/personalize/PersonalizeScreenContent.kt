/*
 * Builds the Compose personalize settings screen that PersonalizeFragment hosts, reading and
 * writing the fragment's MutableState holders so that a change from either side redraws the
 * screen. PersonalizeScreenContent stacks a top bar, a lazy list filled by
 * PersonalizeLazyColumnBuilder and a save button, then lays the loading overlay over them in the
 * same Box. FontSizeCard and MapStyleCard share OptionCard and OptionRow: each turns a current
 * value into the selected radio row and reports taps through its callback. Saving compares the
 * fragment's pending font scale and map flag with the stored preferences, then either deep-links
 * home or opens a confirmation dialog.
 */
package app.ui.personalize

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.deeplink4.sendDeeplinkWithParams
import app.resources2.DrawableRes
import app.resources2.ResourceIds
import app.ui.dialog.ConfirmVerticalDialogFragment
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment

// Sizes of the personalize screen (dp)
private val topBarHeight = 56.dp
/**
 * Shared by the back and settings icons of the top bar and by the icon in each card header.
 */
private val iconSize = 24.dp
/**
 * Used for the list's outer padding, the gap below each card, each card's inner padding and the
 * save button's side margins.
 */
private val spacing = 16.dp
private val smallPadding = 8.dp
/**
 * Corner of each card border and of the save button; option rows use cornerSmall instead.
 */
private val cornerRadius = 12.dp
private val cornerSmall = 8.dp
private val borderWidth = 1.dp

// Colours of the personalize screen
private val teal = Color(0xFF28BDBF)
/**
 * Border of every card and of each option row that is not selected.
 */
private val borderGray = Color(0xFFE6E6E6)
/**
 * Fill of the selected option row, behind its teal border.
 */
private val selectedBackground = Color(0xFFD4F2F2)
private val shadow = Color(0x1A000000)

/**
 * Root of the personalize screen: a column with top bar, divider, the settings list (font size,
 * then map style), divider and save button, with the loading overlay drawn over it while saving.
 * Argument order is the one PersonalizeFragment passes.
 */
@Composable
fun PersonalizeScreenContent(
    headerText: MutableState<String>,
    saveButtonText: MutableState<String>,
    fragment: PersonalizeFragment,
    fontSizeValue: MutableFloatState,
    fontSizeTitle: MutableState<String>,
    fontRegularText: MutableState<String>,
    fontBigText: MutableState<String>,
    mapDarkEnabled: MutableState<Boolean>,
    mapStyleTitle: MutableState<String>,
    mapStyleDefaultText: MutableState<String>,
    mapStyleDarkText: MutableState<String>,
    loadingDescription: MutableState<String>,
) {
    // Clicks on the column are swallowed (no ripple), so nothing under the screen receives them.
    val interactionSource = remember { MutableInteractionSource() }
    Box {
        // The white background is applied before the 23dp top padding, so the padded strip is
        // white as well.
        Column(
            Modifier.background(Color.White, RectangleShape).padding(top = 23.dp)
                .clickable(interactionSource, null) {},
        ) {
            // Back navigates up one destination and the settings action pops the back stack; both
            // go through the fragment's NavController.
            PersonalizeTopBar(
                headerText.value,
                onBackClick = { NavHostFragment.findNavController(fragment).navigateUp() },
                onSettingClick = { NavHostFragment.findNavController(fragment).popBackStack() },
            )
            HorizontalDivider(color = Color.LightGray)
            // Font size, then map style: PersonalizeLazyColumnBuilder's FontSizeItemContent and MapStyleItemContent
            LazyColumn(Modifier.weight(1f).background(Color.White, RectangleShape).padding(spacing)) {
                // The builder returns a LazyListScope lambda, which is applied here to the list's
                // own scope; its arguments follow the builder's parameter order: font values, then
                // the fragment, then map values.
                PersonalizeLazyColumnBuilder(
                    fontSizeValue, fontSizeTitle, fontRegularText, fontBigText, fragment,
                    mapDarkEnabled, mapStyleTitle, mapStyleDefaultText, mapStyleDarkText,
                ).invoke(this)
            }
            HorizontalDivider(color = Color.LightGray)
            // The padding is passed in as the modifier, so it sits outside the button's rounded
            // teal background.
            SaveButton(
                saveButtonText.value,
                Modifier.padding(start = spacing, top = 12.dp, end = spacing, bottom = 24.dp),
            ) { onSaveClick(fragment) }
        }
        // Declared after the Column inside the Box, so the overlay is drawn over the whole screen;
        // visible is fixed at true here, so what shows depends on what LoadingOverlayContent
        // renders.
        AnimatedVisibility(true, Modifier.fillMaxSize()) {
            LoadingOverlayContent(fragment, loadingDescription).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * Save: with nothing changed against the stored preferences it goes home (KEY_IS_FONT_CHANGED
 * false); otherwise it asks whether to save, and ConfirmMapChangeListener applies the choice.
 */
private fun onSaveClick(fragment: PersonalizeFragment) {
    // The stored values are read at click time, so the comparison uses what is saved at that
    // moment, not what was saved when the screen opened.
    val prefs = fragment.authSharedPrefs
    // Both values must match for the no-change path. For example, a pending scale of 1.2 against a
    // stored 1.0 opens the dialog even if the map flag is unchanged. The Float comparison is
    // exact.
    if (fragment.fontScale == prefs.getFontConfiguration() && fragment.personalizeEnabled == prefs.isMapStyle()) {
        // Nothing has changed, so home is opened with the flag set to say the font did not change.
        sendDeeplinkWithParams("exampledriver://home", "KEY_IS_FONT_CHANGED" to false)
    } else {
        // A missing map or key becomes an empty string, so the dialog still opens.
        fun text(key: String) = fragment.homeViewModel.listLanguageLive.value?.get(key).orEmpty()
        // The same string serves both as the positive request key and as the tag the dialog is
        // shown under.
        ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.newInstance(
            cancelable = false,
            keyRequestPositive = "KEY_CONFIRM_MAP_CHANGE",
            title = text("save_settings_popup_title"),
            message = text("save_settings_popup_des"),
            negative = text("save_settings_unsave_btn"),
            positive = text("save_settings_confirm_btn"),
        ).show(fragment.parentFragmentManager, "KEY_CONFIRM_MAP_CHANGE")
    }
}

/** Back icon, centred title and an invisible settings icon that keeps the title centred. */
@Composable
private fun PersonalizeTopBar(title: String, onBackClick: () -> Unit, onSettingClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().height(topBarHeight).background(Color.White, RectangleShape)
            .padding(horizontal = spacing, vertical = smallPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the 24dp icon is clickable, and it has no content description.
        Icon(painterResource(DrawableRes.ic_back_on_surface_24dp), null, Modifier.size(iconSize).clickable(onClick = onBackClick))
        // Takes all the width left between the two equal-sized icons, so the text is centred
        // across the bar; a longer title is cut to one line.
        Text(title, Modifier.weight(1f), textAlign = TextAlign.Center, fontSize = 18.sp, maxLines = 1)
        // Fully transparent, yet still clickable: a tap on its spot runs onSettingClick.
        Icon(
            painterResource(DrawableRes.ic_setting_demo), null,
            Modifier.alpha(0f).size(iconSize).clickable(onClick = onSettingClick),
        )
    }
}

/**
 * Font size card (FontSizeItemContent's): icon and name, which open the font sizes screen, then the regular (1.0) and
 * big (1.2) options.
 */
@Composable
fun FontSizeCard(fraction: Float, name: String, icon: Int, title: String, subtitle: String, onChange: (Float) -> Unit) {
    // The hosting view is read during composition so that the click below can later find the
    // NavController from it.
    val view = LocalView.current
    // This modifier reaches only the header row, so tapping the icon or name opens the font sizes
    // screen while the option rows keep their own clicks.
    OptionCard(name, icon, Modifier.clickable {
        Navigation.findNavController(view).navigate(ResourceIds.action_personalizeFragment_to_personalizeFontFragment)
    }) {
        // The Float comparison is exact: 1.0 selects this row, 1.2 selects the next, and any other
        // value, such as 1.1, selects neither.
        OptionRow(title, fraction == 1.0f) { onChange(1.0f) }
        OptionRow(subtitle, fraction == 1.2f) { onChange(1.2f) }
    }
}

/** Map style card (MapStyleItemContent's): the default option is selected while isSet is false, the dark one while it is true. */
@Composable
fun MapStyleCard(isSet: Boolean, name: String, icon: Int, firstOption: String, secondOption: String, toggleState: (Boolean) -> Unit) {
    OptionCard(name, icon) {
        // For example, when isSet is false the default row is selected, and tapping the dark row
        // reports true.
        OptionRow(firstOption, !isSet) { toggleState(false) }
        OptionRow(secondOption, isSet) { toggleState(true) }
    }
}

/**
 * A bordered column card with a header row (icon and name) and the caller's option rows below it.
 */
@Composable
private fun OptionCard(name: String, icon: Int, header: Modifier = Modifier, options: @Composable () -> Unit) {
    // Modifier order matters here: the bottom padding comes first, so the gap to the next card
    // lies outside the border, while the last padding spaces the content inside it.
    Column(
        Modifier.padding(bottom = spacing).background(Color.White, RectangleShape).fillMaxWidth()
            .border(borderWidth, borderGray, RoundedCornerShape(cornerRadius)).padding(spacing),
        verticalArrangement = Arrangement.Top,
    ) {
        // The caller's header modifier comes before the padding, so its click area covers the
        // whole padded row, not only the icon and text.
        Row(header.padding(horizontal = smallPadding, vertical = smallPadding).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(icon), "", Modifier.size(iconSize))
            Text(name, Modifier.padding(start = 12.dp), fontSize = 16.sp)
        }
        options()
    }
}

/** One option: bordered (teal while selected) row with its label and a radio button. */
@Composable
private fun OptionRow(text: String, selected: Boolean, onClick: () -> Unit) {
    // The outer vertical padding sits outside the border, leaving 16dp between stacked rows;
    // border and fill share the 8dp corner, so the fill stays inside the outline.
    Row(
        Modifier.fillMaxWidth().padding(vertical = smallPadding)
            .border(borderWidth, if (selected) teal else borderGray, RoundedCornerShape(cornerSmall))
            .background(if (selected) selectedBackground else Color.White, RoundedCornerShape(cornerSmall))
            .padding(horizontal = spacing, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label takes the spare width, which pushes the radio button to the end of the row.
        Text(text, Modifier.weight(1f).padding(start = 12.dp), color = Color.Black, fontSize = 14.sp)
        // Only the radio button takes clicks; the row itself has no click handler, so tapping the
        // label changes nothing.
        RadioButton(
            selected = selected, onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = teal, unselectedColor = Color.Gray,
                disabledSelectedColor = Color.Gray, disabledUnselectedColor = Color.Gray,
            ),
        )
    }
}

/**
 * A full-width, 48dp teal button with a centred white label.
 */
@Composable
private fun SaveButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    // clickable comes after the caller's modifier and the background, so any margins passed in are
    // not part of the tap area.
    Box(
        modifier.fillMaxWidth().height(48.dp)
            .background(teal, RoundedCornerShape(cornerRadius)).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = Color.White, fontSize = 16.sp)
    }
}

/** Dimmed full-screen overlay (LoadingOverlayContent's) with a progress indicator and the loading text while saving. */
@Composable
fun LoadingOverlay(visible: Boolean, title: String) {
    // Fills the screen, so while visible the dim layer covers everything beneath it.
    AnimatedVisibility(visible, Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize().background(shadow, RectangleShape), contentAlignment = Alignment.Center) {
            // The 88dp side padding narrows the white box; inside it, the padding is 16dp
            // horizontally and 8dp vertically.
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 88.dp)
                    .background(Color.White, RoundedCornerShape(smallPadding)).padding(spacing, smallPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Together with the text's top padding, this leaves 32dp between the indicator and
                // the text.
                CircularProgressIndicator(Modifier.padding(bottom = spacing), color = teal)
                Text(title, Modifier.padding(top = spacing), textAlign = TextAlign.Center)
            }
        }
    }
}
