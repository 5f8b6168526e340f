/*
 * Drives one API request from launch to handoff or failure. onCreate parses RequestParams from the
 * activity, logs a start event and subscribes to the validation held by ApiValidator. On success
 * it waits for the logged-in JailKeeper to report unlocked, then configures the Transaction for
 * charges and starts ApiMainActivity. A failure is logged and either returned to the caller or
 * shown in a dialog. Launch status, logging status, sequence id and start time go through the
 * Bundle, so a recreated activity neither logs again nor relaunches. onCreate must run first
 * because it sets activity, progressBar and requestParams.
 */
package com.squareup.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.squareup.AppDelegate;
import com.squareup.analytics.Analytics;
import com.squareup.common.bootstrap.R;
import com.squareup.jailkeeper.JailKeeper;
import com.squareup.mortar.LoggedInMortarContext;
import com.squareup.payment.Transaction;
import com.squareup.payment.TransactionConfig;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.TipSettings;
import com.squareup.ui.ApiActivity;
import com.squareup.ui.main.ApiMainActivity;
import com.squareup.util.Clock;
import com.squareup.util.ForegroundActivityProvider;
import com.squareup.util.Percentage;
import com.squareup.util.Unique;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.Exceptions;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import timber.log.Timber;

/**
 * Services api requests: creates a validation through {@link ApiValidator}, subscribes to it,
 * and awaits a response. A failed validation is passed back to the caller or shown in an error
 * dialog; a successful one starts the main screen once the jail is unlocked.
 */
public class ApiActivityController {

  /**
   * Thrown when a request is neither connect-reader, charge nor store-card, both in onCreate and
   * in logRequestFailure.
   */
  private static final String INVALID_INTENT_ACTION = "Invalid intent action received. Intent "
          + "filters should prevent any unsupported actions from reaching Point of Sale API.";
  private static final String DIALOG_FAILURE_LOGGED = "dialogFailureLogged";
  private static final String REQUEST_START_TIME = "requestStartTime";
  /**
   * Extras put on the intent that starts ApiMainActivity, so the next screen keeps the same
   * sequence id, start time and stored-card contact.
   */
  public static final String EXTRA_REQUEST_START_TIME = "REQUEST_START_TIME";
  public static final String EXTRA_SEQUENCE_UUID = "SEQUENCE_UUID";
  public static final String EXTRA_CONTACT = "CONTACT";

  /**
   * Becomes true once ApiMainActivity has been started. It stops back-press from returning an
   * error and stops a restored activity from subscribing again.
   */
  private boolean registerLaunched;
  /**
   * Ensures the dialog path logs its failure event only once, even when the dialog is shown again
   * after recreation.
   */
  private boolean dialogFailureLogged;
  /**
   * True while liveSubscriptions holds the validation subscription; onResume subscribes only when
   * this is false.
   */
  private boolean subscribed;
  private ApiActivity activity;
  private RequestParams requestParams;
  private ProgressBar progressBar;
  /**
   * Uptime in milliseconds when the request first arrived. It is restored from the Bundle and
   * defaults to 0 if the key is missing.
   */
  private long requestStartTime;
  private Clock clock;

  /**
   * Holds both the validation subscription and the nested jail subscription, so a single clear()
   * drops both.
   */
  private final CompositeDisposable liveSubscriptions = new CompositeDisposable();
  private final Analytics analytics;
  private final Unique unique;
  private final AppDelegate appDelegate;
  private final LoggedInMortarContext loggedInMortarContext;
  private final ApiValidator validationHolder;
  private final ForegroundActivityProvider activityProvider;
  private String clientId;
  private final boolean isReaderSdk;
  /**
   * Generated once per request and kept across recreation. It is attached to every analytics event
   * and forwarded to the next screen.
   */
  private String sequenceUuid;

