/*
 * Produces NoMessagingController objects, which need no dependencies. create returns one shared
 * factory held in a nested holder class, while get and newInstance construct a new controller on
 * each call.
 */
package com.squareup.ui.help;

import dagger.internal.Factory;

public final class NoMessagingController_Factory implements Factory<NoMessagingController> {
  @Override
  public NoMessagingController get() {
    return newInstance();
  }

  public static NoMessagingController_Factory create() {
    // The holder class is initialised by the JVM on first access, so the shared factory is created
    // lazily and exactly once without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static NoMessagingController newInstance() {
    return new NoMessagingController();
  }

  private static final class InstanceHolder {
    private static final NoMessagingController_Factory INSTANCE = new NoMessagingController_Factory();
  }
}
