package trip

/** Groups MainActivity's trip wiring (MainActivity.tripState). */
class TripStateHolder
