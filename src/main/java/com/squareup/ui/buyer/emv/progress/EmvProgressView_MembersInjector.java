/*
 * Fills EmvProgressView's injected fields from two providers. injectMembers fetches a presenter
 * and a locale override and passes each to a static setter that assigns the field directly.
 * Because the setters assign the fields directly, those fields in EmvProgressView cannot be made
 * private without breaking this class.
 */
package com.squareup.ui.buyer.emv.progress;

import com.squareup.buyer.language.BuyerLocaleOverride;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmvProgressView_MembersInjector implements MembersInjector<EmvProgressView> {
  private final Provider<AbstractEmvProgressPresenter> presenterProvider;

  private final Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider;

  public EmvProgressView_MembersInjector(
      Provider<AbstractEmvProgressPresenter> presenterProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    this.presenterProvider = presenterProvider;
    this.buyerLocaleOverrideProvider = buyerLocaleOverrideProvider;
  }

  public static MembersInjector<EmvProgressView> create(
      Provider<AbstractEmvProgressPresenter> presenterProvider,
      Provider<BuyerLocaleOverride> buyerLocaleOverrideProvider) {
    return new EmvProgressView_MembersInjector(
        presenterProvider, buyerLocaleOverrideProvider);
  }

  /**
   * Each call fetches from the providers anew, so whether two injected views share one presenter
   * depends on how the provider is scoped.
   */
  @Override
  public void injectMembers(EmvProgressView instance) {
    injectPresenter(instance, presenterProvider.get());
    injectBuyerLocaleOverride(instance, buyerLocaleOverrideProvider.get());
  }

  public static void injectPresenter(
      EmvProgressView instance, AbstractEmvProgressPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBuyerLocaleOverride(
      EmvProgressView instance, BuyerLocaleOverride buyerLocaleOverride) {
    instance.buyerLocaleOverride = buyerLocaleOverride;
  }
}
