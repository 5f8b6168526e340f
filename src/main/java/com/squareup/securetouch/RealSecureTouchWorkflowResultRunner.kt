package com.squareup.securetouch

import com.squareup.securetouch.SecureTouchMode.AccessibilityMode
import javax.inject.Inject

/**
 * Acts on how secure touch PIN entry went: the reader is told where the accessibility PIN pad is;
 * a request for that pad makes it the activity's PIN pad; every other result is passed on to whoever
 * waits for it. Each result is logged.
 */
class RealSecureTouchWorkflowResultRunner @Inject constructor(
  private val cardreader: SecureTouchFeature,
  private val secureTouchWorkflowResultRelay: SecureTouchResultRelay,
  private val currentSecureTouchMode: RealCurrentSecureTouchMode,
  private val analyticsFactory: SecureTouchAnalyticsLogger.Factory
) : SecureTouchWorkflowResultRunner {

  override fun onResult(result: SecureTouchResult) {
    analyticsFactory.create().logResult(result)
    when (result) {
      is MadeKeypadActive -> cardreader.sendToReader(result.keypadActive)
      EnableSecureTouchAccessibilityMode -> {
        currentSecureTouchMode.secureTouchMode = AccessibilityMode
        secureTouchWorkflowResultRelay.finishWithResult(result)
      }
      is FinishedSecureTouchResult -> secureTouchWorkflowResultRelay.finishWithResult(result)
      // Touches reach the app only in development builds, where they are reported elsewhere.
      is MotionTouchEventDevOnly, is MotionReleaseEventDevOnly -> Unit
    }
  }
}
