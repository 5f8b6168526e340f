/*
 * Lists the four results the tour workflow reports to its parent; only DeepLinked carries data.
 */
package com.squareup.newfeaturestour.spos

import com.squareup.protos.client.ClientAction

/**
 * Output of SposNewFeaturesTourWorkflow.
 */
sealed class SposFeaturesTourOutput {
  object NoModal : SposFeaturesTourOutput()

  object Canceled : SposFeaturesTourOutput()

  object Finished : SposFeaturesTourOutput()

  /**
   * Hands the ClientAction on to the parent.
   */
  data class DeepLinked(val clientAction: ClientAction) : SposFeaturesTourOutput()
}
