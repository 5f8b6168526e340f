/*
 * Drives a chip or contactless card payment on one reader, as a navigation scope and the runner
 * behind it. The scope key stores the parent buyer scope, the reader id and the contactless flag,
 * and writes them to a parcel and reads them back in the same order. Building the scope registers
 * the pin pad workflow's services, and the factory gives the buyer component a Module bound to
 * this key, so the Runner receives this scope, its reader and the reader's info. The Runner turns
 * EmvProcessor callbacks into Flow navigation, sends swipes, PIN keys and secure touch results
 * back into the processor, and reacts when a reader is removed. onEnterScope starts the payment
 * and tracks the upcoming screen, which onAuthorizing checks before it shows an authorizing
 * screen.
 */
package com.squareup.ui.buyer.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.analytics.RegisterViewName;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.EmvApplication;
import com.squareup.cardreader.PinRequestData;
import com.squareup.cardreader.StandardMessageResources;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.CardReaderHubScoper;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.checkout.R;
import com.squareup.container.ContainerKt;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.RegistersInScope;
import com.squareup.container.WorkflowTreeKey;
import com.squareup.dagger.Components;
import com.squareup.dagger.SingleIn;
import com.squareup.hudtoaster.HudToaster;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.BillPayment;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.pinpad.dialog.PinPadOutput;
import com.squareup.pinpad.dialog.PinPadOutputKt;
import com.squareup.pinpad.dialog.PinPadProps;
import com.squareup.pinpad.dialog.PinPadWorkflowRunner;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.securetouch.CurrentSecureTouchMode;
import com.squareup.securetouch.FinishedSecureTouchResult;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.securetouch.SecureTouchResult;
import com.squareup.securetouch.SecureTouchResultRelay;
import com.squareup.securetouch.SecureTouchWorkflowLauncher;
import com.squareup.settings.server.Features;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.BuyerScopeComponent;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.ui.buyer.auth.EmvApprovedScreen;
import com.squareup.ui.buyer.emv.authorizing.EmvAuthorizingScreen;
import com.squareup.ui.buyer.emv.authorizing.PinAuthorizingScreen;
import com.squareup.ui.buyer.emv.chooseapplication.ChooseEmvOptionScreen;
import com.squareup.ui.buyer.emv.chooseapplication.EmvAccountTypeStrings;
import com.squareup.ui.buyer.emv.pinpad.PinPadDialogBootstrapScreen;
import com.squareup.ui.buyer.emv.pinpad.PinPadDialogScreen;
import com.squareup.ui.buyer.emv.pinpad.PinPresenter;
import com.squareup.ui.buyer.emv.preparing.PreparingPaymentScreen;
import com.squareup.ui.buyer.emv.retry.RetryEmvTenderScreen;
import com.squareup.ui.buyer.error.EmvConcreteWarningScreens;
import com.squareup.ui.cardreader.HudToasts;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;
import com.squareup.ui.main.InBuyerScope;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.PosContainers;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.wavpool.swipe.SwipeEvents;

import dagger.Provides;

import flow.Direction;
import flow.Flow;
import flow.History;

import io.reactivex.Observable;

import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

/**
 * Breadcrumb for the entire EMV flow. Most of the EMV logic sits in {@link Runner}, whose
 * dependencies are provided by {@link Module}.
 */
@WithComponent.FromFactory(EmvScope.ComponentFactory.class)
public final class EmvScope extends InBuyerScope implements RegistersInScope {

  /**
   * Reads the buyer scope, then the reader id as an int, then the flag as an int, matching the
   * order in doWriteToParcel; any stored value other than 1 reads back as not contactless.
   */
  public static final Parcelable.Creator<EmvScope> CREATOR = ContainerTreeKey.PathCreator.fromParcel(inBuyer -> {
    BuyerScope buyerScope = inBuyer.readParcelable(BuyerScope.class.getClassLoader());
    CardReaderId cardReaderId = new CardReaderId(inBuyer.readInt());
    boolean isContactless = inBuyer.readInt() == 1;
    return new EmvScope(buyerScope, cardReaderId, isContactless);
  });

