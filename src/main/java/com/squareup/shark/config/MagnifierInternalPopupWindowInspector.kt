package com.squareup.shark.config

import shark.ObjectInspector
import shark.ObjectReporter

/**
 * A text view's magnifier keeps its popup window (and the view it magnifies) until the magnifier
 * is dismissed; labels the popup with whether it was destroyed.
 */
class MagnifierInternalPopupWindowInspector : ObjectInspector {
  override fun inspect(reporter: ObjectReporter) {
    reporter.whenInstanceOf("android.widget.Magnifier\$InternalPopupWindow") { popup ->
      val destroyed = popup["android.widget.Magnifier\$InternalPopupWindow", "mDestroyed"]
      labels += "mDestroyed = ${destroyed?.value?.holder}"
      if (destroyed?.value?.asBoolean == true) {
        leakingReasons += "Magnifier.InternalPopupWindow#mDestroyed is true"
      }
    }
  }
}
