/*
 * Supplies CustomerConversationTokenHolder, which needs no dependencies. Both get() and
 * newInstance() build a fresh holder on every call, while create() always returns one shared
 * factory.
 */
package com.squareup.ui.crm.applet;

import dagger.internal.Factory;

public final class CustomerConversationTokenHolder_Factory implements Factory<CustomerConversationTokenHolder> {
  @Override
  public CustomerConversationTokenHolder get() {
    return newInstance();
  }

  public static CustomerConversationTokenHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomerConversationTokenHolder newInstance() {
    return new CustomerConversationTokenHolder();
  }

  /**
   * This holder class is loaded, and its INSTANCE built, only on the first call to create().
   */
  private static final class InstanceHolder {
    private static final CustomerConversationTokenHolder_Factory INSTANCE = new CustomerConversationTokenHolder_Factory();
  }
}
