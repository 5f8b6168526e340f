/*
 * A Factory for the Reader SDK application id that forwards each get() to the module's
 * applicationId(), so here it yields null.
 */
package com.squareup.common.application

import dagger.internal.Factory

public class NotReaderSdkModule_ApplicationIdFactory(
  private val module: NotReaderSdkModule,
) : Factory<String?> {
  public override fun `get`(): String? = applicationId(module)

  public companion object {
    @JvmStatic
    public fun applicationId(module: NotReaderSdkModule): String? = module.applicationId()

    @JvmStatic
    public fun create(module: NotReaderSdkModule): NotReaderSdkModule_ApplicationIdFactory =
        NotReaderSdkModule_ApplicationIdFactory(module)
  }
}
