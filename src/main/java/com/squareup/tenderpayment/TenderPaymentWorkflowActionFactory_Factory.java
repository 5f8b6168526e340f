/*
 * Supplies TenderPaymentWorkflowActionFactory instances to the dependency graph. The constructor,
 * or the static create helper, only stores eleven providers, and nothing is resolved until get().
 * get() asks each provider for its value and hands the results to newInstance, which calls the
 * target constructor with the same argument order. Code that already holds the dependencies can
 * call newInstance directly and skip the providers.
 */
package com.squareup.tenderpayment;

import com.squareup.cardreader.DippedCardTracker;
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecider;
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.swipe.SwipeValidator;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one factory can serve any number of get() calls, and
 * each call yields a separate object.
 */
public final class TenderPaymentWorkflowActionFactory_Factory
    implements Factory<TenderPaymentWorkflowActionFactory> {
  /**
   * The fields are final and set once in the constructor, so the set of dependencies cannot change
   * after the factory is built.
   */
  private final Provider<ChangeHudToaster> changeHudToasterProvider;

  private final Provider<TenderCompleter> completerProvider;

  private final Provider<DippedCardTracker> dippedCardTrackerProvider;

  private final Provider<PaymentProcessDecider> paymentProcessDeciderProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<SwipeValidator> swipeValidatorProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  private final Provider<TenderOptionMap> tenderOptionMapProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider shows up
   * as a NullPointerException only when get() later dereferences it.
   */
  public TenderPaymentWorkflowActionFactory_Factory(
      Provider<ChangeHudToaster> changeHudToasterProvider,
      Provider<TenderCompleter> completerProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<PaymentProcessDecider> paymentProcessDeciderProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SwipeValidator> swipeValidatorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderOptionMap> tenderOptionMapProvider,
      Provider<Transaction> transactionProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider) {
    this.changeHudToasterProvider = changeHudToasterProvider;
    this.completerProvider = completerProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.paymentProcessDeciderProvider = paymentProcessDeciderProvider;
    this.settingsProvider = settingsProvider;
    this.swipeValidatorProvider = swipeValidatorProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.tenderOptionMapProvider = tenderOptionMapProvider;
    this.transactionProvider = transactionProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.x2SellerScreenRunnerProvider = x2SellerScreenRunnerProvider;
  }

  @Override
  public TenderPaymentWorkflowActionFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in the order listed,
    // from the change HUD toaster to the X2 seller screen runner, and any side effects of creating
    // a dependency happen in that order; if one provider throws, the later ones are not called.
    return newInstance(changeHudToasterProvider.get(),
        completerProvider.get(),
        dippedCardTrackerProvider.get(),
        paymentProcessDeciderProvider.get(),
        settingsProvider.get(),
        swipeValidatorProvider.get(),
        tenderInEditProvider.get(),
        tenderOptionMapProvider.get(),
        transactionProvider.get(),
        tutorialCoreProvider.get(),
        x2SellerScreenRunnerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same eleven providers in the same order.
   */
  public static TenderPaymentWorkflowActionFactory_Factory create(
      Provider<ChangeHudToaster> changeHudToasterProvider,
      Provider<TenderCompleter> completerProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<PaymentProcessDecider> paymentProcessDeciderProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<SwipeValidator> swipeValidatorProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<TenderOptionMap> tenderOptionMapProvider,
      Provider<Transaction> transactionProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider) {
    return new TenderPaymentWorkflowActionFactory_Factory(changeHudToasterProvider,
        completerProvider,
        dippedCardTrackerProvider,
        paymentProcessDeciderProvider,
        settingsProvider,
        swipeValidatorProvider,
        tenderInEditProvider,
        tenderOptionMapProvider,
        transactionProvider,
        tutorialCoreProvider,
        x2SellerScreenRunnerProvider);
  }

  /**
   * Bypasses the providers: the arguments go unchanged and in the same order to the
   * TenderPaymentWorkflowActionFactory constructor, so a reordering of that constructor's
   * parameters has to be matched here and in the provider lists above.
   */
  public static TenderPaymentWorkflowActionFactory newInstance(
      ChangeHudToaster changeHudToaster, TenderCompleter completer,
      DippedCardTracker dippedCardTracker,
      PaymentProcessDecider paymentProcessDecider, AccountStatusSettings settings,
      SwipeValidator swipeValidator, TenderInEdit tenderInEdit, TenderOptionMap tenderOptionMap,
      Transaction transaction, TutorialCore tutorialCore,
      MaybeX2SellerScreenRunner x2SellerScreenRunner) {
    return new TenderPaymentWorkflowActionFactory(changeHudToaster,
        completer,
        dippedCardTracker,
        paymentProcessDecider,
        settings,
        swipeValidator,
        tenderInEdit,
        tenderOptionMap,
        transaction,
        tutorialCore,
        x2SellerScreenRunner);
  }
}
