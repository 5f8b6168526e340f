/*
 * Holds the state of one tender of a bill from creation until the server replies, while subclasses
 * supply the payment method, texts and glyph. A subclass Builder collects amounts, customer data
 * and identity data from a TenderFactory and the current Transaction, and the constructor copies
 * them in. startTender builds the outgoing Tender proto once. setTenderOnSuccess or
 * setTenderOnFailure then replaces it with the server's copy, which must carry the same client id.
 * Receipt and contact tasks read the server id from that stored tender, so they belong after the
 * reply, and customer changes are broadcast through an Rx stream.
 */
package com.squareup.payment.tender;

import android.location.Location;

import com.squareup.cardonfile.StoredInstrumentHelper;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.location.LocationProvider;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.money.MoneyMath;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.Transaction;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.GeoLocation;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.Status;
import com.squareup.protos.client.bills.AddTender;
import com.squareup.protos.client.bills.AddedTender;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.CompleteTender;
import com.squareup.protos.client.bills.PaymentInstrument;
import com.squareup.protos.client.bills.Tender;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.queue.DeclineReceipt;
import com.squareup.queue.EmailReceipt;
import com.squareup.queue.EmailReceiptById;
import com.squareup.queue.SmsReceipt;
import com.squareup.queue.SmsReceiptById;
import com.squareup.queue.crm.AttachContactTask;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.account.status.DeviceCredential;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.util.ISO8601Dates;
import com.squareup.util.LocaleHelper;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.wire.Wire;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import kotlin.Unit;

import timber.log.Timber;

/**
 * An uncompleted base tender.
 */
public abstract class BaseTender implements HoldsCustomer {

  /**
   * Selects which task getReceiptTask builds; DECLINE carries no destination, and every other
   * value is paired with receiptDestination.
   */
  public enum ReceiptDestinationType {
    DECLINE,
    EMAIL,
    EMAIL_ID,
    SMS,
    SMS_ID
  }

  /**
   * Implemented by tenders that hand money back, such as CashTender, where change is tendered
   * minus amount.
   */
  public static interface ReturnsChange {
    Money getChange();

    Money getTendered();
  }

  protected final RetrofitQueue taskQueue;
  protected final Res res;

  private final Tender.Type tenderType;
  private final LocationProvider locationProvider;
  private final TenderProtoFactory tenderProtoFactory;
  private final String merchantToken;
  private final DeviceCredential deviceCredential;

  /**
   * Emits on each setCustomer call; a PublishSubject keeps no value, so onCustomerChanged prepends
   * one emission for subscribers that arrive later.
   */
  private final PublishSubject<Unit> customerChanged = PublishSubject.create();
  private Contact customerContact;
  private List<Cart.FeatureDetails.InstrumentDetails> customerInstruments;
  private Cart.FeatureDetails.BuyerInfo customerSummary;

  /**
   * Ties server replies to this tender: setTender rejects any Tender whose id pair carries a
   * different client id.
   */
  public final String clientId;

  private final String employeeToken;

  /**
   * Amount without tip; getTotal adds getTip to it.
   */
  private Money amount;
  private Money autoGratuityAmount;
  private Money surchargeAmount;
  /**
   * Set only from the server's reply in setTender, so it is null until then.
   */
  private Money remainingBalance;
  private Money amountWithoutTax;

  private AddedTender.ReceiptDetails receiptDetails;
  /**
   * The last receipt choice wins; null means enqueueReceipt adds no task.
   */
  private ReceiptDestinationType receiptDestinationType = null;
  private String receiptDestination = null;
  /**
   * Null until startTender builds it, then replaced by the server's Tender in setTender; getters
   * that dereference it, such as getIdPair, need it set first.
   */
  private Tender tender;
  private AddedTender.MarketingStatus marketingStatus;
  private List<AddedTender.LoyaltyStatus> loyaltyStatusList;

  BaseTender(Builder builder) {
    this.taskQueue = builder.taskQueue;
    this.locationProvider = builder.locationProvider;
    this.tenderProtoFactory = builder.tenderProtoFactory;
    this.res = builder.res;
    tenderType = builder.tenderType;
    amount = builder.amount;
    amountWithoutTax = builder.amountWithoutTax;
    autoGratuityAmount = builder.autoGratuityAmount;
    surchargeAmount = builder.surchargeAmount;
    // A null client id from the builder is replaced with a random UUID, so every tender has one to
    // match against server replies.
    clientId = builder.clientId != null ? builder.clientId : UUID.randomUUID().toString();
    employeeToken = builder.employeeToken;
    merchantToken = builder.merchantToken;
    deviceCredential = builder.deviceCredential;
    // Builder-supplied customer data goes through the same derivation as later calls; nothing can
    // be subscribed yet, and onCustomerChanged covers that with startWith.
    setCustomer(builder.customerContact, builder.customerSummary, builder.customerInstruments);
  }

