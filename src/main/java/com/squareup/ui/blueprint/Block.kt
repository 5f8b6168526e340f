package com.squareup.ui.blueprint

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.squareup.ui.blueprint.mosaic.MosaicBlock
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.MosaicDslMarker
import com.squareup.ui.mosaic.core.ViewRef

/**
 * One piece of a blueprint's layout: a container of other blocks (vertical, horizontal, inset,
 * center), a fixed spacing, or a [MosaicBlock] that shows models. [params] are what the parent
 * block gave it (whether it extends, in a [LinearBlock]).
 */
@MosaicDslMarker
abstract class Block<P> : LateLocals {
  abstract val params: P

  override var locals: Locals = Locals.EMPTY

  /**
   * Builds this block's view, or updates [previous] (the node bound at the same place by the last
   * update) where it was built by a block of the same kind.
   */
  abstract fun bind(context: Context, previous: BlockNode?): BlockNode
}

/**
 * What a [Block] built: its [view], the nodes of its child blocks and, for a [MosaicBlock], the ref
 * of its model.
 */
class BlockNode(
  val block: Block<*>,
  val view: View,
  val children: List<BlockNode> = emptyList(),
  val viewRef: ViewRef<*, *>? = null,
) {
  /** The model refs under this node, depth first. */
  val viewRefs: Sequence<ViewRef<*, *>>
    get() = sequence {
      viewRef?.let { yield(it) }
      children.forEach { yieldAll(it.viewRefs) }
    }
}

/**
 * A block that lays out child blocks (taking params [C]) in one [ViewGroup].
 */
abstract class ContainerBlock<P, C>(
  override val params: P
) : Block<P>(), BlueprintContext<C> {
  val elements: MutableList<Block<C>> = mutableListOf()

  override fun add(element: Block<C>) {
    elements += element
  }

  abstract fun createContainer(context: Context): ViewGroup

  /** Sets what the container takes from this block (padding, gravity). */
  open fun configure(context: Context, container: ViewGroup) {
  }

  abstract fun layoutParamsFor(context: Context, child: Block<C>): ViewGroup.LayoutParams

  override fun bind(context: Context, previous: BlockNode?): BlockNode {
    val reuse = previous != null && previous.block::class == this::class
    val container = if (reuse) previous!!.view as ViewGroup else createContainer(context)
    configure(context, container)
    val oldChildren = if (reuse) previous!!.children else emptyList()
    val nodes = elements.mapIndexed { index, child ->
      child.bind(context, oldChildren.getOrNull(index))
    }
    nodes.forEachIndexed { index, node ->
      val layoutParams = layoutParamsFor(context, elements[index])
      if (container.getChildAt(index) !== node.view) {
        (node.view.parent as? ViewGroup)?.removeView(node.view)
        container.addView(node.view, index, layoutParams)
      } else {
        node.view.layoutParams = layoutParams
      }
    }
    while (container.childCount > nodes.size) {
      container.removeViewAt(container.childCount - 1)
    }
    return BlockNode(this, container, nodes)
  }
}
