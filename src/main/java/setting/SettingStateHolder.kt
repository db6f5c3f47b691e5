package setting

/** Groups MainActivity's setting wiring (MainActivity.settingState). */
class SettingStateHolder
