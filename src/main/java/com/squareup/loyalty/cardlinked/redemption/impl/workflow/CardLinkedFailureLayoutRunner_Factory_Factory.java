package com.squareup.loyalty.cardlinked.redemption.impl.workflow;

import dagger.internal.Factory;

/**
 * Hands out CardLinkedFailureLayoutRunner.Factory objects, which need no dependencies. create()
 * returns one shared instance of this factory, while get() and newInstance() build a new runner
 * factory on every call.
 */
public final class CardLinkedFailureLayoutRunner_Factory_Factory
    implements Factory<CardLinkedFailureLayoutRunner.Factory> {
  @Override
  public CardLinkedFailureLayoutRunner.Factory get() {
    return newInstance();
  }

  public static CardLinkedFailureLayoutRunner_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardLinkedFailureLayoutRunner.Factory newInstance() {
    return new CardLinkedFailureLayoutRunner.Factory();
  }

  /**
   * The JVM initializes this holder class on its first use in create(), so the single instance is
   * created lazily and safely across threads without locking.
   */
  private static final class InstanceHolder {
    private static final CardLinkedFailureLayoutRunner_Factory_Factory INSTANCE = new CardLinkedFailureLayoutRunner_Factory_Factory();
  }
}
