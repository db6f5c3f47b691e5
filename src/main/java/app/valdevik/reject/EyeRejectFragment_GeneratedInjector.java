package app.valdevik.reject;

/** The fragment component as HiltComponentFragment sees it: EyeRejectFragment has no injected members. */
public interface EyeRejectFragment_GeneratedInjector {
}
