@file:JvmName("PortStatusViews")

package app.airport.queue

import android.graphics.Color.parseColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.trip.items.isNotNullOrEmpty
import net.zallerel.driver.app.R

/*
 * The airport queue's Compose views, in the Kotlin the decompiled PortStatusViews.java and its lambdas
 * (CloseHeader, ColorBadge, TextCardLambda, LoadingIndicatorLambda, AnimatedVisibilityHolder; DismissLambda closes the text card) were
 * compiled from: the driver's place card on the home screen, its loading bar and a closable text card.
 */

private val smallPadding = 8.dp
private val mediumPadding = 16.dp

/** The driver's place in the queue: "STT" and [slots] in a grey box, then [portName] and a badge of [status] coloured [textColor]. */
@Composable
fun PortStatusCard(slots: String, portName: String, status: String, textColor: String) {
    // The card and its container take the app's transparent colour.
    Card(
        modifier = Modifier.fillMaxWidth().padding(smallPadding).background(Color.Transparent, RectangleShape),
        shape = RoundedCornerShape(smallPadding),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth().background(Color.White, RectangleShape).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.size(78.dp, 69.dp).background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp))
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text("STT", color = Color(0xFF333333), fontSize = 14.sp)
                    Text(slots, Modifier.padding(top = 4.dp), fontSize = 24.sp, fontWeight = FontWeight.Bold)
                }
                Column(Modifier.padding(start = 16.dp)) {
                    Text(portName, Modifier.padding(bottom = 2.dp), fontSize = 16.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
                    Card(
                        modifier = Modifier.padding(top = 2.dp).wrapContentSize().background(Color.White, RectangleShape),
                        shape = RoundedCornerShape(10.dp),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                        border = BorderStroke(1.dp, Color.White),
                    ) { ColorBadge(status, textColor) }
                }
            }
            LoadingIndicator()
        }
    }
}

/** The same card (main.navigation.ScreenContentLambda's, on the home screen); [colors] is the badge's colour; a missing text shows empty. */
@Composable
fun PortStatusCardWithColors(slots: String, portName: String?, status: String?, colors: String?) =
    PortStatusCard(slots, portName ?: "", status ?: "", colors ?: "")

/** A badge: [text] in white on [colorHex]; blue without a colour, black when the colour can't be read. */
@Composable
private fun ColorBadge(text: String, colorHex: String?) {
    val background = if (colorHex.isNotNullOrEmpty()) {
        try {
            Color(parseColor(colorHex))
        } catch (e: Exception) {
            Color.Black
        }
    } else Color(0xFF2F6BFF)
    Text(text, Modifier.background(background, RectangleShape).padding(horizontal = 8.dp, vertical = 4.dp), color = Color.White, fontSize = 16.sp)
}

/** A thin loading bar, shown once the card has been drawn for 7 s (AirportQueueLoaderCoroutine). */
@Composable
fun LoadingIndicator() {
    val visible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { AirportQueueLoaderCoroutine(visible)() }
    AnimatedVisibility(visible.value) {
        LinearProgressIndicator(Modifier.fillMaxWidth().height(2.dp), color = Color(0xFF28BDBF), trackColor = Color.Transparent)
    }
}

/** A card with [text] and a close icon; the icon closes the card. */
@Composable
fun TextCard(text: String) {
    val showCard = remember { mutableStateOf(true) }
    if (showCard.value) {
        Card(
            modifier = Modifier.padding(top = mediumPadding).padding(smallPadding).background(Color.Transparent, RectangleShape),
            shape = RoundedCornerShape(mediumPadding),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().height(53.dp).background(Color(0xFFD4F2F2), RectangleShape),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text, Modifier.weight(1f).padding(start = 16.dp), color = Color(0xFF187173))
                Image(
                    painterResource(R.drawable.ic_x_black_24), contentDescription = null,
                    modifier = Modifier.clickable { DismissLambda(0, showCard).invoke() }.padding(end = 16.dp),
                )
            }
        }
    }
}
