package com.squareup.cardreaders

/**
 * The readers of the latest state, where the state stream replays one at once; none before the
 * first state.
 */
fun Cardreaders.allCardreaders(): List<Cardreader> {
  var readers = emptyList<Cardreader>()
  cardreadersState.take(1).subscribe { readers = it.allCardreaders }.dispose()
  return readers
}
