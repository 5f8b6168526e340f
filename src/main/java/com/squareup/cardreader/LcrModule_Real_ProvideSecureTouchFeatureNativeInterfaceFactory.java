/*
 * Supplies Dagger with the secure touch feature's native interface by calling LcrModule.Real,
 * through one shared factory that holds no state.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.provideSecureTouchFeatureNativeInterface; each get() asks the module again. */
public final class LcrModule_Real_ProvideSecureTouchFeatureNativeInterfaceFactory implements Factory<SecureTouchFeatureNativeInterface> {
  /**
   * create() always returns this one object, which is enough because the factory has no fields.
   */
  private static final LcrModule_Real_ProvideSecureTouchFeatureNativeInterfaceFactory INSTANCE = new LcrModule_Real_ProvideSecureTouchFeatureNativeInterfaceFactory();

  @Override public SecureTouchFeatureNativeInterface get() {
    return provideSecureTouchFeatureNativeInterface();
  }

  public static LcrModule_Real_ProvideSecureTouchFeatureNativeInterfaceFactory create() {
    return INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive null and the failure shows at the point of injection.
   */
  public static SecureTouchFeatureNativeInterface provideSecureTouchFeatureNativeInterface() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideSecureTouchFeatureNativeInterface());
  }
}
