package com.squareup.transactionhistory

/**
 * Where a loader that pages through its whole source by itself stands: not started, paging, or
 * through all of it.
 */
enum class LoadingSequenceState {
  START,
  ACTIVE,
  FINISHED,
}
