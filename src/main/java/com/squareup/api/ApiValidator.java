/*
 * Validates an incoming API request as a cached RxJava chain of stages. The first step checks the
 * version and start method. Outside Reader SDK mode, a client settings check follows. The last
 * step checks login, merchant, employee lock and charge fields, and a customer contact is then
 * downloaded if one was named. Every failure is thrown as ApiValidationException and reaches the
 * onError consumer given to subscribe. createValidation must run once before subscribe; cache()
 * makes the checks and the contact lookup run once and replay to later subscribers.
 */
package com.squareup.api;

import android.content.res.Resources;

import com.squareup.account.LoggedInStatusProvider;
import com.squareup.mortar.LoggedInMortarContext;
import com.squareup.payment.Transaction;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.phrase.Phrase;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.GetContactResponse;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.receiving.ReceivedMapper;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.settings.server.AccountStatusSettings;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;

public class ApiValidator {
  private final LoggedInMortarContext loggedInMortarContext;
  private final LoggedInStatusProvider loggedInStatusProvider;
  private final Resources resources;
  private final boolean isReaderSdk;
  private final ClientSettingsValidator clientSettingsValidator;
  private final AccountStatusSettings accountStatusSettings;

  /**
   * Timeout bounds apply only to non-Reader SDK requests with a positive timeout; 0 skips them.
   */
  private final static long MAX_TIMEOUT = 10000;
  private final static long MIN_TIMEOUT = 3200;
  /**
   * Zero is an allowed amount; only negatives fail.
   */
  private final static int MIN_AMOUNT = 0;

  @Inject
  public ApiValidator(LoggedInMortarContext loggedInMortarContext,
      LoggedInStatusProvider loggedInStatusProvider,
      Resources resources,
      boolean isReaderSdk,
      ClientSettingsValidator clientSettingsValidator,
      AccountStatusSettings accountStatusSettings) {
    this.loggedInMortarContext = loggedInMortarContext;
    this.loggedInStatusProvider = loggedInStatusProvider;
    this.resources = resources;
    this.isReaderSdk = isReaderSdk;
    this.clientSettingsValidator = clientSettingsValidator;
    this.accountStatusSettings = accountStatusSettings;
  }

  /**
   * Runs before any login or network work, so a malformed request fails on version or start method
   * even when no one is signed in.
   */
  private final Consumer<RequestParams> validationFirstStep = params -> {
    // Order is critically important here. It defines the order of checking and thus which error is returned.

    if (params.apiVersion == ApiVersion.NO_VERSION) {
      throw new ApiValidationException(ApiErrorResult.MISSING_API_VERSION);
    } else if (params.apiVersion == ApiVersion.UNSUPPORTED_VERSION) {
      throw new ApiValidationException(ApiErrorResult.UNSUPPORTED_API_VERSION);
    } else if (params.apiVersion == ApiVersion.INVALID_VERSION) {
      throw new ApiValidationException(ApiErrorResult.INVALID_API_VERSION);
    } else if (params.apiVersion.isAtLeast(ApiVersion.V3_0)) {
      // V3 and later are reported with the same error as an unsupported version
      throw new ApiValidationException(ApiErrorResult.UNSUPPORTED_API_VERSION);
    }

    // Web requests need at least V1_3; for example, V1_1 from the web gives
    // UNSUPPORTED_WEB_API_VERSION.
    if (params.isWebRequest() && !params.apiVersion.isAtLeast(ApiVersion.V1_3)) {
      throw new ApiValidationException(ApiErrorResult.UNSUPPORTED_WEB_API_VERSION);
    }

    // An app-started request must name its package, and a web request must give a callback URI.
    if (params.clientInfo.packageName == null && !params.isWebRequest()) {
      throw new ApiValidationException(ApiErrorResult.INVALID_START_METHOD);
    }

    if (params.isWebRequest() && params.clientInfo.webCallbackUri == null) {
      throw new ApiValidationException(ApiErrorResult.MISSING_WEB_CALLBACK_URI);
    }
  };

