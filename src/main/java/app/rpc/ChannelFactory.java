/*
 * Builds a gRPC connection to the queue service from settings stored in the app's shared auth
 * preferences. The base URL and access token are read once, each time the method is called. The
 * stub is built on an intercepted view of the channel, and the holder keeps the unwrapped channel
 * so it can be shut down.
 */
package app.rpc;

import app.driver.queue.DriverServiceCoroutineStub;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientInterceptors;
import io.grpc.Metadata;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.grpc.stub.MetadataUtils;

import java.net.URI;

import net.zallerel.driver.app.platform.DriverApplication;

import storage.StorageModule;

public final class ChannelFactory {
    public static ChannelHolder provideChannelHolder(StorageModule module) {
        ChannelHolder holder = new ChannelHolder();
        // The queue service is reached on the host and port of the stored base URL, over TLS unless
        // that URL is plain http.
        URI baseUrl = URI.create(DriverApplication.Companion.getShared().getAuthSharedPrefs().getBaseUrl());
        // Any scheme other than exactly "http" turns TLS on, including a URL with no scheme.
        boolean tls = !"http".equals(baseUrl.getScheme());
        // getPort returns -1 when the URL names no port. For example, an https URL with no port
        // gets 443 and an http URL gets 80.
        int port = baseUrl.getPort() != -1 ? baseUrl.getPort() : (tls ? 443 : 80);
        OkHttpChannelBuilder channelBuilder = OkHttpChannelBuilder.forAddress(baseUrl.getHost(), port);
        if (tls) {
            channelBuilder.useTransportSecurity();
        } else {
            channelBuilder.usePlaintext();
        }
        holder.managedChannel = channelBuilder.build();
        Metadata headers = new Metadata();
        // The token is copied into these headers once, so a token stored later is not seen by this
        // stub.
        headers.put(Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER),
                "Bearer ".concat(DriverApplication.Companion.getShared().getAuthSharedPrefs().getAccessToken()));
        Channel intercepted = ClientInterceptors.intercept(holder.managedChannel, MetadataUtils.newAttachHeadersInterceptor(headers));
        holder.stub = new DriverServiceCoroutineStub(intercepted, CallOptions.DEFAULT);
        return holder;
    }
}
