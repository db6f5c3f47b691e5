package app.deeplink.profile;

/** The fragment component as ProfileUpdateBaseFragment sees it: ProfileUpdateFragment has no injected members. */
public interface ProfileUpdateEntryPoint {
}
