package com.squareup.mosaic.components

import android.content.Context
import android.view.View
import com.squareup.noho.NohoEditRow
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.Accessibility
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

/**
 * A [NohoEditRow] with [hint], [text] (set only when it differs from what the row holds, so the
 * cursor stays put), [error] state, [accessibility] description and [imeOption] (the keyboard's
 * action, the row's own when null).
 */
open class EditUiModel<P>(
  override val params: P,
) : StandardUiModel<NohoEditRow, P>() {
  var id: Int = View.NO_ID
  var hint: TextModel<CharSequence>? = null
  var text: TextModel<CharSequence>? = null
  var error: Boolean = false
  var accessibility: Accessibility? = null
  var imeOption: Int? = null

  override fun createViewRef(context: Context): ViewRef<*, *> = EditViewRef<EditUiModel<*>>(context)
}

open class EditViewRef<M : EditUiModel<*>>(
  context: Context
) : StandardViewRef<M, NohoEditRow>(context) {
  override fun createView(context: Context, model: M): NohoEditRow =
    NohoEditRow(context).apply {
      if (model.styleRes != 0) setTextAppearance(model.styleRes)
    }

  override fun doBind(oldModel: M?, newModel: M) {
    super.doBind(oldModel, newModel)
    androidView.apply {
      id = newModel.id
      hint = newModel.hint?.evaluate(context)
      newModel.text?.evaluate(context)?.let { newText ->
        if (text.toString() != newText.toString()) setText(newText)
      }
      isError = newModel.error
      contentDescription = newModel.accessibility?.contentDescription?.evaluate(context)
      newModel.imeOption?.let { imeOptions = it }
    }
  }
}

/** Adds an edit row that [block] sets up. */
fun <P> UiModelContext<P>.edit(block: EditUiModel<P>.() -> Unit) {
  add(EditUiModel(createParams()).apply(block))
}
