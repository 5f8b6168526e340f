/*
 * Supplies ManageSquareCardViewBuilder objects, which need no dependencies; create returns one
 * shared factory instance, while get builds a fresh builder on every call.
 */
package com.squareup.balance.squarecard;

import dagger.internal.Factory;

public final class ManageSquareCardViewBuilder_Factory implements Factory<ManageSquareCardViewBuilder> {
  @Override
  public ManageSquareCardViewBuilder get() {
    return newInstance();
  }

  public static ManageSquareCardViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ManageSquareCardViewBuilder newInstance() {
    return new ManageSquareCardViewBuilder();
  }

  /**
   * The holder class delays creating INSTANCE until create first touches it, and JVM class
   * initialization guarantees that creation happens only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ManageSquareCardViewBuilder_Factory INSTANCE = new ManageSquareCardViewBuilder_Factory();
  }
}
