/*
 * Stands in for the server while the device takes payments offline. It checks each requested
 * tender against local rules, answers with an AddTendersResponse it builds itself, and later
 * queues the whole bill with the store-and-forward service. The Factory holds the injected
 * services, and create() copies them into a new strategy, resolving the lazy Transaction at that
 * moment. addTenders records the client id of each accepted tender in offlineTenderClientIds, and
 * that set drives hasOfflineTenders and canExitStrategy. doCapture needs at least one recorded
 * tender and sets billInFlight, which enqueueLastReceipt builds on, so capture must come before
 * the last receipt.
 */
package com.squareup.payment;

import android.location.Location;

import com.squareup.Card;
import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.card.CardBrands;
import com.squareup.cardreader.CardInfo;
import com.squareup.country.CountryChecker;
import com.squareup.location.LocationProvider;
import com.squareup.money.MoneyBuilder;
import com.squareup.payment.offline.BillInFlight;
import com.squareup.payment.offline.StoreAndForwardPaymentService;
import com.squareup.payment.tender.BaseTender;
import com.squareup.protos.client.Status;
import com.squareup.protos.client.bills.AddTender;
import com.squareup.protos.client.bills.AddTendersRequest;
import com.squareup.protos.client.bills.AddTendersResponse;
import com.squareup.protos.client.bills.AddedTender;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.common.Money;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.ui.settings.signatureAndReceipt.SkipReceiptScreenSettings;
import com.squareup.util.Res;

import dagger.Lazy;

import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Implement store and forward behavior in bill payments. Once an instance holds
 * offline tenders, it cannot exit the strategy.
 */
class BillPaymentOfflineStrategy implements BillPayment.BillPaymentStrategy {

  /**
   * Shared success status: it is returned for accepted tenders and is the starting value of the
   * combined status in addTenders.
   */
  private static final Status STATUS_SUCCESS =
      new Status.Builder().success(true).build();

  /**
   * Upper bound for the GPS accuracy used in the country check.
   */
  private static final double MAX_GPS_UNCERTAINTY_METERS = 10000;

  /**
   * Holds the injected dependencies so that each create() call can build a strategy that starts
   * with no offline tenders.
   */
  static class Factory {
    private final AccountStatusSettings settings;
    private final Res res;
    private final Lazy<Transaction> transactionLazy;
    private final LocationProvider locationProvider;
    private final StoreAndForwardAnalytics storeAndForwardAnalytics;
    private final PaymentAccuracyLogger paymentAccuracyLogger;
    private final StoreAndForwardPaymentService storeAndForwardPaymentService;
    private final BackgroundCaptor backgroundCaptor;
    private final SkipReceiptScreenSettings skipReceiptScreenSettings;

    @Inject Factory(final AccountStatusSettings settings,
        final Res res,
        final Lazy<Transaction> transactionLazy,
        final LocationProvider locationProvider,
        final StoreAndForwardAnalytics storeAndForwardAnalytics,
        final PaymentAccuracyLogger paymentAccuracyLogger,
        final StoreAndForwardPaymentService storeAndForwardPaymentService,
        final BackgroundCaptor backgroundCaptor,
        final SkipReceiptScreenSettings skipReceiptScreenSettings) {
      this.settings = settings;
      this.res = res;
      this.transactionLazy = transactionLazy;
      this.locationProvider = locationProvider;
      this.storeAndForwardAnalytics = storeAndForwardAnalytics;
      this.paymentAccuracyLogger = paymentAccuracyLogger;
      this.storeAndForwardPaymentService = storeAndForwardPaymentService;
      this.backgroundCaptor = backgroundCaptor;
      this.skipReceiptScreenSettings = skipReceiptScreenSettings;
    }

    /**
     * Each call returns a new strategy, so tender ids recorded by one strategy never carry over to
     * the next.
     */
    BillPaymentOfflineStrategy create() {
      return new BillPaymentOfflineStrategy(this);
    }
  }

