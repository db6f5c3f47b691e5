package app.rpc;

import a3.f_2;

import android.app.Activity;

import androidx.appcompat.widget.j_2;
import androidx.car.app.s_2;

import api.ServiceStub;

import di.NetworkModule;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import kk.m0_2;
import kk.q0;
import kk.r0_2;

import lk.g3_2;
import lk.h0_2;
import lk.n1_2;
import lk.u1_2;
import lk.v1_2;
import lk.x2_2;
import lk.z2_2;

import net.zallerel.driver.app.platform.DriverApplication;

import nk.e_2;

import ok.g_2;
import kotlin.jvm.internal.Intrinsics;


public final class ChannelFactory implements zk.a_2 {
    /**
     * Builds a TLS channel and a stub whose bearer header is read once, here; a changed token
     * needs a new channel.
     */
    public static ChannelHolder newChannel(NetworkModule module) {
        ChannelHolder holder = new ChannelHolder();
        e_2 channelBuilder = new e_2();
        channelBuilder.g = e_2.b_2.TLS;
        u1_2 managedBuilder = channelBuilder.a;
        e_2 transportBuilder = managedBuilder.w.this$0;
        // Long.MAX_VALUE marks keepalive as disabled.
        boolean keepAliveEnabled = transportBuilder.h != Long.MAX_VALUE;
        z2_2 executorPool = transportBuilder.c;
        z2_2 scheduledExecutorPool = transportBuilder.d;
        // Ordinal 0 needs a TLS socket factory, ordinal 1 uses none, and any other value is
        // rejected.
        int negotiation = transportBuilder.g.ordinal();
        SSLSocketFactory socketFactory;
        if (negotiation != 0) {
            if (negotiation != 1) {
                String message = "Unknown negotiation type: " + transportBuilder.g;
                throw new RuntimeException(message);
            }
            socketFactory = null;
        } else {
            try {
                // The socket factory is created on first use and cached on the builder.
                if (transportBuilder.e == null) {
                    transportBuilder.e = SSLContext.getInstance("Default", g_2.d.a).getSocketFactory();
                }
                socketFactory = transportBuilder.e;
            } catch (GeneralSecurityException e) {
                throw new RuntimeException("TLS Provider failure", e);
            }
        }
        int maxInboundMetadataSize = transportBuilder.l;
        g3_2.a_2 transportTracerFactory = transportBuilder.b;
        ok.b_2 connectionSpec = transportBuilder.f;
        int maxInboundMessageSize = transportBuilder.k;
        long keepAliveTimeNanos = transportBuilder.h;
        long keepAliveTimeoutNanos = transportBuilder.i;
        int flowControlWindow = transportBuilder.j;
        e_2.e_3 transportFactory = new e_2.e_3(executorPool, scheduledExecutorPool, socketFactory, connectionSpec,
                maxInboundMessageSize, keepAliveEnabled, keepAliveTimeNanos, keepAliveTimeoutNanos, flowControlWindow,
                maxInboundMetadataSize, transportTracerFactory);
        String target = managedBuilder.f;
        r0_2 registry = managedBuilder.d;
        Collection collection = Collections.singleton(InetSocketAddress.class);
        StringBuilder uriErrors = new StringBuilder();
        // Find a name resolver provider for the target, falling back to the default scheme.
        URI uri;
        try {
            uri = new URI(target);
        } catch (URISyntaxException e) {
            // A malformed target is kept only for the final error message, not failed at once.
            uriErrors.append(e.getMessage());
            uri = null;
        }
        q0 provider;
        if (uri != null) {
            provider = registry.b(uri.getScheme());
        } else {
            provider = null;
        }
        if (provider == null && !u1_2.E.matcher(target).matches()) {
            try {
                String defaultScheme;
                // The default scheme is read while holding the registry's lock.
                synchronized (registry) {
                    defaultScheme = registry.a;
                }
                String path = "/" + target;
                uri = new URI(defaultScheme, "", path, null);
            } catch (URISyntaxException e) {
                throw new IllegalArgumentException(e);
            }
            provider = registry.b(uri.getScheme());
        }
        // The message carries any URI parse error from the first attempt.
        if (provider == null) {
            String message = s_2.c("Could not find a NameResolverProvider for ", target,
                    uriErrors.length() > 0 ? " (" + uriErrors + ")" : "");
            throw new IllegalArgumentException(message);
        }
        // The transport handles only InetSocketAddress, so a resolver needing other address types
        // is rejected.
        if (collection != null && !collection.containsAll(provider.b())) {
            String message = "Address types of NameResolver '" + uri.getScheme() + "' for '" + target
                    + "' not supported by transport";
            throw new IllegalArgumentException(message);
        }
        j_2.h("targetUri", uri);
        Object referenceQueue = v1_2.p;
        Object channelDefaults = n1_2.p0;
        h0_2.a_2 backoffPolicyProvider = new h0_2.a_2();
        x2_2.c_2 executorResource = lk.r0_2.p;
        z2_2 balancerExecutorPool = new z2_2<>(executorResource);
        oe.g_2 stopwatchSupplier = lk.r0_2.r;
        uri.toString();
        ArrayList interceptors = managedBuilder.a();
        n1_2 channel = new n1_2(managedBuilder, transportFactory, uri, provider, backoffPolicyProvider,
                balancerExecutorPool, stopwatchSupplier, interceptors);
        holder.managedChannel = new v1_2(channel);
        m0_2.c_2 marshaller = m0_2.d;
        m0_2.b_2 authorizationKey = new m0_2.b_2<>("authorization", marshaller);
        m0_2 headers = new m0_2();
        CopyOnWriteArrayList<Class<Activity>> activities = DriverApplication.activities;
        // String.concat throws NullPointerException if the access token is null.
        headers.e(authorizationKey,
                "Bearer ".concat(DriverApplication.Companion.getInstance().getAuthSharedPrefs().getAccessToken()));
        sk.b_2 headerInterceptor = new sk.b_2(headers);
        f_2 intercepted = holder.managedChannel;
        if (intercepted == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channel");
            throw null;
        }
        kk.b_2 callOptions = kk.b_2.h;
        kk.e_2[] interceptorArray = {headerInterceptor};
        int interceptorsInit = kk.f_2.a;
        // Each interceptor wraps the channel built so far, so the last one in the array runs
        // first.
        for (kk.e_2 interceptor : Arrays.asList(interceptorArray)) {
            intercepted = new kk.f_2.b_2(intercepted, interceptor);
        }
        holder.stub = new ServiceStub(intercepted, callOptions);
        return holder;
    }
}
