package app.deeplink2;

/** The fragment component as ProfileHiltBase sees it: ProfileFragment has no injected members. */
public interface ProfileInjector {
}
