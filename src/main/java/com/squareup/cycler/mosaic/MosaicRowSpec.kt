/*
 * Defines a Recycler row type whose views are built from UiModels made per item by a builder
 * block. subType builds the item's model and reuses the first stored view that can accept it, or
 * else registers the model as a new sub-type. createViewHolder turns that sub-type's stored model
 * into a view, and bind rebuilds the item's model and binds it to the view. model must be called
 * before subType or bind, because the factory is lateinit.
 */
package com.squareup.cycler.mosaic

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.squareup.cycler.Recycler
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.toView

class MosaicRowSpec<I : Any, S : I>(
  private val localsExtensionSpec: LocalsExtensionSpec<I>,
  typeMatchBlock: (I) -> Boolean
) : Recycler.RowSpec<I, S, View>(
  typeMatchBlock = typeMatchBlock
) {

  /**
   * All distinct [UiModel] objects which represent this UI. Each distinct model object is
   * a separate sub-type.
   */
  private val representativeModels: MutableList<UiModel<*>> = ArrayList()

  /**
   * The [ViewRef] corresponding to each index in [representativeModels]. Relatively explicit
   * storage of views to facilitate re-use of views.
   */
  private val representativeViewRefs: MutableList<ViewRef<*, *>?> = ArrayList()

  /**
   * An enum which defines the layout params with which the view will be added to the Recycler.
   */
  var layoutType: LayoutType = LayoutType.Row

  private lateinit var modelFactory: (index: Int, dataItem: S) -> UiModel<Unit>

  fun model(block: UiModelContext<Unit>.(item: S) -> Unit) {
    // Delegates to the index-aware overload and ignores the index.
    model { _, item -> block(item) }
  }

  fun model(block: UiModelContext<Unit>.(index: Int, item: S) -> Unit) {
    // Each call creates a new context with the locals current at that moment, so locals staged
    // through LocalsExtension reach the next subType or bind.
    modelFactory = { index, dataItem ->
      val uiModelContext = OneUiModelContext<Unit>(localsExtensionSpec.locals) { }

      uiModelContext.block(index, dataItem)
      uiModelContext.model
    }
  }

  private fun modelFor(index: Int, dataItem: S): UiModel<Unit> =
    modelFactory(index, dataItem)

  override fun subType(
    index: Int,
    any: I
  ): Int {
    @Suppress("UNCHECKED_CAST")
    any as S

    val itemModel = modelFor(index, any)

    // An entry stays null until createViewHolder runs for its sub-type. Until then, an item that
    // no stored view accepts adds yet another sub-type.
    val currentSubType = representativeViewRefs.indexOfFirst {
      it != null && it.canAccept(itemModel)
    }

    if (currentSubType >= 0) {
      return currentSubType
    }

    representativeModels.add(itemModel)
    representativeViewRefs.add(null)

    // For example, with two sub-types already stored, the new model becomes sub-type 2.
    return representativeModels.lastIndex
  }

  override fun createViewHolder(
    creatorContext: Recycler.CreatorContext,
    subType: Int
  ): Recycler.ViewHolder<View> {
    require(subType < representativeModels.size && subType < representativeViewRefs.size) {
      "Expected subType ($subType) to be allocated" +
          "in representativeModels (${representativeModels.size}) and representativeViewRefs (${representativeViewRefs.size})"
    }

    // A fresh view is built from the stored model for every holder. Only the first view is kept
    // for canAccept checks.
    val viewRef = representativeModels[subType].toView(creatorContext.context)

    if (representativeViewRefs[subType] == null) {
      representativeViewRefs[subType] = viewRef
    }

    // These params replace whatever toView set and follow the current layoutType.
    viewRef.androidView.layoutParams = layoutType.layoutParamsFactory()

    return MosaicViewHolder(viewRef)
  }

  enum class LayoutType(
    val layoutParamsFactory: () -> ViewGroup.LayoutParams
  ) {
    Row({ LayoutParams(MATCH_PARENT, WRAP_CONTENT) }),
    Column({ LayoutParams(WRAP_CONTENT, MATCH_PARENT) }),
    Box({ LayoutParams(WRAP_CONTENT, WRAP_CONTENT) }),
    Fill({ LayoutParams(MATCH_PARENT, MATCH_PARENT) })
  }

  private inner class MosaicViewHolder<M : UiModel<*>>(
    val viewRef: ViewRef<M, *>
  ) : Recycler.ViewHolder<View>(viewRef.androidView) {

    override fun bind(
      index: Int,
      dataItem: Any
    ) {
      @Suppress("UNCHECKED_CAST")
      val dataRow = dataItem as S
      // The model is rebuilt at bind time instead of reusing the one made in subType.
      val dataRowModel = modelFor(index, dataRow)

      @Suppress("UNCHECKED_CAST")
      viewRef as ViewRef<UiModel<Unit>, *>

      viewRef.bind(dataRowModel)
    }
  }
}