  /**
   * Runs after the client settings stage, so its errors appear only when earlier stages passed.
   */
  private final Consumer<RequestParams> validationLastStep = new Consumer<RequestParams>() {
    @Override public void accept(RequestParams params) throws Exception {

      if (!loggedInStatusProvider.isLoggedIn()) {
        throw new ApiValidationException(ApiErrorResult.USER_NOT_LOGGED_IN);
      }

      // Fetched only after the login check, since the logged-in component is needed for merchant,
      // employee and transaction data.
      ApiValidationLoggedInComponent component =
          loggedInMortarContext
              .getLoggedInComponent(ApiValidationLoggedInComponent.class);

      String merchantToken = component.userToken();
      // Check that the user has the correct merchant account signed in
      if (params.locationId != null && !merchantToken.equals(params.locationId)) {
        throw new ApiValidationException(ApiErrorResult.INVALID_MERCHANT_ID);
      }

      // Check that the user employee is signed in.
      PasscodeEmployeeManagement passcodeEmployeeManagement =
          component.passcodeEmployeeManagement();
      // A locked passcode device is reported as NO_EMPLOYEE_LOGGED_IN from V1_1 on, and as
      // USER_NOT_LOGGED_IN below it.
      if (passcodeEmployeeManagement.isEnabled() && !passcodeEmployeeManagement.isUnlocked()) {
        if (params.apiVersion.isAtLeast(ApiVersion.V1_1)) {
          throw new ApiValidationException(ApiErrorResult.NO_EMPLOYEE_LOGGED_IN);
        } else {
          throw new ApiValidationException(ApiErrorResult.USER_NOT_LOGGED_IN);
        }
      }

      if (params.isChargeRequest()) {
        TransactionParams t = params.transactionParams;

        Transaction transaction = component.transaction();
        Set<ApiTenderType> tenderTypes = params.transactionParams.tenderTypes;

        // Reader SDK may send no tender types; other requests need at least one.
        if (!isReaderSdk && t.tenderTypes.isEmpty()) {
          throw new ApiValidationException(ApiErrorResult.MISSING_TENDER_TYPE);
        }

        if (t.currencyCode == null) {
          throw new ApiValidationException(ApiErrorResult.MISSING_CURRENCY);
        }

        CurrencyCode merchantCurrencyCode = component.currencyCode();
        // The merchant enum name must exactly match the requested string, so "usd" against USD
        // fails. The error text fills in both codes.
        if (!merchantCurrencyCode.name().equals(t.currencyCode)) {
          String dynamicDebugDescription = Phrase.from(resources,
              ApiErrorResult.INVALID_CURRENCY.errorDescriptionResourceId)
              .put("parameter", t.currencyCode)
              .put("merchant_currency", merchantCurrencyCode.name())
              .format()
              .toString();
          throw new ApiValidationException(ApiErrorResult.INVALID_CURRENCY,
              dynamicDebugDescription);
        }

        if (t.amount == null) {
          throw new ApiValidationException(ApiErrorResult.MISSING_CHARGE_AMOUNT);
        }
        if (t.amount < MIN_AMOUNT) {
          throw new ApiValidationException(ApiErrorResult.INVALID_CHARGE_AMOUNT);
        }
        // Only Reader SDK charges that may use a card, meaning neither OTHER nor CASH is
        // requested, need card onboarding and the transaction's min and max amounts.
        if (isReaderSdk && !tenderTypes.contains(ApiTenderType.OTHER)
            && !tenderTypes.contains(ApiTenderType.CASH)) {
          if (!accountStatusSettings.getOnboardingSettings().acceptsCards()) {
            throw new ApiValidationException(ApiErrorResult.USER_NOT_ACTIVATED);
          }
          long min = transaction.getTransactionMinimum();
          long max = transaction.getTransactionMaximum();
          if (t.amount < min) {
            throw new ApiValidationException(ApiErrorResult.INVALID_AMOUNT_TOO_LOW);
          }
          if (t.amount > max) {
            throw new ApiValidationException(ApiErrorResult.INVALID_AMOUNT_TOO_HIGH);
          }
        }

        // A negative timeout always fails, in Reader SDK mode too.
        if (t.timeout < 0) {
          throw new ApiValidationException(ApiErrorResult.INVALID_TIMEOUT);
        }

        // Timeout limits only apply to non-Reader SDK requests below V3.
        if (!isReaderSdk && params.apiVersion.ordinal() < ApiVersion.V3_0.ordinal()
            && t.timeout > 0) {
          // For example, 3000 gives TIMEOUT_TOO_LOW, 12000 gives TIMEOUT_TOO_HIGH, and 5000
          // passes.
          if (t.timeout < MIN_TIMEOUT) {
            throw new ApiValidationException(ApiErrorResult.TIMEOUT_TOO_LOW);
          }
          if (t.timeout > MAX_TIMEOUT) {
            throw new ApiValidationException(ApiErrorResult.TIMEOUT_TOO_HIGH);
          }
        }

        // Check we're not already in a charge transaction.
        if (transaction.hasPayment()) {
          throw new ApiValidationException(ApiErrorResult.TRANSACTION_IN_PROGRESS);
        }
      }
    }
  };