  public Money getAmount() {
    return amount;
  }

  public void setAmount(Money amount) {
    this.amount = amount;
  }

  public Money getAmountWithoutTax() {
    return amountWithoutTax;
  }

  public void setAmountWithoutTax(Money amountWithoutTax) {
    this.amountWithoutTax = amountWithoutTax;
  }

  /**
   * Null-safe sum: with the default null tip the total equals amount, and amount 10.00 with tip
   * 1.50 gives 11.50.
   */
  public Money getTotal() {
    return MoneyMath.sumNullSafe(amount, getTip());
  }

  public boolean hasAutoGratuity() {
    return autoGratuityAmount != null;
  }

  public Money getAutoGratuityAmount() {
    return autoGratuityAmount;
  }

  public Money getAllSurchargesAmount() {
    return surchargeAmount;
  }

  public Money getRemainingBalance() {
    return remainingBalance;
  }

  /**
   * Needs a tender from startTender or setTender.
   */
  public IdPair getIdPair() {
    return tender.tender_id_pair;
  }

  public String getClientId() {
    return clientId;
  }

  /**
   * After startTender the id pair holds only the client id, so this is null until setTender stores
   * the server's tender.
   */
  public String getServerId() {
    return tender.tender_id_pair.server_id;
  }

  public String getEmployeeToken() {
    return employeeToken;
  }

  /**
   * A summary without a customer_id counts as no customer, even when a contact was set.
   */
  @Override public boolean hasCustomer() {
    return getCustomerSummary() != null && getCustomerSummary().customer_id != null;
  }

  @Override public void setCustomer(Contact contact, Cart.FeatureDetails.BuyerInfo customerSummary,
      List<Cart.FeatureDetails.InstrumentDetails> instrumentSummaries) {
    this.customerContact = contact;
    // Instruments come from the helper given the contact and the passed summaries.
    this.customerInstruments =
        StoredInstrumentHelper.getInstrumentFromContactUnlessNull(contact, instrumentSummaries);
    // When no summary is passed, one is built from the contact and the instruments chosen above.
    this.customerSummary = customerSummary == null
        ? RolodexContactHelper.toBuyerInfo(contact, customerInstruments)
        : customerSummary;
    customerChanged.onNext(Unit.INSTANCE);
  }

  @Override public String getCustomerId() {
    return hasCustomer() ? getCustomerSummary().customer_id : null;
  }

  @Override public Contact getCustomerContact() {
    return customerContact;
  }

  @Override public Cart.FeatureDetails.BuyerInfo getCustomerSummary() {
    return customerSummary;
  }

  @Override public List<Cart.FeatureDetails.InstrumentDetails> getCustomerInstrumentDetails() {
    return customerInstruments;
  }

  /**
   * Emits once right away on subscribe, then once for each setCustomer call.
   */
  @Override public Observable<Unit> onCustomerChanged() {
    return customerChanged.startWith(Unit.INSTANCE);
  }

  /**
   * Each receipt setter overwrites the previous choice; enqueueReceipt later turns the last one
   * into a task.
   */
  public void declineReceipt() {
    receiptDestinationType = ReceiptDestinationType.DECLINE;
    receiptDestination = null;
  }

  public void smsReceipt(String phone) {
    receiptDestinationType = ReceiptDestinationType.SMS;
    receiptDestination = phone;
  }

  /**
   * This sends an SMS receipt to the phone number on file for a specific payment.
   *
   * @param phoneId The unique identifier for a buyer's previously captured phone number.
   */
  public void smsReceiptById(String phoneId) {
    receiptDestinationType = ReceiptDestinationType.SMS_ID;
    receiptDestination = phoneId;
  }

  public void emailReceipt(String email) {
    receiptDestinationType = ReceiptDestinationType.EMAIL;
    receiptDestination = email;
  }

  /**
   * This sends an email receipt to the email on file for a specific payment.
   *
   * @param emailId The unique identifier for a buyer's previously captured email.
   */
  public void emailReceiptById(String emailId) {
    receiptDestinationType = ReceiptDestinationType.EMAIL_ID;
    receiptDestination = emailId;
  }

