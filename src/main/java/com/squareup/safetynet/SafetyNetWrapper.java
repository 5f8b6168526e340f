package com.squareup.safetynet;

import static com.squareup.protos.client.flipper.SafetyNetAttestation.SafetyNetWrapperStatusCode.CONNECTION_FAILED;
import static com.squareup.protos.client.flipper.SafetyNetAttestation.SafetyNetWrapperStatusCode.FAILURE;
import static com.squareup.protos.client.flipper.SafetyNetAttestation.SafetyNetWrapperStatusCode.GMS_RATE_LIMITED;
import static com.squareup.protos.client.flipper.SafetyNetAttestation.SafetyNetWrapperStatusCode.GMS_REQUIRES_UPDATE;
import static com.squareup.protos.client.flipper.SafetyNetAttestation.SafetyNetWrapperStatusCode.INTERNAL_FAILURE;
import static com.squareup.protos.client.flipper.SafetyNetAttestation.SafetyNetWrapperStatusCode.NONCE_FAILURE;
import static com.squareup.protos.client.flipper.SafetyNetAttestation.SafetyNetWrapperStatusCode.PROGRESS_CONNECTED;
import static com.squareup.protos.client.flipper.SafetyNetAttestation.SafetyNetWrapperStatusCode.PROGRESS_CONNECTING;
import static com.squareup.protos.client.flipper.SafetyNetAttestation.SafetyNetWrapperStatusCode.SUCCESS;

import android.app.Application;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;
import com.squareup.protos.client.flipper.SafetyNetAttestation.SafetyNetWrapperStatusCode;

import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper for making SafetyNet API calls.
 */
public class SafetyNetWrapper {
  /**
   * Marks an API status that no call has set yet; reinitializeStaticMembers restores it.
   */
  static final int STATUS_INITIAL_VALUE = -1;

  // This value represents the expected minimum nonce length.
  private static final int NONCE_MIN_LENGTH = 16;

  // Status of the GMS API.
  private static int gmsApiStatus = STATUS_INITIAL_VALUE;
  /**
   * These fields are static, so all instances share them and each attest call overwrites them;
   * readers see only the most recent call's outcome.
   */
  public static int getGmsApiStatus() {
    return gmsApiStatus;
  }

  // Status of the SafetyNet API
  private static int safetynetApiStatus = STATUS_INITIAL_VALUE;
  public static int getSafetyNetApiStatus() {
    return safetynetApiStatus;
  }

  // Status of the SafetyNet as related to the checks made by our code (as opposed to checks made by safety net)
  private static SafetyNetWrapperStatusCode safetynetWrapperStatus = SafetyNetWrapperStatusCode.INIT;
  public static SafetyNetWrapperStatusCode getSafetyNetWrapperStatus() {
    return safetynetWrapperStatus;
  }

  // Result
  private static String attestationResult;
  /**
   * Set only on a successful attest and never cleared by a failed one, so after a failure it can
   * still hold an earlier JWS until reinitializeStaticMembers runs.
   */
  public static String getAttestationResult() {
    return attestationResult;
  }

  // Dependencies
  private final Application application;
  private final SafetyNetClient safetyNetClient;
  private final GoogleApiAvailability googleApiAvailability;
  private final TaskWaiter taskWaiter;

  @Inject
  SafetyNetWrapper(
      Application application,
      SafetyNetClient safetyNetClient,
      GoogleApiAvailability apiAvailability,
      TaskWaiter taskWaiter) {
    this.application = application;
    this.safetyNetClient = safetyNetClient;
    this.googleApiAvailability = apiAvailability;
    this.taskWaiter = taskWaiter;
  }

  /**
   * Attempt to do an attestation with the given nonce and api key.
   * No retry is attempted, and the status or errors may be inspected using this class' static methods
   * after the call.
   *
   * @param nonce  - A nonce is a number used once. It is used to ensure that the attestation
   *               response you get corresponds to your particular request. It must be at least
   *               {@link #NONCE_MIN_LENGTH} bytes long.
   * @param apiKey - Your API key for SafetyNet.
   */
  public SafetyNetWrapperStatusCode attest(@NonNull byte[] nonce, @NonNull String apiKey) {
    // A null or too-short nonce stops before any Play services call, leaving the GMS and API
    // statuses unchanged.
    if (!checkNonce(nonce)) {
      safetynetWrapperStatus = NONCE_FAILURE;
      return SafetyNetWrapper.getSafetyNetWrapperStatus();
    }

    return doAttestation(nonce, apiKey);
  }

  /**
   * Connect to the SafetyNet API.
   *
   * @return True if we successfully connect.
   */
  private boolean connectGoogleApiClient() {
    safetynetWrapperStatus = PROGRESS_CONNECTING;
    SafetyNetWrapper.gmsApiStatus = googleApiAvailability.isGooglePlayServicesAvailable(application);

    // Cases that may cause us to stop our attestation request
    if (SafetyNetWrapper.gmsApiStatus == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
      // Outdated Play services gets its own status because attestWithRetry stops retrying for it;
      // every other non-SUCCESS result becomes CONNECTION_FAILED.
      safetynetWrapperStatus = GMS_REQUIRES_UPDATE;
      return false;
    }
    if (SafetyNetWrapper.gmsApiStatus != ConnectionResult.SUCCESS) {
      safetynetWrapperStatus = CONNECTION_FAILED;
      return false;
    }

    // Connected
    safetynetWrapperStatus = PROGRESS_CONNECTED;
    return true;
  }

