/*
 * Returns the set with one new worker key added, one above the last key.
 */
@file:JvmName("FetchLatestUtterancesWorkerKeyKt")

package com.squareup.messages.ui.conversation.state

fun Set<FetchLatestUtterancesWorkerKey>.fetchAgain(): Set<FetchLatestUtterancesWorkerKey> {
  val lastKey = this.lastOrNull()
  // The last key is taken in iteration order: an empty set yields {0}, and from {0, 1} the last
  // key 1 gives {0, 1, 2}.
  return this + FetchLatestUtterancesWorkerKey(
      key = if (lastKey == null) {
        FetchLatestUtterancesWorkerKey.DEFAULT_KEY
      } else lastKey.key + 1
  )
}
