/*
 * Supplies Dagger with the secure session feature's native interface by calling LcrModule.Real,
 * through one shared factory that holds no state.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.provideSecureSessionFeatureNative; each get() asks the module again. */
public final class LcrModule_Real_ProvideSecureSessionFeatureNativeFactory implements Factory<SecureSessionFeatureNativeInterface> {
  /**
   * create() always returns this one object, which is enough because the factory has no fields.
   */
  private static final LcrModule_Real_ProvideSecureSessionFeatureNativeFactory INSTANCE = new LcrModule_Real_ProvideSecureSessionFeatureNativeFactory();

  @Override public SecureSessionFeatureNativeInterface get() {
    return provideSecureSessionFeatureNative();
  }

  public static LcrModule_Real_ProvideSecureSessionFeatureNativeFactory create() {
    return INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive null and the failure shows at the point of injection.
   */
  public static SecureSessionFeatureNativeInterface provideSecureSessionFeatureNative() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideSecureSessionFeatureNative());
  }
}
