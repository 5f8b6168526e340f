/*
 * Builds MessagesAppletWorkerFactory for Dagger from providers of the worker action factory and
 * the messages data store. The providers are stored unresolved until get is called. Each get call
 * then pulls one value from each provider and passes them to newInstance, so a new worker factory
 * is built per call.
 */
package com.squareup.messages.ui.home.workers;

import com.squareup.messages.MessagesDataStore;
import com.squareup.messages.ui.home.actions.MessagesAppletWorkerActionFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesAppletWorkerFactory_Factory implements Factory<MessagesAppletWorkerFactory> {
  private final Provider<MessagesAppletWorkerActionFactory> actionFactoryProvider;

  private final Provider<MessagesDataStore> messagesDataStoreProvider;

  public MessagesAppletWorkerFactory_Factory(
      Provider<MessagesAppletWorkerActionFactory> actionFactoryProvider,
      Provider<MessagesDataStore> messagesDataStoreProvider) {
    this.actionFactoryProvider = actionFactoryProvider;
    this.messagesDataStoreProvider = messagesDataStoreProvider;
  }

  @Override
  public MessagesAppletWorkerFactory get() {
    return newInstance(actionFactoryProvider.get(), messagesDataStoreProvider.get());
  }

  public static MessagesAppletWorkerFactory_Factory create(
      Provider<MessagesAppletWorkerActionFactory> actionFactoryProvider,
      Provider<MessagesDataStore> messagesDataStoreProvider) {
    return new MessagesAppletWorkerFactory_Factory(actionFactoryProvider, messagesDataStoreProvider);
  }

  /**
   * Builds the worker factory straight from the given collaborators, bypassing the providers, for
   * callers that already hold both.
   */
  public static MessagesAppletWorkerFactory newInstance(
      MessagesAppletWorkerActionFactory actionFactory, MessagesDataStore messagesDataStore) {
    return new MessagesAppletWorkerFactory(actionFactory, messagesDataStore);
  }
}
