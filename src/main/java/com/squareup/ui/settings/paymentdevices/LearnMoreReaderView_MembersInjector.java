/*
 * Sets LearnMoreReaderView's presenter field from a provider. Each injectMembers call fetches one
 * presenter and hands it to injectPresenter, which writes the field directly. The field therefore
 * cannot be private.
 */
package com.squareup.ui.settings.paymentdevices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnMoreReaderView_MembersInjector implements MembersInjector<LearnMoreReaderView> {
  private final Provider<LearnMoreReaderScreen.Presenter> presenterProvider;

  public LearnMoreReaderView_MembersInjector(
      Provider<LearnMoreReaderScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LearnMoreReaderView> create(
      Provider<LearnMoreReaderScreen.Presenter> presenterProvider) {
    return new LearnMoreReaderView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LearnMoreReaderView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain field assignment, usable on its own when a presenter is already at hand.
   */
  public static void injectPresenter(LearnMoreReaderView instance,
      LearnMoreReaderScreen.Presenter presenter) {
    instance.presenter = presenter;
  }
}
