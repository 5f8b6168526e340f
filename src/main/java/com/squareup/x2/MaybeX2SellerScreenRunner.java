/*
 * Declares the seller-screen operations callers invoke whether or not the app runs on X2, layered
 * on X2SaveCustomerLifecycle and mortar's Scoped so implementations also get scope enter and exit
 * callbacks. Most operations return a boolean, a few expose RxJava Observables or tree keys, and
 * the rest are void. The nested NoOpForProd gives an inert answer for every method: false for
 * booleans, null for the two lookups, Observable.never() for streams, empty bodies for void
 * methods, and an IllegalAccessError for the two methods returning tree keys.
 */
package com.squareup.x2;

import com.squareup.Card;
import com.squareup.comms.protos.common.PostTransactionAction;
import com.squareup.comms.protos.common.TenderType;
import com.squareup.comms.protos.seller.DisplayPushPaymentPrompt;
import com.squareup.container.ContainerTreeKey;
import com.squareup.crm.models.card.SaveCardSharedState;
import com.squareup.externalpayments.paywithsquarecash.paymentauth.PreparedCashAppPayment;
import com.squareup.payment.BillPayment;
import com.squareup.payment.tender.CashTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.OtherTender;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.ui.crm.flow.AddCardOnFileFlowResult;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.x2.tender.X2OrderTicketNameResult;
import com.squareup.x2.ui.tender.PipTenderScreen;

import io.reactivex.Observable;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;

/**
 * Seller screen runner operations that may be called from non-X2 apps as well.
 */
public interface MaybeX2SellerScreenRunner extends X2SaveCustomerLifecycle, Scoped {

  boolean activitySearchCardRead();

  boolean authorizeSquareCash(PreparedCashAppPayment payment);

  /**
   * Stream counterpart of isBranReady; NoOpForProd never emits here and returns false there, so
   * both forms stay not-ready.
   */
  Observable<Boolean> branReady();

  boolean cancelProcessingDippedCardForCardOnFile();

  boolean cancelSaveCard();

  boolean checkingGiftCardBalance();

  boolean configuringTender(TenderType tenderType);

  void continueConfirmation(PostTransactionAction action);

  boolean disableContactlessField();

  boolean dismissGiftCardBalanceCheck();

  boolean displayCardOnFileAuth(RegisterTreeKey rtk);

  boolean displayGiftCardBalance(Money balance, String cardAndUnmaskedDigits);

  boolean displayGiftCardBalanceCheck();

  boolean enableContactlessField();

  void ensurePipScreen(PipTenderScreen screen);

  void enterCartDirectly();

  boolean enteringActivitySearch();

  boolean enteringCardPresentRefund();

  boolean enteringCustomersApplet();

  boolean enteringOrderTicketName();

  boolean enteringSaveCardOnFile();

  boolean errorCheckingGiftCardBalance();

  boolean exitingActivitySearch();

  boolean exitingCardPresentRefund();

  boolean exitingCustomersApplet();

  /**
   * NoOpForProd throws IllegalAccessError here instead of returning a key, so any non-X2 code path
   * that calls it fails at runtime.
   */
  RegisterTreeKey firstPaymentDialog();

  /**
   * NoOpForProd returns null here, as it does for getStateForSaveCard, so callers that may receive
   * the no-op must handle a null result.
   */
  Contact getCustomerContact();

  SaveCardSharedState getStateForSaveCard();

  boolean goBackInCustomerFlow();

  boolean invoiceCreated();

  boolean isBranReady();

  boolean isCardInsertedOnCartMonitor();

  boolean isOnPostTransactionMonitor();

  boolean isOnSignatureMonitor();

  boolean isOnTipMonitor();

  /**
   * Result streams here and below; NoOpForProd returns Observable.never() for each, so subscribers
   * get no item, no completion and no error.
   */
  Observable<AddCardOnFileFlowResult> onCardOnFileResult();

  Observable<X2OrderTicketNameResult> onOrderTicketNameResult();

  Observable<Unit> onPaymentMethodSelected();

  boolean payContactlessPreAuth(Money amount, Money autoGratuity);

  /**
   * As with firstPaymentDialog, NoOpForProd throws IllegalAccessError rather than return a
   * ContainerTreeKey.
   */
  ContainerTreeKey pipTenderScope();

