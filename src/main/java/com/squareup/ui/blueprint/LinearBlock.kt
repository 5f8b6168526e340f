package com.squareup.ui.blueprint

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.Space
import com.squareup.ui.model.resources.DimenModel

/**
 * Lays its child blocks out one after the other along [orientation]. Children fill the cross
 * axis and wrap along the axis, except those added inside [extend], which share what is left.
 */
abstract class LinearBlock<P, S : LinearBlock<P, S>>(
  params: P,
  private val orientation: Int,
) : ContainerBlock<P, LinearBlock.Params>(params) {

  /** [extend]: whether the child takes a share of the space left along the axis. */
  data class Params(val extend: Boolean = false)

  internal var extending: Boolean = false

  override fun createBlockParams(): Params = Params(extending)

  override fun createContainer(context: Context): ViewGroup = LinearLayout(context)

  override fun configure(context: Context, container: ViewGroup) {
    (container as LinearLayout).orientation = orientation
  }

  override fun layoutParamsFor(context: Context, child: Block<Params>): ViewGroup.LayoutParams {
    val vertical = orientation == LinearLayout.VERTICAL
    val along: Int
    var weight = 0f
    when {
      child is SpacingBlock -> along = child.size.toSize(context)
      child.params.extend || spreads -> {
        along = 0
        weight = 1f
      }
      else -> along = WRAP_CONTENT
    }
    return if (vertical) {
      LinearLayout.LayoutParams(MATCH_PARENT, along, weight)
    } else {
      LinearLayout.LayoutParams(along, MATCH_PARENT, weight)
    }
  }

  /** Whether every child takes an equal share of the axis. */
  internal open val spreads: Boolean get() = false

  /** Adds a gap of [size] after what is already in this block. */
  fun spacing(size: DimenModel) {
    add(SpacingBlock(createBlockParams(), size))
  }

  /** The blocks that [block] adds share the space this block has left along its axis. */
  fun extend(block: BlueprintContext<Params>.() -> Unit) {
    val was = extending
    extending = true
    try {
      block()
    } finally {
      extending = was
    }
  }
}

/** A [LinearBlock] from top to bottom. */
open class VerticalBlock<P>(params: P) :
  LinearBlock<P, VerticalBlock<P>>(params, LinearLayout.VERTICAL)

/** A [LinearBlock] from start to end. */
open class HorizontalBlock<P>(params: P) :
  LinearBlock<P, HorizontalBlock<P>>(params, LinearLayout.HORIZONTAL)

/** A [VerticalBlock] whose children share its height equally. */
class SpreadVerticalBlock<P>(params: P) : VerticalBlock<P>(params) {
  override val spreads: Boolean get() = true
}

/** A [HorizontalBlock] whose children share its width equally. */
class SpreadHorizontalBlock<P>(params: P) : HorizontalBlock<P>(params) {
  override val spreads: Boolean get() = true
}

/** A gap of [size] along the axis of the [LinearBlock] it is in. */
class SpacingBlock(
  override val params: LinearBlock.Params,
  val size: DimenModel,
) : Block<LinearBlock.Params>() {
  override fun bind(context: Context, previous: BlockNode?): BlockNode {
    val view: View = previous?.takeIf { it.block is SpacingBlock }?.view ?: Space(context)
    return BlockNode(this, view)
  }
}

/** Adds a gap of [size] after what is already in this block (for callers that import it). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun LinearBlock<*, *>.spacing(size: DimenModel) = this.spacing(size)

/** The blocks that [block] adds share the space left along the axis (for callers that import it). */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <P> LinearBlock<P, *>.extend(block: BlueprintContext<LinearBlock.Params>.() -> Unit) =
  this.extend(block)