  private static final String REGISTER_LAUNCHED_KEY = "registerLaunched";
  /**
   * Holds the same string as EXTRA_SEQUENCE_UUID, but this key is used only for the saved Bundle.
   */
  private static final String SEQUENCE_UUID_KEY = "SEQUENCE_UUID";

  @Inject public ApiActivityController(
      Analytics analytics,
      Unique unique,
      AppDelegate appDelegate,
      LoggedInMortarContext loggedInMortarContext,
      ApiValidator validator,
      ForegroundActivityProvider activityProvider,
      Clock clock,
      boolean isReaderSdk) {
    this.analytics = analytics;
    this.unique = unique;
    this.appDelegate = appDelegate;
    this.loggedInMortarContext = loggedInMortarContext;
    this.validationHolder = validator;
    this.activityProvider = activityProvider;
    this.clock = clock;
    this.isReaderSdk = isReaderSdk;
  }

  /** Lifecycle. */

  public void onCreate(ApiActivity activity,
      ProgressBar progressBar,
      long activityInstanceCreatedAt,
      Bundle savedInstanceState) {
    // These fields are set again on every creation because each recreation hands in a new activity
    // and progress bar.
    this.activity = activity;
    this.progressBar = progressBar;
    this.requestParams = new RequestParams(activity);
    clientId = requestParams.clientInfo.clientId;

    // A null Bundle means a fresh request: it logs a start event and creates a new validation.
    // Otherwise state is restored and only a pending validation is resumed.
    if (savedInstanceState == null) {
      registerLaunched = false;
      dialogFailureLogged = false;

      sequenceUuid = unique.generate();
      requestStartTime = clock.getUptimeMillis();
      // The launch counts as a cold boot when this is the first activity created in the process.
      // Latency is then measured from process startup, for example 5000 - 3200 = 1800 ms;
      // otherwise it is measured from when this activity instance was created.
      boolean isColdBoot = activityProvider.getActivityCreatedCount() == 1;
      long startupLatency = isColdBoot
          ? requestStartTime - appDelegate.getProcessStartupUptime()
          : requestStartTime - activityInstanceCreatedAt;
      if (requestParams.isConnectReaderRequest()) {
        analytics.logEvent(
            new ReaderSettingsEvent(clock, sequenceUuid, clientId, isColdBoot, startupLatency,
                requestStartTime));
      } else if (requestParams.isChargeRequest()) {
        analytics.logEvent(
            new NewTransactionEvent(clock, activity.getIntent(), sequenceUuid, isColdBoot,
                startupLatency, requestStartTime, requestParams));
      } else if (requestParams.isStoreCardRequest()) {
        analytics.logEvent(new NewStoreCardEvent(clock, activity.getIntent(), sequenceUuid,
                isColdBoot,
                startupLatency, requestStartTime, requestParams));
      } else {
        // Thrown before any validation is created, so an unsupported action never reaches
        // ApiValidator.
        throw new IllegalStateException(INVALID_INTENT_ACTION);
      }
      // The validation must exist before subscribeToValidation, which subscribes to whatever
      // validationHolder holds.
      validationHolder.createValidation(requestParams);
      subscribeToValidation();
    } else {
      registerLaunched = savedInstanceState.getBoolean(REGISTER_LAUNCHED_KEY);
      dialogFailureLogged = savedInstanceState.getBoolean(DIALOG_FAILURE_LOGGED);
      sequenceUuid = savedInstanceState.getString(SEQUENCE_UUID_KEY);
      requestStartTime = savedInstanceState.getLong(REQUEST_START_TIME, 0);
      // Once the request has been handed to ApiMainActivity, nothing is resubscribed.
      if (!registerLaunched) {
        // Reuses a validation still held by ApiValidator, so a restored activity picks up that
        // result instead of starting over.
        if (!validationHolder.hasValidation()) {
          validationHolder.createValidation(requestParams);
        }
        subscribeToValidation();
      }
    }
  }

  private void finishWithError(ApiValidationException e) {
    // The exception supplies its own description; the overload below takes its text from the
    // error's string resource.
    finishWithError(e.errorResult, e.getErrorDescription(activity.getResources()));
  }

