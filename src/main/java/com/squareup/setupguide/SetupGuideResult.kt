package com.squareup.setupguide

import com.squareup.protos.checklist.common.ActionItemName

/**
 * The workflow's result after it finishes.
 */
sealed class SetupGuideResult {
  object Finished : SetupGuideResult()
  /**
   * Names the configured item whose content the handler opens.
   */
  data class LaunchContent(val actionItemName: ActionItemName) : SetupGuideResult()
}
