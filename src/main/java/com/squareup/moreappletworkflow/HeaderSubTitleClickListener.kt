/*
 * Debounced click listener that runs the switch location action held in the screen's location
 * switching configuration.
 */
package com.squareup.moreappletworkflow

import android.view.View
import com.squareup.debounce.DebouncedOnClickListener

/**
 * Delegates the click event to the screen's `onSwitchLocation`.
 */
internal class HeaderSubTitleClickListener(
  private val screen: MoreAppletScreen
) : DebouncedOnClickListener() {
  override fun doClick(v: View) {
    // The unchecked cast throws ClassCastException unless location switching is Enabled, so the
    // listener only works on screens in that state.
    val enabled = screen.locationSwitchingConfiguration as MoreAppletScreen.LocationSwitchingConfiguration.Enabled
    enabled.onSwitchLocation.invoke()
  }
}
