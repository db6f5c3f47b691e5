package app.optionselect.image;

/** The fragment component as OptionSelectHiltFragment sees it: OptionSelectImageFragment has no injected members. */
public interface OptionSelectImageFragment_GeneratedInjector {
}
