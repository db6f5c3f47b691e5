package app.faceid.coroutine;

/** The activity component as EnrollActivityInjector sees it: EnrollActivity has no injected members. */
public interface EnrollActivity_GeneratedInjector {
}
