/*
 * Dagger factory for the Binding. get() reads a scrubber from the provider on each call and builds
 * a new Binding. create wraps a provider, and newInstance builds a Binding directly from a
 * scrubber.
 */
package com.squareup.mailorderv2.collect

import com.squareup.text.PhoneNumberScrubber
import dagger.internal.Factory
import javax.inject.Provider

internal class CollectMailAddressLayoutRunner_Binding_Factory(
  private val scrubber: Provider<PhoneNumberScrubber>,
) : Factory<CollectMailAddressLayoutRunner.Binding> {
  public override fun `get`(): CollectMailAddressLayoutRunner.Binding = newInstance(scrubber.get())

  public companion object {
    @JvmStatic
    public fun create(scrubber: Provider<PhoneNumberScrubber>):
        CollectMailAddressLayoutRunner_Binding_Factory =
        CollectMailAddressLayoutRunner_Binding_Factory(scrubber)

    @JvmStatic
    public fun newInstance(scrubber: PhoneNumberScrubber):
        CollectMailAddressLayoutRunner.Binding =
        CollectMailAddressLayoutRunner.Binding(scrubber)
  }
}
