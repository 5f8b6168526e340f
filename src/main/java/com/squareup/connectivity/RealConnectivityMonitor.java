/*
 * Tracks whether the device has an active network and publishes that as an InternetState stream.
 * The state is read from ConnectivityManager once at construction and again on each connectivity
 * broadcast. Each reading is pushed into a relay that both the stream and isConnected read. The
 * receiver is registered only between onEnterScope and onExitScope, so outside that window the
 * last value stays as it was.
 */
package com.squareup.connectivity;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.internet.InternetStatusMonitor;

import io.reactivex.Observable;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import timber.log.Timber;

/** A {@link ConnectivityMonitor} implemented using the Android SDK. */
@SingleIn(AppScope.class)
public final class RealConnectivityMonitor implements ConnectivityMonitor, Scoped {
    private final Application context;
    private final ConnectivityManager connectivityManager;
    private final InternetStatusMonitor internetStatusMonitor;
    /**
     * Always holds a value because it is created with a default, so getValue never returns null
     * here.
     */
    private final BehaviorRelay<InternetState> internetState;

    /**
     * Refreshes the Internet state and logs the network connection status whenever a
     * connectivity change is broadcast.
     */
    private final BroadcastReceiver connectivityChangeReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            internetState.accept(getInternetState());
            internetStatusMonitor.logNetworkConnectionStatus();
        }
    };

    @Inject public RealConnectivityMonitor(Application context, ConnectivityManager connectivityManager,
                                           InternetStatusMonitor internetStatusMonitor) {
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.internetStatusMonitor = internetStatusMonitor;
        // Seeding the relay with the current state means subscribers and isConnected get an answer
        // before any broadcast arrives.
        this.internetState = BehaviorRelay.createDefault(getInternetState());
    }

    @Override public Observable<InternetState> internetState() {
        // A broadcast that leaves the state unchanged, such as CONNECTED followed by CONNECTED,
        // reaches no subscriber.
        return internetState
                .distinctUntilChanged();
    }

    @Override public boolean isConnected() {
        return internetState.getValue() == InternetState.CONNECTED;
    }

    @Override public void onEnterScope(MortarScope scope) {
        context.registerReceiver(connectivityChangeReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override public void onExitScope() {
        context.unregisterReceiver(connectivityChangeReceiver);
    }

    private InternetState getInternetState() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        Timber.tag("RealConnectivityMonitor").d("NetworkInfo is %s", networkInfo);
        // No active network gives a null NetworkInfo and counts as NOT_CONNECTED, while a network
        // that is still connecting already counts as CONNECTED.
        return networkInfo != null && networkInfo.isConnectedOrConnecting()
                ? InternetState.CONNECTED
                : InternetState.NOT_CONNECTED;
    }
}
