package callbacks

/** The language observer under the name the EV charging screen knows it by. */
typealias FragmentCallback = LanguageListObserver
