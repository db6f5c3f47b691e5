package app.navigation2;

/** The fragment component as AbstractSettingHiltFragment sees it: SettingFragment has no injected members. */
public interface SettingFragmentComponent {
}
