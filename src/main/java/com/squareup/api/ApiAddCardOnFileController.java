/*
 * Drives one add-card-on-file request from another app through to the Activity result.
 * loadAddCustomerCardController marks the request in flight, opens the session on the shared
 * ApiRequestController and logs a start event. The flow then ends through onSuccess, through
 * onCancel or handleAddCardOnFileError, or through a stale-request signal; each of these sets the
 * Activity result, calls requestController.finish() and clears the in-flight flag. The other paths
 * test that flag, and the Bundler from getBundler saves and restores it.
 * loadAddCustomerCardController must run before createHistory, because it supplies the
 * HistoryFactory.
 */
package com.squareup.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.crash.Breadcrumb;
import com.squareup.mortar.BundlerAdapter;
import com.squareup.mortar.MortarScopes;
import com.squareup.sdk.reader.checkout.Card;
import com.squareup.sdk.reader.crm.StoreCardResultParcelable;
import com.squareup.ui.main.HistoryFactory;
import com.squareup.util.Clock;

import flow.History;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.Bundler;

public class ApiAddCardOnFileController {
  /**
   * Bundle key under which the Bundler saves and restores the in-flight flag.
   */
  private static final String ADD_CUSTOMER_CARD_API_REQUEST_IN_FLIGHT =
      "AddCustomerCardApiRequestInFlight";

  private final ApiRequestController requestController;
  private final Analytics analytics;
  private final Resources resources;
  private final Clock clock;
  /**
   * Not final: it stays null until loadAddCustomerCardController sets it.
   */
  private HistoryFactory historyFactory;

  /**
   * Guards onLoad so a saved flag is restored only on the first load, and a later onLoad cannot
   * overwrite the live value.
   */
  private boolean loaded = false;
  /**
   * True from loadAddCustomerCardController until a result is sent; the stale-request handler acts
   * only while it is true.
   */
  private boolean requestInFlight;

  @Inject ApiAddCardOnFileController(
      Clock clock,
      Analytics analytics,
      Resources resources,
      ApiRequestController requestController) {
    this.clock = clock;
    this.analytics = analytics;
    this.requestController = requestController;
    this.resources = resources;
  }

  public void loadAddCustomerCardController(HistoryFactory historyFactory, String clientId,
      String sequenceUuid, long requestStartTime) {
    requestInFlight = true;
    this.historyFactory = historyFactory;
    requestController.startApiSession(clientId, sequenceUuid, requestStartTime);
    analytics.logEvent(new AddCustomerCardFlowStartedEvent(clock, clientId, requestStartTime));
  }

  public History createHistory() {
    // Passes null for both arguments, and dereferences historyFactory, so it needs
    // loadAddCustomerCardController to have run first.
    return historyFactory.createHistory(null, null);
  }

  public boolean isApiAddCustomerCardRequest() {
    return requestInFlight;
  }

  public void onSuccess(Card card) {
    // Drops a breadcrumb and logs a success event built from the sequence id, client id and start
    // time held by requestController.
    logSuccess();

    Activity activity = requestController.getActivity();
    Intent intent = new Intent();
    // The stored card goes back to the calling app inside the result Intent, together with
    // RESULT_OK.
    StoreCardResultParcelable.writeStoredCardToIntent(card, intent);
    activity.setResult(Activity.RESULT_OK, intent);
    requestInFlight = false;
    requestController.finish();
  }

  public void onCancel() {
    // A user cancel is reported as the ADD_CARD_ON_FILE_CANCELED error, so the caller gets
    // RESULT_CANCELED with that constant's name and description.
    handleAddCardOnFileError(ApiErrorResult.ADD_CARD_ON_FILE_CANCELED);
  }

  public void handleAddCardOnFileError(ApiErrorResult error) {
    // Every error, not only a cancel, is logged as a StoreCardCancelledEvent; only the breadcrumb
    // carries the error's name.
    logError(error);
    requestController.getActivity().setResult(Activity.RESULT_CANCELED, makeFailureResponse(error));
    requestInFlight = false;
    requestController.finish();
  }

  public Bundler getBundler() {
    return new BundlerAdapter(getClass().getName()) {
      @Override public void onEnterScope(MortarScope scope) {
        // disposeOnExit ties the stale-request subscription to the scope's lifetime, so it is
        // dropped when the scope exits.
        MortarScopes.disposeOnExit(scope,
            ApiAddCardOnFileController.this.requestController.onStaleApiRequest()
            .subscribe(ignored -> {
              // A stale request ends the flow as a cancel, but only while this controller's
              // request is in flight; otherwise the signal is ignored here.
              if (isApiAddCustomerCardRequest()) {
                analytics.logEvent(
                    new StoreCardCancelledEvent(
                        clock,
                        requestController.sequenceUuid(),
                        requestController.clientId(),
                        requestController.requestStartTime()));
                requestController.getActivity()
                    .setResult(Activity.RESULT_CANCELED,
                        makeFailureResponse(ApiErrorResult.ADD_CARD_ON_FILE_CANCELED));
                requestController.finish();
                requestInFlight = false;
              }
            }));
      }

      @Override public void onLoad(Bundle savedInstanceState) {
        if (loaded) {
          return;
        }
        loaded = true;
        // With no saved state the flag keeps its current value.
        if (savedInstanceState == null) {
          return;
        }
        // getBoolean yields false if the key is absent from the bundle.
        requestInFlight =
            savedInstanceState.getBoolean(ADD_CUSTOMER_CARD_API_REQUEST_IN_FLIGHT);
      }

      @Override public void onSave(Bundle outState) {
        outState.putBoolean(ADD_CUSTOMER_CARD_API_REQUEST_IN_FLIGHT, requestInFlight);
      }
    };
  }

  private void logSuccess() {
    final String sequenceUuid = requestController.sequenceUuid();
    final long requestStartTime = requestController.requestStartTime();

    Breadcrumb.drop("Register API success: store card on file");
    String clientId = requestController.clientId();
    analytics.logEvent(new StoreCardSuccessEvent(clock, sequenceUuid, clientId, requestStartTime));
  }

  private void logError(final ApiErrorResult error) {
    final String sequenceUuid = requestController.sequenceUuid();
    final long requestStartTime = requestController.requestStartTime();

    final String clientId = requestController.clientId();
    Breadcrumb.drop("Register API store card on file failed: " + error.name());
    analytics.logEvent(new StoreCardCancelledEvent(clock,
        sequenceUuid,
        clientId,
        requestStartTime));
  }

  private Intent makeFailureResponse(ApiErrorResult error) {
    Intent intent = new Intent();
    // The error-code extra carries the constant's name, for example ADD_CARD_ON_FILE_CANCELED, and
    // the description is that constant's string resource resolved through the injected Resources.
    intent.putExtra("com.squareup.pos.ERROR_CODE", error.name());
    intent.putExtra("com.squareup.pos.ERROR_DESCRIPTION",
        resources.getString(error.errorDescriptionResourceId));
    return intent;
  }
}