  private void finishWithError(ApiErrorResult apiError) {
    finishWithError(apiError, activity.getResources().getString(apiError.errorDescriptionResourceId));
  }

  private void finishWithError(ApiErrorResult apiError, String errorDescription) {
    logRequestFailure(apiError);
    // Web requests answer by starting an activity with a web error intent and then finishing.
    // Native requests return RESULT_CANCELED to the caller. Both downgrade the response to the
    // request's apiVersion.
    if (requestParams.isWebRequest()) {
      Intent errorResultIntent =
          ApiTransactionController.createWebErrorResultIntent(apiError, errorDescription,
              requestParams.clientInfo.browserApplicationId,
              requestParams.clientInfo.webCallbackUri, requestParams.state, activity);
      Intent errorResponseIntent =
          ApiVersion.downgradeWebResponseIntent(errorResultIntent, requestParams.apiVersion);
      activity.startActivity(errorResponseIntent);
      activity.finish();
    } else {
      Intent errorResultIntent =
          ApiTransactionController.createNativeErrorResultIntent(apiError, errorDescription,
              requestParams.state, isReaderSdk);
      Intent errorResponseIntent =
          ApiVersion.downgradeResponseIntent(errorResultIntent, requestParams.apiVersion);
      activity.setResult(Activity.RESULT_CANCELED, errorResponseIntent);
      activity.finish();
    }
  }

  private void subscribeToValidation() {
    // Set before subscribing, so an onResume during the subscription does not subscribe a second
    // time.
    subscribed = true;
    progressBar.setVisibility(View.VISIBLE);
    liveSubscriptions.add(validationHolder.subscribe(paramsAndPayment -> {
      // The logged-in component is looked up only after validation succeeds.
      final JailKeeper jailKeeper = loggedInMortarContext.getLoggedInComponent(ApiValidationLoggedInComponent.class).jailKeeper();
      // False values are dropped; the progress bar stays visible until the jail reports unlocked,
      // and then the request is handed off.
      liveSubscriptions.add(jailKeeper.isJailUnlocked().filter(isAuthenticated -> isAuthenticated).subscribe(ignored -> {
        progressBar.setVisibility(View.GONE);
        launchRegister(paramsAndPayment);
      }));
    }, e -> {
      if (e instanceof ApiValidationException) {
        ApiValidationException ex = (ApiValidationException) e;
        Timber.tag("ApiActivityController").d("Api Validation Error: %s", ex.errorResult.name());
        // These results concern the start method, the callback URI or the API version that a
        // response depends on, so they are shown in a dialog instead of being sent back.
        if (isOrphanedRequest(ex.errorResult)) {
          showErrorDialog(ex);
        } else {
          finishWithError(ex);
        }
      } else {
        // Any other error is rethrown; Exceptions.propagate wraps checked throwables in a
        // RuntimeException.
        throw Exceptions.propagate(e);
      }
    }));
  }

  /**
   * Returns true if an {@link ApiErrorResult} is shown in an error dialog instead of being
   * returned to the caller.
   */
  private boolean isOrphanedRequest(ApiErrorResult errorResult) {
    return errorResult == ApiErrorResult.INVALID_START_METHOD
        || errorResult == ApiErrorResult.MISSING_WEB_CALLBACK_URI
        || errorResult == ApiErrorResult.INVALID_WEB_CALLBACK_URI
        || errorResult == ApiErrorResult.MISSING_API_VERSION
        || errorResult == ApiErrorResult.UNSUPPORTED_API_VERSION
        || errorResult == ApiErrorResult.INVALID_API_VERSION;
  }

