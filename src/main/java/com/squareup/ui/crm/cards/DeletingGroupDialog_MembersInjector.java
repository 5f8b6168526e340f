/*
 * Supplies a DeletingGroupDialog with its presenter through Dagger member injection. create wraps
 * a provider, and injectMembers takes one presenter from it on each call and writes it into the
 * dialog's presenter field through injectPresenter.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeletingGroupDialog_MembersInjector implements MembersInjector<DeletingGroupDialog> {
  private final Provider<DeletingGroupPresenter> presenterProvider;

  public DeletingGroupDialog_MembersInjector(Provider<DeletingGroupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeletingGroupDialog> create(
      Provider<DeletingGroupPresenter> presenterProvider) {
    return new DeletingGroupDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeletingGroupDialog instance) {
    // Each injection asks the provider again, so whether dialogs share a presenter depends on how
    // the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.squareup.ui.crm.cards.DeletingGroupDialog.presenter")
  public static void injectPresenter(DeletingGroupDialog instance,
      DeletingGroupPresenter presenter) {
    instance.presenter = presenter;
  }
}
