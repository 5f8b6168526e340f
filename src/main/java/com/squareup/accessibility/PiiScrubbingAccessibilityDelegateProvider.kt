/*
 * Supplies an accessibility delegate that appends an extra record each time a view populates an
 * accessibility event. The record carries the view's content description and is tagged with the
 * AccessibilityScrubber class name. The delegate requires the view's hierarchy to have been
 * prepared through AccessibilityScrubberSetup, which sets the tag checked here.
 */
package com.squareup.accessibility

import android.annotation.SuppressLint
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityRecord
import androidx.core.view.AccessibilityDelegateCompat
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.util.Views

@ContributesBinding(AppScope::class)
object PiiScrubbingAccessibilityDelegateProvider : AccessibilityDelegateProvider {
  /**
   * Computed once, on first use, and then reused for every record.
   */
  val accessibilityScrubberClassName by lazy {
    AccessibilityScrubber::class.java.name
  }

  override fun provideAccessibilityDelegate(): AccessibilityDelegateCompat {
    return object : AccessibilityDelegateCompat() {
      override fun onPopulateAccessibilityEvent(
        host: View,
        event: AccessibilityEvent
      ) {
        checkForAccessibilityScrubberSetup(host)
        val record = AccessibilityRecord.obtain()
        record.setSource(host)
        record.className = accessibilityScrubberClassName
        record.contentDescription = host.contentDescription
        event.appendRecord(record)
        super.onPopulateAccessibilityEvent(host, event)
      }

      @SuppressLint("UseCheckCallPatterns")
      private fun checkForAccessibilityScrubberSetup(view: View) {
        // Fails fast with IllegalStateException when the setup tag is absent; only the tag's
        // presence is checked, not its value.
        if (Views.findInheritedTag<Boolean>(view, R.id.accessibility_scrubber_setup) == null) {
          throw IllegalStateException(
              "Expected an ancestor of $view to have been initialized " +
                "with ${AccessibilityScrubberSetup::class.java.simpleName}"
          )
        }
      }
    }
  }
}
