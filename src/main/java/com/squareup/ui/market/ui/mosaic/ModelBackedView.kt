package com.squareup.ui.market.ui.mosaic

import android.content.Context
import android.view.View
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.OneUiModelContext
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.updateOrReplace

/**
 * A child view of a view ref made from a model: [update] builds the model, binds it to the view
 * it has (or makes a new view and hands it to [onViewChanged]); an update without a model drops
 * the view and calls [onRemoved].
 */
internal class ModelBackedView<V : View>(
  private val onViewChanged: (V) -> Unit,
  private val onRemoved: () -> Unit
) {
  private var ref: ViewRef<*, *>? = null

  fun update(
    context: Context,
    locals: Locals,
    block: (OneUiModelContext<Unit>.() -> Unit)?
  ) {
    if (block == null) {
      if (ref != null) {
        ref = null
        onRemoved()
      }
      return
    }
    val model = OneUiModelContext.getModelInternal(locals, UiModel::class, block)
    ref = ref.updateOrReplace(context, model) { _, newView ->
      @Suppress("UNCHECKED_CAST")
      onViewChanged(newView as V)
    }
  }
}

/** A child view that is always there once updated. */
internal fun <V : View> modelBackedView(onViewChanged: (V) -> Unit): ModelBackedView<V> =
  ModelBackedView(onViewChanged) {}

/** A child view that an update without a model removes (the callback is then given null). */
internal fun <V : View> nullableModelBackedView(onViewChanged: (V?) -> Unit): ModelBackedView<V> =
  ModelBackedView(onViewChanged) { onViewChanged(null) }
