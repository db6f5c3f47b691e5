package location

/** Groups MainActivity's location wiring (MainActivity.locationState). */
class LocationStateHolder
