/*
 * Holds the account status response in a TransitionalAccountStatusResponseCache and republishes it
 * through a BehaviorRelay on changes, with a second relay carrying server time minus the clock's
 * elapsed realtime. Server answers enter through status, observeStatus and
 * onLoginResponseReceived; successful ones go through updateCache, which also retags crash reports
 * and drops a breadcrumb, while unsuccessful ones clear the cache. init must run once first: it
 * hands this service to the cache and replays any non-empty cached response. Preferences are
 * written either through the cache (setPreferences) or straight to the server
 * (setPreferencesQuietly), which then patches the cached response itself.
 */
package com.squareup.accountstatus;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crash.Breadcrumb;
import com.squareup.crash.CrashUserIdentifierRelay;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.http.AuthorizationHeaders;
import com.squareup.logging.RemoteLog;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.SquareCallback;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.Preferences;
import com.squareup.server.account.status.PreferencesRequest;
import com.squareup.server.account.status.User;
import com.squareup.server.accountstatus.AccountStatusService;
import com.squareup.server.accountstatus.AccountStatusServiceKt;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Clock;
import com.squareup.util.Strings;
import com.squareup.util.Times;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Keeps the cached {@link AccountStatusResponse} up to date and publishes it, along with the
 * server time offset, to observers.
 */
@SingleIn(AppScope.class)
public class PersistentAccountStatusService implements QuietServerPreferences {

  /**
   * As a BehaviorRelay it replays the latest published response to each new subscriber; it holds
   * nothing until the first publish, and init publishes only when the cache is not the empty
   * response.
   */
  private final BehaviorRelay<AccountStatusResponse> accountStatusResponse =
      BehaviorRelay.create();
  /**
   * Adding clock.getElapsedRealtime() to this offset estimates server time: a server time of
   * 1,000,000 ms read at elapsed realtime 400,000 ms publishes 600,000.
   */
  private final BehaviorRelay<Long> serverTimeMinusElapsedRealtime = BehaviorRelay.create();

  /**
   * Lazy, so the device id provider is only obtained when crash tagging finds no user.
   */
  private final Lazy<DeviceIdProvider> deviceId;
  private final Lazy<AccountStatusService> accountStatusService;
  private final TransitionalAccountStatusResponseCache accountStatusResponseCache;
  private final CrashUserIdentifierRelay crashUserIdentifierRelay;
  /**
   * Asked on each server call made by status and setPreferencesQuietly, so those requests use the
   * token current at that moment.
   */
  private final Provider<String> sessionTokenProvider;
  private final Clock clock;
  private final ThreadEnforcer threadEnforcer;

  /**
   * Guards init against a second call and setPreferences against a call before init; the status
   * methods and setPreferencesQuietly do not check it.
   */
  private boolean initialized = false;

  @Inject public PersistentAccountStatusService(
      Lazy<DeviceIdProvider> deviceId,
      Lazy<AccountStatusService> accountStatusService,
      TransitionalAccountStatusResponseCache accountStatusResponseCache,
      CrashUserIdentifierRelay crashUserIdentifierRelay,
      Clock clock,
      Provider<String> sessionTokenProvider,
      @Main ThreadEnforcer threadEnforcer) {
    this.deviceId = deviceId;
    this.accountStatusService = accountStatusService;
    this.accountStatusResponseCache = accountStatusResponseCache;
    this.crashUserIdentifierRelay = crashUserIdentifierRelay;
    this.clock = clock;
    this.sessionTokenProvider = sessionTokenProvider;
    this.threadEnforcer = threadEnforcer;
  }

  /**
   * Initializes the service. Must be called exactly once, before {@link #setPreferences}.
   */
  public void init() {
    if (initialized) throw new IllegalStateException("Already initialized.");
    initialized = true;
    accountStatusResponseCache.init(this);
    // A reference comparison with the empty sentinel, so only a cache holding a real response is
    // published at startup.
    if (accountStatusResponseCache.get() != AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE) {
      postStatusUpdateEvent();
    }
    // Runs even when the cache is empty; a null user then falls back to the device id.
    configureCrashReporter(accountStatusResponseCache.get().user);
  }

  /**
   * Identifies crash reports by the user token, or by the device id when there is no user.
   */
  private void configureCrashReporter(User user) {
    if (user != null) {
      crashUserIdentifierRelay.updateUserIdentifier(user.token);
    } else {
      crashUserIdentifierRelay.updateUserIdentifier(deviceId.get().getDeviceId().getId());
    }
  }

  public void onLoggedIn() {
    accountStatusResponseCache.onLoggedIn();
  }

  @Deprecated
  public AccountStatusResponse getStatus() {
    return accountStatusResponseCache.get();
  }

  /**
   * Returns a stream of the server time minus the clock's elapsed real time, computed each time a
   * successful {@link AccountStatusResponse} is received.
   */
  public Observable<Long> serverTimeMinusElapsedRealtime() {
    return serverTimeMinusElapsedRealtime;
  }

  @Deprecated
  public Observable<AccountStatusResponse> accountStatusResponse() {
    return accountStatusResponse;
  }

  private void postStatusUpdateEvent() {
    // Checked through the injected @Main thread enforcer, so every path that publishes, including
    // the Rx callbacks below, is expected to run on that thread.
    threadEnforcer.confine();
    accountStatusResponse.accept(accountStatusResponseCache.get());
  }

