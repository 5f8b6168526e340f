package com.squareup.container.inversion

import com.squareup.workflow1.ui.backstack.BackStackScreen

/**
 * An overview (a list, say) shown beside the detail of what is picked in it, on a screen wide
 * enough for both; on a narrow one, the detail stack is shown above the overview's.
 * [selectDefault], when given, is called when the screen is wide and nothing is picked, so that
 * the workflow can pick something to fill the detail pane.
 */
class OverviewDetailScreen(
  val overviewRendering: BackStackScreen<out Any>,
  val detailRendering: BackStackScreen<out Any>? = null,
  val selectDefault: (() -> Unit)? = null
) {
  /** The same screen with [transform] applied to each frame of both stacks. */
  fun map(transform: (Any) -> Any): OverviewDetailScreen = OverviewDetailScreen(
    overviewRendering.map(transform),
    detailRendering?.map(transform),
    selectDefault
  )

  /** Both stacks, the detail one above the overview's, as shown on a narrow screen. */
  val stacked: BackStackScreen<Any>
    get() {
      val frames: List<Any> = overviewRendering.frames + (detailRendering?.frames ?: emptyList())
      return BackStackScreen(frames.first(), frames.drop(1))
    }

  override fun equals(other: Any?): Boolean = other is OverviewDetailScreen &&
    other.overviewRendering == overviewRendering &&
    other.detailRendering == detailRendering

  override fun hashCode(): Int = 31 * overviewRendering.hashCode() + detailRendering.hashCode()

  override fun toString(): String =
    "OverviewDetailScreen(overview=$overviewRendering, detail=$detailRendering)"
}
