package util

import utils.orFalse as orFalseDefault

/** This, or false when null (utils.orFalse, under the package the avatar preview imports). */
fun Boolean?.orFalse(): Boolean = orFalseDefault()
