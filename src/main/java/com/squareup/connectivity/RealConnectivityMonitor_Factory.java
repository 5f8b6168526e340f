/*
 * Dagger construction code for RealConnectivityMonitor. The static create method wraps three
 * providers, get() resolves them and calls newInstance, and newInstance calls the injected
 * constructor directly. No provider is touched until get() runs.
 */
package com.squareup.connectivity;

import android.app.Application;
import android.net.ConnectivityManager;

import com.squareup.internet.InternetStatusMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RealConnectivityMonitor; the app scope holds the one monitor, which registers
 * its receiver when it enters that scope.
 */
public final class RealConnectivityMonitor_Factory implements Factory<RealConnectivityMonitor> {
    /**
     * The Application supplied here is the context the monitor later uses to register and
     * unregister its broadcast receiver.
     */
    private final Provider<Application> contextProvider;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    private final Provider<InternetStatusMonitor> internetStatusMonitorProvider;

    public RealConnectivityMonitor_Factory(Provider<Application> contextProvider,
                                           Provider<ConnectivityManager> connectivityManagerProvider,
                                           Provider<InternetStatusMonitor> internetStatusMonitorProvider) {
        this.contextProvider = contextProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.internetStatusMonitorProvider = internetStatusMonitorProvider;
    }

    /**
     * Each call builds a new monitor, whose constructor immediately queries the
     * ConnectivityManager for the current state; this factory caches nothing itself.
     */
    @Override public RealConnectivityMonitor get() {
        return newInstance(contextProvider.get(), connectivityManagerProvider.get(),
                internetStatusMonitorProvider.get());
    }

    public static RealConnectivityMonitor_Factory create(Provider<Application> contextProvider,
                                                         Provider<ConnectivityManager> connectivityManagerProvider,
                                                         Provider<InternetStatusMonitor> internetStatusMonitorProvider) {
        return new RealConnectivityMonitor_Factory(contextProvider, connectivityManagerProvider,
                internetStatusMonitorProvider);
    }

    /**
     * Lets code that already holds the three dependencies build a monitor without providers,
     * passing them in the same order as the constructor.
     */
    public static RealConnectivityMonitor newInstance(Application context,
                                                      ConnectivityManager connectivityManager, InternetStatusMonitor internetStatusMonitor) {
        return new RealConnectivityMonitor(context, connectivityManager, internetStatusMonitor);
    }
}
