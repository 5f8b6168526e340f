/*
 * Supplies NoFinalLogInCheck objects for injection. It needs no dependencies, so a lazily created
 * shared factory returns a new check on each get().
 */
package com.squareup.loggedout.login;

import dagger.internal.Factory;

public final class NoFinalLogInCheck_Factory implements Factory<NoFinalLogInCheck> {
  @Override
  public NoFinalLogInCheck get() {
    return newInstance();
  }

  public static NoFinalLogInCheck_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoFinalLogInCheck newInstance() {
    return new NoFinalLogInCheck();
  }

  private static final class InstanceHolder {
    private static final NoFinalLogInCheck_Factory INSTANCE = new NoFinalLogInCheck_Factory();
  }
}
