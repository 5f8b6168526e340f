/*
 * Turns a charge intent into navigation history that opens ApiTransactionBootstrapScreen.
 * Parser.applies matches the intent action. Parser.parseIntent reads the request extras, starts
 * the transaction in ApiTransactionController and stores its parameters in the shared
 * ApiTransactionState. It does this only when no API transaction request is already recorded
 * there. Either way it returns a new factory whose history holds the bootstrap screen alone.
 */
package com.squareup.ui.main;

import android.content.Intent;

import com.squareup.api.ApiTenderType;
import com.squareup.api.ApiTransactionBootstrapScreen;
import com.squareup.api.ApiTransactionController;
import com.squareup.api.ApiTransactionParams;
import com.squareup.api.ApiTransactionState;
import com.squareup.api.ApiVersion;
import com.squareup.permissions.Permission;

import flow.History;

import java.util.Set;

import javax.inject.Inject;

/**
 * Handles the start of a charge transaction API request by showing
 * {@link ApiTransactionBootstrapScreen}.
 */
public class ApiTransactionFactory implements HistoryFactory {

  /**
   * Returns null rather than an empty set.
   */
  @Override public Set<Permission> getPermissions() {
    return null;
  }

  /**
   * Ignores both home and currentHistory; the result is a one-entry history, so whatever stack was
   * showing is replaced.
   */
  @Override public History createHistory(Home home, History currentHistory) {
    return History.single(ApiTransactionBootstrapScreen.INSTANCE);
  }

  /** Parses an API-request intent into a new {@link ApiTransactionFactory}. */
  static class Parser {
    private final ApiTransactionState apiTransactionState;
    private final ApiTransactionController apiTransactionController;

    @Inject Parser(
        ApiTransactionState apiTransactionState, ApiTransactionController apiTransactionController) {
      this.apiTransactionState = apiTransactionState;
      this.apiTransactionController = apiTransactionController;
    }

    /**
     * Exact, case-sensitive match with String.equals; a null action throws NullPointerException.
     */
    public boolean applies(String intentAction) {
      return intentAction.equals("com.squareup.pos.action.CHARGE");
    }

    /**
     * When a request is already recorded in apiTransactionState, this intent's extras are not read
     * at all, and the existing transaction and params stay as they are.
     */
    public ApiTransactionFactory parseIntent(Intent intent) {
      if (!apiTransactionState.isApiTransactionRequest()) {
        String clientId = intent.getStringExtra("com.squareup.pos.CLIENT_ID");
        // Absent timeout reads as 0.
        long autoReturnTimeoutMs = intent.getLongExtra("com.squareup.pos.AUTO_RETURN_TIMEOUT_MS", 0);
        Set<ApiTenderType> tenderTypes = ApiTenderType.extractTenderTypes(intent);
        ApiVersion apiVersion = ApiVersion.parse(intent.getStringExtra("com.squareup.pos.API_VERSION"));
        String sequenceUuid = intent.getStringExtra("SEQUENCE_UUID");
        // The value -1 marks a missing start time. The check throws before the controller or the
        // state is touched, so a bad intent leaves no half-started transaction.
        long requestStartTime =
            intent.getLongExtra("REQUEST_START_TIME", -1);
        if (requestStartTime == -1) {
          throw new IllegalArgumentException("ApiActivity intent should have set the start time.");
        }
        String state = intent.getStringExtra("com.squareup.pos.STATE");
        String browserApplicationId = intent.getStringExtra("com.android.browser.application_id");
        String callbackUrl = intent.getStringExtra("callback_url");
        // Delayed capture is off unless the extra is present and true.
        boolean delayCapture = intent.getBooleanExtra("com.squareup.pos.DELAY_CAPTURE", false);

        // The transaction is started before its params are stored; if startTransaction throws, no
        // params are saved.
        apiTransactionController.startTransaction(
            clientId, sequenceUuid, requestStartTime, browserApplicationId, callbackUrl, state);
        apiTransactionState.setApiTransactionParams(
            new ApiTransactionParams(
                tenderTypes, apiVersion, autoReturnTimeoutMs, delayCapture));
      }

      return new ApiTransactionFactory();
    }
  }
}