  private void showErrorDialog(ApiValidationException exception) {
    ApiErrorResult errorResult = exception.errorResult;
    String errorDescription =
        activity.getResources().getString(errorResult.errorDescriptionResourceId);
    Log.d("Square Register", errorDescription);

    // Logging is guarded by a flag that survives recreation, so showing the dialog again does not
    // log a second failure event.
    if (!dialogFailureLogged) {
      logRequestFailure(errorResult);
      dialogFailureLogged = true;
    }

    // activity::finish is handed to the dialog as its callback, so the activity ends from the
    // dialog.
    activity.showInvalidStartDialog(errorResult, errorDescription, activity::finish);
  }

  /**
   * The event type follows the request kind. Store-card failures log a cancelled event that
   * carries no errorResult.
   */
  private void logRequestFailure(ApiErrorResult errorResult) {
    if (requestParams.isConnectReaderRequest()) {
      analytics.logEvent(
          new ReaderSettingsFlowFailureEvent(clock, sequenceUuid, clientId, errorResult,
              requestStartTime));
    } else if (requestParams.isChargeRequest()) {
      analytics.logEvent(
          new TransactionFailureEvent(clock, sequenceUuid, clientId, errorResult, requestStartTime));
    } else if (requestParams.isStoreCardRequest()) {
      analytics.logEvent(
        new StoreCardCancelledEvent(clock, sequenceUuid, clientId, requestStartTime));
    } else {
      throw new IllegalStateException(INVALID_INTENT_ACTION);
    }
  }

