/*
 * Marks a view as set up for scrubbing and makes this object its accessibility delegate. Events
 * that its children send upward then pass through onRequestSendAccessibilityEvent, where any event
 * holding a PII record is swapped for a scrubbed one.
 */
package com.squareup.accessibility

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import javax.inject.Inject

@ContributesBinding(
    boundType = AccessibilityScrubberSetup::class,
    scope = AppScope::class
)
class RealAccessibilityScrubberSetup @Inject constructor() : AccessibilityDelegateCompat(),
  AccessibilityScrubberSetup {
  override fun takeView(view: View) {
    // The PII delegate provider checks for this tag, so it has to be set before any child
    // populates an event.
    view.setTag(R.id.accessibility_scrubber_setup, true)
    ViewCompat.setAccessibilityDelegate(view, this)
  }

  override fun onRequestSendAccessibilityEvent(
    host: ViewGroup,
    child: View,
    event: AccessibilityEvent
  ): Boolean {
    val piiRecord = AccessibilityScrubber.getPiiRecord(event)
    if (piiRecord != null) {
      // Events carrying a PII record are replaced by a scrubbed event instead of being sent.
      AccessibilityScrubber.sendPiiScrubbedEvent(host, event, piiRecord)
      return false
    }
    // Events without a PII record follow the default dispatch.
    return super.onRequestSendAccessibilityEvent(host, child, event)
  }
}
