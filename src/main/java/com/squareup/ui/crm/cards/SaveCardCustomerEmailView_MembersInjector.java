/*
 * Fills SaveCardCustomerEmailView's two injected fields, presenter and res, from providers.
 * injectMembers takes one value from each provider and hands it to a static helper that assigns
 * the view's package-visible field directly.
 */
package com.squareup.ui.crm.cards;

import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveCardCustomerEmailView_MembersInjector implements MembersInjector<SaveCardCustomerEmailView> {
  private final Provider<SaveCardCustomerEmailScreen.Presenter> presenterProvider;

  private final Provider<Res> resProvider;

  public SaveCardCustomerEmailView_MembersInjector(
      Provider<SaveCardCustomerEmailScreen.Presenter> presenterProvider, Provider<Res> resProvider) {
    this.presenterProvider = presenterProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<SaveCardCustomerEmailView> create(
      Provider<SaveCardCustomerEmailScreen.Presenter> presenterProvider, Provider<Res> resProvider) {
    return new SaveCardCustomerEmailView_MembersInjector(presenterProvider, resProvider);
  }

  @Override
  public void injectMembers(SaveCardCustomerEmailView instance) {
    // Neither helper reads the other field, so the two assignments can run in either order; each
    // call fetches fresh values from the providers.
    injectPresenter(instance, presenterProvider.get());
    injectRes(instance, resProvider.get());
  }

  public static void injectPresenter(SaveCardCustomerEmailView instance,
      SaveCardCustomerEmailScreen.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRes(SaveCardCustomerEmailView instance, Res res) {
    instance.res = res;
  }
}
