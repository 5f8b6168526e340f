/*
 * Models an invoice as a Payment over an Order that is never local, whose receipt is the void
 * receipt, and whose receipt tender name cannot be asked for. Invoice status flags and the server
 * id pair are plain fields set by callers. save and restore copy the id pair and four of the flags
 * through an Android Bundle. Customer data starts as the order's contact, buyer info and
 * instruments; setCustomer replaces it and signals onCustomerChanged subscribers.
 */
package com.squareup.payment;

import android.os.Bundle;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.cardonfile.StoredInstrumentHelper;
import com.squareup.crm.models.util.RolodexContactHelper;
import com.squareup.log.fastcheckout.CheckoutInformationEvent;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.instruments.InstrumentSummary;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.util.Res;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Payment for an invoice; it shares an Order with regular payments but has no receipt.
 */
public class InvoicePayment extends Payment {

  /**
   * Bundle keys shared by save and restore; renaming one makes restore miss state written under
   * the old key.
   */
  private static final String ID_PAIR = "idPair";
  private static final String SENT = "sent";
  private static final String IS_DRAFT = "isDraft";
  private static final String IS_SCHEDULED = "isScheduled";
  private static final String IS_SHARE_LINK = "isShareLink";

  /**
   * Resolved once from the factory's provider in the constructor, so each payment keeps the
   * receipt factory it was created with.
   */
  private final PaymentReceipt.Factory receiptFactory;
  /**
   * Doubles as the captured state reported by isCaptured.
   */
  private boolean sent;
  private boolean isDraft;
  private boolean isScheduled;
  private boolean isShareLinkInvoice;
  /**
   * Changed only together with the instrument, through setChargedInvoice.
   */
  private boolean isChargedInvoice;

  private IdPair idPair;

  private InstrumentSummary instrument;

  private String buyerName;
  private String email;

  /**
   * Carries no value, only the fact that setCustomer ran; onCustomerChanged prefixes it with one
   * immediate emission.
   */
  private final PublishRelay<Unit> onCustomerChanged = PublishRelay.create();

  private Contact customerContact;
  private Cart.FeatureDetails.BuyerInfo customerSummary;
  private List<Cart.FeatureDetails.InstrumentDetails> customerInstruments;

  /**
   * Package-private, so instances come from Factory.create. The customer fields take the order's
   * values at this moment, and afterwards only setCustomer reassigns them.
   */
  InvoicePayment(Factory factory, Order order) {
    super(order, factory.analytics);
    this.receiptFactory = factory.receiptFactory.get();
    customerContact = order.getCustomerContact();
    customerSummary = order.getCustomerSummary();
    customerInstruments = order.getCustomerInstrumentDetails();

    Timber.tag("InvoicePayment").d("Started a new Invoice payment.");
  }

  /**
   * An invoice counts as captured once it has been marked sent; nothing else is checked.
   */
  @Override public boolean isCaptured() {
    return sent;
  }

  public void setCaptured(boolean isSent) {
    this.sent = isSent;
  }

  @Override public PaymentReceipt endCurrentTenderAndCreateReceipt() {
    return receiptFactory.createVoidReceipt();
  }

  @Override public boolean isLocalPayment() {
    return false;
  }

  public IdPair getIdPair() {
    return idPair;
  }

  public void setIdPair(IdPair idPair) {
    this.idPair = idPair;
  }

  public boolean isDraft() {
    return isDraft;
  }

  public void setDraft(boolean draft) {
    this.isDraft = draft;
  }

  public boolean isScheduled() {
    return isScheduled;
  }

  public void setScheduled(boolean scheduled) {
    this.isScheduled = scheduled;
  }

  public boolean isShareLinkInvoice() {
    return isShareLinkInvoice;
  }

  public void setShareLinkInvoice(boolean isShareLinkInvoice) {
    this.isShareLinkInvoice = isShareLinkInvoice;
  }

  public boolean isChargedInvoice() {
    return isChargedInvoice;
  }

  public InstrumentSummary getInstrumentToCharge() {
    return instrument;
  }

  /**
   * Both values are replaced together, so a call with false and a null instrument also forgets any
   * earlier instrument.
   */
  public void setChargedInvoice(boolean isChargedInvoice, InstrumentSummary instrument) {
    this.instrument = instrument;
    this.isChargedInvoice = isChargedInvoice;
  }

