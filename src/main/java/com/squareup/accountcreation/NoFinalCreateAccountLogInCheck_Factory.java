/*
 * Supplies NoFinalCreateAccountLogInCheck, which has no dependencies. The factory keeps no state,
 * so a single factory instance is shared, while get() still returns a new check each time.
 */
package com.squareup.accountcreation;

import dagger.internal.Factory;

public final class NoFinalCreateAccountLogInCheck_Factory implements Factory<NoFinalCreateAccountLogInCheck> {
  @Override 
  public NoFinalCreateAccountLogInCheck get() {
    return newInstance();
  }

  public static NoFinalCreateAccountLogInCheck_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoFinalCreateAccountLogInCheck newInstance() {
    return new NoFinalCreateAccountLogInCheck();
  }

  /**
   * Holder-class idiom: INSTANCE is created when this class is first loaded, which happens on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final NoFinalCreateAccountLogInCheck_Factory INSTANCE = new NoFinalCreateAccountLogInCheck_Factory();
  }
}
