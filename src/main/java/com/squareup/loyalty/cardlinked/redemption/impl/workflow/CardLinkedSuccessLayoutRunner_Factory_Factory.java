package com.squareup.loyalty.cardlinked.redemption.impl.workflow;

import dagger.internal.Factory;

/**
 * Produces CardLinkedSuccessLayoutRunner.Factory objects with no dependencies. create() reuses one
 * instance of this factory kept in a holder class, whereas get() and newInstance() construct a new
 * runner factory on each call.
 */
public final class CardLinkedSuccessLayoutRunner_Factory_Factory
    implements Factory<CardLinkedSuccessLayoutRunner.Factory> {
  @Override
  public CardLinkedSuccessLayoutRunner.Factory get() {
    return newInstance();
  }

  public static CardLinkedSuccessLayoutRunner_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardLinkedSuccessLayoutRunner.Factory newInstance() {
    return new CardLinkedSuccessLayoutRunner.Factory();
  }

  /**
   * Java initializes this nested class on first access, so INSTANCE is built exactly once, when
   * create() first runs, without explicit synchronization.
   */
  private static final class InstanceHolder {
    private static final CardLinkedSuccessLayoutRunner_Factory_Factory INSTANCE = new CardLinkedSuccessLayoutRunner_Factory_Factory();
  }
}
