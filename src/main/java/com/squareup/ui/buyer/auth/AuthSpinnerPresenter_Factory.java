/*
 * Builds AuthSpinnerPresenter for dependency injection from twelve providers, one for each
 * constructor parameter. create stores the providers; get reads a value from each on every call
 * and hands them to newInstance in constructor order; newInstance is public and static, so it can
 * also be called with plain values. Whether a dependency is shared or new on each call depends on
 * how its provider is bound; this class only forwards what the providers return.
 */
package com.squareup.ui.buyer.auth;

import com.squareup.analytics.Analytics;
import com.squareup.buyer.language.BuyerLocaleOverride;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.giftcard.GiftCards;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.payment.Transaction;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.buyer.BuyerAmountTextProvider;
import com.squareup.ui.buyer.BuyerScopeRunner;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AuthSpinnerPresenter_Factory implements Factory<AuthSpinnerPresenter> {
  private final Provider<BuyerScopeRunner> buyerScopeRunnerProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<Res> resProvider;

  private final Provider<GiftCards> giftCardsProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PaperSignatureSettings> paperSignatureSettingsProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  /**
   * Holds a Provider even though its name lacks the Provider suffix; get reads it like the others.
   */
  private final Provider<BuyerAmountTextProvider> buyerAmountTextProvider;

  /**
   * The presenter reads getBuyerRes from this only once, in its constructor, so a locale change
   * after construction does not reach that presenter.
   */
  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public AuthSpinnerPresenter_Factory(Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<Transaction> transactionProvider, Provider<Res> resProvider,
      Provider<GiftCards> giftCardsProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Flow> flowProvider, Provider<Analytics> analyticsProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.buyerScopeRunnerProvider = buyerScopeRunnerProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.transactionProvider = transactionProvider;
    this.resProvider = resProvider;
    this.giftCardsProvider = giftCardsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.flowProvider = flowProvider;
    this.analyticsProvider = analyticsProvider;
    this.paperSignatureSettingsProvider = paperSignatureSettingsProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.buyerAmountTextProvider = buyerAmountTextProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  /**
   * Each call builds a new presenter and reads all twelve providers in the order of the
   * constructor's parameters.
   */
  @Override public AuthSpinnerPresenter get() {
    return newInstance(buyerScopeRunnerProvider.get(), readerIssueScreenRequestSinkProvider.get(), transactionProvider.get(), resProvider.get(), giftCardsProvider.get(), mainSchedulerProvider.get(), flowProvider.get(), analyticsProvider.get(), paperSignatureSettingsProvider.get(), tutorialCoreProvider.get(), buyerAmountTextProvider.get(), buyerLocaleOverrideProvider.get());
  }

  /**
   * Only wraps the providers; none of them is read until get is called.
   */
  public static AuthSpinnerPresenter_Factory create(
      Provider<BuyerScopeRunner> buyerScopeRunnerProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<Transaction> transactionProvider, Provider<Res> resProvider,
      Provider<GiftCards> giftCardsProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Flow> flowProvider, Provider<Analytics> analyticsProvider,
      Provider<PaperSignatureSettings> paperSignatureSettingsProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<BuyerAmountTextProvider> buyerAmountTextProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new AuthSpinnerPresenter_Factory(buyerScopeRunnerProvider, readerIssueScreenRequestSinkProvider, transactionProvider, resProvider, giftCardsProvider, mainSchedulerProvider, flowProvider, analyticsProvider, paperSignatureSettingsProvider, tutorialCoreProvider, buyerAmountTextProvider, buyerLocaleOverrideProvider);
  }

  /**
   * Passes the values straight to the constructor, which reads the buyer resources from
   * buyerLocaleOverride at that moment.
   */
  public static AuthSpinnerPresenter newInstance(BuyerScopeRunner buyerScopeRunner,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink, Transaction transaction, Res res,
      GiftCards giftCards, Scheduler mainScheduler, Flow flow, Analytics analytics,
      PaperSignatureSettings paperSignatureSettings, TutorialCore tutorialCore,
      BuyerAmountTextProvider buyerAmountTextProvider, BuyerLocaleOverride buyerLocaleOverride) {
    return new AuthSpinnerPresenter(buyerScopeRunner, readerIssueScreenRequestSink, transaction, res, giftCards, mainScheduler, flow, analytics, paperSignatureSettings, tutorialCore, buyerAmountTextProvider, buyerLocaleOverride);
  }
}