  public boolean shouldAutoSendReceipt() {
    return false;
  }

  /**
   * Builds the outgoing Tender once; a second call throws, and setTender later replaces the result
   * with the server's copy.
   */
  public void startTender() {
    if (tender != null) {
      throw new IllegalStateException("tender != null");
    }

    // Amounts come from overridable getters, so subclass tips plus the builder's auto-gratuity and
    // surcharge all end up here.
    Tender.Amounts amounts = new Tender.Amounts.Builder() //
        .tip_money(getTip()) //
        .total_money(getTotal()) //
        .auto_gratuity_money(getAutoGratuityAmount()) //
        .surcharge_money(getAllSurchargesAmount()) //
        .build();

    // Starts from the proto factory's builder, then overwrites the id pair, type, method, time,
    // amounts, location and cash drawer shift; location is null when no fix is available.
    Tender.Builder tenderBuilder = tenderProtoFactory.startTender() //
        .tender_id_pair(new IdPair.Builder().client_id(clientId).build()) //
        .type(getTenderType()) //
        .method(getMethod()) //
        .tendered_at(nowAsIsoDate()) //
        .amounts(amounts) //
        .write_only_location(getLocation()) //
        .write_only_client_cash_drawer_shift_id(getCashDrawerShiftId());

    // Keeps any creator details the factory's builder already set; each step below copies them
    // through newBuilder, so earlier fields survive.
    CreatorDetails creatorDetails = tenderBuilder.creator_details;

    // A blank or null employee token leaves the creator details unchanged.
    if (!Strings.isBlank(employeeToken)) {
      CreatorDetails.Builder tenderDetailsBuilder =
          creatorDetails == null ? new CreatorDetails.Builder() : creatorDetails.newBuilder();

      creatorDetails = tenderDetailsBuilder.employee(
          new Employee.Builder().employee_token(employeeToken).build()).build();
    }

    if (deviceCredential != null) {
      // A saved credential without a token fails startTender here, before any tender is stored.
      Preconditions.checkState(!Strings.isBlank(deviceCredential.token),
          "Device credential must include a token.");
      CreatorDetails.Builder tenderDetailsBuilder =
          creatorDetails == null ? new CreatorDetails.Builder() : creatorDetails.newBuilder();

      creatorDetails = tenderDetailsBuilder.device_credential(
          new com.squareup.protos.client.DeviceCredential.Builder()
              .token(deviceCredential.token)
              .name(deviceCredential.name)
              .build()).build();
    }

    // This may be null when the factory gave none and neither an employee token nor a credential
    // is present.
    tenderBuilder.creator_details(creatorDetails);

    tender = tenderBuilder.build();
  }

  /**
   * Returns the {@link Tender} created by {@link #startTender()}, which must have been called.
   */
  public Tender requireTender() {
    return Preconditions.nonNull(tender, "tender");
  }

  protected Tender getTender() {
    return tender;
  }

  /**
   * Returns a {@link Tender} as {@link #requireTender} but with additional {@link
   * com.squareup.protos.client.bills.Tender.CompleteTenderDetails} added.
   */
  public Tender requireTenderForHistory() {
    // getCompleteTenderDetails can be overridden, so subclasses can put their own details on the
    // copy; the base version returns the stored tender's own details.
    return requireTender().newBuilder()
        .extra_tender_details(getCompleteTenderDetails())
        .build();
  }

  /**
   * Details used to print a receipt, if a tender model has them.
   */
  public AddedTender.ReceiptDetails getReceiptDetails() {
    return receiptDetails;
  }

  public ReceiptDestinationType getReceiptDestinationType() {
    return receiptDestinationType;
  }

  public String getReceiptDestination() {
    return receiptDestination;
  }

  /**
   * Reads the stored tender directly, so it needs startTender or setTender first; the result may
   * be null.
   */
  public Tender.CompleteTenderDetails getCompleteTenderDetails() {
    return tender.extra_tender_details;
  }

  public Tender.Type getTenderType() {
    return tenderType;
  }

  private ISO8601Date nowAsIsoDate() {
    return ISO8601Dates.now();
  }

