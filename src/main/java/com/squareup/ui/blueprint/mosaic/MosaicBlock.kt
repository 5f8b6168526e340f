package com.squareup.ui.blueprint.mosaic

import android.content.Context
import android.widget.Space
import com.squareup.ui.blueprint.Block
import com.squareup.ui.blueprint.BlockNode
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext.MosaicItemParams
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.locals
import com.squareup.ui.mosaic.core.updateOrReplace

/**
 * A block that shows one model (the last one added). Its view ref is kept across updates while
 * the new model can be bound to it.
 *
 * [isUpdateRoot] and [observeInvalidation] say how the block was made: wrapping a model added
 * straight to a blueprint context sets both.
 */
class MosaicBlock<P>(
  override val params: P,
  val isUpdateRoot: Boolean = false,
  val observeInvalidation: Boolean = false,
) : Block<P>(), MosaicUpdateContext {
  var model: UiModel<MosaicItemParams>? = null
    private set

  override fun createParams(): MosaicItemParams = MosaicItemParams(0)

  override fun add(model: UiModel<MosaicItemParams>) {
    this.model = model
  }

  override fun bind(context: Context, previous: BlockNode?): BlockNode {
    val model = model ?: return BlockNode(
      this, previous?.takeIf { it.block is MosaicBlock<*> && it.viewRef == null }?.view
        ?: Space(context)
    )
    val oldRef = previous?.takeIf {
      (it.block as? MosaicBlock<*>)?.model?.params?.itemId == model.params.itemId
    }?.viewRef
    val ref = oldRef.updateOrReplace(context, model) { _, _ -> }
    return BlockNode(this, ref.androidView, viewRef = ref)
  }
}

/** Adds a block that shows the model that [block] adds; [isUpdateRoot] as in [MosaicBlock]. */
fun <P> BlueprintContext<P>.model(
  isUpdateRoot: Boolean = false,
  block: MosaicUpdateContext.() -> Unit
) {
  add(MosaicBlock(createBlockParams(), isUpdateRoot = isUpdateRoot).locals(locals).apply(block))
}
