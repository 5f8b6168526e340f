package com.squareup.quickamounts.settings

/**
 * Outputs emitted by [QuickAmountsSettingsWorkflow].
 */
sealed class QuickAmountsSettingsOutput {
  /**
   * Communicates that tutorial mode should be started.
   */
  object StartItemsTutorial : QuickAmountsSettingsOutput()

  /**
   * Communicates that Quick Amounts settings should be exited.
   */
  object Exit : QuickAmountsSettingsOutput()
}
