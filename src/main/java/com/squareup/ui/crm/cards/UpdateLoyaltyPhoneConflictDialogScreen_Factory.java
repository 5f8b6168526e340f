/*
 * Dagger factory for the conflict dialog screen. get() asks the provider for a CrmScope on each
 * call and passes it as the parent to the screen's constructor. create and newInstance are static
 * entry points for callers holding a provider or a scope.
 */
package com.squareup.ui.crm.cards;

import com.squareup.ui.crm.flow.CrmScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLoyaltyPhoneConflictDialogScreen_Factory
    implements Factory<UpdateLoyaltyPhoneConflictDialogScreen> {
  private final Provider<CrmScope> crmPathProvider;

  public UpdateLoyaltyPhoneConflictDialogScreen_Factory(Provider<CrmScope> crmPathProvider) {
    this.crmPathProvider = crmPathProvider;
  }

  @Override
  public UpdateLoyaltyPhoneConflictDialogScreen get() {
    return newInstance(crmPathProvider.get());
  }

  public static UpdateLoyaltyPhoneConflictDialogScreen_Factory create(
      Provider<CrmScope> crmPathProvider) {
    return new UpdateLoyaltyPhoneConflictDialogScreen_Factory(crmPathProvider);
  }

  public static UpdateLoyaltyPhoneConflictDialogScreen newInstance(
      CrmScope crmPath) {
    return new UpdateLoyaltyPhoneConflictDialogScreen(crmPath);
  }
}
