/*
 * Pads a FrameLayout so that its content sits inside insets, worked out when configure runs for
 * the container. Each side's value is taken in order: the side set on its own, then the value for
 * its whole axis. For start and end, startInset and endInset win over leftInset and rightInset,
 * which are matched to start or end by layout direction. Each child fills the area inside the
 * padding.
 */
package com.squareup.ui.blueprint

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.model.resources.toOffsetOrDefault

/**
 * Surrounds its content with insets: [horizontalInset] on both sides and [verticalInset] above and
 * below, unless a side is set on its own ([topInset], [startInset], [leftInset] ...).
 */
class InsetBlock<P>(
  params: P,
  var horizontalInset: DimenModel,
  var verticalInset: DimenModel,
) : ContainerBlock<P, Unit>(params) {
  var topInset: DimenModel? = null
  var bottomInset: DimenModel? = null
  var startInset: DimenModel? = null
  var endInset: DimenModel? = null
  var leftInset: DimenModel? = null
  var rightInset: DimenModel? = null

  override fun createBlockParams() = Unit

  override fun createContainer(context: Context): ViewGroup = FrameLayout(context)

  override fun configure(context: Context, container: ViewGroup) {
    val horizontal = horizontalInset.toOffsetOrDefault(context, 0)
    val vertical = verticalInset.toOffsetOrDefault(context, 0)
    // In right-to-left layouts the start side is the right one. For example, in RTL with only
    // leftInset set to 8dp, end becomes 8dp and start falls back to horizontalInset.
    val rtl = context.resources.configuration.layoutDirection == ViewGroup.LAYOUT_DIRECTION_RTL
    val start = startInset ?: (if (rtl) rightInset else leftInset)
    val end = endInset ?: (if (rtl) leftInset else rightInset)
    // Relative padding, so that start and end follow the layout direction that the lines above
    // resolved them for.
    container.setPaddingRelative(
      start.toOffsetOrDefault(context, horizontal),
      topInset.toOffsetOrDefault(context, vertical),
      end.toOffsetOrDefault(context, horizontal),
      bottomInset.toOffsetOrDefault(context, vertical),
    )
  }

  /**
   * Every child matches the parent on both axes, so it takes the whole area inside the padding.
   */
  override fun layoutParamsFor(context: Context, child: Block<Unit>): ViewGroup.LayoutParams =
    FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
}
