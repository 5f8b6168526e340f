// Stand-in for the cycler library's Update: the new data and extra item of one Recycler.update,
// and what to run once it is shown (or dropped for a later update).
package com.squareup.cycler

@RecyclerApiMarker
class Update<I> internal constructor(old: RecyclerData<I>) {
  var data: DataSource<I> = old.data
  var extraItem: Any? = old.extraItem
  internal val readyBlocks = mutableListOf<() -> Unit>()
  internal val cancelledBlocks = mutableListOf<() -> Unit>()

  fun onReady(block: () -> Unit) {
    readyBlocks += block
  }

  fun onCancelled(block: () -> Unit) {
    cancelledBlocks += block
  }
}
