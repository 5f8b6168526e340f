package com.squareup.messages

import com.squareup.messages.model.UtteranceSummary

// Orders utterances from the most recently spoken to the oldest.
class SpokenAtDescendingComparator<T : UtteranceSummary> : Comparator<T> {
  /**
   * Swapping the arguments reverses the order, so 200 sorts before 100.
   */
  override fun compare(
    first: T,
    second: T
  ) = compareValues(second.spokenAtMillis, first.spokenAtMillis)
}