  boolean promptForPayment();

  /**
   * Overload with an explicit amount due and gratuity; NoOpForProd returns false for both
   * overloads.
   */
  boolean promptForPayment(Money amountDue, Money gratuity);

  boolean promptForPushPayment(DisplayPushPaymentPrompt message);

  boolean removeCompletedTender(Money amount);

  boolean saveCustomerCardOnFile(Card card, BillPayment payment, String entryFlow);

  boolean saveCustomerContact(Contact contact);

  boolean savingCardOnFileCanceled(boolean dipSupported);

  boolean showActivateAccountConfirmation();

  void showPipScreen(PipTenderScreen screen);

  boolean splitTenderInstrumentOnFile(InstrumentTender.Builder builder, String contactToken);

  void startOnboarding();

  boolean startProcessingDippedCardForCardOnFile();

  boolean tenderCash(CashTender.Builder builder);

  boolean tenderFlowCanceled();

  boolean tenderInstrumentOnFile(Money amountDue, Money tipAmount, Cart.FeatureDetails.InstrumentDetails instrumentDetails, String nonGiftCardToken);

  boolean tenderKeyedCard(Money amountDue, Money tipAmount, Card card);

  boolean tenderOther(OtherTender.Builder builder);

  void tipMonitorOnSellerSkippingTip();

  /**
   * A "do nothing" implementation of {@link MaybeX2SellerScreenRunner} for non-X2 apps.
   */
  class NoOpForProd implements MaybeX2SellerScreenRunner {

    /**
     * Mortar calls this when the object is registered with a scope and onExitScope when that scope
     * is destroyed; the no-op keeps no state, so both bodies are empty.
     */
    @Override public void onEnterScope(MortarScope scope) {

    }

    @Override public void onExitScope() {
    }

    /**
     * never() rather than empty(): empty would complete at once and could fire completion
     * handlers, while never keeps a subscription open with no events, so code waiting for a first
     * value waits indefinitely.
     */
    @Override public Observable<Boolean> branReady() {
      return Observable.never();
    }

    @Override public ContainerTreeKey pipTenderScope() {
      // IllegalAccessError is an Error, not an Exception, so a catch (Exception e) around the call
      // will not intercept it.
      throw new IllegalAccessError("Should not request pipTenderScope from non-X2");
    }

    @Override public Observable<Unit> onPaymentMethodSelected() {
      return Observable.never();
    }

    @Override public Observable<X2OrderTicketNameResult> onOrderTicketNameResult() {
      return Observable.never();
    }

    @Override public Observable<AddCardOnFileFlowResult> onCardOnFileResult() {
      return Observable.never();
    }

    @Override public RegisterTreeKey firstPaymentDialog() {
      // Same unchecked IllegalAccessError as pipTenderScope; only the message text differs.
      throw new IllegalAccessError("Should not request firstPaymentDialog from non-X2");
    }

    /**
     * Declared by an extended interface, not in the list above; false here as for every boolean in
     * this class.
     */
    @Override public boolean enteringSaveCustomer() {
      return false;
    }

    @Override public boolean dismissSaveCustomer() {
      return false;
    }
    /**
     * Null rather than an empty Contact; dereferencing the result without a check throws
     * NullPointerException.
     */
    @Override public Contact getCustomerContact() {
      return null;
    }

    @Override public SaveCardSharedState getStateForSaveCard() {
      return null;
    }

    @Override public boolean isCardInsertedOnCartMonitor() {
      return false;
    }

    @Override public boolean cancelProcessingDippedCardForCardOnFile() {
      return false;
    }

    @Override public boolean startProcessingDippedCardForCardOnFile() {
      return false;
    }

    @Override public boolean enteringSaveCardOnFile() {
      return false;
    }

    @Override public boolean cancelSaveCard() {
      return false;
    }

    @Override public boolean checkingGiftCardBalance() {
      return false;
    }

    @Override public boolean errorCheckingGiftCardBalance() {
      return false;
    }

    @Override public boolean invoiceCreated() {
      return false;
    }

    /**
     * The given key is ignored; nothing is shown and false is returned.
     */
    @Override public boolean displayCardOnFileAuth(RegisterTreeKey rtk) {
      return false;
    }