  private SafetyNetWrapperStatusCode doAttestation(byte[] nonce, String apiKey) {
    if (!connectGoogleApiClient()) {
      return SafetyNetWrapper.getSafetyNetWrapperStatus();
    }
    Task<SafetyNetApi.AttestationResponse> task = safetyNetClient.attest(nonce, apiKey);

    SafetyNetApi.AttestationResponse response;
    try {
      response = taskWaiter.awaitTaskResult(task);
    } catch (InterruptedException e) {
      // An interrupted wait counts as a generic FAILURE, which attestWithRetry retries.
      SafetyNetWrapper.safetynetWrapperStatus = FAILURE;
      return SafetyNetWrapper.getSafetyNetWrapperStatus();
    } catch (ExecutionException e) {
      if (e.getCause() instanceof ApiException) {
        // The API status code is recorded only when the cause is an ApiException; other causes
        // leave the previous value.
        SafetyNetWrapper.safetynetApiStatus = ((ApiException) e.getCause()).getStatusCode();
        // Error we want to special case in our return value: status code 16 means rate limited
        if (safetynetApiStatus == 16) {
          SafetyNetWrapper.safetynetWrapperStatus = GMS_RATE_LIMITED;
        } else {
          // Error we don't want to special case in our return value
          SafetyNetWrapper.safetynetWrapperStatus = FAILURE;
        }
      } else {
        // Error we don't want to special case in our return value
        SafetyNetWrapper.safetynetWrapperStatus = FAILURE;
      }
      return SafetyNetWrapper.getSafetyNetWrapperStatus();
    }

    // If we are here, the attestation call succeeded.
    // The results must still be sent to the server for validation.
    SafetyNetWrapper.safetynetApiStatus = CommonStatusCodes.SUCCESS;
    SafetyNetWrapper.safetynetWrapperStatus = SUCCESS;
    SafetyNetWrapper.attestationResult = response.getJwsResult();
    return SafetyNetWrapper.getSafetyNetWrapperStatus();
  }

  /**
   * Check to see if attestation needs to be retried.
   * @param attestationResult an attestation result
   * @return true if this attestation result is in error or does not exist and therefore needs retry
   */
  private static boolean attestationNeedsToBeRetried(String attestationResult) {
    // Retries when there is no result, the JWS payload can't be decoded or parsed as JSON, or the
    // payload has an "error" key.
    if (attestationResult == null) return true;
    String json = getJson(attestationResult);
    if (json == null) return true;
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject(json);
    } catch (JSONException e) {
      // we want to retry if for some reason the payload is not json
      return true;
    }
    if (jsonObject.has("error")) return true;
    return false;
  }

  /**
   * Make an attestation request with retry after a given delay.
   * Retries may be triggered when the GMS api encounters errors.
   * The delay doubles after each retry.
   */
  public void attestWithRetry(
      @NonNull byte[] nonce,
      @NonNull String apiKey,
      int numRetries,
      int delaySec
  ) {
    // A non-positive delay becomes 1 second so the doubling still grows, giving waits of 1, 2, 4
    // s.
    if (delaySec <= 0) {
      delaySec = 1;
    }

    // The first attempt is not counted in numRetries: numRetries = 3 allows up to four attest
    // calls.
    SafetyNetWrapperStatusCode status = attest(nonce, apiKey);
    for (int i = 0; i < numRetries; i++) {
      // Cases that don't warrant retries
      if (status == GMS_REQUIRES_UPDATE) {
        // Outdated Play services ends the loop at once, with no further attempt.
        break;
      }

      // Cases that warrant retries
      if (status == PROGRESS_CONNECTED
          || status == PROGRESS_CONNECTING
          || status == INTERNAL_FAILURE
          || status == CONNECTION_FAILED
          || status == GMS_RATE_LIMITED
          || status == FAILURE
          || attestationNeedsToBeRetried(SafetyNetWrapper.getAttestationResult())) {
        // retry after delay
        try {
          // Blocks the calling thread. delaySec * 1000 is int arithmetic and overflows once
          // delaySec exceeds 2,147,483.
          Thread.sleep(delaySec * 1000);
        } catch (InterruptedException e) {
          // We've been interrupted so stop trying to do work
          break;
        }

        // Increase delay exponentially
        delaySec *= 2;

        status = attest(nonce, apiKey); // retry
        continue;
      }
      // Reached only when the status is not in the list above and the stored result is an
      // error-free JWS payload.
      break;
    }
  }

  private static String getJson(String attestationResult) {
    if (attestationResult == null) {
      return null;
    }
    // split takes a regex, where a bare "." would match every character, so the dot is quoted.
    String[] jwsSections = attestationResult.split(Pattern.quote("."));
    if (jwsSections == null) {
      return null;
    }
    // A JWS has three dot-separated parts; only the middle one, the payload, is decoded.
    if (jwsSections.length != 3) {
      return null;
    }
    byte[] json = null;
    try {
      json = Base64.decode(jwsSections[1], Base64.URL_SAFE);
    } catch (IllegalArgumentException e) {
      // Invalid Base64 gives null, which attestationNeedsToBeRetried treats as needing a retry.
      return null;
    }
    if (json == null) return null;
    if (json.length == 0) return null;
    return new String(json);
  }

  /**
   * Re-initialize static members of this class.
   */
  public static void reinitializeStaticMembers() {
    gmsApiStatus = STATUS_INITIAL_VALUE;
    safetynetApiStatus = STATUS_INITIAL_VALUE;
    safetynetWrapperStatus = SafetyNetWrapperStatusCode.INIT;
    attestationResult = null;
  }

  private boolean checkNonce(@NonNull byte[] nonce) {
    // @NonNull is not enforced at runtime, so a null nonce is still treated as a failed check.
    return nonce != null && nonce.length >= NONCE_MIN_LENGTH;
  }
}
