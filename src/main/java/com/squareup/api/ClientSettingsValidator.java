/*
 * Turns a stream of ClientInfo requests into pairs of each request and its ClientSettings, and
 * rejects any request whose settings don't authorize the caller. For each item,
 * queryClientSettings reads settings from ClientSettingsCache and falls back to ConnectService. A
 * fetched result is cached on the file scheduler before delivery moves back to the main scheduler.
 * The validateClientSettings consumer then checks the pair: a native app needs its package listed
 * and every signing fingerprint registered, and a web request needs an exact callback URL match. A
 * failed check evicts the cached entry and throws ApiValidationException, which ends the stream
 * with an error.
 */
package com.squareup.api;

import android.content.res.Resources;

import com.squareup.phrase.Phrase;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.api.ClientSettings;
import com.squareup.server.api.ConnectService;
import com.squareup.thread.FileThread;
import com.squareup.thread.Main;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * Downloads and validates the ClientSettings for a given client.
 */
public class ClientSettingsValidator {

  private final ConnectService connectService;
  private final Scheduler mainScheduler;
  private final Scheduler fileScheduler;
  private final FingerprintVerifier fingerprintVerifier;
  private final ClientSettingsCache clientSettingsCache;
  private final Resources resources;

  @Inject public ClientSettingsValidator(ConnectService connectService,
      @Main Scheduler mainScheduler,
      @FileThread Scheduler fileScheduler,
      FingerprintVerifier fingerprintVerifier,
      ClientSettingsCache clientSettingsCache,
      Resources resources) {
    this.connectService = connectService;
    this.mainScheduler = mainScheduler;
    this.fileScheduler = fileScheduler;
    this.fingerprintVerifier = fingerprintVerifier;
    this.clientSettingsCache = clientSettingsCache;
    this.resources = resources;
  }

  /**
   * Client IDs beginning with this prefix are refused before any lookup, so no cache or network
   * call is made for them.
   */
  private static final String SANDBOX_CLIENT_ID_PREFIX = "sandbox-";

  /**
   * Maps one ClientInfo to a Single of (ClientInfo, ClientSettings). A null client ID, or one with
   * the sandbox prefix, throws at once; because this runs inside flatMapSingle, the throw becomes
   * a stream error rather than a crash.
   */
  private Function<ClientInfo, Single<Pair<ClientInfo, ClientSettings>>> queryClientSettings =
      new Function<ClientInfo, Single<Pair<ClientInfo, ClientSettings>>>() {
        @Override
        public Single<Pair<ClientInfo, ClientSettings>> apply(ClientInfo clientInfo)
            throws Exception {
          String clientId = clientInfo.clientId;
          if (clientId == null) {
            throw new ApiValidationException(ApiErrorResult.MISSING_CLIENT_ID);
          } else if (clientId.startsWith(SANDBOX_CLIENT_ID_PREFIX)) {
            throw new ApiValidationException(ApiErrorResult.INVALID_SANDBOX_CLIENT_ID);
          }

          // concat subscribes to the network source only after the cache source completes, and
          // firstOrError keeps the first settings emitted, so a cache hit means no network request
          // is made.
          return
              // Attempt to query ClientSettings from cache.
              Observable.concat(
                  clientSettingsCache.get(clientId),

                  // Fall back on dev APIs if no cached settings are found.
                  connectService.getClientSettings(clientId)
                      .successOrFailure()
                      .map(new Function<SuccessOrFailure<ClientSettings>, ClientSettings>() {
                        @Override
                        public ClientSettings apply(
                            SuccessOrFailure<ClientSettings> response)
                            throws Exception {
                          // A success yields its body, and a Rejected reply also yields its body
                          // as settings. Network, client and server errors, and any other failure,
                          // each throw a distinct ApiValidationException.
                          if (response instanceof SuccessOrFailure.HandleSuccess) {
                            return ((SuccessOrFailure.HandleSuccess<ClientSettings>) response).getResponse();
                          } else {
                            ReceivedResponse received =
                                ((SuccessOrFailure.ShowFailure<ClientSettings>) response).getReceived();
                            if (received instanceof ReceivedResponse.Okay.Rejected) {
                              return ((ReceivedResponse.Okay.Rejected<ClientSettings>) received).getResponse();
                            } else if (received instanceof ReceivedResponse.Error.NetworkError) {
                              throw new ApiValidationException(ApiErrorResult.SETTINGS_NO_NETWORK);
                            } else if (received instanceof ReceivedResponse.Error.ClientError) {
                              throw new ApiValidationException(ApiErrorResult.SETTINGS_INVALID_CLIENT_ID);
                            } else if (received instanceof ReceivedResponse.Error.ServerError) {
                              throw new ApiValidationException(ApiErrorResult.SETTINGS_NO_SERVER);
                            } else {
                              throw new ApiValidationException(ApiErrorResult.SETTINGS_UNKNOWN_ERROR);
                            }
                          }
                        }
                      })
                      .observeOn(fileScheduler)
                      .doOnSuccess(new Consumer<ClientSettings>() {
                        @Override
                        public void accept(ClientSettings settings) throws Exception {
                          // Only settings fetched from the network are written here; a cache hit
                          // is not rewritten.
                          clientSettingsCache.put(clientId, settings);
                        }
                      })
                      .observeOn(mainScheduler)
                      .toObservable())
                  .firstOrError()
                  .map(pairWithFirst(clientInfo));
        }
      };

