package heatmap

/** The main screen's heat map part; MainNavFragment holds one for its view's lifetime. */
class MainNavFragmentHeatMapHelper