  /**
   * The Module uses this id to look up the CardReader in the hub when it is injected.
   */
  public final CardReaderId cardReaderId;
  /**
   * Passed to setUpEmvPayment when the scope is entered and to the PIN authorizing screen after a
   * PIN is submitted.
   */
  public final boolean isContactless;

  public EmvScope(BuyerScope parent, CardReaderId cardReaderId, boolean isContactless) {
    super(parent);
    this.cardReaderId = cardReaderId;
    this.isContactless = isContactless;
  }

  /**
   * Registers the runner from this scope's component with the scope, so it gets the scope's enter
   * and exit callbacks.
   */
  @Override public void register(MortarScope scope) {
    scope.register(Components.component(scope, EmvScopeComponent.class).scopeRunner());
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.PAYMENT_FLOW_EMV_BEGIN;
  }

  /**
   * The pin pad workflow runner comes from the parent scope's component, and its services are
   * added to this scope's builder so screens inside this scope can reach them.
   */
  @Override public MortarScope.Builder buildScope(MortarScope parentScope) {
    MortarScope.Builder builder = super.buildScope(parentScope);

    PinPadWorkflowRunner maybePinpadWorkflowRunner =
        Components.component(parentScope, PinPadWorkflowRunner.ParentComponent.class).pinPadWorkflowRunner();
    maybePinpadWorkflowRunner.registerServices(builder);

    return builder;
  }

  /**
   * The write order here must match the read order in CREATOR: buyer path, reader id, then 1 or 0
   * for contactless.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeParcelable(buyerPath, flags);
    dest.writeInt(cardReaderId.id);
    dest.writeInt(isContactless ? 1 : 0);
  }

  /**
   * The key passed in must be an EmvScope, or the cast throws; the inner Module it creates is tied
   * to that key instance.
   */
  public static class ComponentFactory implements WithComponent.Factory {
    @Override public Object create(MortarScope parentScope, ContainerTreeKey containerTreeKey) {
      BuyerScopeComponent parent = Components.component(parentScope, BuyerScopeComponent.class);
      EmvScope emvScope = (EmvScope) containerTreeKey;
      return parent.emvPath(emvScope.new Module());
    }
  }

  /**
   * Non-static, so its provider methods can return the enclosing key and read its reader id.
   */
  @dagger.Module(includes = PinPadDialogScreen.PinScreenModule.class)
  public class Module {
    @Provides EmvScope provideEmvPath() {
      return EmvScope.this;
    }

    @Provides PinPresenter.PinListener providePinListener(Runner runner) {
      return runner.getPinListener();
    }

    /**
     * The reader is looked up by this scope's id each time it is injected, not taken from the
     * active reader.
     */
    @Provides CardReader provideCardReader(CardReaderHub cardReaderHub) {
      return cardReaderHub.getCardReader(cardReaderId);
    }

    @Provides CardReaderInfo provideCardReaderInfo(CardReader cardReader) {
      return cardReader.getCardReaderInfo();
    }
  }

