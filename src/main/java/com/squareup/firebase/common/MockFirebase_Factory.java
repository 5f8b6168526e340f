/*
 * Dagger factory for MockFirebase. It needs no dependencies, so create() returns one shared
 * factory while each get() still builds a new MockFirebase.
 */
package com.squareup.firebase.common;

import dagger.internal.Factory;

public final class MockFirebase_Factory implements Factory<MockFirebase> {
  @Override
  public MockFirebase get() {
    return newInstance();
  }

  public static MockFirebase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MockFirebase newInstance() {
    return new MockFirebase();
  }

  /**
   * The JVM builds this instance on first access from create().
   */
  private static final class InstanceHolder {
    private static final MockFirebase_Factory INSTANCE = new MockFirebase_Factory();
  }
}
