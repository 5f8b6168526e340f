/*
 * Supplies Dagger with the user interaction feature's native interface by calling LcrModule.Real,
 * through one shared factory that holds no state.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Dagger factory for LcrModule.Real.provideUserInteractionnFeatureNative; each get() asks the module again. */
public final class LcrModule_Real_ProvideUserInteractionnFeatureNativeFactory implements Factory<UserInteractionFeatureNativeInterface> {
  /**
   * create() always returns this one object, which is enough because the factory has no fields.
   */
  private static final LcrModule_Real_ProvideUserInteractionnFeatureNativeFactory INSTANCE = new LcrModule_Real_ProvideUserInteractionnFeatureNativeFactory();

  @Override public UserInteractionFeatureNativeInterface get() {
    return provideUserInteractionnFeatureNative();
  }

  public static LcrModule_Real_ProvideUserInteractionnFeatureNativeFactory create() {
    return INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
   * never receive null and the failure shows at the point of injection.
   */
  public static UserInteractionFeatureNativeInterface provideUserInteractionnFeatureNative() {
    return Preconditions.checkNotNullFromProvides(LcrModule.Real.provideUserInteractionnFeatureNative());
  }
}