  /**
   * For a form like Observable<ClientInfo> upstream ->, transforms to
   * Observable<Pair<ClientInfo, ClientSettings>> downstream -> by querying ClientSettings and
   * validating them for the given application.
   * <ul>
   * <li> Matches package and signature fingerprint for native apps.
   * <li> Matches web callback URI for web apps.
   * </ul>
   *
   * @throws ApiValidationException if client ID was missing or sandbox,
   * if ClientSettings were inaccessible or invalid,
   * if package or signature fingerprint wasn't matched,
   * or if web callback URI wasn't matched.
   */
  public ObservableTransformer<ClientInfo, Pair<ClientInfo, ClientSettings>> validateClientSettings() {
    // flatMapSingle may run several queries at once and emits pairs in the order they complete,
    // not in input order; each pair is validated as it arrives.
    return new ObservableTransformer<ClientInfo, Pair<ClientInfo, ClientSettings>>() {
      @Override public ObservableSource<Pair<ClientInfo, ClientSettings>> apply(
          Observable<ClientInfo> clientInfoObservable) {
        return clientInfoObservable

            //................↓........................↓......
            // ClientInfo   ->   ClientSettings    ->   validated
            .flatMapSingle(queryClientSettings)

            .doOnNext(validateClientSettings);
      }
    };
  }

  /**
   * Stops at the first failed check. The cache entry is removed before throwing, so the next
   * request for this client ID fetches fresh settings instead of reusing the ones that failed.
   */
  private final Consumer<Pair<ClientInfo,ClientSettings>> validateClientSettings =
      new Consumer<Pair<ClientInfo, ClientSettings>>() {
        @Override
        public void accept(Pair<ClientInfo, ClientSettings> pair) throws Exception {
          ClientInfo clientInfo = pair.getFirst();
          ClientSettings clientSettings = pair.getSecond();

          if (!clientInfo.isWebRequest) {
            String packageName = clientInfo.packageName;
            if (!packageInSettings(packageName, clientSettings)) {
              clientSettingsCache.remove(clientInfo.clientId);
              throwInvalidAppError(clientInfo, ApiErrorResult.INVALID_PACKAGE);
            }
            // Reached only when the package check passed, because throwInvalidAppError always
            // throws. An error raised while computing fingerprints inside validateFingerprint
            // propagates as its own ApiValidationException and leaves the cache entry in place.
            if (!fingerprintVerifier.validateFingerprint(packageName, clientSettings)) {
              clientSettingsCache.remove(clientInfo.clientId);
              throwInvalidAppError(clientInfo, ApiErrorResult.UNKNOWN_FINGERPRINT);
            }
          } else {
            if (!callbackUriInSettings(clientInfo.webCallbackUri, clientSettings)) {
              clientSettingsCache.remove(clientInfo.clientId);
              throw new ApiValidationException(ApiErrorResult.INVALID_WEB_CALLBACK_URI);
            }
          }
        }
      };

  /**
   * Uses exact string equality against each registered base, so a callback URI with an extra path
   * segment or a trailing slash does not match a base without it.
   */
  private static boolean callbackUriInSettings(String callbackUri, ClientSettings settings) {
    for (String baseUrl : settings.commerce_api.web_callback_url_bases) {
      if (callbackUri.equals(baseUrl)) {
        return true;
      }
    }
    return false;
  }

  /**
   * A null package list counts as no match, so settings without Android packages reject every
   * native app.
   */
  private static boolean packageInSettings(String packageName, ClientSettings settings) {
    List<ClientSettings.AndroidPackage> androidPackages = settings.commerce_api.android_packages;
    if (androidPackages == null) {
      return false;
    }
    for (ClientSettings.AndroidPackage androidPackage : androidPackages) {
      if (packageName.equals(androidPackage.package_name)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Always throws. When exactly one signing fingerprint can be computed, the error carries a
   * formatted help message with the error description, package name, fingerprint and client ID.
   * When there are several fingerprints, or none because the computation failed and was caught
   * below, it carries only the error result.
   */
  private void throwInvalidAppError(ClientInfo clientInfo, ApiErrorResult errorResult) {
    String packageName = clientInfo.packageName;
    List<String> fingerprints;
    try {
      fingerprints = fingerprintVerifier.computeAppFingerprints(packageName);
    } catch (ApiValidationException computeFingerprintException) {
      fingerprints = Collections.emptyList();
    }

    if (fingerprints.size() == 1) {
      String primaryFingerprint = fingerprints.get(0);
      String details = Phrase.from(resources,
              com.squareup.common.strings.R.string.devplat_error_dev_portal_error_help)
          .put("error_description", resources.getString(errorResult.errorDescriptionResourceId))
          .put("package_name", packageName)
          .put("fingerprint", primaryFingerprint)
          .put("client_id", clientInfo.clientId)
          .format()
          .toString();
      throw new ApiValidationException(errorResult, details);
    } else {
      throw new ApiValidationException(errorResult);
    }
  }

  /**
   * Returns a function that pairs each incoming value with the captured first value; for example,
   * with first C, applying it to settings S yields Pair(C, S).
   */
  @SuppressWarnings("ConstantConditions")
  private static <F, S> Function<S, Pair<F, S>> pairWithFirst(final F first) {
    return new Function<S, Pair<F, S>>() {
      @Override public Pair<F, S> apply(S second) {
        return new Pair<>(first, second);
      }
    };
  }
}
