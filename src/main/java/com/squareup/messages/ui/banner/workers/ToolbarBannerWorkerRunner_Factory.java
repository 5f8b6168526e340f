/*
 * Builds ToolbarBannerWorkerRunner instances for Dagger from providers of the messages data store,
 * the banner action factory, and a Clock. The providers are held unresolved until get(), which
 * takes one value from each and hands them to newInstance. This delays obtaining those
 * dependencies until a runner is actually requested, and newInstance can also be called directly
 * with concrete objects.
 */
package com.squareup.messages.ui.banner.workers;

import com.squareup.messages.MessagesDataStore;
import com.squareup.messages.ui.banner.actions.ToolbarBannerActionFactory;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolbarBannerWorkerRunner_Factory implements Factory<ToolbarBannerWorkerRunner> {
  private final Provider<MessagesDataStore> messagesDataStoreProvider;

  private final Provider<ToolbarBannerActionFactory> actionFactoryProvider;

  private final Provider<Clock> clockProvider;

  public ToolbarBannerWorkerRunner_Factory(
      Provider<MessagesDataStore> messagesDataStoreProvider,
      Provider<ToolbarBannerActionFactory> actionFactoryProvider, Provider<Clock> clockProvider) {
    this.messagesDataStoreProvider = messagesDataStoreProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ToolbarBannerWorkerRunner get() {
    // The arguments follow the constructor's order (data store, action factory, clock), and every
    // call yields a new runner.
    return newInstance(messagesDataStoreProvider.get(), actionFactoryProvider.get(), clockProvider.get());
  }

  public static ToolbarBannerWorkerRunner_Factory create(
      Provider<MessagesDataStore> messagesDataStoreProvider,
      Provider<ToolbarBannerActionFactory> actionFactoryProvider, Provider<Clock> clockProvider) {
    return new ToolbarBannerWorkerRunner_Factory(messagesDataStoreProvider, actionFactoryProvider, clockProvider);
  }

  public static ToolbarBannerWorkerRunner newInstance(MessagesDataStore messagesDataStore,
      ToolbarBannerActionFactory actionFactory, Clock clock) {
    return new ToolbarBannerWorkerRunner(messagesDataStore, actionFactory, clock);
  }
}
