/*
 * Builds NotificationWrapper objects for dependency injection, pulling a Res from the stored
 * provider on each get() and passing it through newInstance to the wrapper's constructor.
 */
package com.squareup.notification;

import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationWrapper_Factory implements Factory<NotificationWrapper> {
  private final Provider<Res> resProvider;

  public NotificationWrapper_Factory(Provider<Res> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public NotificationWrapper get() {
    // A new wrapper is built on every call; only the Res may be shared, depending on its provider.
    return newInstance(resProvider.get());
  }

  public static NotificationWrapper_Factory create(Provider<Res> resProvider) {
    return new NotificationWrapper_Factory(resProvider);
  }

  public static NotificationWrapper newInstance(Res res) {
    return new NotificationWrapper(res);
  }
}