  /**
   * One runner per EmvScope; it owns the processor and both listeners built in its constructor.
   */
  @SingleIn(EmvScope.class)
  public static class Runner
      implements CardReaderHub.CardReaderAttachListener, Scoped {
    private final ActiveCardReader activeCardReader;
    private final CardReaderInfo cardReaderInfo;
    private final Flow flow;
    private final Transaction transaction;
    /**
     * Starts as true so subscribers get a value before any authorization; onAuthorizing replaces
     * it with the processor's flag.
     */
    private final BehaviorRelay<Boolean> cardPresenceRequired = BehaviorRelay.createDefault(true);
    private final EmvProcessor emvProcessor;
    private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;
    private final SwipeBusWhenVisible badBus;
    private final CardReaderHubScoper cardReaderHubScoper;
    private final BuyerScopeRunner buyerScopeRunner;
    private final HudToaster hudToaster;
    private final PinPresenter.PinListener pinListener;
    private final EmvScope emvPath;
    private final EmvPaymentStarter emvPaymentStarter;
    private final SecureTouchResultRelay secureTouchWorkflowResultRelay;
    private final PosContainer mainContainer;
    private final PinPadWorkflowRunner pinPadWorkflowRunner;
    private final MerchantCountryCodeProvider countryCodeProvider;

    /**
     * Stays NONE until the processor asks for a fallback swipe; onSwipeSuccess uses it to choose
     * between a legacy swipe and a fallback swipe.
     */
    private CardTender.Card.ChipCardFallbackIndicator fallbackType = CardTender.Card.ChipCardFallbackIndicator.NONE;
    private final CurrentSecureTouchMode currentSecureTouchMode;
    private final SecureTouchWorkflowLauncher secureTouchWorkflowLauncher;
    /**
     * Updated from the container's next-screen stream; read by onAuthorizing so it does not push a
     * second authorizing screen.
     */
    private ContainerTreeKey nextScreen;
    /**
     * Set to true on the first PIN submit and never set back to false in this class, so later PIN
     * requests in the same scope, such as a retry, tell the pin pad that a PIN was already
     * submitted.
     */
    private boolean isPinSubmitted;

    /**
     * Builds the processor with a listener that maps its events to screens, and a PIN listener
     * that forwards pad input to that processor; both capture this runner's fields.
     */
    @Inject Runner(EmvProcessor.Factory processorFactory, BuyerScopeRunner buyerScopeRunner,
        EmvSwipePassthroughEnabler emvSwipePassthroughEnabler, ActiveCardReader activeCardReader,
        CardReaderInfo cardReaderInfo, Flow flow, PosContainer mainContainer,
        ReaderIssueScreenRequestSink readerIssueScreenRequestSink, SwipeBusWhenVisible badBus,
        CardReaderHubScoper cardReaderHubScoper, HudToaster hudToaster, Transaction transaction,
        TenderInEdit tenderInEdit, EmvScope emvPath,
        EmvPaymentStarter emvPaymentStarter,
        CurrentSecureTouchMode currentSecureTouchMode,
        SecureTouchWorkflowLauncher secureTouchWorkflowLauncher,
        Features features,
        PinPadWorkflowRunner pinPadWorkflowRunner,
        SecureTouchResultRelay secureTouchWorkflowResultRelay,
        MerchantCountryCodeProvider countryCodeProvider
    ) {
      this.buyerScopeRunner = buyerScopeRunner;
      this.activeCardReader = activeCardReader;
      this.cardReaderInfo = cardReaderInfo;
      this.flow = flow;
      this.mainContainer = mainContainer;
      this.badBus = badBus;
      this.cardReaderHubScoper = cardReaderHubScoper;
      this.hudToaster = hudToaster;
      this.transaction = transaction;
      this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
      this.emvPath = emvPath;
      this.emvPaymentStarter = emvPaymentStarter;
      this.secureTouchWorkflowResultRelay = secureTouchWorkflowResultRelay;
      this.countryCodeProvider = countryCodeProvider;
      this.currentSecureTouchMode = currentSecureTouchMode;
      this.secureTouchWorkflowLauncher = secureTouchWorkflowLauncher;
      this.pinPadWorkflowRunner = pinPadWorkflowRunner;

      this.emvProcessor = processorFactory.create(new EmvProcessor.Listener() {

        // With a tender in edit, the card-removed warning replaces the history only when that
        // smart card tender has no fallback; with fallback nothing happens here. With no tender in
        // edit the payment is cancelled through cancelPayment.
        @Override public void onCardRemovedDuringPayment() {
          if (tenderInEdit.isEditingTender()) {
            if (!tenderInEdit.requireSmartCardTender().hasFallback()) {
              replaceTo(new EmvConcreteWarningScreens.CardRemovedDuringPayment(emvPath),
                  Direction.REPLACE);
            }
          } else {
            cancelPayment();
          }
        }

        // Replacing the whole history keeps back navigation from returning to screens of the
        // broken attempt.
        @Override public void onCardError() {
          replaceTo(new EmvConcreteWarningScreens.ReinsertCard(emvPath), Direction.REPLACE);
        }

        @Override public void onUseChipCardDuringFallback() {
          showEmvErrorScreen(ReaderWarningType.DIP_REQUIRED_DURING_FALLBACK_SCREEN);
        }

        // The type is stored before swipes are enabled on other readers, so the next successful
        // swipe goes to submitFallbackSwipe. A TECHNICAL fallback gets its own screen; every other
        // type shows the FALLBACK_SCHEME warning.
        @Override
        public void onSwipeChipCardForFallback(CardTender.Card.ChipCardFallbackIndicator type) {
          fallbackType = type;
          emvSwipePassthroughEnabler.enableSwipePassthroughOnOtherReaders(
              cardReaderInfo.getCardReaderId());
          if (type == CardTender.Card.ChipCardFallbackIndicator.TECHNICAL) {
            replaceTo(new EmvConcreteWarningScreens.EmvTechnicalFallback(emvPath), Direction.REPLACE);
          } else {
            showEmvErrorScreen(ReaderWarningType.FALLBACK_SCHEME);
          }
        }

        @Override public void onMagSwipeApproved() {
          goTo(new EmvAuthorizingScreen(emvPath));
        }

        // Labels have the text "eftpos" removed and are trimmed, so "eftpos Savings" becomes
        // "Savings". The names keep the order of the array, so the chosen index maps straight back
        // to its application.
        @Override public void onListApplications(EmvApplication[] applications) {
          String[] names = new String[applications.length];
          for (int i = 0; i < applications.length; i++) {
            names[i] = applications[i].getLabel().replace("eftpos", "").trim();
          }
          goTo(new ChooseEmvOptionScreen(emvPath, names, index -> {
            selectApplication(applications[index]);
            return Unit.INSTANCE;
          }));
        }

        // Each account type becomes a string resource id picked for the merchant's country;
        // indices stay aligned with the account array for the selection callback.
        @Override public void onListAccounts(CrPaymentAccountType[] account) {
          int[] accountStrings = new int[account.length];
          for (int i = 0; i < account.length; i++) {
            accountStrings[i] = EmvAccountTypeStrings.getEmvAccountString(account[i],
                countryCodeProvider.getCountryCode());
          }
          goTo(new ChooseEmvOptionScreen(emvPath, accountStrings, index -> {
            selectAccountType(account[index]);
            return Unit.INSTANCE;
          }));
        }

        @Override
        public void onHardwarePinRequested(SecureTouchPinRequestData secureTouchPinRequestData) {
          secureTouchWorkflowLauncher.launch(emvPath, secureTouchPinRequestData);
        }

        // The feature flag chooses the workflow-based dialog or the older dialog; both get the
        // card info, the skip option, the final-attempt flag and isPinSubmitted. flow.set pushes
        // the dialog rather than replacing history, which is what onSkip's back navigation relies
        // on.
        @Override public void onSoftwarePinRequested(PinRequestData requestData) {
          if (features.isEnabled(Features.Feature.PIN_PAD_WORKFLOW)) {
            flow.set(new PinPadDialogBootstrapScreen(emvPath, new PinPadProps(
                requestData.getCardInfo(),
                requestData.getCanSkip(),
                requestData.getFinalPinAttempt(),
                isPinSubmitted
            )));
          } else {
            flow.set(new PinPadDialogScreen(emvPath,
                requestData.getCanSkip(),
                requestData.getCardInfo(),
                requestData.getFinalPinAttempt(),
                isPinSubmitted));
          }
        }

        // Publishes whether the card must stay present. If the next screen is already a PIN or EMV
        // authorizing screen, for example the one onSubmit pushed, no second one is added.
        @Override public void onAuthorizing(boolean inGenericAuthorizationFlow) {
          cardPresenceRequired.accept(inGenericAuthorizationFlow);
          if (!(nextScreen instanceof PinAuthorizingScreen) && !(nextScreen instanceof EmvAuthorizingScreen)) {
            goTo(new EmvAuthorizingScreen(emvPath, false));
          }
        }

        // The approved screen is keyed on the parent buyer path, not on this EMV scope.
        @Override public void onPaymentApproved() {
          goTo(new EmvApprovedScreen(emvPath.buyerPath));
        }

        // The declined message, title and glyph from the processor go to the reader issue sink as
        // a PAYMENT_DECLINED warning instead of being navigated to here.
        @Override
        public void onPaymentDeclined(StandardMessageResources.MessageResources messageResources) {
          ReaderWarningParameters parameters = new ReaderWarningParameters.Builder()
              .warningType(ReaderWarningType.PAYMENT_DECLINED)
              .messageId(messageResources.messageId)
              .localizedMessage(messageResources.localizedMessage)
              .titleId(messageResources.titleId)
              .localizedTitle(messageResources.localizedTitle)
              .glyph(messageResources.glyph)
              .build();
          readerIssueScreenRequestSink.requestReaderIssueScreen(
              new ReaderIssueScreenRequest.ShowWarningScreen(parameters));
        }

        // Precondition: the active card reader must already be cleared when this is called;
        // otherwise it throws before any warning is shown.
        @Override
        public void onPaymentCanceled(StandardMessageResources.MessageResources messageResources) {
          if (activeCardReader.hasActiveCardReader()) {
            throw new IllegalStateException(
                "EmvProcessor should already have unset the active card reader!");
          }
          ReaderWarningParameters parameters = new ReaderWarningParameters.Builder()
              .warningType(ReaderWarningType.PAYMENT_CANCELED)
              .messageId(messageResources.messageId)
              .localizedMessage(messageResources.localizedMessage)
              .titleId(messageResources.titleId)
              .localizedTitle(messageResources.localizedTitle)
              .glyph(messageResources.glyph)
              .build();
          readerIssueScreenRequestSink.requestReaderIssueScreen(
              new ReaderIssueScreenRequest.ShowWarningScreen(parameters));
        }

        // Leaves the checkout flow through the buyer runner instead of showing an EMV screen.
        @Override public void onPaymentAborted() {
          buyerScopeRunner.exitCheckoutflowDueToInvalidCartSnapshot();
        }

        // The retry screen replaces the history, so the failed attempt's screens are gone.
        @Override public void retryableError() {
          replaceTo(new RetryEmvTenderScreen(emvPath), Direction.REPLACE);
        }
      });

      // Used by the pin pad presenter directly and by onPinResult for workflow output; every
      // method forwards to the processor or to navigation.
      pinListener = new PinPresenter.PinListener() {
        @Override public void onPinEntered(int digit) {
          emvProcessor.onPinDigitEntered(digit);
        }

        @Override public void onClear() {
          emvProcessor.onPinPadReset();
        }

        // The flag is set before the PIN block is submitted. The PIN authorizing screen pushed
        // here then becomes nextScreen, so onAuthorizing does not stack another screen on it.
        @Override public void onSubmit() {
          isPinSubmitted = true;
          emvProcessor.submitPinBlock();
          goTo(new PinAuthorizingScreen(emvPath, emvPath.isContactless));
        }

        // Goes to the cancel confirmation screen, unlike onFocusLost, which cancels at once.
        @Override public void onCancel() {
          exit();
        }

        // The PIN screen is popped first, using the back method that matches the dialog
        // onSoftwarePinRequested chose under the same flag; then the processor is told the PIN was
        // bypassed.
        @Override public void onSkip() {
          if (features.isEnabled(Features.Feature.PIN_PAD_WORKFLOW)) {
            ContainerKt.goBackPastWorkflow(flow, PinPadWorkflowRunner.NAME);
          } else {
            Flows.goBackPast(flow, PinPadDialogScreen.class);
          }
          emvProcessor.onPinBypass();
        }

        // Losing focus cancels through the processor directly, with no confirmation screen.
        @Override public void onFocusLost() {
          emvProcessor.cancelPayment();
        }
      };
    }

    /**
     * The processor and secure touch mode are registered as scoped children so they share this
     * scope's lifetime. Every stream subscription is disposed when the scope exits. The swipe,
     * secure touch and pin pad result subscriptions are set up before setUpEmvPayment runs.
     */
    @Override public void onEnterScope(MortarScope scope) {
      scope.register(emvProcessor);
      scope.register(currentSecureTouchMode);
      cardReaderHubScoper.scopeAttachListener(scope, this);
      MortarScopes.disposeOnExit(scope, badBus.successfulSwipes().subscribe(this::onSwipeSuccess));
      MortarScopes.disposeOnExit(scope, badBus.failedSwipes().subscribe(this::onSwipeFailed));
      MortarScopes.disposeOnExit(scope, secureTouchWorkflowResultRelay.secureTouchResult()
          .subscribe(this::onSecureTouchResult));
      MortarScopes.disposeOnExit(scope, pinPadWorkflowRunner.onResult().subscribe(this::onPinResult));

      // The contactless flag is read from the key of the scope being entered.
      EmvScope emvScope = (EmvScope) RegisterTreeKey.get(scope);
      emvPaymentStarter.setUpEmvPayment(emvScope.isContactless);
      MortarScopes.disposeOnExit(scope, PosContainers.nextScreen(mainContainer)
          .subscribe(nextScreen -> this.nextScreen = nextScreen));

    }

    /**
     * Passes straight through to the processor's own restore method.
     */
    @Deprecated public void restoreEmvProcessorAsPaymentCompletionListener() {
      emvProcessor.restoreAsPaymentCompletionListener();
    }

    /**
     * Exposed as an Observable so callers can only read it; being a BehaviorRelay, it replays the
     * latest value to each new subscriber.
     */
    public Observable<Boolean> cardPresenceRequired() {
      return cardPresenceRequired;
    }

    /**
     * Nothing to undo here: subscriptions and registered children end through the scope's own
     * disposal.
     */
    @Override public void onExitScope() {
    }

    /**
     * Dialog screens are pushed on top of the current history; every other screen replaces the
     * history with a single entry, moving forward.
     */
    private void goTo(ContainerTreeKey path) {
      if (ContainerTreeKey.isDialogScreen(path)) {
        flow.set(path);
      } else {
        replaceTo(path, Direction.FORWARD);
      }
    }

    /**
     * Replaces the whole back stack with just this screen, so back cannot return to earlier EMV
     * steps.
     */
    private void replaceTo(ContainerTreeKey path, Direction direction) {
      flow.setHistory(History.single(path), direction);
    }

    /**
     * Exiting shows the cancel confirmation screen and does not stop the payment on its own.
     */
    public void exit() {
      goTo(new CancelEmvPaymentScreen(emvPath));
    }

    /**
     * A null card throws NullPointerException and an invalid card throws IllegalStateException, so
     * only valid swipes reach the processor. With fallbackType NONE the swipe is a legacy swipe;
     * otherwise it is submitted along with the stored fallback type.
     */
    void onSwipeSuccess(SwipeEvents.SuccessfulSwipe swipe) {
      Timber.tag("EmvScope").d("Successful swipe in EMV Flow. Fallback type is %s.", fallbackType);
      Objects.requireNonNull(swipe.card, "Swiped card is null!");
      if (!swipe.card.isValid()) {
        throw new IllegalStateException("Swiped card is not valid.");
      }
      if (fallbackType == CardTender.Card.ChipCardFallbackIndicator.NONE) {
        emvProcessor.submitLegacySwipe(swipe);
      } else {
        emvProcessor.submitFallbackSwipe(swipe, fallbackType);
      }
    }

    /**
     * A failed swipe only shows a toast, with a straighter-swipe hint when the event sets
     * swipeStraight; payment state is untouched.
     */
    void onSwipeFailed(SwipeEvents.FailedSwipe event) {
      Timber.tag("EmvScope").d("Failed swipe in EMV Flow. Fallback type is %s.", fallbackType);
      hudToaster.toastShortHud(event.swipeStraight
          ? HudToasts.SWIPE_FAILED_SWIPE_STRAIGHT
          : HudToasts.SWIPE_FAILED_TRY_AGAIN);
    }

    public void goToPreparingPaymentScreen() {
      goTo(new PreparingPaymentScreen(emvPath));
    }

    /**
     * Needs an existing bill payment; the processor reauthorizes its smart card tender.
     */
    public void reauthorize() {
      emvProcessor.reauthorizeSmartCardTender(transaction.requireBillPayment());
    }

    private void showEmvErrorScreen(ReaderWarningType warningType) {
      replaceTo(new ReaderInPaymentWarningScreen(emvPath, warningType), Direction.REPLACE);
    }

    /**
     * Authorizes the bill payment already in the transaction with the card data it already holds.
     */
    public void authorizeExistingContactlessPayment() {
      Timber.tag("EmvScope").d("authorizeExistingContactlessPayment");
      BillPayment billPayment = transaction.asBillPayment();
      emvProcessor.authorizePromotedBillPayment(billPayment);
    }

    /**
     * Same as the no-argument version, except the smart card tender's in-flight card data is first
     * updated with the given bytes.
     */
    public void authorizeExistingContactlessPayment(byte[] authorizationRequestData) {
      Timber.tag("EmvScope").d("authorizeExistingContactlessPayment with authorizationData");
      BillPayment billPayment = transaction.asBillPayment();
      billPayment.updateSmartCardTenderInFlightCardData(authorizationRequestData);
      emvProcessor.authorizePromotedBillPayment(billPayment);
    }

    /**
     * The processor works on the tender currently in edit, not on an existing bill payment.
     */
    public void authorizeContactlessPayment() {
      transaction.asBillPayment();
      emvProcessor.processTenderInEdit();
    }

    /**
     * After the choice is passed to the processor, the authorizing screen follows; later screens
     * come from processor callbacks.
     */
    public void selectApplication(EmvApplication application) {
      emvProcessor.selectApplication(application);
      goTo(new EmvAuthorizingScreen(emvPath));
    }

    /**
     * Same flow as selectApplication, for the account type chosen on the option screen.
     */
    public void selectAccountType(CrPaymentAccountType account) {
      emvProcessor.selectAccountType(account);
      goTo(new EmvAuthorizingScreen(emvPath));
    }

    /**
     * While the reader reports a payment in progress, cancelling goes through the processor;
     * otherwise the buyer runner drops the payment or tender directly.
     */
    public void cancelPayment() {
      if (cardReaderInfo.isInPayment()) {
        emvProcessor.cancelPayment();
      } else {
        buyerScopeRunner.dropPaymentOrTender(false, "EmvScope#cancelPayment");
      }
    }

    /**
     * Only a Completed result pops back past the workflow screen; every other secure touch result
     * cancels the payment.
     */
    void onSecureTouchResult(SecureTouchResult event) {
      if (event instanceof FinishedSecureTouchResult.Completed) {
        Flows.goBackPast(flow, WorkflowTreeKey.class);
      } else {
        cancelPayment();
      }
    }

    /**
     * Workflow pin pad output goes to the same PIN listener the older dialog uses.
     */
    void onPinResult(PinPadOutput event) {
      PinPadOutputKt.handleOutput(pinListener, event);
    }

    /**
     * Adding a reader has no effect on a payment already in progress.
     */
    @Override public void onCardReaderAdded(CardReader cardReader) {
    }

    /**
     * The event is ignored only when an active reader exists and unsetActiveCardReader returns
     * false for this reader's id. With no active reader, the removal is always handled below.
     */
    @Override public void onCardReaderRemoved(CardReader cardReader) {
      if (activeCardReader.hasActiveCardReader()
          && !activeCardReader.unsetActiveCardReader(cardReader.getId())) {
        //This reader is not the active reader, ignored.
        return;
      }

      // When the bill payment has a smart card tender with capture args, nothing more happens.
      // With no bill payment nothing happens either.
      if (transaction.hasBillPayment()
          && !transaction.requireBillPayment().hasSmartCardTenderWithCaptureArgs()) {
        // The tender has not captured its smart card data, so end it right away.
        transaction.dropPaymentOrTender(false, CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED,
            "EmvScope#onCardReaderRemoved");
        // The title depends on whether the removed reader is wireless; the message is the same for
        // both.
        ReaderWarningParameters parameters = new ReaderWarningParameters.Builder()
            .warningType(ReaderWarningType.GENERIC_ERROR)
            .titleId(cardReader.getCardReaderInfo()
                .isWireless() ? com.squareup.cardreader.R.string.contactless_reader_disconnected_title
                : R.string.emv_reader_disconnected_title)
            .messageId(R.string.emv_reader_disconnected_msg)
            .build();
        readerIssueScreenRequestSink.requestReaderIssueScreen(
            new ReaderIssueScreenRequest.ShowWarningScreen(parameters));
      }
    }

    /**
     * Lets code in this package set the fallback type without a processor callback, which changes
     * how the next successful swipe is submitted.
     */
    void setFallbackType(
        CardTender.Card.ChipCardFallbackIndicator type) {
      fallbackType = type;
    }

    /**
     * The Module provides this instance as the PinListener, so pin screens and the workflow share
     * one listener.
     */
    PinPresenter.PinListener getPinListener() {
      return pinListener;
    }

    /**
     * Gives code in this package the same Flow the runner uses to navigate.
     */
    Flow getFlow() {
      return flow;
    }
  }
}
