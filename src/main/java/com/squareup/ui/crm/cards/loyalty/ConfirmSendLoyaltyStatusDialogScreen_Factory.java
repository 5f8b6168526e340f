/*
 * Creates the send-status dialog screen from a CrmScope provider: get asks the provider for a
 * scope on each call and hands it to newInstance, which just calls the screen's constructor.
 */
package com.squareup.ui.crm.cards.loyalty;

import com.squareup.ui.crm.flow.CrmScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmSendLoyaltyStatusDialogScreen_Factory implements Factory<ConfirmSendLoyaltyStatusDialogScreen> {
  private final Provider<CrmScope> crmPathProvider;

  public ConfirmSendLoyaltyStatusDialogScreen_Factory(Provider<CrmScope> crmPathProvider) {
    this.crmPathProvider = crmPathProvider;
  }

  @Override
  public ConfirmSendLoyaltyStatusDialogScreen get() {
    // A new screen object is returned on every call, and nothing is cached.
    return newInstance(crmPathProvider.get());
  }

  public static ConfirmSendLoyaltyStatusDialogScreen_Factory create(
      Provider<CrmScope> crmPathProvider) {
    return new ConfirmSendLoyaltyStatusDialogScreen_Factory(crmPathProvider);
  }

  public static ConfirmSendLoyaltyStatusDialogScreen newInstance(CrmScope crmPath) {
    return new ConfirmSendLoyaltyStatusDialogScreen(crmPath);
  }
}
