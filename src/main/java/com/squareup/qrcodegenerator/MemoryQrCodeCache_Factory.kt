/*
 * Builds MemoryQrCodeCache for injection from a provided Application; no scoping is applied here,
 * so each get() constructs a new cache.
 */
package com.squareup.qrcodegenerator

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

internal class MemoryQrCodeCache_Factory(
  private val application: Provider<Application>
) : Factory<MemoryQrCodeCache> {
  override fun `get`(): MemoryQrCodeCache = newInstance(application.`get`())

  companion object {
    @JvmStatic
    fun create(application: Provider<Application>): MemoryQrCodeCache_Factory =
        MemoryQrCodeCache_Factory(application)

    // Lets callers construct the cache directly without a Provider.
    @JvmStatic
    fun newInstance(application: Application): MemoryQrCodeCache = MemoryQrCodeCache(application)
  }
}
