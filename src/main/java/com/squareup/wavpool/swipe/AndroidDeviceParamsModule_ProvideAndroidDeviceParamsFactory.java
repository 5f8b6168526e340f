/*
 * Dagger factory that supplies AndroidDeviceParams by calling the static, argument-free module
 * method on every get(). A null from that method throws at once instead of reaching the graph. The
 * factory keeps no state, so create() hands every caller the one instance.
 */
package com.squareup.wavpool.swipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Supplies {@link AndroidDeviceParamsModule#provideAndroidDeviceParams()}; the module method takes no arguments, so one instance serves all. */
public final class AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory implements Factory<AndroidDeviceParams> {
  @Override public AndroidDeviceParams get() {
    return provideAndroidDeviceParams();
  }

  public static AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidDeviceParams provideAndroidDeviceParams() {
    return Preconditions.checkNotNullFromProvides(AndroidDeviceParamsModule.provideAndroidDeviceParams());
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this field on first use of the holder class, exactly once.
     */
    private static final AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory INSTANCE = new AndroidDeviceParamsModule_ProvideAndroidDeviceParamsFactory();
  }
}
