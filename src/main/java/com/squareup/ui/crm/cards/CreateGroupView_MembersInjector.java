/*
 * Sets CreateGroupView's injected presenter field. injectMembers takes one presenter from the
 * provider and passes it to injectPresenter, which casts the object to the presenter type.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGroupView_MembersInjector implements MembersInjector<CreateGroupView> {
  private final Provider<CreateGroupScreen.Presenter> presenterProvider;

  public CreateGroupView_MembersInjector(Provider<CreateGroupScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateGroupView> create(Provider<CreateGroupScreen.Presenter> presenterProvider) {
    return new CreateGroupView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateGroupView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateGroupView instance, Object presenter) {
    instance.presenter = (CreateGroupScreen.Presenter) presenter;
  }
}
