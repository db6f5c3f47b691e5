package app.navigation;

/** The activity component as ActivityInitAction sees it: SafetyActivity has no injected members. */
public interface BearingLiveDataHolder {
}
