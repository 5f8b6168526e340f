// Stand-in for the cycler library's RecyclerData: what a Recycler shows at one time, its items and
// the optional extra item after them.
package com.squareup.cycler

class RecyclerData<I>(
  val config: Recycler.Config<I>,
  val data: DataSource<I>,
  val extraItem: Any?
) {
  val hasExtraItem: Boolean get() = extraItem != null

  /** The adapter position of the extra item: right after the items. */
  val extraItemIndex: Int get() = data.size

  val totalCount: Int get() = data.size + if (hasExtraItem) 1 else 0

  fun isEmpty(): Boolean = totalCount == 0

  companion object {
    fun <I> empty(): RecyclerData<I> =
      RecyclerData(Recycler.Config(), emptyList<I>().toDataSource(), null)
  }
}
