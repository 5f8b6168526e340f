/*
 * Describes a Noho button as a mosaic UI model. ButtonUiModel holds the settings, ButtonViewRef
 * creates the NohoButton and copies those settings onto it on each bind, and button() adds a model
 * that a block configures.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.view.View
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

/**
 * A [NohoButton] showing [text] in the button [type] (the button's own default when null) and
 * calling [onClick] when tapped.
 */
class ButtonUiModel<P>(
  override val params: P,
) : StandardUiModel<NohoButton, P>() {
  var text: TextModel<CharSequence>? = null
  var type: NohoButtonType? = null
  var enabled: Boolean = true
  var id: Int = View.NO_ID
  var onClick: (() -> Unit)? = null

  override fun createViewRef(context: Context): ViewRef<*, *> = ButtonViewRef(context)
}

internal class ButtonViewRef(
  context: Context
) : StandardViewRef<ButtonUiModel<*>, NohoButton>(context) {
  override fun createView(context: Context, model: ButtonUiModel<*>): NohoButton =
    NohoButton(context)

  override fun doBind(oldModel: ButtonUiModel<*>?, newModel: ButtonUiModel<*>) {
    super.doBind(oldModel, newModel)
    androidView.apply {
      // The type is applied only when it differs from the previous model's, so rebinding with an
      // unchanged type skips reapplying it; a null type leaves the button's current styling as it
      // is.
      if (newModel.type != oldModel?.type) newModel.type?.let { apply(it) }
      id = newModel.id
      isEnabled = newModel.enabled
      text = newModel.text?.evaluate(context)
      val click = newModel.onClick
      // A null onClick clears any listener left from an earlier model.
      setOnClickListener(click?.let { { _: View -> it() } })
    }
  }
}

/** Adds a button that [block] sets up. */
fun <P> UiModelContext<P>.button(block: ButtonUiModel<P>.() -> Unit) {
  add(ButtonUiModel(createParams()).apply(block))
}