  private final AccountStatusSettings settings;
  private final Res res;
  private final Transaction transaction;
  private final LocationProvider locationProvider;
  private final StoreAndForwardAnalytics storeAndForwardAnalytics;
  private final PaymentAccuracyLogger paymentAccuracyLogger;
  private final StoreAndForwardPaymentService storeAndForwardPaymentService;
  private final BackgroundCaptor backgroundCaptor;
  private final SkipReceiptScreenSettings skipReceiptScreenSettings;

  /**
   * Client ids of tenders accepted offline, kept in insertion order. Most access synchronizes on
   * the set itself. While it is non-empty the strategy cannot be exited; dropping the last tender
   * lets it be exited again.
   */
  private final Set<String> offlineTenderClientIds = new LinkedHashSet<>();
  /**
   * Card info from the reader, used by the first tender checked in the next addTenders call and
   * then cleared.
   */
  private CardInfo cardInfo;
  /**
   * Set by doCapture; enqueueLastReceipt replaces it with a copy that carries the last offline
   * receipt.
   */
  private BillInFlight billInFlight;

  private BillPaymentOfflineStrategy(final Factory factory) {
    this.settings = factory.settings;
    this.res = factory.res;
    // The Transaction is resolved here, once per strategy instance, and not on each later use.
    this.transaction = factory.transactionLazy.get();
    this.locationProvider = factory.locationProvider;
    this.storeAndForwardAnalytics = factory.storeAndForwardAnalytics;
    this.paymentAccuracyLogger = factory.paymentAccuracyLogger;
    this.storeAndForwardPaymentService = factory.storeAndForwardPaymentService;
    this.backgroundCaptor = factory.backgroundCaptor;
    this.skipReceiptScreenSettings = factory.skipReceiptScreenSettings;
  }

  /**
   * Exit is blocked while any accepted offline tender remains; onDropTender can clear that
   * condition.
   */
  @Override public boolean canExitStrategy() {
    return !hasOfflineTenders();
  }

  @Override public void enqueueAttachContactTask(BaseTender tender) {
    // Nothing to enqueue for offline tenders.
  }

  @Override public boolean hasOfflineTenders() {
    synchronized (offlineTenderClientIds) {
      return !offlineTenderClientIds.isEmpty();
    }
  }

  int getOfflineTendersCount() {
    return offlineTenderClientIds.size();
  }

  /**
   * Removing an id that was never recorded, such as a declined tender's id, leaves the set
   * unchanged.
   */
  @Override public void onDropTender(BaseTender tender) {
    synchronized (offlineTenderClientIds) {
      offlineTenderClientIds.remove(tender.getClientId());
    }
  }

  @Override public void updateCardInfo(CardInfo cardInfo) {
    this.cardInfo = cardInfo;
  }

