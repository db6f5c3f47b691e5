package weltenex;

/** The fragment component as WelteNexHiltFragment sees it: WelteNexFragment has no injected members. */
public interface WelteNexFragment_GeneratedInjector {
}
