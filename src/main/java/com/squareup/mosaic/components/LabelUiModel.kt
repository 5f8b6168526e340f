/*
 * Shows text in a NohoLabel. The view ref applies the style resource once, when it makes the
 * label. On each bind it then lays the type, an optional appearance, the gravity, the id and the
 * text over it, in that order.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.view.View
import com.squareup.noho.NohoLabel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

/**
 * A [NohoLabel] showing [text] in the label [type], set [gravity] and [styleRes]; [appearanceId],
 * when set, is the text appearance laid over the type's.
 */
class LabelUiModel<P>(
  override val params: P,
) : StandardUiModel<NohoLabel, P>() {
  var text: TextModel<CharSequence>? = null
  var type: NohoLabel.Type? = null
  var gravity: Int? = null
  var id: Int = View.NO_ID
  var appearanceId: Int = 0

  override fun createViewRef(context: Context): ViewRef<*, *> = LabelViewRef(context)
}

internal class LabelViewRef(
  context: Context
) : StandardViewRef<LabelUiModel<*>, NohoLabel>(context) {
  override fun createView(context: Context, model: LabelUiModel<*>): NohoLabel =
    NohoLabel(context).apply {
      if (model.styleRes != 0) setTextAppearance(model.styleRes)
    }

  override fun doBind(oldModel: LabelUiModel<*>?, newModel: LabelUiModel<*>) {
    super.doBind(oldModel, newModel)
    androidView.apply {
      // The type is applied only when it differs from the last bound model's, so an unchanged type
      // isn't applied twice; a null type leaves the label's current one.
      if (newModel.type != oldModel?.type) newModel.type?.let { apply(it) }
      // Set after the type so these attributes take over from the type's; 0 means no extra
      // appearance.
      if (newModel.appearanceId != 0) setTextAppearance(newModel.appearanceId)
      // A null gravity keeps whatever gravity the label already has.
      newModel.gravity?.let { gravity = it }
      id = newModel.id
      // A null text model clears the label's text.
      text = newModel.text?.evaluate(context)
    }
  }
}

/** Adds a label that [block] sets up. */
fun <P> UiModelContext<P>.label(block: LabelUiModel<P>.() -> Unit) {
  add(LabelUiModel(createParams()).apply(block))
}
