/*
 * Tells subscribers whether a remote endpoint asks the register to force offline mode. While the
 * scope is active, the account status stream supplies a list of endpoint URLs, and one of them is
 * picked at random each time the list changes. shouldForceOffline is a cold Observable built on
 * entering the scope. Each subscriber gets its own 30-second interval, which pings only when the
 * last known internet state is CONNECTED. pingForceOffline makes a blocking HTTP call and turns
 * the JSON reply into a boolean. Callers must subscribe between onEnterScope and onExitScope,
 * because outside that window shouldForceOffline returns null.
 */
package com.squareup.payment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.logging.RemoteLog;
import com.squareup.mortar.MortarScopes;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.util.Strings;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import mortar.MortarScope;
import mortar.Scoped;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RealForcedOfflineModeMonitor implements Scoped, ForcedOfflineModeMonitor {

  /**
   * The first tick comes 30 seconds after subscribing, so no ping happens immediately.
   */
  static final int PING_PERIOD_SECONDS = 30;

  private final Scheduler scheduler;
  private final ConnectivityMonitor connectivityMonitor;
  private final OkHttpClient httpClient;
  private final Observable<AccountStatusResponse> accountStatus;
  /**
   * Only this subscription is disposed when the scope exits. shouldForceOffline is never
   * subscribed here, so subscribers own their own subscriptions.
   */
  private Disposable accountStatusDisposable;

  private Observable<Boolean> shouldForceOffline;
  private String forceOfflineUrl;

  public RealForcedOfflineModeMonitor(Scheduler backgroundScheduler,
      ConnectivityMonitor connectivityMonitor, OkHttpClient httpClient, Observable<AccountStatusResponse> accountStatus) {
    this.scheduler = backgroundScheduler;
    this.connectivityMonitor = connectivityMonitor;
    this.httpClient = httpClient;
    this.accountStatus = accountStatus;
  }

  @Override public void onEnterScope(MortarScope mortarScope) {
    // Account status provides the force offline mode endpoints; pick one whenever they change.
    accountStatusDisposable = accountStatus
        .map(response -> response.forced_offline_mode_server_urls)
        .distinctUntilChanged()
        .subscribe(this::updateForceOfflineUrl);

    // withLatestFrom drops ticks until connectivityMonitor has emitted at least once. After that,
    // each tick carries the most recent internet state, not the state at subscription time.
    shouldForceOffline = Observable.interval(PING_PERIOD_SECONDS, TimeUnit.SECONDS, scheduler)
        // Only ping if we are connected to the internet
        .withLatestFrom(connectivityMonitor.internetState(), (ping, internetState) -> internetState)
        .filter(internetState -> internetState == InternetState.CONNECTED)
        // Then ping to see if we should force offline mode.
        .map(internetState -> pingForceOffline())
        .subscribeOn(scheduler);

    MortarScopes.disposeOnExit(mortarScope, accountStatusDisposable);
  }

  @Override public void onExitScope() {
    // Clearing the fields means a later shouldForceOffline call returns null. Streams that were
    // already subscribed keep running until their subscribers dispose them.
    accountStatusDisposable = null;
    shouldForceOffline = null;
  }

  @Override public Observable<Boolean> shouldForceOffline() {
    return shouldForceOffline;
  }


  /**
   * Blocking network call on the interval scheduler. It returns false when no URL is known, when
   * the response is unsuccessful, or on an IO error or unexpected JSON.
   */
  private boolean pingForceOffline() {
    // Covers both the time before account status has supplied any URL and a list that never
    // contained one.
    if (Strings.isEmpty(forceOfflineUrl)) {
      return false;
    }

    try {
      Request request = new Request.Builder().url(forceOfflineUrl).build();
      Response response = httpClient.newCall(request).execute();

      if (response.isSuccessful()) {
        String jsonData = response.body().string();
        JsonParser parser = new JsonParser();
        JsonElement rootElement = parser.parse(jsonData);
        JsonObject rootObject = rootElement.getAsJsonObject();
        // With Gson, a missing key gives null here and the next line throws a
        // NullPointerException. That exception is caught below, so the method returns false.
        JsonPrimitive integerPrimitive = rootObject.getAsJsonPrimitive("enter_force_offline");
        // Any nonzero integer means force offline. For example, 1 gives true and 0 gives false.
        return integerPrimitive.getAsInt() != 0;
      }
      response.close();
    } catch (IOException | RuntimeException e) {
      RemoteLog.w(e, "Unexpected failure processing JSON for forced offline mode.");
    }

    return false;
  }

  private void updateForceOfflineUrl(List<String> urlList) {
    // A null or empty list leaves the previously chosen URL in place instead of clearing it.
    if (urlList != null && urlList.size() != 0) {
      // For a three-URL list, nextInt(3) picks index 0, 1 or 2 with equal chance. The list is only
      // re-read when it changes, because of distinctUntilChanged upstream.
      forceOfflineUrl = urlList.get(new Random().nextInt(urlList.size()));
    }
  }

  protected String getForceOfflineUrl() {
    return forceOfflineUrl;
  }
}