  /**
   * Coordinates are sent as decimal strings; a missing fix is logged at debug level and yields
   * null, so the tender goes out without a location.
   */
  private GeoLocation getLocation() {
    Location loc = locationProvider.getLocation();

    if (loc == null) {
      Timber.tag("BaseTender").d("No geolocation available");
      return null;
    }

    double lat = loc.getLatitude();
    double lng = loc.getLongitude();
    return new GeoLocation.Builder() //
        .latitude(Double.toString(lat)) //
        .longitude(Double.toString(lng)) //
        .build();
  }

  public abstract boolean isLocalTender();

  /**
   * Supplies the payment method proto that startTender writes into the tender.
   */
  abstract Tender.Method getMethod();

  public void setTenderOnSuccess(Tender serverTender, AddedTender.ReceiptDetails receiptDetails,
      Money remainingBalance, AddedTender.MarketingStatus marketingStatus,
      List<AddedTender.LoyaltyStatus> loyaltyStatusList) {
    setTender(serverTender, receiptDetails, remainingBalance, marketingStatus, loyaltyStatusList);
  }

  /**
   * Failure keeps the server's tender and balance but clears receipt details, marketing status and
   * loyalty status; the status argument is not stored.
   */
  public void setTenderOnFailure(Status status, Tender serverTender, Money remainingBalance) {
    setTender(serverTender, null, remainingBalance, null, null);
  }

  private void setTender(Tender serverTender, AddedTender.ReceiptDetails receiptDetails,
      Money remainingBalance, AddedTender.MarketingStatus marketingStatus,
      List<AddedTender.LoyaltyStatus> loyaltyStatusList) {
    // Throws before any field changes, so a mismatched reply leaves the previous state intact.
    if (!clientId.equals(serverTender.tender_id_pair.client_id)) {
      throw new IllegalArgumentException(
          "tenderId does not match client token: " + serverTender.tender_id_pair.client_id);
    }

    this.tender = serverTender;
    this.receiptDetails = receiptDetails;
    this.remainingBalance = remainingBalance;
    this.marketingStatus = marketingStatus;
    this.loyaltyStatusList = loyaltyStatusList;
  }

  /**
   * Runs only when there is a customer id, and the server id must be non-blank, so it throws if
   * called before the server's tender is stored.
   */
  public void enqueueAttachContactTask() {
    if (hasCustomer()) {
      String paymentId = Preconditions.nonBlank(getServerId(), "serverId");
      taskQueue.add(new AttachContactTask.Builder()
          .contactToken(getCustomerId())
          .merchantToken(merchantToken)
          .paymentId(paymentId)
          .build());
    }
  }

  /**
   * Adds nothing when no receipt choice was made.
   */
  public void enqueueReceipt() {
    RetrofitTask task = getReceiptTask();
    if (task != null) {
      taskQueue.add(task);
    }
  }

  /**
   * Throws if no tender exists yet.
   */
  public String getReceiptNumber() {
    return requireTender().read_only_receipt_number;
  }

  public Locale getBuyerSelectedLocale(Locale defaultLocale) {
    // Without receipt display details the default is returned unchanged; otherwise the stored
    // string is parsed with the default as fallback, and a missing field is passed on as an empty
    // string.
    return getReceiptDisplayDetails() == null ? defaultLocale : LocaleHelper.getLocaleFromDelimitedString(
        Wire.get(getReceiptDisplayDetails().buyer_selected_locale, ""), defaultLocale);
  }

  public String getBuyerLocaleString(Locale defaultLocale) {
    return formatLocale(getBuyerSelectedLocale(defaultLocale));
  }

  private String formatLocale(Locale locale) {
    return LocaleHelper.getDelimitedStringFromLocale(locale);
  }

  public void setBuyerSelectedLanguage(Locale locale) {
    // Needs a tender, because tender is dereferenced; the nested extra details and receipt display
    // details are rebuilt so that only buyer_selected_locale changes and their other fields are
    // kept.
    Tender.CompleteTenderDetails.ReceiptDisplayDetails.Builder receiptDisplayBuilder =
        getReceiptDisplayDetails() == null ? new Tender.CompleteTenderDetails.ReceiptDisplayDetails.Builder()
            : getReceiptDisplayDetails().newBuilder();

    Tender.CompleteTenderDetails.Builder extraDetailsBuilder =
        tender.extra_tender_details == null ? new Tender.CompleteTenderDetails.Builder()
            : tender.extra_tender_details.newBuilder();

    // Stored in the same delimited format that getBuyerSelectedLocale parses.
    tender = tender.newBuilder()
        .extra_tender_details(extraDetailsBuilder.receipt_display_details(
            receiptDisplayBuilder.buyer_selected_locale(formatLocale(locale)).build()).build())
        .build();
  }

