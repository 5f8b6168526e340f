/*
 * Supplies MessagesDataMapper objects to Dagger with no inputs; get() and newInstance() each build
 * a new mapper, and create() reuses one factory.
 */
package com.squareup.messages;

import dagger.internal.Factory;

public final class MessagesDataMapper_Factory implements Factory<MessagesDataMapper> {
  @Override
  public MessagesDataMapper get() {
    return newInstance();
  }

  public static MessagesDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessagesDataMapper newInstance() {
    return new MessagesDataMapper();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this once, on the holder's first use in create().
     */
    private static final MessagesDataMapper_Factory INSTANCE = new MessagesDataMapper_Factory();
  }
}
