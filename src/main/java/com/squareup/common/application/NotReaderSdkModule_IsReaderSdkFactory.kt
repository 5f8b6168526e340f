/*
 * A Factory for the Reader SDK flag whose get() goes through the static isReaderSdk, which calls
 * the module.
 */
package com.squareup.common.application

import dagger.internal.Factory
import dagger.internal.Preconditions

public class NotReaderSdkModule_IsReaderSdkFactory(
  private val module: NotReaderSdkModule,
) : Factory<Boolean> {
  public override fun `get`(): Boolean = isReaderSdk(module)

  public companion object {
    @JvmStatic
    public fun create(module: NotReaderSdkModule): NotReaderSdkModule_IsReaderSdkFactory =
        NotReaderSdkModule_IsReaderSdkFactory(module)

    // A null result would throw with this message; this module returns false.
    @JvmStatic
    public fun isReaderSdk(module: NotReaderSdkModule): Boolean =
        Preconditions.checkNotNull(module.isReaderSdk(),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
