package app.ui4

/** The sheet spacings under the name the bottom sheets' Kotlin code imports them by (the JVM class ScreenSizes is ScreenSizes.kt's facade). */
typealias ScreenSizes = SheetSizes
