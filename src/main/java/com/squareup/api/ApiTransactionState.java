/*
 * Holds the parameters of the API charge request that is in progress and answers feature questions
 * from them: card, gift card, customers, keyed-in card and receipt timeout. Reader SDK mode
 * overrides some of these answers. setApiTransactionParams stores the parameters and raises the
 * in-flight flag, and every query method reads that flag together with the stored parameters.
 * getBundler returns a Mortar Bundler that writes the flag and the parameters into an Android
 * Bundle on save and rebuilds them once on load, so the request state survives recreation.
 */
package com.squareup.api;

import com.squareup.IsReaderSdkApp;
import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import android.os.Bundle;

import com.squareup.mortar.BundlerAdapter;
import com.squareup.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.Bundler;

/**
 * Records the parameters from the currently running API request, if any.
 */
@SingleIn(LoggedInScope.class)
public class ApiTransactionState {
  /**
   * Bundle keys shared by onSave and onLoad. Tender types go under TENDER_TYPES_KEY as a list of
   * enum ordinals, not names.
   */
  private static final String API_VERSION_KEY = "API_VERSION";
  private static final String CHARGE_REQUEST_KEY = "CHARGE_REQUEST";
  private static final String TIMEOUT_KEY = "TIMEOUT";
  private static final String TENDER_TYPES_KEY = "TENDER_TYPES";
  private static final String DELAY_CAPTURE_KEY = "DELAY_CAPTURE";

  private boolean isReaderSdk;
  /**
   * Set by the first onLoad so that later onLoad calls leave in-memory state alone.
   */
  private boolean loaded;
  /**
   * Raised by setApiTransactionParams or restored from the Bundle; it alone decides
   * isApiTransactionRequest.
   */
  private boolean chargeRequestInFlight;
  private ApiTransactionParams apiTransactionParams;

  @Inject ApiTransactionState(@IsReaderSdkApp boolean isReaderSdk) {
    this.isReaderSdk = isReaderSdk;
  }

  /**
   * Stores the valid parameters used to start an API request.
   */
  public void setApiTransactionParams(ApiTransactionParams apiTransactionParams) {
    // Rejects a second call while a request is still marked in flight, so stored parameters are
    // never silently replaced.
    Preconditions.checkState(!isApiTransactionRequest());

    this.apiTransactionParams = apiTransactionParams;
    this.chargeRequestInFlight = true;
  }

  /**
   * This and tenderTypes read apiTransactionParams without checking the in-flight flag, so callers
   * need parameters to have been set or restored first.
   */
  public ApiVersion getApiVersion() {
    return apiTransactionParams.apiVersion;
  }

  public Set<ApiTenderType> tenderTypes() {
    return apiTransactionParams.tenderTypes;
  }

  /**
   * Cards are refused only for a non-Reader SDK API request whose tender types lack
   * POS_API_CARD_PRESENT. For example, such a request with {CASH} gives false, while Reader SDK or
   * no API request gives true.
   */
  public boolean cardSupported() {
    boolean chargeRegisterRequestWithoutCard = isApiTransactionRequest() && !isReaderSdk;
    return !chargeRegisterRequestWithoutCard
        || apiTransactionParams.tenderTypes
        .contains(ApiTenderType.POS_API_CARD_PRESENT);
  }

  /**
   * Needs all of the following: not Reader SDK, an API request in flight, card-present among the
   * tender types, and a version of at least V1_1.
   */
  public boolean giftCardEntrySupported() {
    if (isReaderSdk) {
      return false;
    }
    return isApiTransactionRequest()
        && apiTransactionParams.tenderTypes
        .contains(ApiTenderType.POS_API_CARD_PRESENT)
        && apiTransactionParams.apiVersion
        .isAtLeast(ApiVersion.V1_1);
  }

  /**
   * Outside an API request customers are allowed; inside one they depend only on the version being
   * at least V1_1.
   */
  public boolean customersSupported() {
    if (isReaderSdk) {
      return false;
    }

    if (isApiTransactionRequest()) {
      return apiTransactionParams.apiVersion.isAtLeast(ApiVersion.V1_1);
    } else {
      return true;
    }
  }

