/*
 * Dagger factory for CreateCouponWorkerFactory, holding providers for the messages data store and
 * the coupon action factory. get resolves both providers on each call and passes them to
 * newInstance, which calls the constructor. create only wraps the providers without resolving
 * them.
 */
package com.squareup.messages.ui.createcoupon.workers;

import com.squareup.messages.MessagesDataStore;
import com.squareup.messages.ui.createcoupon.actions.CreateCouponActionFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateCouponWorkerFactory_Factory implements Factory<CreateCouponWorkerFactory> {
  private final Provider<MessagesDataStore> messagesDataStoreProvider;

  private final Provider<CreateCouponActionFactory> actionFactoryProvider;

  public CreateCouponWorkerFactory_Factory(Provider<MessagesDataStore> messagesDataStoreProvider,
      Provider<CreateCouponActionFactory> actionFactoryProvider) {
    this.messagesDataStoreProvider = messagesDataStoreProvider;
    this.actionFactoryProvider = actionFactoryProvider;
  }

  @Override
  public CreateCouponWorkerFactory get() {
    // A new CreateCouponWorkerFactory is built on each call, and whether the store and action
    // factory are shared rests on the providers' scope.
    return newInstance(messagesDataStoreProvider.get(), actionFactoryProvider.get());
  }

  public static CreateCouponWorkerFactory_Factory create(
      Provider<MessagesDataStore> messagesDataStoreProvider,
      Provider<CreateCouponActionFactory> actionFactoryProvider) {
    return new CreateCouponWorkerFactory_Factory(messagesDataStoreProvider, actionFactoryProvider);
  }

  public static CreateCouponWorkerFactory newInstance(MessagesDataStore messagesDataStore,
      CreateCouponActionFactory actionFactory) {
    return new CreateCouponWorkerFactory(messagesDataStore, actionFactory);
  }
}