  private void postServerTimeUpdateEvent(String serverTime) {
    try {
      // Any exception from parsing or conversion is caught and only logged, leaving the offset
      // relay at its previous value.
      long serverTimeMillis = Times.parseIso8601Date(serverTime).getTime();
      long serverTimeMinusElapsedRealtime = serverTimeMillis - clock.getElapsedRealtime();
      this.serverTimeMinusElapsedRealtime.accept(serverTimeMinusElapsedRealtime);
    } catch (Exception e) {
      RemoteLog.w(e, "Unable to parse server time \"" + serverTime + "\"");
    }
  }

  /**
   * Sets preferences for the current user through the response cache.
   */
  @Deprecated
  public Single<SuccessOrFailure<Preferences>> setPreferences(PreferencesRequest body) {
    if (!initialized) throw new IllegalStateException("You forgot to call init()");

    // The cached status is published as soon as the request Single is obtained, before the caller
    // subscribes, so subscribers see the cache as it stands at that moment.
    Single<SuccessOrFailure<Preferences>> response = accountStatusResponseCache.setPreferences(body);
    postStatusUpdateEvent();
    return response;
  }

  /**
   * Sends the request directly to the server with the current session token, fills in default
   * preference values, and on success merges the preferences into a copy of the cached response.
   */
  @Override public Single<SuccessOrFailure<Preferences>> setPreferencesQuietly(PreferencesRequest body) {
    return accountStatusService.get()
        .setPreferences(AuthorizationHeaders.authorizationHeaderValueFrom(sessionTokenProvider.get()), body)
        .successOrFailure()
        .map(it -> it.map(Preferences::populateDefaults))
        .doOnSuccess(response -> {
          Preferences preferences = response.getOkayResponse();
          // A failed call has no okay response, so the cache is left alone and nothing is
          // published.
          if (preferences != null) {
            AccountStatusResponse original = accountStatusResponseCache.get();
            AccountStatusResponse updated = original.newBuilder().preferences(preferences).build();
            updateCache(updated);
            postStatusUpdateEvent();
          }
        });
  }

  /**
   * Calls the server for an update.
   */
  public void status(final SquareCallback<AccountStatusResponse> callback) {
    // A success with a body goes to onStatusResponseReceived, which calls the callback itself; any
    // other outcome goes unchanged to callback.accept.
    privateObserveStatus(sessionTokenProvider.get())
        .subscribe(response -> {
          AccountStatusResponse nullable = response.getOkayResponse();
          if (nullable != null) {
            onStatusResponseReceived(nullable, callback);
          } else {
            callback.accept(response);
          }
        });
  }

  /**
   * Unlike status, this uses the given token rather than the provider's, and caches and publishes
   * only when the returned Single is subscribed and succeeds.
   */
  public Single<SuccessOrFailure<AccountStatusResponse>> observeStatus(String sessionToken) {
    return privateObserveStatus(sessionToken)
        .doOnSuccess(response -> {
          AccountStatusResponse nullable = response.getOkayResponse();
          if (nullable != null) {
            onStatusResponseReceived(nullable, null);
          }
        });
  }

  private Single<SuccessOrFailure<AccountStatusResponse>> privateObserveStatus(String sessionToken) {
    return AccountStatusServiceKt.getAccountStatusWithDefaults(accountStatusService.get(),
        AuthorizationHeaders.authorizationHeaderValueFrom(sessionToken));
  }

  /**
   * The response is stored before the breadcrumb, which reads the cache back to describe the new
   * state.
   */
  void updateCache(final AccountStatusResponse status) {
    accountStatusResponseCache.put(status);
    configureCrashReporter(status.user);
    dropBreadcrumb("cache replaced");
  }

  public void clearCache() {
    accountStatusResponseCache.clear();
    dropBreadcrumb("cache cleared");
  }

  /**
   * Caches a successful login response and publishes it; clears the cache if the response
   * is not successful.
   */
  public void onLoginResponseReceived(AccountStatusResponse response) {
    // A failure clears the cache but publishes nothing, so subscribers keep the last published
    // response.
    if (!response.success) {
      clearCache();
      return;
    }

    updateCache(response);
    postStatusUpdateEvent();
    // Server time is parsed only after the status has been published.
    postServerTimeUpdateEvent(response.server_time);
  }

  /**
   * Caches a successful status response, passes it to the given {@link SquareCallback} if there
   * is one, and publishes it. If the response is not successful, the cache is cleared and the
   * callback still gets the response, but nothing is cached or published.
   */
  private void onStatusResponseReceived(AccountStatusResponse response,
      SquareCallback<? super AccountStatusResponse> delegate) {
    if (!response.success) {
      clearCache();
      if (delegate != null) {
        delegate.call(response);
      }
      return;
    }

    updateCache(response);
    // The callback runs after caching but before publishing, so it already sees the updated cache.
    if (delegate != null) {
      delegate.call(response);
    }
    postStatusUpdateEvent();
    postServerTimeUpdateEvent(response.server_time);
  }

  private void dropBreadcrumb(String action) {
    AccountStatusResponse response = accountStatusResponseCache.get();
    Map<String, String> info = new LinkedHashMap<>();
    // After clearCache this reads "false" when the cache holds the empty sentinel.
    info.put("new status set",
        Boolean.toString(response != AccountStatusService.EMPTY_ACCOUNT_STATUS_RESPONSE));
    info.put("user token set",
        Boolean.toString(response.user != null && !Strings.isBlank(response.user.token)));
    String msg = PersistentAccountStatusService.class.getSimpleName() + ": " + action;
    Breadcrumb.drop(msg, info);
  }
}
