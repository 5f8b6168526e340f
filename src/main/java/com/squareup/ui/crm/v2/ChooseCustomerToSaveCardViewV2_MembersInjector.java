/*
 * Sets the single presenter field of a ChooseCustomerToSaveCardViewV2. Each injectMembers call
 * takes one value from the stored provider and writes it through the static injectPresenter.
 */
package com.squareup.ui.crm.v2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCustomerToSaveCardViewV2_MembersInjector implements MembersInjector<ChooseCustomerToSaveCardViewV2> {
  private final Provider<ChooseCustomerToSaveScreenV2.Presenter> presenterProvider;

  public ChooseCustomerToSaveCardViewV2_MembersInjector(Provider<ChooseCustomerToSaveScreenV2.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChooseCustomerToSaveCardViewV2 instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ChooseCustomerToSaveCardViewV2> create(Provider<ChooseCustomerToSaveScreenV2.Presenter> presenterProvider) {
    return new ChooseCustomerToSaveCardViewV2_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(ChooseCustomerToSaveCardViewV2 instance,
      Object presenter) {
    // The parameter is typed Object, so a value of any other type fails here with
    // ClassCastException.
    instance.presenter = (ChooseCustomerToSaveScreenV2.Presenter) presenter;
  }
}
