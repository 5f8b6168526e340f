/*
 * Supplies Dagger with the secure session revocation state by calling the static LcrModule
 * provider, through one shared factory that holds no state.
 */
package com.squareup.cardreader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.provideSecureSessionRevocationState; each get() makes a new one. */
public final class LcrModule_ProvideSecureSessionRevocationStateFactory implements Factory<SecureSessionRevocationState> {
  /**
   * create() always returns this one object, which is enough because the factory has no fields.
   */
  private static final LcrModule_ProvideSecureSessionRevocationStateFactory INSTANCE = new LcrModule_ProvideSecureSessionRevocationStateFactory();

  @Override public SecureSessionRevocationState get() {
    return provideSecureSessionRevocationState();
  }

  public static LcrModule_ProvideSecureSessionRevocationStateFactory create() {
    return INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive null.
   */
  public static SecureSessionRevocationState provideSecureSessionRevocationState() {
    return Preconditions.checkNotNullFromProvides(LcrModule.provideSecureSessionRevocationState());
  }
}
