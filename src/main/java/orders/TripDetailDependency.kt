package orders

import app.prefs2.AppPreferences

/** The app preferences under the name TripDetailFragment declares its order-status dependency with. */
typealias TripDetailDependency = AppPreferences