  /**
   * Checks each level for null, unlike getCompleteTenderDetails, so it is safe before startTender.
   */
  private Tender.CompleteTenderDetails.ReceiptDisplayDetails getReceiptDisplayDetails() {
    return (tender == null || tender.extra_tender_details == null) ? null
        : tender.extra_tender_details.receipt_display_details;
  }

  /**
   * Some tenders like split tenders may have a shorter receipt name, so this
   * method should be used when displaying that information in HUD view.
   * The default implementation uses {@link #getReceiptTenderName}
   */
  public String getReceiptTenderShortName(Res res) {
    return getReceiptTenderName(res);
  }

  /** Builds the task that sends the chosen receipt, or null if no destination was chosen. */
  private RetrofitTask getReceiptTask() {
    if (receiptDestinationType == null) {
      return null;
    }

    // Read once, so every branch uses the same server id; it is null until setTender stores the
    // server's tender.
    String serverId = getServerId();
    switch (receiptDestinationType) {
      case DECLINE:
        return new DeclineReceipt.Builder().paymentId(serverId).build();
      case EMAIL:
        return new EmailReceipt.Builder().paymentId(serverId).email(receiptDestination).build();
      case EMAIL_ID:
        return new EmailReceiptById.Builder().paymentId(serverId)
            .emailId(receiptDestination)
            .build();
      case SMS:
        return new SmsReceipt.Builder().paymentId(serverId).phone(receiptDestination).build();
      case SMS_ID:
        return new SmsReceiptById.Builder().paymentId(serverId)
            .phoneId(receiptDestination)
            .build();
      default:
        // Not reached for the five values of ReceiptDestinationType, all handled above.
        throw new AssertionError("Unknown receipt type " + receiptDestinationType.name());
    }
  }

  /**
   * The payment type of this tender to include in the itemized receipt sent via an email or text.
   */
  public abstract String getReceiptTenderName(Res res);

  /**
   * Message to display in Android's "toasts", e.g. "Payment complete".
   */
  public abstract String getShortTenderMessage();

  /**
   * Message to display when tender is accepted and completed, e.g. "£9.19 Paid".
   * Return null if tender doesnt have a message to display.
   */
  public String getRemainingBalanceTextForHud() {
    return null;
  }

  public TextModel<CharSequence> getRemainingBalanceTextForReceipt() {
    return null;
  }

  public String getRemainingBalanceTextForReceipt(Res res) {
    return null;
  }

  /**
   * The remaining balance of a split tender bill, after this tender has been paid, excluding tips.
   *
   * @return null if a breakdown of tip/nontip remaining balance is not available or not applicable.
   */
  public Money getRemainingBalanceMinusTip() {
    return null;
  }

  public abstract GlyphTypeface.Glyph getTenderTypeGlyph();

  public boolean offlineCompatible() {
    return true;
  }

  /**
   * Captures the payment and creates its receipt.
   */
  public abstract PaymentReceipt captureAndCreateReceipt(PaymentReceipt.Factory paymentReceiptFactory);

  public abstract String getDeclinedMessage();

  public Money getTip() {
    return null;
  }

  public Percentage getTipPercentage() {
    return null;
  }

  /**
   * Tender supports paper signature and a manual tip added by the buyer during the tendering
   * process.
   */
  public abstract boolean supportsPaperSigAndTip();

  /** Helper for returning encoded signature data. */
  public String createEncodedSignatureData() {
    return null;
  }

  /**
   * Enqueues a copy of the signature with the task queue.
   */
  public void enqueueSignature() {
    // Default implementation does nothing.
  }

  public abstract CheckoutInformationEvent.TenderType getTenderTypeForLogging();

  /** Returns the logging details, or null if this tender type does not supply it. */
  public AddTender.Logging getLogging() {
    return null;
  }

  /**
   * Returns the {@link PaymentInstrument} that was used to complete this payment.
   */
  public PaymentInstrument getPaymentInstrument() {
    return null;
  }

  public CompleteTender.CompleteDetails getCompleteDetails() {
    return null;
  }

  /**
   * Null by default; startTender writes it into the tender's cash drawer shift field.
   */
  protected String getCashDrawerShiftId() {
    return null;
  }

  public List<AddedTender.LoyaltyStatus> getLoyaltyStatusList() {
    return loyaltyStatusList;
  }