  /**
   * Saves exactly the four values that onCreate restores when a Bundle is given.
   */
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean(REGISTER_LAUNCHED_KEY, registerLaunched);
    outState.putBoolean(DIALOG_FAILURE_LOGGED, dialogFailureLogged);
    outState.putString(SEQUENCE_UUID_KEY, sequenceUuid);
    outState.putLong(REQUEST_START_TIME, requestStartTime);
  }

  /**
   * Subscriptions are dropped while paused; onResume subscribes again to the validation still held
   * by ApiValidator.
   */
  public void onPause() {
    unsubscribe();
  }

  public void onDestroy() {
    unsubscribe();
  }

  public void onResume() {
    if (!subscribed) {
      subscribeToValidation();
    }
  }

  /**
   * Cancels the validation and returns an error result, unless the main screen was already
   * launched.
   */
  public void doBackPressed() {
    if (registerLaunched) {
      return;
    }

    // Unsubscribing first keeps a late validation result from launching or finishing after the
    // cancel result is sent.
    unsubscribe();
    finishWithError(ApiErrorResult.VALIDATION_CANCELED);
  }

  private void unsubscribe() {
    // clear() disposes the current subscriptions but leaves the container usable for later adds,
    // unlike dispose().
    liveSubscriptions.clear();
    subscribed = false;
  }

  private void launchRegister(Pair<RequestParams, Contact> paramsAndPayment) {
    // Uses the RequestParams emitted by the validation, not the field parsed in onCreate.
    RequestParams requestParams = paramsAndPayment.getFirst();
    Contact storeCardAddedBy = paramsAndPayment.getSecond();

    // Only charge requests configure the Transaction; store-card and connect-reader requests go
    // straight to the intent.
    if (requestParams.isChargeRequest()) {
      TransactionParams transactionParams = requestParams.transactionParams;
      ApiValidationLoggedInComponent component = loggedInMortarContext.getLoggedInComponent(ApiValidationLoggedInComponent.class);
      Transaction transaction = component.transaction();
      AccountStatusSettings accountStatusSettings = component.accountStatusSettings();
      // Tip settings are built, and taxes cleared, only for Reader SDK; otherwise tipSettings is
      // null and clearTaxes is false.
      TransactionConfig config = new TransactionConfig.Builder()
          .amount(transactionParams.amount)
          .note(transactionParams.note)
          // Null unless this is a Reader SDK transaction.
          .tipSettings(isReaderSdk ? ApiActivityController.createTipSettings(transactionParams, accountStatusSettings) : null)
          .receiptScreenStrategy(createReceiptScreenStrategy(requestParams, isReaderSdk))
          .skipSignature(transactionParams.skipSignature)
          .apiClientId(requestParams.clientInfo.clientId)
          .delayCapture(transactionParams.delayCapture)
          .clearTaxes(isReaderSdk)
          .allowSplitTender(splitTenderSupported(requestParams, isReaderSdk))
          .build();
      transaction.setConfig(config);
      // Attaches the contact from the validation result as the customer when one was returned.
      if (storeCardAddedBy != null) {
        transaction.setCustomer(storeCardAddedBy, null, null);
      }
    }

    Intent registerIntent = new Intent(activity, ApiMainActivity.class);
    requestParams.copyToIntent(registerIntent);

    if (requestParams.isStoreCardRequest()) {
      // The cast selects the Parcelable overload of putExtra.
      registerIntent.putExtra(EXTRA_CONTACT, (Parcelable) storeCardAddedBy);
    }
    registerIntent.putExtra(EXTRA_SEQUENCE_UUID, sequenceUuid);
    registerIntent.putExtra(EXTRA_REQUEST_START_TIME, requestStartTime);

    // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target to ApiMainActivity, so its
    // result goes to the original caller.
    registerIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

    activity.startActivity(registerIntent);
    // Recorded after the start, so saved state knows the request was handed off and back-press
    // becomes a no-op.
    registerLaunched = true;

    activity.useDefaultExitAnimation();
    activity.finish();
    // Called right after finish() so that ApiMainActivity enters with api_activity_enter and no
    // exit animation is used.
    activity.overridePendingTransition(R.anim.api_activity_enter, 0);
  }

  /**
   * Reader SDK follows the caller's allowSplitTender flag. Otherwise a version at or after V1_1
   * but ordered before V3_0 allows split tender, and V3_0 or later does not.
   */
  private static boolean splitTenderSupported(RequestParams requestParams, boolean isReaderSdk) {
    if (isReaderSdk) {
      return requestParams.transactionParams.allowSplitTender;
    }
    return requestParams.apiVersion.isAtLeast(ApiVersion.V1_1)
        && requestParams.apiVersion.ordinal() < ApiVersion.V3_0.ordinal();
  }

  /**
   * Non-Reader-SDK requests below V3_0 use READ_FROM_PAYMENT. Otherwise skipReceipt chooses
   * between skipping and showing the receipt screen.
   */
  private static Transaction.ReceiptScreenStrategy createReceiptScreenStrategy(RequestParams requestParams, boolean isReaderSdk) {
    if (!requestParams.apiVersion.isAtLeast(ApiVersion.V3_0) && !isReaderSdk) {
      return Transaction.ReceiptScreenStrategy.READ_FROM_PAYMENT;
    }

    if (requestParams.transactionParams.skipReceipt) {
      return Transaction.ReceiptScreenStrategy.SKIP_RECEIPT_SCREEN;
    }

    return Transaction.ReceiptScreenStrategy.SHOW_RECEIPT_SCREEN;
  }

  /**
   * Starts with three zero slots that custom percentages overwrite in order, for example {15, 20}
   * becomes 15%, 20%, 0%. Tips are always calculated after tax.
   */
  private static TipSettings createTipSettings(TransactionParams paymentSettings, AccountStatusSettings accountStatusSettings) {
    int[] customPercs = paymentSettings.customTipPercentages;
    List<Percentage> tippingPercentages = Arrays.asList(Percentage.ZERO, Percentage.ZERO, Percentage.ZERO);
    if (customPercs != null) {
      for (int i = 0; i < customPercs.length; i++) {
        tippingPercentages.set(i, Percentage.fromInt(customPercs[i]));
      }
    }

    return new TipSettings(
        paymentSettings.tippingEnabled,
        true,
        paymentSettings.showCustomTip,
        paymentSettings.showSeparateTipScreen,
        TipSettings.TippingCalculationPhase.POST_TAX_TIP_CALCULATION,
        tippingPercentages,
        accountStatusSettings.getTipping(),
        false);
  }
}