  public String getBuyerName() {
    return buyerName;
  }

  public void setBuyerName(String buyerName) {
    this.buyerName = buyerName;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * Save the invoice payment-specific state.
   */
  public void save(Bundle outState) {
    // A null id pair writes no key, which restore treats as leaving idPair unchanged.
    if (idPair != null) {
      outState.putByteArray(ID_PAIR, IdPair.ADAPTER.encode(idPair));
    }
    // Only the id pair and these four flags are written; the charged flag, instrument, buyer name,
    // email and customer fields are not.
    outState.putBoolean(SENT, sent);
    outState.putBoolean(IS_DRAFT, isDraft);
    outState.putBoolean(IS_SCHEDULED, isScheduled);
    outState.putBoolean(IS_SHARE_LINK, isShareLinkInvoice);
  }

  /**
   * Load the invoice payment-specific state.
   */
  public void restore(Bundle savedInstanceState) {
    // An absent key keeps the current idPair, while bytes that fail to decode set it to null
    // instead of throwing.
    if (savedInstanceState.containsKey(ID_PAIR)) {
      try {
        idPair = IdPair.ADAPTER.decode(savedInstanceState.getByteArray(ID_PAIR));
      } catch (IOException e) {
        idPair = null;
      }
    }
    // Bundle.getBoolean returns false for a missing key, so a Bundle lacking these keys resets the
    // flags to false.
    sent = savedInstanceState.getBoolean(SENT);
    isDraft = savedInstanceState.getBoolean(IS_DRAFT);
    isScheduled = savedInstanceState.getBoolean(IS_SCHEDULED);
    isShareLinkInvoice = savedInstanceState.getBoolean(IS_SHARE_LINK);
  }

  @Override public String getReceiptTenderName(Res res) {
    throw new UnsupportedOperationException("An invoice has no receipt.");
  }

  @Override public boolean shouldSkipReceipt() {
    return false;
  }

  @Override public void enqueueAttachContactTask() {
  }

  @Override public CheckoutInformationEvent.TenderType getTenderTypeForLogging() {
    return CheckoutInformationEvent.TenderType.INVOICE;
  }

  /**
   * A contact or an instrument list alone does not count; the buyer info must carry a customer id.
   */
  @Override public boolean hasCustomer() {
    return customerSummary != null && customerSummary.customer_id != null;
  }

  @Override public void setCustomer(
      Contact contact,
      Cart.FeatureDetails.BuyerInfo buyerInfo,
      List<Cart.FeatureDetails.InstrumentDetails> instruments
  ) {
    customerContact = contact;
    customerSummary = buyerInfo;
    customerInstruments =
        StoredInstrumentHelper.getInstrumentFromContactUnlessNull(contact, instruments);

    // Java groups this as (no buyer info and a contact) or (instruments present). A null buyerInfo
    // with a contact is rebuilt from the contact. Any non-null instrument list rebuilds the
    // summary even when buyerInfo was given, replacing it. With buyerInfo, contact and instruments
    // all null, the summary stays null.
    if (customerSummary == null && customerContact != null || customerInstruments != null) {
      customerSummary = RolodexContactHelper.toBuyerInfo(customerContact, customerInstruments);
    }

    // Emitted after all three fields are set, so subscribers that read the getters see the new
    // customer.
    onCustomerChanged.accept(Unit.INSTANCE);
  }

  @Override public String getCustomerId() {
    return customerSummary != null ? customerSummary.customer_id : null;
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

  @Override public Observable<Unit> onCustomerChanged() {
    // Each subscriber gets one emission at once, then one per later setCustomer; the relay itself
    // replays no past events.
    return onCustomerChanged.startWith(Unit.INSTANCE);
  }

  /**
   * Holds the receipt factory as a Provider, so it is resolved for each created payment rather
   * than when this Factory is built.
   */
  public static class Factory {
    private final Provider<PaymentReceipt.Factory> receiptFactory;
    private final Analytics analytics;

    @Inject public Factory(Provider<PaymentReceipt.Factory> receiptFactory, Analytics analytics) {
      this.receiptFactory = receiptFactory;
      this.analytics = analytics;
    }

    public InvoicePayment create(Order order) {
      return new InvoicePayment(this, order);
    }
  }
}
