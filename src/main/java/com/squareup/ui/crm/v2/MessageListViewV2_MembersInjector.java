/*
 * Sets the presenter field of a MessageListViewV2 from a provider. Each injectMembers call takes
 * one presenter and passes it to injectPresenter, which accepts it as Object and casts it to
 * MessageListScreenV2.Presenter. Passing any other type fails with a ClassCastException.
 */
package com.squareup.ui.crm.v2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListViewV2_MembersInjector implements MembersInjector<MessageListViewV2> {
  private final Provider<MessageListScreenV2.Presenter> presenterProvider;

  public MessageListViewV2_MembersInjector(Provider<MessageListScreenV2.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageListViewV2> create(Provider<MessageListScreenV2.Presenter> presenterProvider) {
    return new MessageListViewV2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageListViewV2 instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MessageListViewV2 instance, Object presenter) {
    instance.presenter = (MessageListScreenV2.Presenter) presenter;
  }
}
