package net.zallerel.driver.app.ui.main.fragment.main_nav

import androidx.compose.runtime.Composable
import app.airport.queue.PortStatusCardWithColors

/** The home screen's airport-queue card (main.navigation.ScreenContentLambda): the driver's place [text], [hint], [value] and the colour [detail]. */
@Composable
internal fun ScreenContent(text: String, hint: String?, value: String?, detail: String?) =
    PortStatusCardWithColors(text, hint ?: "", value ?: "", detail ?: "")
