/*
 * Supplies MessagesAppletWorkerActionFactory, which takes no dependencies, so get calls
 * newInstance and returns a new object each time.
 */
package com.squareup.messages.ui.home.actions;

import dagger.internal.Factory;

public final class MessagesAppletWorkerActionFactory_Factory implements Factory<MessagesAppletWorkerActionFactory> {
  @Override
  public MessagesAppletWorkerActionFactory get() {
    return newInstance();
  }

  public static MessagesAppletWorkerActionFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessagesAppletWorkerActionFactory newInstance() {
    return new MessagesAppletWorkerActionFactory();
  }

  /**
   * This holder is only loaded on the first call to create, so the one shared factory is built
   * lazily and thread-safely by class initialization.
   */
  private static final class InstanceHolder {
    private static final MessagesAppletWorkerActionFactory_Factory INSTANCE = new MessagesAppletWorkerActionFactory_Factory();
  }
}
