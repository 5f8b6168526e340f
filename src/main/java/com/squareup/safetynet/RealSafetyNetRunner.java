/*
 * Runs one SafetyNet attestation when the USE_SAFETYNET feature is on. A start RPC supplies the
 * nonce and API key, and the wrapper attests with retries on the RPC scheduler. Its results, read
 * back from the wrapper's static state, then go to a validate RPC. A failure of either RPC is
 * logged and turned into an empty result, so the returned Completable just completes.
 */
package com.squareup.safetynet;

import com.squareup.protos.client.flipper.SafetyNetAttestation;
import com.squareup.protos.client.flipper.SafetyNetStartAttestationRequest;
import com.squareup.protos.client.flipper.SafetyNetStartAttestationResponse;
import com.squareup.protos.client.flipper.SafetyNetValidateAttestationRequest;
import com.squareup.protos.client.flipper.SafetyNetValidateAttestationResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.settings.server.Features;
import com.squareup.thread.Rpc;
import com.squareup.util.Optional;
import com.squareup.util.OptionalExtensionsKt;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;

import okio.ByteString;

import timber.log.Timber;

public class RealSafetyNetRunner implements SafetyNetRunner {
  private final SafetyNetService safetyNetService;
  private final SafetyNetWrapper safetyNetWrapper;
  private final Scheduler rpcScheduler;
  private final Features features;

  @Inject
  RealSafetyNetRunner(SafetyNetService safetyNetService,
      @Rpc Scheduler rpcScheduler,
      SafetyNetWrapper safetyNetWrapper,
      Features features) {
    this.safetyNetService = safetyNetService;
    this.safetyNetWrapper = safetyNetWrapper;
    this.rpcScheduler = rpcScheduler;
    this.features = features;
  }

  @Override
  public Completable runSafetyNetAttestation() {
    // With the feature off, no RPC is made and the caller sees immediate completion.
    if (!features.isEnabled(Features.Feature.USE_SAFETYNET)) {
      return Completable.complete();
    }
    // doOnNext runs attestWithRetry to completion, sleeping between tries, before flatMapMaybe
    // reads the wrapper's static status, so the validate request describes the attempt just made.
    // ignoreElements hides the response and leaves only completion or error.
    return getAttestationParameters()
        .toObservable()
        .compose(OptionalExtensionsKt.mapIfPresentObservable())
        .filter(response -> response.api_key != null)
        .observeOn(rpcScheduler)
        .doOnNext(response -> safetyNetWrapper.attestWithRetry(
            response.nonce.toByteArray(),
            response.api_key,
            RETRIES,
            RETRY_DELAY))
        .flatMapMaybe(__ -> submitAttestationResults())
        .ignoreElements();
  }

  /**
   * Sends an empty start request. Any outcome other than success is logged and becomes an empty
   * Optional, which the caller's stream skips, so no attestation runs.
   */
  private Single<Optional<SafetyNetStartAttestationResponse>> getAttestationParameters() {
    return safetyNetService.startAttestation(new SafetyNetStartAttestationRequest())
        .successOrFailure()
        .map(response -> {
          if (response instanceof SuccessOrFailure.HandleSuccess) {
            return Optional.of(
                ((SuccessOrFailure.HandleSuccess<SafetyNetStartAttestationResponse>) response)
                    .getResponse());
          }
          Timber.tag("RealSafetyNetRunner").d(
              "Problem performing StartAttestation RPC. Skipping SafetyNet run. Response: %s",
              response);
          return Optional.empty();
        });
  }

  private Maybe<SafetyNetValidateAttestationResponse> submitAttestationResults() {
    return validateAttestation(
        SafetyNetWrapper.getAttestationResult(),
        SafetyNetWrapper.getSafetyNetWrapperStatus(),
        SafetyNetWrapper.getGmsApiStatus(),
        SafetyNetWrapper.getSafetyNetApiStatus()
    );
  }

  /*
  Returns empty value when there is an error
   */
  private Maybe<SafetyNetValidateAttestationResponse> validateAttestation(
      String attestationResult,
      SafetyNetAttestation.SafetyNetWrapperStatusCode safetynetWrapperStatus,
      int gmsApiStatus,
      int safetynetApiStatus
  ) {
    // The JWS result is sent as UTF-8 bytes, or as null when the wrapper holds none, along with
    // the wrapper, GMS and SafetyNet status codes that explain the attempt.
    SafetyNetValidateAttestationRequest request = new SafetyNetValidateAttestationRequest.Builder()
        .attestation(new SafetyNetAttestation.Builder()
            .attestation_result(attestationResult != null
                ? ByteString.encodeUtf8(attestationResult)
                : null)
            .safetynet_api_status(safetynetApiStatus)
            .gms_api_status(gmsApiStatus)
            .safetynet_wrapper_status(safetynetWrapperStatus)
            .build())
        .build();

    // A failed validate RPC is logged and mapped to an empty Optional, so the Maybe completes
    // empty instead of failing the caller's Completable.
    return safetyNetService.validateAttestation(request)
        .successOrFailure()
        .map(response -> {
          if (response instanceof SuccessOrFailure.HandleSuccess) {
            return Optional.of(
                ((SuccessOrFailure.HandleSuccess<SafetyNetValidateAttestationResponse>) response)
                    .getResponse());
          }
          Timber.tag("RealSafetyNetRunner").d(
              "Problem performing ValidateAttestation RPC. Failing silently. Response: %s",
              response);
          return Optional.<SafetyNetValidateAttestationResponse>empty();
        }).toObservable()
        .compose(OptionalExtensionsKt.mapIfPresentObservable())
        .firstElement();
  }

  // Retry count and initial retry delay, in seconds, for a SafetyNet attestation.
  private static final int RETRIES = 3;
  /**
   * attestWithRetry doubles the delay each time, so three retries sleep 15, 30 and 60 seconds: up
   * to four attest calls and 105 seconds of waiting on the RPC scheduler.
   */
  private static final int RETRY_DELAY = 15;
}
