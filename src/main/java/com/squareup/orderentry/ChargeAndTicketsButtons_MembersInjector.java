/*
 * Fills the presenter field of a ChargeAndTicketsButtons from a provider, asking the provider
 * again on each injectMembers call.
 */
package com.squareup.orderentry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeAndTicketsButtons_MembersInjector implements MembersInjector<ChargeAndTicketsButtons> {
  private final Provider<ChargeAndTicketButtonsPresenter> presenterProvider;

  public ChargeAndTicketsButtons_MembersInjector(Provider<ChargeAndTicketButtonsPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChargeAndTicketsButtons> create(Provider<ChargeAndTicketButtonsPresenter> presenterProvider) {  
      return new ChargeAndTicketsButtons_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChargeAndTicketsButtons instance) {  
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which is why the view's field is package-private.
   */
  public static void injectPresenter(ChargeAndTicketsButtons instance, ChargeAndTicketButtonsPresenter presenter) {  
    instance.presenter = presenter;
  }
}
