package app.remote

/**
 * Module instance AppComponent takes in its constructor; its bindings are built in
 * AppComponent.SwitchingProvider, so it holds nothing itself.
 */
class RemoteModule
