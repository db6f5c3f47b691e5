package color

import app.trip.items.RouteColorScale

/** The heat colour for this price ratio (RouteColorScale). */
fun Double.colorForRatio(): Int = RouteColorScale.colorForRatio(this)
