/*
 * Dagger factory that builds RealSwipeHandler from one Provider per constructor argument. The
 * constructor and create only store providers; nothing is resolved until get runs. get calls get
 * on all twenty-three providers each time and passes the results to newInstance, which forwards
 * them to the RealSwipeHandler constructor. The argument order in the constructor, create, get,
 * newInstance and RealSwipeHandler's own constructor must stay the same. Adding or removing a
 * dependency means editing all five together.
 */
package com.squareup.ui.payment;

import android.app.Application;

import com.squareup.api.ApiTransactionState;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.container.GlassConfirmController;
import com.squareup.giftcard.GiftCardSettings;
import com.squareup.giftcard.GiftCards;
import com.squareup.onboarding.OnboardingDiverter;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.payment.PaymentHudToaster;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.swipe.SwipeValidator;
import com.squareup.tenderpayment.CardSellerWorkflow;
import com.squareup.tenderpayment.TenderCompleter;
import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.UserInteraction;
import com.squareup.ui.main.BadKeyboardHider;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.Device;
import com.squareup.util.ForegroundActivityProvider;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealSwipeHandler_Factory implements Factory<RealSwipeHandler> {
  /**
   * Each field holds a Provider rather than a value, so a binding is read only when get is called,
   * not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the argument that RealSwipeHandler's constructor receives as activationDiverter and
   * stores as onboardingDiverter.
   */
  private final Provider<OnboardingDiverter> onboardingDiverterProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<PaymentCounter> paymentCounterProvider;

  private final Provider<Transaction> transactionProvider;

  /**
   * Despite its name, this field is a Provider of ForegroundActivityProvider, so get calls get on
   * it to obtain the ForegroundActivityProvider object.
   */
  private final Provider<ForegroundActivityProvider> foregroundActivityProvider;

  private final Provider<PaymentHudToaster> paymentHudToasterProvider;

  /**
   * Supplies the AccountStatusSettings argument. RealSwipeHandler later reads payment settings
   * from it on every swipe.
   */
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<BadKeyboardHider> badKeyboardHiderIsBadProvider;

  private final Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider;

  /**
   * The Device is resolved on every get, but RealSwipeHandler reads only isTablet from it in its
   * constructor and keeps no reference.
   */
  private final Provider<Device> deviceProvider;

  private final Provider<GiftCards> giftCardsProvider;

  private final Provider<GlassConfirmController> glassConfirmControllerProvider;

  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<UserInteraction> userInteractionProvider;

  private final Provider<NfcProcessor> nfcProcessorProvider;

  /**
   * Supplies the CardSellerWorkflow that RealSwipeHandler uses for readiness checks and for
   * authorizing outside split tender.
   */
  private final Provider<CardSellerWorkflow> workflowProvider;

  private final Provider<ApiTransactionState> apiTransactionStateProvider;

  private final Provider<TenderCompleter> tenderCompleterProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<SwipeValidator> swipeValidatorProvider;

  private final Provider<TenderStarter> tenderStarterProvider;

  /**
   * The last provider, which matches the last constructor parameter. New providers must go in the
   * same position in every argument list.
   */
  private final Provider<GiftCardSettings> giftCardSettingsProvider;

  /**
   * Only stores the providers; none is called here, so building the factory resolves no bindings.
   */
  public RealSwipeHandler_Factory(Provider<Application> applicationProvider,
      Provider<OnboardingDiverter> onboardingDiverterProvider, Provider<Flow> flowProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<Transaction> transactionProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<PaymentHudToaster> paymentHudToasterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BadKeyboardHider> badKeyboardHiderIsBadProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<Device> deviceProvider, Provider<GiftCards> giftCardsProvider,
      Provider<GlassConfirmController> glassConfirmControllerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<UserInteraction> userInteractionProvider,
      Provider<NfcProcessor> nfcProcessorProvider, Provider<CardSellerWorkflow> workflowProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<SwipeValidator> swipeValidatorProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.onboardingDiverterProvider = onboardingDiverterProvider;
    this.flowProvider = flowProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.transactionProvider = transactionProvider;
    this.foregroundActivityProvider = foregroundActivityProvider;
    this.paymentHudToasterProvider = paymentHudToasterProvider;
    this.settingsProvider = settingsProvider;
    this.badKeyboardHiderIsBadProvider = badKeyboardHiderIsBadProvider;
    this.orderEntryScreenStateProvider = orderEntryScreenStateProvider;
    this.deviceProvider = deviceProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.glassConfirmControllerProvider = glassConfirmControllerProvider;
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    this.userInteractionProvider = userInteractionProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.workflowProvider = workflowProvider;
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.tenderCompleterProvider = tenderCompleterProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.swipeValidatorProvider = swipeValidatorProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.giftCardSettingsProvider = giftCardSettingsProvider;
  }

  @Override
  public RealSwipeHandler get() {
    // Resolves every provider in constructor order and builds a new RealSwipeHandler on each call.
    // Whether the dependencies themselves are shared depends on their bindings.
    return newInstance(applicationProvider.get(), onboardingDiverterProvider.get(),
        flowProvider.get(), paymentCounterProvider.get(), transactionProvider.get(),
        foregroundActivityProvider.get(), paymentHudToasterProvider.get(), settingsProvider.get(),
        badKeyboardHiderIsBadProvider.get(), orderEntryScreenStateProvider.get(),
        deviceProvider.get(), giftCardsProvider.get(), glassConfirmControllerProvider.get(),
        openTicketsSettingsProvider.get(), userInteractionProvider.get(), nfcProcessorProvider.get(),
        workflowProvider.get(), apiTransactionStateProvider.get(), tenderCompleterProvider.get(),
        tenderInEditProvider.get(), swipeValidatorProvider.get(), tenderStarterProvider.get(),
        giftCardSettingsProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor. It wraps the providers in a
   * new factory without resolving any of them.
   */
  public static RealSwipeHandler_Factory create(Provider<Application> applicationProvider,
      Provider<OnboardingDiverter> onboardingDiverterProvider, Provider<Flow> flowProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<Transaction> transactionProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProvider,
      Provider<PaymentHudToaster> paymentHudToasterProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<BadKeyboardHider> badKeyboardHiderIsBadProvider,
      Provider<LegacyOrderEntryScreenState> orderEntryScreenStateProvider,
      Provider<Device> deviceProvider, Provider<GiftCards> giftCardsProvider,
      Provider<GlassConfirmController> glassConfirmControllerProvider,
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<UserInteraction> userInteractionProvider,
      Provider<NfcProcessor> nfcProcessorProvider, Provider<CardSellerWorkflow> workflowProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<TenderCompleter> tenderCompleterProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<SwipeValidator> swipeValidatorProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<GiftCardSettings> giftCardSettingsProvider) {
    // Passes the providers straight through in the same order as the constructor's parameters.
    return new RealSwipeHandler_Factory(applicationProvider, onboardingDiverterProvider,
        flowProvider, paymentCounterProvider, transactionProvider, foregroundActivityProvider,
        paymentHudToasterProvider, settingsProvider, badKeyboardHiderIsBadProvider,
        orderEntryScreenStateProvider, deviceProvider, giftCardsProvider,
        glassConfirmControllerProvider, openTicketsSettingsProvider, userInteractionProvider,
        nfcProcessorProvider, workflowProvider, apiTransactionStateProvider,
        tenderCompleterProvider, tenderInEditProvider, swipeValidatorProvider,
        tenderStarterProvider, giftCardSettingsProvider);
  }

  /**
   * Builds a RealSwipeHandler from resolved values. Being public, it allows construction with
   * ready values, while RealSwipeHandler's own constructor is package-private.
   */
  public static RealSwipeHandler newInstance(Application application,
      OnboardingDiverter activationDiverter, Flow flow, PaymentCounter paymentCounter,
      Transaction transaction, ForegroundActivityProvider foregroundActivityProvider,
      PaymentHudToaster paymentHudToaster, AccountStatusSettings accountStatusSettings,
      BadKeyboardHider badKeyboardHiderIsBad,
      LegacyOrderEntryScreenState orderEntryScreenState, Device device, GiftCards giftCards,
      GlassConfirmController glassConfirmController, OpenTicketsSettings openTicketsSettings,
      UserInteraction userInteraction, NfcProcessor nfcProcessor, CardSellerWorkflow workflow,
      ApiTransactionState apiTransactionState, TenderCompleter tenderCompleter,
      TenderInEdit tenderInEdit, SwipeValidator swipeValidator, TenderStarter tenderStarter,
      GiftCardSettings giftCardSettings) {
    // Argument order must match RealSwipeHandler's constructor. The Device passed here is used
    // only to read isTablet.
    return new RealSwipeHandler(application, activationDiverter, flow, paymentCounter, transaction,
        foregroundActivityProvider, paymentHudToaster, accountStatusSettings,
        badKeyboardHiderIsBad, orderEntryScreenState, device, giftCards, glassConfirmController,
        openTicketsSettings, userInteraction, nfcProcessor, workflow, apiTransactionState,
        tenderCompleter, tenderInEdit, swipeValidator, tenderStarter, giftCardSettings);
  }
}
