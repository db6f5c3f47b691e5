package app.cyrotra;

/** The fragment component as CyroTraHiltBase sees it: OTPProviderBottomSheetFragment has no injected members. */
public interface CyroTraInjector {
}