  public AddedTender.MarketingStatus getMarketingStatus() {
    return marketingStatus;
  }

  public boolean canAutoFlush() {
    return true;
  }

  /**
   * Captures queue, location, proto factory, resources, transaction and identity data from a
   * TenderFactory on construction; amounts and customer are set afterwards, and each subclass
   * implements build.
   */
  public abstract static class Builder {

    protected final RetrofitQueue taskQueue;
    protected final LocationProvider locationProvider;
    protected final TenderProtoFactory tenderProtoFactory;
    protected final Res res;
    protected final Transaction transaction;
    protected final Tender.Type tenderType;

    protected final String clientId;
    protected String employeeToken;
    private String merchantToken;

    /** May be null if no credential is saved to the device. */
    private DeviceCredential deviceCredential;

    private Contact customerContact;
    private Cart.FeatureDetails.BuyerInfo customerSummary;
    private List<Cart.FeatureDetails.InstrumentDetails> customerInstruments;
    private Money autoGratuityAmount;
    private Money amount;
    private Money surchargeAmount;
    private Money amountWithoutTax;

    /**
     * Kept only on the builder; the BaseTender constructor does not copy it.
     */
    protected Locale buyerSelectedLocale;

    protected Builder(TenderFactory tenderFactory, Tender.Type tenderType, String clientId) {
      this.taskQueue = tenderFactory.taskQueue;
      this.locationProvider = tenderFactory.locationProvider;
      this.tenderProtoFactory = tenderFactory.tenderProtoFactory;
      this.res = tenderFactory.res;
      this.transaction = tenderFactory.transaction;
      this.tenderType = tenderType;
      this.clientId = clientId;
      // Employee token, merchant token and device credential are read once here, so later changes
      // in their sources do not reach this builder.
      this.employeeToken = tenderFactory.employeeManagement.getCurrentEmployeeToken();
      this.merchantToken = tenderFactory.settings.getMerchantLocationSettings().getToken();
      this.deviceCredential = tenderFactory.settings.getDeviceCredential();
    }

    public Money getAmount() {
      return amount;
    }

    public Money getAutoGratuityAmount() {
      return autoGratuityAmount;
    }

    public Money getAmountWithoutTax() {
      return amountWithoutTax;
    }

    /**
     * Besides storing the amount, it derives the tax-free part from the transaction and refreshes
     * surcharges; auto-gratuity is overwritten only when the transaction has one, so otherwise an
     * earlier value stays.
     */
    public Builder setAmount(Money amount) {
      this.amount = amount;
      this.amountWithoutTax = transaction.getAmountWithoutTax(amount);
      if (transaction.hasAutoGratuity()) {
        autoGratuityAmount = transaction.getAutoGratuityAmountDue();
      }
      surchargeAmount = transaction.getAllSurchargeAmountDue();

      return this;
    }

    /**
     * Stored as given; the tender's setCustomer derives instruments and the summary when the
     * tender is built.
     */
    public Builder setCustomer(Contact contact, Cart.FeatureDetails.BuyerInfo customerSummary,
        List<Cart.FeatureDetails.InstrumentDetails> instrumentDetails) {
      this.customerContact = contact;
      this.customerSummary = customerSummary;
      this.customerInstruments = instrumentDetails;
      return this;
    }

    /**
     * No lower bound by default; subclasses may add one.
     */
    public Money getMinAmount() {
      return null;
    }

    /**
     * The upper bound is the bill payment's remaining amount due.
     */
    public Money getMaxAmount() {
      return transaction.requireBillPayment().getRemainingAmountDue();
    }

    public void setBuyerSelectedLocale(Locale locale) {
      buyerSelectedLocale = locale;
    }

    public Locale buyerSelectedLocale() {
      return buyerSelectedLocale;
    }

    public boolean canBeZeroAmount() {
      return false;
    }

    public boolean isAmountWithinRange() {
      // A null amount passes only if the tender allows zero; otherwise both bounds are inclusive,
      // so with a max of 10.00 an amount of 10.00 passes and 12.00 fails.
      if (amount == null) {
        return canBeZeroAmount();
      }
      return (getMinAmount() == null || !MoneyMath.greaterThan(getMinAmount(), amount))
          && (getMaxAmount() == null || !MoneyMath.greaterThan(amount, getMaxAmount()));
    }

    public Tender.Type getTenderType() {
      return tenderType;
    }

    public abstract BaseTender build();
  }
}