  /**
   * Keyed-in entry within an API request needs KEYED_IN_CARD among the requested tender types.
   */
  public boolean cardNotPresentSupported() {
    return !isApiTransactionRequest() // supported for foreground payments
        || apiTransactionParams.tenderTypes.contains(ApiTenderType.KEYED_IN_CARD);
  }

  /**
   * Throws instead of returning a default, so callers should check hasReceiptScreenTimeout first.
   */
  public long getReceiptScreenTimeout() {
    if (!isApiTransactionRequest()) {
      throw new IllegalStateException("Not a register API transaction.");
    }
    return apiTransactionParams.timeout;
  }

  /**
   * A stored timeout of 0 means no receipt-screen timeout was requested.
   */
  public boolean hasReceiptScreenTimeout() {
    return isApiTransactionRequest() && apiTransactionParams.timeout
        != 0;
  }

  public boolean isApiTransactionRequest() {
    return chargeRequestInFlight;
  }

  public Bundler getBundler() {
    // The bundler is keyed by the class name, which is what pairs a save with its later load.
    return new BundlerAdapter(ApiTransactionState.class.getName()) {

      @Override public void onEnterScope(MortarScope scope) {
      }

      @Override public void onLoad(Bundle savedInstanceState) {
        // Only the first load restores state; repeat loads on the same instance are ignored.
        if (loaded) return;
        loaded = true;

        // A null Bundle means a fresh start, so fields keep their constructor defaults.
        if (savedInstanceState != null) {
          // Absent keys read as Bundle defaults (false, 0, null), so a Bundle saved with no
          // parameters still produces a params object here.
          chargeRequestInFlight = savedInstanceState.getBoolean(CHARGE_REQUEST_KEY);
          ApiVersion apiVersion = ApiVersion.parse(savedInstanceState.getString(API_VERSION_KEY));
          long timeout = savedInstanceState.getLong(TIMEOUT_KEY);
          Set<ApiTenderType> apiTenderTypes = null;
          List<Integer> ordinals = savedInstanceState.getIntegerArrayList(TENDER_TYPES_KEY);
          if (ordinals != null) {
            Set<ApiTenderType> typesAsEnums = new HashSet<>();
            ApiTenderType[] apiTenderTypeEnums = ApiTenderType.values();
            // Each saved ordinal indexes ApiTenderType.values(), so reordering that enum changes
            // which types are restored.
            for (Integer i : ordinals) {
              typesAsEnums.add(apiTenderTypeEnums[i]);
            }
            // The restored set is wrapped as unmodifiable; without the key the tender types stay
            // null.
            apiTenderTypes = Collections.unmodifiableSet(typesAsEnums);
          }
          boolean delayCapture = savedInstanceState.getBoolean(DELAY_CAPTURE_KEY);
          apiTransactionParams =
              new ApiTransactionParams(apiTenderTypes, apiVersion, timeout, delayCapture);
        }
      }

      @Override public void onSave(Bundle outState) {
        // With no parameters, only the in-flight flag is written.
        if (apiTransactionParams == null) {
          outState.putBoolean(CHARGE_REQUEST_KEY, chargeRequestInFlight);
          return;
        }
        // A null version or tender set is left out of the Bundle rather than written as null.
        if (apiTransactionParams.apiVersion != null) {
          outState.putString(API_VERSION_KEY, apiTransactionParams.apiVersion
              .versionString);
        }
        outState.putBoolean(CHARGE_REQUEST_KEY, chargeRequestInFlight);
        outState.putLong(TIMEOUT_KEY, apiTransactionParams.timeout);
        if (apiTransactionParams.tenderTypes != null) {
          ArrayList<Integer> ordinals = new ArrayList<>();
          for (ApiTenderType type : apiTransactionParams.tenderTypes) {
            // Ordinals keep the Bundle to a plain integer list; onLoad maps them back through
            // values().
            ordinals.add(type.ordinal());
          }
          outState.putIntegerArrayList(TENDER_TYPES_KEY, ordinals);
        }
        outState.putBoolean(DELAY_CAPTURE_KEY, apiTransactionParams.delayCapture);
      }
    };
  }
}
