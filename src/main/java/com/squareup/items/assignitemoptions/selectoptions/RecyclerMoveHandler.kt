/*
 * Forwards a row move to the runner's moveHandler, and throws NullPointerException if that handler
 * is unset.
 */
package com.squareup.items.assignitemoptions.selectoptions

private class RecyclerMoveHandler(
  val runner: SelectOptionsLayoutRunner
) : (Int, Int) -> Unit {
  override fun invoke(
    fromPosition: Int,
    toPosition: Int
  ) {
    runner.moveHandler!!.invoke(fromPosition, toPosition)
  }
}