    @Override public boolean activitySearchCardRead() {
      return false;
    }

    @Override public boolean enteringActivitySearch() {
      return false;
    }

    @Override public boolean exitingActivitySearch() {
      return false;
    }

    @Override public boolean enteringCustomersApplet() {
      return false;
    }

    @Override public boolean exitingCustomersApplet() {
      return false;
    }

    @Override public boolean enteringCardPresentRefund() {
      return false;
    }

    @Override public boolean exitingCardPresentRefund() {
      return false;
    }

    @Override public boolean showActivateAccountConfirmation() {
      return false;
    }

    @Override public boolean disableContactlessField() {
      return false;
    }

    @Override public boolean enableContactlessField() {
      return false;
    }

    @Override public boolean displayGiftCardBalanceCheck() {
      return false;
    }

    @Override public boolean dismissGiftCardBalanceCheck() {
      return false;
    }

    @Override public boolean displayGiftCardBalance(Money balance, String cardAndUnmaskedDigits) {
      return false;
    }

    @Override public boolean enteringOrderTicketName() {
      return false;
    }

    /**
     * The prepared payment is not used; nothing is authorized and false is returned.
     */
    @Override public boolean authorizeSquareCash(PreparedCashAppPayment payment) {
      return false;
    }

    @Override public boolean configuringTender(TenderType tenderType) {
      return false;
    }

    @Override public boolean tenderOther(OtherTender.Builder builder) {
      return false;
    }

    @Override public boolean payContactlessPreAuth(Money amount, Money autoGratuity) {
      return false;
    }

    @Override public boolean tenderCash(CashTender.Builder builder) {
      return false;
    }

    @Override public boolean promptForPayment() {
      return false;
    }

    @Override public boolean promptForPayment(Money amountDue, Money gratuity) {
      return false;
    }

    @Override public boolean promptForPushPayment(DisplayPushPaymentPrompt message) {
      return false;
    }

    /**
     * Card and amounts are discarded; nothing is charged.
     */
    @Override public boolean tenderKeyedCard(Money amountDue, Money tipAmount, Card card) {
      return false;
    }

    /**
     * Empty body, so no onboarding starts through this implementation.
     */
    @Override
    public void startOnboarding() {
    }

    @Override public boolean tenderInstrumentOnFile(Money amountDue, Money tipAmount, Cart.FeatureDetails.InstrumentDetails instrumentDetails, String nonGiftCardToken) {
      return false;
    }

    @Override public boolean splitTenderInstrumentOnFile(InstrumentTender.Builder builder, String contactToken) {
      return false;
    }

    @Override public boolean saveCustomerCardOnFile(Card card, BillPayment payment, String entryFlow) {
      return false;
    }

    @Override public boolean saveCustomerContact(Contact contact) {
      return false;
    }

    @Override public boolean goBackInCustomerFlow() {
      return false;
    }

    @Override public boolean savingCardOnFileCanceled(boolean dipSupported) {
      return false;
    }

    /**
     * This and the following void callbacks have empty bodies; calling them has no side effect and
     * never throws.
     */
    @Override public void tipMonitorOnSellerSkippingTip() {

    }

    @Override public void continueConfirmation(PostTransactionAction action) {

    }

    @Override public void enterCartDirectly() {

    }

    @Override public void ensurePipScreen(PipTenderScreen screen) {

    }

    @Override public void showPipScreen(PipTenderScreen screen) {

    }

    /**
     * The amount is ignored; no tender is removed and the result is false.
     */
    @Override public boolean removeCompletedTender(Money amount) {
      return false;
    }

    @Override public boolean tenderFlowCanceled() {
      return false;
    }

    /**
     * Each monitor query below answers false, so callers branching on them treat none of these
     * states as active.
     */
    @Override public boolean isOnSignatureMonitor() {
      return false;
    }

    @Override public boolean isOnPostTransactionMonitor() {
      return false;
    }

    @Override public boolean isOnTipMonitor() {
      return false;
    }

    /**
     * Stays false for the object's lifetime, consistent with branReady never emitting.
     */
    @Override public boolean isBranReady() {
      return false;
    }
  }
}
