/*
 * Runs the save-card-on-file sequence for a customer. The steps are a save-card screen, an email
 * screen, an optional postal-code screen and a save spinner, plus a dip spinner when card dipping
 * is enabled. Screens call in through their Runner interfaces, and this class pushes the next
 * screen onto Flow and reports the outcome on onResult or onCancel. Contact and card state are
 * held either here (the contact field and saveCardState) or by x2SellerScreenRunner. setContact,
 * getContact, setCard and getStateForSaveCardScreens ask isBranReady() to choose which.
 * onEnterScope must run before any screen is shown, because it sets crmPath and subscribes to
 * swipes and dips.
 */
package com.squareup.ui.crm.flow;

import android.os.Bundle;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.Card;
import com.squareup.container.Flows;
import com.squareup.container.Histories;
import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.crm.cardonfile.CofDippedCardInfoProcessor;
import com.squareup.crm.models.card.SaveCardSharedState;
import com.squareup.crm.models.common.CrmScopeType;
import com.squareup.giftcard.GiftCards;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.BillPayment;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.settings.server.Features;
import com.squareup.ui.crm.cards.AddCardHelpers;
import com.squareup.ui.crm.cards.CustomerSaveCardScreen;
import com.squareup.ui.crm.cards.DippedCardSpinnerScreen;
import com.squareup.ui.crm.cards.SaveCardCustomerEmailScreen;
import com.squareup.ui.crm.cards.SaveCardSpinnerScreen;
import com.squareup.ui.crm.cards.SaveCardVerifyPostalCodeScreen;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.PosContainers;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Preconditions;
import com.squareup.util.Protos;
import com.squareup.util.Rx2Tuples;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.wavpool.swipe.SwipeEvents;
import com.squareup.x2.BadMaybeSquareDeviceCheck;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import flow.Direction;
import flow.Flow;
import flow.History;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Scope;

import kotlin.Pair;
import kotlin.Unit;

import mortar.MortarScope;
import mortar.bundler.Bundler;

