/*
 * Supplies IposNotificationsSection objects, which need no dependencies, so every caller of create
 * gets one shared factory.
 */
package com.squareup.invoices.settings.notifications;

import dagger.internal.Factory;

public final class IposNotificationsSection_Factory implements Factory<IposNotificationsSection> {
  @Override
  public IposNotificationsSection get() {
    return newInstance();
  }

  public static IposNotificationsSection_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IposNotificationsSection newInstance() {
    return new IposNotificationsSection();
  }

  /**
   * Holder class defers making the shared factory until create first reads INSTANCE, relying on
   * class initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final IposNotificationsSection_Factory INSTANCE = new IposNotificationsSection_Factory();
  }
}
