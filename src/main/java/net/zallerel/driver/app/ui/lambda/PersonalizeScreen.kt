/*
 * Renders the font size choice as a stateless list: each row's selection comes only from the
 * Boolean in its triple, so a tap changes nothing on screen until the caller passes new items.
 * PersonalizeScreen hands SettingsItemsLambda a fresh copy of the items and the same handler for
 * every index, and that lambda draws the row. Both the back icon and every row report through one
 * PersonalizeFontScaleHandler, so the handler tells "back" from a choice by the value it gets.
 */
package net.zallerel.driver.app.ui.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources2.DrawableRes
import app.ui.lambda.SettingsItemsLambda
import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFontScaleHandler

/**
 * Font size screen of PersonalizeFrontFragment: a header row (back icon and title) above a list with
 * one radio row per (selected, label, scale). The back icon sends 0 to callbackItem, which closes
 * the screen; a row sends its scale.
 */
@Composable
fun PersonalizeScreen(
    title: String,
    items: List<Triple<Boolean, String, Float>>,
    callbackItem: PersonalizeFontScaleHandler,
) {
    Column(Modifier.background(Color.White, RectangleShape), verticalArrangement = Arrangement.Top) {
        // Modifier order sets the sizes: the 16 dp top padding lies outside the 53 dp height, and
        // the 8 dp vertical padding lies inside it, leaving 53 − 16 = 37 dp for the 24 dp icon and
        // the title.
        Row(
            Modifier.padding(top = 16.dp).fillMaxWidth().height(53.dp).padding(horizontal = 16.dp)
                .background(Color.White, RectangleShape).padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content description is null, so screen readers give the back icon no label; its
            // tap target is only the 24 dp icon.
            Icon(
                painterResource(DrawableRes.ic_back_on_surface_24dp), null,
                Modifier.size(24.dp).clickable { callbackItem.invoke(0.0f) },
            )
            Text(title, Modifier.padding(horizontal = 4.dp), fontSize = 20.sp, textAlign = TextAlign.Center)
        }
        // The background comes before padding(36.dp), so the 36 dp inset on every side stays white
        // while the rows fill what is left.
        LazyColumn(
            Modifier.background(Color.White, RectangleShape).padding(36.dp).fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // One TripToggleRow a size: app.ui.lambda.SettingsItemsLambda
            items(items.size) { index -> SettingsItemsLambda(ArrayList(items), callbackItem).invoke(this, index, currentComposer, 0) }
        }
    }
}

/** One bordered row (SettingsItemsLambda's): a radio button (selected when this scale is the stored one) and its label. */
@Composable
fun TripToggleRow(enabled: Boolean, title: String, scale: Float, callbackItem: (Float) -> Unit) {
    // The 8 dp vertical padding sits outside the border, so two neighbouring rows are 16 dp apart,
    // and the 16 dp padding sits inside it.
    Row(
        Modifier.fillMaxWidth().padding(vertical = 8.dp)
            .border(1.dp, Color.Gray, RoundedCornerShape(8.dp))
            .background(Color.White, RectangleShape).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A tap on the already selected row sends its scale again.
        RadioButton(
            selected = enabled,
            onClick = { callbackItem(scale) },
            colors = RadioButtonDefaults.colors(
                selectedColor = Color(0xFF28BDBF), unselectedColor = Color.Gray,
                disabledSelectedColor = Color.Gray, disabledUnselectedColor = Color.Gray,
            ),
        )
        Text(title, Modifier.padding(start = 12.dp), color = Color.Black, fontSize = 14.sp)
    }
}
