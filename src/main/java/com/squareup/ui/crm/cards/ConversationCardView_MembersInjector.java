/*
 * Dagger members injector that sets the presenter field of a ConversationCardView from its
 * provider each time injectMembers runs.
 */
package com.squareup.ui.crm.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationCardView_MembersInjector implements MembersInjector<ConversationCardView> {
  private final Provider<ConversationCardScreen.Presenter> presenterProvider;

  public ConversationCardView_MembersInjector(Provider<ConversationCardScreen.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConversationCardView> create(
      Provider<ConversationCardScreen.Presenter> presenterProvider) {
    return new ConversationCardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConversationCardView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The presenter is passed as Object and cast, so a value of another type throws
   * ClassCastException.
   */
  public static void injectPresenter(ConversationCardView instance, Object presenter) {
    instance.presenter = (ConversationCardScreen.Presenter) presenter;
  }
}
