package app.splash.glue;

/** The activity component as ActivityInitAction sees it: SplashActivity has no injected members. */
public interface SplashComponent {
}
