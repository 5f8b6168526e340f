// Stand-in for the legacy workflow UI library (com.squareup.workflow.ui.backstack): BackStackScreen,
// a stack of renderings of which the top one is shown.
package com.squareup.workflow.ui.backstack

/** A stack of renderings, [bottom] first; the last, [top], is the one shown. */
class BackStackScreen<StackedT : Any>(
  bottom: StackedT,
  rest: List<StackedT>
) {
  constructor(bottom: StackedT, vararg rest: StackedT) : this(bottom, rest.toList())

  val frames: List<StackedT> = listOf(bottom) + rest

  /** The rendering shown. */
  val top: StackedT = frames.last()

  /** The renderings under [top]. */
  val backStack: List<StackedT> = frames.subList(0, frames.size - 1)

  fun <R : Any> map(transform: (StackedT) -> R): BackStackScreen<R> {
    val mapped = frames.map(transform)
    return BackStackScreen(mapped.first(), mapped.drop(1))
  }

  override fun equals(other: Any?): Boolean = other is BackStackScreen<*> && frames == other.frames

  override fun hashCode(): Int = frames.hashCode()

  override fun toString(): String = "BackStackScreen($frames)"
}