  /**
   * Never contacts the server: each tender is judged locally and echoed back with its own status,
   * and the response reuses the request's bill id pair. If any tender is declined, it logs the
   * failure and throws AddTendersException wrapping a Rejected response. Tenders accepted earlier
   * in the same request stay recorded in offlineTenderClientIds.
   */
  @Override public AddTendersResponse addTenders(AddTendersRequest request) {
    Status combinedStatus = STATUS_SUCCESS;
    List<AddedTender> addedTenders = new ArrayList<>();

    for (AddTender addTender : request.add_tender) {
      // Passes the reader's card info, which only the first tender in the request still sees.
      Status status = getOfflineAddTenderStatus(addTender, cardInfo);
      if (status.success) {
        synchronized (offlineTenderClientIds) {
          offlineTenderClientIds.add(addTender.tender.tender_id_pair.client_id);
        }
      } else if (combinedStatus.success) {
        // The first rejected tender's status becomes the combined status.
        combinedStatus = status;
      }
      // With two card tenders in one request, only the first is checked against the reader's
      // brand; the second falls back to the brand in its own proto.
      updateCardInfo(null);

      // Simulate a card authorization for the full requested amount, with the
      // skip-signature maximum as the signature optional max money.
      Tender tender = addTender.tender;
      // Tenders without a card_tender are echoed back unchanged.
      if (addTender.tender.method.card_tender != null) {
        Money amount = addTender.tender.amounts.total_money;
        // For example, a skip-signature max of 2500 cents and a total in some currency gives a
        // signature optional max of 2500 cents in that same currency.
        Money signature_max =
            MoneyBuilder.of(settings.getPaymentSettings().getSkipSignatureMaxCents(),
                amount.currency_code);
        tender = addTender.tender.newBuilder()
            .method(addTender.tender.method.newBuilder()
                .card_tender(addTender.tender.method.card_tender.newBuilder()
                    .read_only_authorization(new CardTender.Authorization.Builder()
                        .authorized_money(amount)
                        .signature_optional_max_money(signature_max)
                        .build())
                    .build())
                .build())
            .build();
      }

      // Declined tenders are also listed, each with its own decline status. Receipt details and
      // remaining balance are left unset.
      addedTenders.add(new AddedTender.Builder()
          .status(status)
          .tender(tender)
          .receipt_details(null)
          .remaining_balance_money(null)
          .build());
    }

    AddTendersResponse addTendersResponse = new AddTendersResponse.Builder()
        .bill_id_pair(request.bill_id_pair)
        .status(combinedStatus)
        .tender(addedTenders)
        .build();

    if (!combinedStatus.success) {
      storeAndForwardAnalytics.logAuthorizeFailed();
      throw new AddTendersException(
          new ReceivedResponse.Okay.Rejected<AddTendersResponse>(addTendersResponse));
    }
    storeAndForwardAnalytics.logAuthorized();
    // Logs against the transaction's current bill payment, not against the request.
    paymentAccuracyLogger.logStoredTransaction(transaction.requireBillPayment());

    return addTendersResponse;
  }

  /**
   * Throws IllegalStateException if no tender was accepted offline. Otherwise it builds the
   * complete bill, wraps it in a BillInFlight, and enqueues that with the store-and-forward
   * service together with the fast-checkout receipt-skip flag. It then logs the event and stops
   * background auto-capture.
   */
  @Override public void doCapture(BillPayment billPayment, boolean userInitiated)
      throws InvalidKeyException {
    if (!hasOfflineTenders()) {
      throw new IllegalStateException(
          "Cannot perform enqueueStoreAndForwardTask with no offline tenders");
    }
    billPayment.createCompleteBillWithKeyException(true);

    // Kept so that enqueueLastReceipt can add the last receipt to this same bill.
    billInFlight = new BillInFlight(billPayment);

    final boolean isTransactionDoneReceiptScreenHidden =
        skipReceiptScreenSettings.skipReceiptScreenForFastCheckout();
    storeAndForwardPaymentService.enqueuePayment(billInFlight,
        isTransactionDoneReceiptScreenHidden);
    storeAndForwardAnalytics.logPaymentEnqueued();
    paymentAccuracyLogger.logStoredTransaction(billPayment);
    backgroundCaptor.stopAutoCapture();
  }

  /**
   * Relies on doCapture having set billInFlight. It enqueues the updated bill again and always
   * passes true for the receipt-screen flag.
   */
  @Override public void enqueueLastReceipt(BillPayment billPayment, BaseTender tender) {
    if (!hasOfflineTenders()) {
      throw new IllegalStateException("Cannot enqueue last offline receipt with no offline tenders");
    }
    billInFlight = billInFlight.withLastOfflineReceipt(billPayment);

    try {
      storeAndForwardPaymentService.enqueuePayment(billInFlight, true);
    } catch (InvalidKeyException e) {
      // Ignored.
    }
  }

