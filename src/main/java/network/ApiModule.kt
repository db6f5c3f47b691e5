package network

/**
 * Module instance AppComponent takes in its constructor; its bindings (the Api interfaces from the
 * shared Retrofit) are built in AppComponent.SwitchingProvider, so it holds nothing itself.
 */
class ApiModule
