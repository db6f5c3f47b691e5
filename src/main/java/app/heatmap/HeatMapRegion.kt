package app.heatmap

/** The heat map's region (id, colour, polygon) under the package the home screen's heat map collectors import it from. */
typealias HeatMapRegion = app.map.model.HeatMapRegion
