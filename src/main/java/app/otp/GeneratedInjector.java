package app.otp;

/** The fragment component as OtpFragmentBase sees it: OtpFragment has no injected members. */
public interface GeneratedInjector {
}
