/*
 * Dagger factory for RealEcrAvailable. It holds providers for Features and NfcAdapterShim, and on
 * each get it reads both providers and passes the values to the constructor through newInstance.
 * create builds the factory from the two providers.
 */
package com.squareup.cardreaders

import com.squareup.nfcutils.NfcAdapterShim
import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

internal class RealEcrAvailable_Factory(
  private val features: Provider<Features>,
  private val nfcAdapter: Provider<NfcAdapterShim>
) : Factory<RealEcrAvailable> {
  override fun get(): RealEcrAvailable =
      newInstance(features.get(), nfcAdapter.get())

  @Suppress("unused")
  companion object {
    @JvmStatic
    fun create(
      features: Provider<Features>,
      nfcAdapter: Provider<NfcAdapterShim>
    ) = RealEcrAvailable_Factory(features, nfcAdapter)

    @JvmStatic
    fun newInstance(features: Features, nfcAdapter: NfcAdapterShim) =
        RealEcrAvailable(features, nfcAdapter)
  }
}
