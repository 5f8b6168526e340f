/*
 * Fills AddCouponView's injected fields. injectMembers pulls a presenter and a money helper from
 * their providers and assigns them through the static inject methods. Callers can also use those
 * methods directly with values they already hold.
 */
package com.squareup.ui.crm.cards;

import com.squareup.money.WholeUnitMoneyHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCouponView_MembersInjector implements MembersInjector<AddCouponView> {
  private final Provider<AddCouponScreen.Presenter> presenterProvider;
  private final Provider<WholeUnitMoneyHelper> wholeUnitMoneyHelperProvider;

  public AddCouponView_MembersInjector(Provider<AddCouponScreen.Presenter> presenterProvider,
      Provider<WholeUnitMoneyHelper> wholeUnitMoneyHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.wholeUnitMoneyHelperProvider = wholeUnitMoneyHelperProvider;
  }

  public static MembersInjector<AddCouponView> create(
      Provider<AddCouponScreen.Presenter> presenterProvider,
      Provider<WholeUnitMoneyHelper> wholeUnitMoneyHelperProvider) {
    return new AddCouponView_MembersInjector(presenterProvider, wholeUnitMoneyHelperProvider);
  }

  @Override
  public void injectMembers(AddCouponView instance) {
    // Each call fetches new values from both providers.
    injectPresenter(instance, presenterProvider.get());
    injectWholeUnitMoneyHelper(instance, wholeUnitMoneyHelperProvider.get());
  }

  /**
   * Takes Object and casts, so passing anything other than an AddCouponScreen.Presenter fails here
   * with a ClassCastException.
   */
  public static void injectPresenter(AddCouponView instance, Object presenter) {
    instance.presenter = (AddCouponScreen.Presenter) presenter;
  }

  public static void injectWholeUnitMoneyHelper(AddCouponView instance,
      WholeUnitMoneyHelper wholeUnitMoneyHelper) {
    instance.wholeUnitMoneyHelper = wholeUnitMoneyHelper;
  }
}
