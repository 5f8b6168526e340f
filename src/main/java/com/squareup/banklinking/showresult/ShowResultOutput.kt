package com.squareup.banklinking.showresult

/**
 * Results this screen reports to its parent.
 */
sealed class ShowResultOutput {
  /** Signal that a Debit Card should be linked instead */
  object LinkDebitCard : ShowResultOutput()
  /** Signal the workflow has finished */
  object Done : ShowResultOutput()
}
