package mainmap

/** The main screen's toolbar part; MainNavFragment holds one for its view's lifetime. */
class MainNavFragmentToolbarHelper