public class AddCardOnFileFlow implements Bundler,
    CustomerSaveCardScreen.Runner,
    SaveCardCustomerEmailScreen.Runner,
    SaveCardVerifyPostalCodeScreen.Runner,
    SaveCardSpinnerScreen.Runner,
    DippedCardSpinnerScreen.Runner {
  /**
   * Carries results from the non-X2 path only; onResult() merges these with the X2 runner's own
   * results.
   */
  private final PublishRelay<AddCardOnFileFlowResult> onResult = PublishRelay.create();
  private final PublishRelay<Unit> onCancel = PublishRelay.create();
  /**
   * Receives every swipe the bus delivers while the scope is alive. onSuccessfulSwipe and
   * onFailedSwipe narrow these to moments when CustomerSaveCardScreen is the next screen.
   */
  private final PublishRelay<SwipeEvents.SuccessfulSwipe> onSwipeSuccess = PublishRelay.create();
  private final PublishRelay<SwipeEvents.FailedSwipe> onSwipeFailure = PublishRelay.create();
  private final Flow flow;
  private final PosContainer mainContainer;
  private final SwipeBusWhenVisible bus;
  private final GiftCards giftCards;
  private final CofDippedCardInfoProcessor cofDippedCardInfoProcessor;
  private final MaybeX2SellerScreenRunner x2SellerScreenRunner;
  private final BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck;
  /**
   * Built once in the constructor. Dip results are held back while DippedCardSpinnerScreen is on
   * top, so the spinner screen is not asked to handle them.
   */
  private final Observable<CofDippedCardInfoProcessor.DipResult.Success> onDipSuccess;
  private final Observable<Unit> onDipFailure;
  private final boolean crmDipSupported;
  private final boolean x2CrmDipSupported;
  /**
   * Inverse of COLLECT_COF_POSTAL_CODE. When true, showVerifyZipCodeOrSaveCardSpinnerScreen goes
   * straight to the spinner. All three flags are read only once, at construction.
   */
  private final boolean skipPostal;

  /**
   * holdsCustomer and crmPath stay null until onEnterScope, so any Runner call that reads them
   * must come after scope entry.
   */
  private HoldsCustomer holdsCustomer;
  private DirectoryViewAnalytics viewAnalytics;
  private CrmScope crmPath;

  // Pre-X2 states
  private Contact contact = null;
  /**
   * Replaced with a fresh instance rather than cleared, both on scope exit and after
   * finishSaveCardFlow.
   */
  private SaveCardSharedState saveCardState = new SaveCardSharedState();

  @Inject AddCardOnFileFlow(
      Flow flow,
      MaybeX2SellerScreenRunner x2SellerScreenRunner,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck,
      PosContainer mainContainer,
      SwipeBusWhenVisible bus,
      GiftCards giftCards,
      CofDippedCardInfoProcessor cofDippedCardInfoProcessor,
      Features features,
      DirectoryViewAnalytics viewAnalytics) {
    this.flow = flow;
    this.x2SellerScreenRunner = x2SellerScreenRunner;
    this.badMaybeSquareDeviceCheck = badMaybeSquareDeviceCheck;
    this.mainContainer = mainContainer;
    this.bus = bus;
    this.giftCards = giftCards;
    this.cofDippedCardInfoProcessor = cofDippedCardInfoProcessor;
    this.crmDipSupported = features.isEnabled(Features.Feature.CARD_ON_FILE_DIP_CRM);
    this.x2CrmDipSupported = features.isEnabled(Features.Feature.CARD_ON_FILE_DIP_CRM_X2);
    this.skipPostal = !features.isEnabled(Features.Feature.COLLECT_COF_POSTAL_CODE);
    this.viewAnalytics = viewAnalytics;

    onDipSuccess = cofDippedCardInfoProcessor.onDipResult()
        .ofType(CofDippedCardInfoProcessor.DipResult.Success.class)
        .compose(this::waitForDippedCardSpinnerScreenToNotBeTop);
    // Failures are reduced to Unit because screens only need to know that a dip failed, not why.
    onDipFailure = cofDippedCardInfoProcessor.onDipResult()
        .filter((dipResult) -> dipResult instanceof CofDippedCardInfoProcessor.DipResult.Failure)
        .map((___) -> Unit.INSTANCE)
        .compose(this::waitForDippedCardSpinnerScreenToNotBeTop);
  }

  /**
   * combineLatest re-emits whenever either the value or the next screen changes. Suppose a dip
   * result arrives while the spinner is on top: it is filtered out. Once the spinner is gone and
   * another screen is next, the same latest value passes. distinctUntilChanged then stops that
   * value from firing again on each later screen change.
   */
  private <T> Observable<T> waitForDippedCardSpinnerScreenToNotBeTop(Observable<T> observable) {
    return Observable.combineLatest(observable, PosContainers.nextScreen(mainContainer), Pair::new)
        .filter(pair -> !(pair.getSecond() instanceof DippedCardSpinnerScreen))
        .map(Rx2Tuples.expandPairForFunc((value, ignored) -> value))
        .distinctUntilChanged();
  }

  /**
   * The contact is stored before navigating so that the new screen can read it through
   * getContactForSaveCardScreen.
   */
  void showFirstScreen(Contact contact) {
    setContact(contact);
    flow.set(new CustomerSaveCardScreen(crmPath));
    x2SellerScreenRunner.enteringSaveCardOnFile();
  }

  /**
   * Builds on a caller-supplied history, so the save-card screen lands on top of whatever screens
   * the caller already pushed.
   */
  void showFirstScreen(History.Builder historyBuilder, Contact contact) {
    setContact(contact);
    historyBuilder.push(new CustomerSaveCardScreen(crmPath));
    flow.setHistory(historyBuilder.build(), Direction.FORWARD);
    x2SellerScreenRunner.enteringSaveCardOnFile();
  }

  public Observable<AddCardOnFileFlowResult> onResult() {
    return Observable.merge(onResult, x2SellerScreenRunner.onCardOnFileResult());
  }

  public Observable<Unit> onCancel() {
    return onCancel;
  }

  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  @Override public void onEnterScope(MortarScope scope) {
    // The scope's tree key must be a CrmScope, or this cast fails.
    crmPath = (CrmScope) RegisterTreeKey.get(scope);
    holdsCustomer = crmPath.holdsCustomer;

    // Seeds the card from the scope's bill payment (possibly null) before any screen reads
    // saveCardState.
    initializeCard(crmPath.billPayment);

    // Both swipe subscriptions end when the scope exits. Until then they feed the relays
    // regardless of which screen is showing.
    MortarScopes.disposeOnExit(scope,
        bus.successfulSwipes().subscribe(this::onSwipe));
    MortarScopes.disposeOnExit(scope,
        bus.failedSwipes().subscribe(this::onSwipe));

    // Dip wiring exists only when supported. A card inserted while CustomerSaveCardScreen is next
    // starts processDip, and a Canceled result while the dip spinner is next closes that spinner.
    if (isCrmDipSupported()) {
      MortarScopes.disposeOnExit(scope,
          cofDippedCardInfoProcessor.onCardInserted()
              .compose(this::filterForCustomerSaveCardScreen)
              .subscribe(__ -> processDip()));
      MortarScopes.disposeOnExit(scope, cofDippedCardInfoProcessor
          .onDipResult()
          .filter(
              (dipResult) -> dipResult instanceof CofDippedCardInfoProcessor.DipResult.Canceled)
          .compose(this::filterForDippedCardSpinnerScreen)
          .subscribe((__) -> closeDippedCardSpinnerScreen()));
      cofDippedCardInfoProcessor.register(scope);
    }
  }

  @Override public void onExitScope() {
    // Only the card state is reset here; the contact field keeps its value across scope exit.
    saveCardState = new SaveCardSharedState();
  }

  private void initializeCard(BillPayment billPayment) {
    // A null bill payment yields a null card, which keeps the two in the matching nullity that
    // setCard checks.
    Card card = billPayment == null ? null : billPayment.getCard();

    // Possible gift cards are rebranded to SQUARE_GIFT_CARD_V2, which later makes the flow skip
    // the postal-code screen and its pop in finishSaveCardFlow.
    if (card != null && giftCards.isPossiblyGiftCard(card)) {
      card = card.toBuilder()
          .brand(Card.Brand.SQUARE_GIFT_CARD_V2)
          .build();
    }

    setCard(card, billPayment);
  }

  // ------ [DippedCardSpinnerScreen.Runner] ----- //
  @Override public Observable<CofDippedCardInfoProcessor.DipResult.Success> onSuccessfulDip() {
    // Callers must check isCrmDipSupported first, because the state check fails when dipping is
    // off.
    Preconditions.checkState(isCrmDipSupported(), "dip is not supported");
    return onDipSuccess;
  }

  @Override public Observable<Unit> onFailedDip() {
    Preconditions.checkState(isCrmDipSupported(), "dip is not supported");
    return onDipFailure;
  }

  // ------ [ViewAnalytics] ----- //
  @Override public void onSaveCardDetailsScreenLoaded() {
    viewAnalytics.logViewEnterCardDetails(getContact());
  }

  void onSwipe(SwipeEvents.SuccessfulSwipe event) {
    onSwipeSuccess.accept(event);
  }

  void onSwipe(SwipeEvents.FailedSwipe event) {
    onSwipeFailure.accept(event);
  }

  @Override public Observable<SwipeEvents.SuccessfulSwipe> onSuccessfulSwipe() {
    // share() lets several subscribers use one upstream subscription. Each call still builds a new
    // chain.
    return onSwipeSuccess.compose(this::filterForCustomerSaveCardScreen).share();
  }

  @Override public Observable<SwipeEvents.FailedSwipe> onFailedSwipe() {
    return onSwipeFailure.compose(this::filterForCustomerSaveCardScreen).share();
  }

  private <T> Observable<T> filterForCustomerSaveCardScreen(Observable<T> observable) {
    return filterForScreen(observable, CustomerSaveCardScreen.class);
  }

  private <T> Observable<T> filterForDippedCardSpinnerScreen(Observable<T> observable) {
    return filterForScreen(observable, DippedCardSpinnerScreen.class);
  }

  /**
   * withLatestFrom emits only when the source emits, paired with the latest screen. It drops
   * events that arrive before nextScreen has emitted or while another screen is next. This differs
   * from waitForDippedCardSpinnerScreenToNotBeTop, which delays events instead of dropping them.
   */
  @SuppressWarnings("unchecked") <T> Observable<T> filterForScreen(Observable<T> observable,
      Class cls) {
    return observable
        .withLatestFrom(PosContainers.nextScreen(mainContainer), Pair::new)
        .filter(pair -> cls.isInstance(pair.getSecond()))
        .map(Rx2Tuples.expandPairForFunc((value, ignored) -> value));
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    // A null bundle means there is no saved state to restore, so the contact is left as it is.
    if (savedInstanceState == null) {
      return;
    }
    setContact(Protos.loadProto(Contact.ADAPTER, savedInstanceState, "contact"));
  }

  @Override public void onSave(Bundle outState) {
    Contact contact = getContact();
    // Nothing is written for a null contact, so on restore loadProto reads a missing "contact"
    // key.
    if (contact != null) {
      outState.putByteArray("contact", Contact.ADAPTER.encode(contact));
    }
  }

  @Override public CrmScopeType getPathType() {
    return crmPath.type;
  }

  @Override public Contact getContactForSaveCardScreen() {
    return getContact();
  }

  @Override public SaveCardSharedState getStateForSaveCardScreens() {
    if (x2SellerScreenRunner.isBranReady()) {
      return x2SellerScreenRunner.getStateForSaveCard();
    }
    return saveCardState;
  }

  @Override public void cancelSaveCardToCustomerScreen() {
    // Clears the contact both where setContact stores it and inside saveCardState before
    // signalling cancellation.
    setContact(null);
    saveCardState.clearContact();
    onCancel.accept(Unit.INSTANCE);
  }

  @Override public void showCustomerEmailScreen() {
    // An X2 screen takes over the email step, so no local screen is pushed.
    if (x2SellerScreenRunner.isBranReady()) {
      // The X2 screen runner actually stores the Contact for us, so no need to do it again.
      x2SellerScreenRunner.displayCardOnFileAuth(crmPath);
    } else {
      flow.set(new SaveCardCustomerEmailScreen(crmPath));
    }
  }

  private void setContact(Contact contact) {
    if (x2SellerScreenRunner.isBranReady()) {
      x2SellerScreenRunner.saveCustomerContact(contact);
    } else {
      this.contact = contact;
    }
  }

  void setCard(Card card, BillPayment billPayment) {
    // Card and bill payment must both be null or both non-null. For example, a card with a null
    // payment fails this check.
    Preconditions.checkState((card == null) == (billPayment == null),
        "card and billPayment must have matching nullity");
    if (x2SellerScreenRunner.isBranReady()) {
      // The X2 branch receives the card even when it is null, together with the entry flow label
      // for its analytics.
      x2SellerScreenRunner.saveCustomerCardOnFile(card, billPayment, getEntryFlow());
    } else if (card == null) {
      saveCardState.clearCard();
    } else {
      saveCardState.setCard(card,
          billPayment.getCardData(),
          AddCardHelpers.getEntryMethod(card, billPayment));
    }
  }

  /**
   * Lookup order is the X2 runner first, then an explicitly set contact, then the customer held by
   * the scope; otherwise null. While X2 is ready, the local field and holdsCustomer are never
   * consulted.
   */
  private Contact getContact() {
    if (x2SellerScreenRunner.isBranReady()) {
      return x2SellerScreenRunner.getCustomerContact();
    }

    if (contact != null) {
      return contact;
    }

    if (holdsCustomer != null) {
      return holdsCustomer.getCustomerContact();
    }

    return null;
  }

  @Override public void onEnterPostalCodeScreenLoaded(CardTender.Card.EntryMethod cardEntryMethod,
      String instrumentToken) {
    viewAnalytics.logViewEnterPostalCode(getContact(), cardEntryMethod, instrumentToken);
  }

  @Override public void onCardAuthorizationResult(boolean wasCardAuthorized, String instrumentToken,
      CardTender.Card.EntryMethod cardEntryMethod) {
    viewAnalytics.logCardAuthorizationResult(getContact(), wasCardAuthorized, getEntryFlow(),
        cardEntryMethod,
        instrumentToken);
  }

  /**
   * The six post-transaction scope types, both POS and X2 variants, map to "POST_TRANSACTION", and
   * every other type maps to "CUSTOMER_PROFILE".
   */
  @Override public String getEntryFlow() {
    switch (getPathType()) {
      case VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION:
      case ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
      case SAVE_CARD_POST_TRANSACTION:
      case X2_VIEW_CUSTOMER_ADDED_TO_SALE_POST_TRANSACTION:
      case X2_ADD_CUSTOMER_TO_SALE_POST_TRANSACTION:
      case X2_SAVE_CARD_POST_TRANSACTION:
        return "POST_TRANSACTION";
      default:
        return "CUSTOMER_PROFILE";
    }
  }

  @Override public void closeVerifyPostalCodeScreen() {
    Flows.goBackFrom(flow, SaveCardVerifyPostalCodeScreen.class);
  }

  @Override public void closeCustomerEmailScreen() {
    Flows.goBackFrom(flow, SaveCardCustomerEmailScreen.class);
  }

  @Override public void onSaveEmailScreenLoaded(CardTender.Card.EntryMethod cardEntryMethod,
      String instrumentToken) {
    viewAnalytics.logViewEnterEmail(getContact(), cardEntryMethod, instrumentToken);
  }

  @Override public Contact getContactForVerifyPostalCodeScreen() {
    return getContact();
  }

  @Override public void finishSaveCardFlow(final Contact contact) {
    // Computed now because saveCardState is replaced below, before the history function runs.
    final boolean isGiftCard =
        saveCardState.getCard().getBrand() == Card.Brand.SQUARE_GIFT_CARD_V2;

    onResult.accept(
        new AddCardOnFileFlowResult(contact, saveCardState, history -> {
          Histories.popLastScreen(history, SaveCardSpinnerScreen.class);

          // Gift cards skip the postal code screen.
          if (!isGiftCard) {
            Histories.popLastScreen(history, SaveCardVerifyPostalCodeScreen.class);
          }

          Histories.popLastScreen(history, SaveCardCustomerEmailScreen.class);
          Histories.popLastScreen(history, CustomerSaveCardScreen.class);
          return history;
        }));

    // Clear temporary state.
    this.contact = null;
    // A new instance rather than a clear, so the state already handed to the result stays intact.
    saveCardState = new SaveCardSharedState();
  }

  @Override public void showVerifyZipCodeOrSaveCardSpinnerScreen() {
    // The spinner comes directly when postal collection is off or the card is a gift card.
    // Otherwise the postal-code screen goes first.
    if (skipPostal || saveCardState.getCard().getBrand() == Card.Brand.SQUARE_GIFT_CARD_V2) {
      flow.set(new SaveCardSpinnerScreen(crmPath));
    } else {
      flow.set(new SaveCardVerifyPostalCodeScreen(crmPath));
    }
  }

  @Override public void showSaveCardSpinnerScreen() {
    flow.set(new SaveCardSpinnerScreen(crmPath));
  }

  @Override public void closeSaveCardSpinner() {
    Flows.goBackFrom(flow, SaveCardSpinnerScreen.class);
  }

  /**
   * The two checks split on the same device test, so at most one of them can be true for a device.
   */
  @Override public boolean isCrmDipSupported() {
    return isPosCrmDipSupported() || isX2CrmDipSupported();
  }

  @Override public void cancelDippedCardSpinnerScreen() {
    Preconditions.checkState(isCrmDipSupported(), "dip is not supported");
    cofDippedCardInfoProcessor.cancel();
  }

  private void processDip() {
    Preconditions.checkState(isCrmDipSupported(), "dip is not supported");

    // Any card captured earlier by swipe is dropped, so the dip result does not mix with it.
    saveCardState.clearCard();
    flow.set(new DippedCardSpinnerScreen(crmPath));
  }

  private void closeDippedCardSpinnerScreen() {
    Preconditions.checkState(isCrmDipSupported(), "dip is not supported");

    Flows.goBackPast(flow, DippedCardSpinnerScreen.class);
  }

  private boolean isPosCrmDipSupported() {
    return !badMaybeSquareDeviceCheck.badIsHodorCheck() && crmDipSupported;
  }

  private boolean isX2CrmDipSupported() {
    return badMaybeSquareDeviceCheck.badIsHodorCheck() && x2CrmDipSupported;
  }

  @Scope
  public @interface SharedScope {
  }
}