  /**
   * Download a customer by ID in a storeCardRequest or chargeRequest or
   * omit this step if no customer ID was provided.
   */
  private Function<RequestParams, Observable<Pair<RequestParams, Contact>>> downloadCustomer =
      new Function<RequestParams, Observable<Pair<RequestParams, Contact>>>() {
        // Takes the customer ID from store-card or charge parameters; other request kinds never
        // look one up.
        @Override public Observable<Pair<RequestParams, Contact>> apply(final RequestParams params) {
          String contactToken = null;

          if (params.isStoreCardRequest()) {
            contactToken = params.saveCardOnFileParams.customerId;
          } else if (params.isChargeRequest()) {
            contactToken = params.transactionParams.customerId;
          }

          if (contactToken == null) {
            // With no customer ID, the chain emits at once with a null contact and makes no
            // network call.
            return Observable.just(new Pair<>(params, null));
          }

          ApiValidationLoggedInComponent loggedInComponent =
              loggedInMortarContext
                  .getLoggedInComponent(ApiValidationLoggedInComponent.class);
          return loggedInComponent.rolodexServiceHelper().getContact(contactToken)
              .toObservable().map(contactResult -> {
                if (contactResult instanceof SuccessOrFailure.HandleSuccess) {
                  GetContactResponse okayResponse =
                      (GetContactResponse) contactResult.getOkayResponse();
                  return new Pair<>(params, okayResponse.contact);
                } else {
                  ApiErrorResult errorResult = (ApiErrorResult) ((SuccessOrFailure.ShowFailure) contactResult).getReceived()
                      .map(new ReceivedMapper<GetContactResponse, ApiErrorResult>() {
                    @Override public ApiErrorResult isAccepted(GetContactResponse response) {
                      return null;
                    }

                    @Override public ApiErrorResult isRejected(GetContactResponse response) {
                      return ApiErrorResult.CUSTOMER_INVALID_ID;
                    }

                    @Override public ApiErrorResult isNetworkError() {
                      return ApiErrorResult.CUSTOMER_NO_NETWORK;
                    }

                    @Override
                    public ApiErrorResult isClientError(GetContactResponse response, int statusCode) {
                      return fromStatus(statusCode);
                    }

                    @Override public ApiErrorResult isServerError(int status) {
                      return fromStatus(status);
                    }

                    @Override public ApiErrorResult isSessionExpired() {
                      return ApiErrorResult.CUSTOMER_EXCEPTION_NOT_A_NETWORK_ERROR;
                    }

                    // For example, statuses 400, 404, 500 and 503 give CUSTOMER_NO_SERVER, while
                    // 401 gives CUSTOMER_UNKNOWN_ERROR.
                    private ApiErrorResult fromStatus(int status) {
                      switch (status) {
                        case 400:
                        case 404:
                        case 500:
                        case 503:
                          return ApiErrorResult.CUSTOMER_NO_SERVER;
                        default:
                          return ApiErrorResult.CUSTOMER_UNKNOWN_ERROR;
                      }
                    }
                  });
                  throw new ApiValidationException(errorResult);
                }
              });
        }
      };

  /**
   * Null until createValidation runs; subscribe relies on it being set.
   */
  private Observable<Pair<RequestParams, Contact>> validation;

  boolean hasValidation() {
    return validation != null;
  }

  Disposable subscribe(Consumer<Pair<RequestParams, Contact>> onNext,
      Consumer<Throwable> onError) {
    // Subscribing is what starts the checks; after that, cached results are replayed.
    return validation.subscribe(onNext, onError);
  }

  /**
   * Builds the cached validation chain for the given request. Validation failures are
   * delivered to subscribers as {@link ApiValidationException}.
   */
  void createValidation(final RequestParams requestParams) {
    // One chain per validator; a second call throws rather than replacing a cached result.
    if (validation != null) {
      throw new IllegalStateException("Validation already created");
    }

    Observable<RequestParams> validator =
        Observable.just(requestParams).doOnNext(validationFirstStep);

    // Reader SDK requests skip client settings validation.
    final Observable<RequestParams> validationSecondStep;
    if (isReaderSdk) {
      validationSecondStep = validator;
    } else {
      // Sends only ClientInfo through the settings validator, then discards its result and passes
      // the original request on.
      validationSecondStep = validator.map(new Function<RequestParams, ClientInfo>() {
        @Override public ClientInfo apply(RequestParams params) throws Exception {
          return params.clientInfo;
        }
      })
          .compose(clientSettingsValidator.validateClientSettings())
          .map(settingsResult -> requestParams);
    }

    // The order is fixed: first step, optional settings check, last step, then the contact
    // download. cache() keeps later subscribers from rerunning the checks or the lookup.
    validation = validationSecondStep.doOnNext(validationLastStep)
        .flatMap(downloadCustomer).cache();
  }
}
