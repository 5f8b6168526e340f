package com.squareup.quickamounts.ui

/** For use in the [QuickAmountsTutorialCreator]. Describes how the Quick Amounts tutorial is started. */
sealed class StartMode {
  /**
   * These objects carry no data; only which case was passed matters.
   */
  object ManualEligibilityStart: StartMode()
  object AutomaticEligibilityStart : StartMode()
  object AutomaticUpdatedAmountsStart : StartMode()
}
