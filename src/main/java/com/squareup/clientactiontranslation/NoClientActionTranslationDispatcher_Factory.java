/*
 * Dagger factory for NoClientActionTranslationDispatcher, which takes no dependencies; create
 * always hands back one shared factory, while each get or newInstance call builds a new
 * dispatcher.
 */
package com.squareup.clientactiontranslation;

import dagger.internal.Factory;

public final class NoClientActionTranslationDispatcher_Factory implements Factory<NoClientActionTranslationDispatcher> {
  @Override
  public NoClientActionTranslationDispatcher get() {
    return newInstance();
  }

  public static NoClientActionTranslationDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoClientActionTranslationDispatcher newInstance() {
    return new NoClientActionTranslationDispatcher();
  }

  /**
   * The factory instance is created only when this holder class is first loaded, which happens on
   * the first create call.
   */
  private static final class InstanceHolder {
    private static final NoClientActionTranslationDispatcher_Factory INSTANCE = new NoClientActionTranslationDispatcher_Factory();
  }
}
