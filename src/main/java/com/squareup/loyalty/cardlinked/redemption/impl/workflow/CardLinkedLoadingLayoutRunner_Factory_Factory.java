package com.squareup.loyalty.cardlinked.redemption.impl.workflow;

import dagger.internal.Factory;

/**
 * Provides CardLinkedLoadingLayoutRunner.Factory objects, which take no constructor arguments.
 * create() returns a single shared instance of this factory, while each get() or newInstance()
 * call constructs a new runner factory.
 */
public final class CardLinkedLoadingLayoutRunner_Factory_Factory
    implements Factory<CardLinkedLoadingLayoutRunner.Factory> {
  @Override
  public CardLinkedLoadingLayoutRunner.Factory get() {
    return newInstance();
  }

  public static CardLinkedLoadingLayoutRunner_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardLinkedLoadingLayoutRunner.Factory newInstance() {
    return new CardLinkedLoadingLayoutRunner.Factory();
  }

  /**
   * The holder class is only initialized when create() first reads INSTANCE, which gives lazy,
   * thread-safe creation through class-loading rules.
   */
  private static final class InstanceHolder {
    private static final CardLinkedLoadingLayoutRunner_Factory_Factory INSTANCE = new CardLinkedLoadingLayoutRunner_Factory_Factory();
  }
}
