package app.faceid.coroutine;

/** The activity component as CheckingActivityInjector sees it: CheckingActivity has no injected members. */
public interface CheckingActivity_GeneratedInjector {
}
