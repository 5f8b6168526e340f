/*
 * Fills the three injected fields of a lookup view from providers. create wraps the providers in
 * an injector, and injectMembers pulls one instance from each provider on every call. It then
 * assigns presenter, scrubber and resources in that order through the static setters, which write
 * the view's package-private fields directly.
 */
package com.squareup.ui.crm.cards.lookup;

import com.squareup.text.PhoneNumberScrubber;
import com.squareup.util.Res;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerLookupView_MembersInjector implements MembersInjector<CustomerLookupView> {
  private final Provider<CustomerLookupPresenter> presenterProvider;

  private final Provider<PhoneNumberScrubber> phoneNumberScrubberProvider;

  private final Provider<Res> resProvider;

  public CustomerLookupView_MembersInjector(Provider<CustomerLookupPresenter> presenterProvider,
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider, Provider<Res> resProvider) {
    this.presenterProvider = presenterProvider;
    this.phoneNumberScrubberProvider = phoneNumberScrubberProvider;
    this.resProvider = resProvider;
  }

  public static MembersInjector<CustomerLookupView> create(
      Provider<CustomerLookupPresenter> presenterProvider,
      Provider<PhoneNumberScrubber> phoneNumberScrubberProvider, Provider<Res> resProvider) {
    return new CustomerLookupView_MembersInjector(presenterProvider, phoneNumberScrubberProvider, resProvider);
  }

  @Override
  public void injectMembers(CustomerLookupView instance) {
    // get is called on each injection, so whether two views share a presenter depends only on how
    // that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectPhoneNumberScrubber(instance, phoneNumberScrubberProvider.get());
    injectRes(instance, resProvider.get());
  }

  /**
   * The presenter arrives as an Object and is cast, so any value that is not a
   * CustomerLookupPresenter throws a ClassCastException here.
   */
  public static void injectPresenter(CustomerLookupView instance, Object presenter) {
    instance.presenter = (CustomerLookupPresenter) presenter;
  }

  public static void injectPhoneNumberScrubber(CustomerLookupView instance,
      PhoneNumberScrubber phoneNumberScrubber) {
    instance.phoneNumberScrubber = phoneNumberScrubber;
  }

  public static void injectRes(CustomerLookupView instance, Res res) {
    instance.res = res;
  }
}
