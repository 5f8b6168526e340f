/*
 * Fills the two injected fields of a PayThirdPartyCardView, the presenter and the tender scope
 * runner, from held providers. The static inject methods also let a caller set each field directly
 * with a value already in hand.
 */
package com.squareup.ui.tender;

import com.squareup.tenderpayment.TenderScopeRunner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayThirdPartyCardView_MembersInjector implements MembersInjector<PayThirdPartyCardView> {
  /**
   * Typed with the abstract presenter, so the injected value is whatever is bound for
   * AbstractThirdPartyCardPresenter, such as the PayThirdPartyCardPresenter bound in the screen's
   * module.
   */
  private final Provider<AbstractThirdPartyCardPresenter> presenterProvider;

  private final Provider<TenderScopeRunner> tenderScopeRunnerProvider;

  public PayThirdPartyCardView_MembersInjector(
      Provider<AbstractThirdPartyCardPresenter> presenterProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider) {
    this.presenterProvider = presenterProvider;
    this.tenderScopeRunnerProvider = tenderScopeRunnerProvider;
  }

  public static MembersInjector<PayThirdPartyCardView> create(
      Provider<AbstractThirdPartyCardPresenter> presenterProvider,
      Provider<TenderScopeRunner> tenderScopeRunnerProvider) {
    return new PayThirdPartyCardView_MembersInjector(
        presenterProvider, tenderScopeRunnerProvider);
  }

  @Override
  public void injectMembers(PayThirdPartyCardView instance) {
    // Each call reads both providers afresh and sets the presenter first, then the runner.
    injectPresenter(instance, presenterProvider.get());
    injectTenderScopeRunner(instance, tenderScopeRunnerProvider.get());
  }

  public static void injectPresenter(
      PayThirdPartyCardView instance, AbstractThirdPartyCardPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTenderScopeRunner(
      PayThirdPartyCardView instance, TenderScopeRunner tenderScopeRunner) {
    instance.tenderScopeRunner = tenderScopeRunner;
  }
}
