/*
 * Builds PercentEntryLayoutRunner instances from a view binding passed to each call and a Vibrator
 * taken from its Provider on each get. create and newInstance are static entry points for callers
 * that hold only the provider or hold both values.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry.view

import android.os.Vibrator
import com.squareup.checkout.v2.cart.servicecharge.impl.databinding.PercentEntryViewBinding
import javax.inject.Provider

public class PercentEntryLayoutRunner_Factory(
  private val vibrator: Provider<Vibrator>,
) {
  public fun get(binding: PercentEntryViewBinding): PercentEntryLayoutRunner =
      newInstance(binding, vibrator.get())

  public companion object {
    @JvmStatic
    public fun create(vibrator: Provider<Vibrator>): PercentEntryLayoutRunner_Factory =
        PercentEntryLayoutRunner_Factory(vibrator)

    @JvmStatic
    public fun newInstance(binding: PercentEntryViewBinding, vibrator: Vibrator):
        PercentEntryLayoutRunner = PercentEntryLayoutRunner(binding, vibrator)
  }
}