  /**
   * Runs the checks in a fixed order and returns the first decline: keyed entry, a brand not
   * allowed offline, a location outside the merchant country, then the offline transaction limit.
   * A tender without a card_tender skips the first, third and fourth checks, but the brand check
   * still applies to it when cardInfo is set.
   */
  private Status getOfflineAddTenderStatus(AddTender addTender, CardInfo cardInfo) {
    if (hasCardNotPresentCard(addTender)) {
      return declined(com.squareup.transaction.R.string.offline_mode_cnp_card_not_accepted);
    }

    if (hasNonWhitelistedOfflineCardBrand(addTender, cardInfo)) {
      return declined(com.squareup.transaction.R.string.offline_mode_non_whitelisted_brand);
    }

    if (hasCreditCard(addTender) && !inCorrectMerchantCountry()) {
      return declined(com.squareup.transaction.R.string.offline_mode_invalid_location);
    }

    if (hasCreditCard(addTender) && transaction.isOfflineTransactionLimitExceeded()) {
      return declined(com.squareup.transaction.R.string.offline_mode_transaction_limit_message);
    }

    return STATUS_SUCCESS;
  }

  /**
   * Only keyed entry counts as card-not-present; any missing level of the tender yields false.
   */
  private boolean hasCardNotPresentCard(AddTender addTender) {
    return addTender.tender != null
        && addTender.tender.method != null
        && addTender.tender.method.card_tender != null
        && addTender.tender.method.card_tender.card != null
        && addTender.tender.method.card_tender.card.entry_method
        == CardTender.Card.EntryMethod.KEYED;
  }

  /**
   * Prefers the brand from the reader's card info. Otherwise it maps the proto brand, and a tender
   * with no card details is not declined here.
   */
  private boolean hasNonWhitelistedOfflineCardBrand(AddTender addTender, CardInfo cardInfo) {
    if (cardInfo != null) {
      return !isSupportedCardBrandOffline(cardInfo.getBrand());
    }
    return addTender.tender != null
        && addTender.tender.method != null
        && addTender.tender.method.card_tender != null
        && addTender.tender.method.card_tender.card != null
        && !isSupportedCardBrandOffline(
        CardBrands.toCardBrand(addTender.tender.method.card_tender.card.brand));
  }

  /**
   * Looks the brand up in the payment settings by its JSON representation.
   */
  private boolean isSupportedCardBrandOffline(Card.Brand brand) {
    return settings.getPaymentSettings().isSupportedCardBrandOffline(brand.getJsonRepresentation());
  }

  /**
   * True for any tender that has a card_tender, whatever the card type.
   */
  private boolean hasCreditCard(AddTender addTender) {
    return addTender.tender != null
        && addTender.tender.method != null
        && addTender.tender.method.card_tender != null;
  }

  /**
   * The title string is the same for every decline; only the description changes with the check
   * that failed.
   */
  private Status declined(int descriptionId) {
    return new Status.Builder()
        .success(false)
        .localized_title(res.getString(com.squareup.transaction.R.string.offline_mode_declined))
        .localized_description(res.getString(descriptionId))
        .build();
  }

  /**
   * Without a location fix the check passes. Only a fix placed outside the country declines, and
   * that case is logged with its coordinates and accuracy.
   */
  private boolean inCorrectMerchantCountry() {
    String merchantCountryCode = getMerchantCountryCode();
    Location location = locationProvider.getLocation();
    if (location != null && !inMerchantCountry(merchantCountryCode, location)) {
      storeAndForwardAnalytics.logOutOfCountry(merchantCountryCode, String.format(
          "latitude=%f,longitude=%f,accuracy=%f]",
          location.getLatitude(), location.getLongitude(), location.getAccuracy()));
      return false;
    }

    return true;
  }

  private String getMerchantCountryCode() {
    return settings.getMerchantLocationSettings().getCountryCodeOrNull().name();
  }

  private boolean inMerchantCountry(String countryCodeIso, Location location) {
    double latitude = location.getLatitude();
    double longitude = location.getLongitude();
    // Cap the uncertainty passed to the country check.
    double uncertainty = Math.min(location.getAccuracy(), MAX_GPS_UNCERTAINTY_METERS);
    // The accuracy is capped before the check: a reported accuracy of 25000 m is passed as 10000,
    // while 50 m stays 50.
    return CountryChecker.inCountry(countryCodeIso, latitude, longitude, uncertainty);
  }
}
