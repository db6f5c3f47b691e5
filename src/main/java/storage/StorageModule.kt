package storage

/**
 * Module instance AppComponent takes in its constructor and hands to ChannelFactory when a view
 * model needs a gRPC channel; it holds nothing itself.
 */
class StorageModule
