package app.di;

/**
 * The application module DriverApplication's component is built with (the first AppComponent
 * constructor argument); its bindings are built in AppComponent.SwitchingProvider.
 */
public final class AppModule {
}
