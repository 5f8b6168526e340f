package com.squareup.mosaic.components

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

/** What a spinner glyph shows: the turning spinner, or a finished or failed state. */
enum class SpinnerGlyphState {
  SPINNING,
  SUCCESS,
  FAILURE,
}

/** A busy spinner; [dark] draws it for a light background. */
class SpinnerGlyphUiModel<P>(
  override val params: P,
) : StandardUiModel<ProgressBar, P>() {
  var dark: Boolean = false
  var spinnerGlyphState: SpinnerGlyphState = SpinnerGlyphState.SPINNING

  override fun createViewRef(context: Context): ViewRef<*, *> = SpinnerGlyphViewRef(context)
}

internal class SpinnerGlyphViewRef(
  context: Context
) : StandardViewRef<SpinnerGlyphUiModel<*>, ProgressBar>(context) {
  /** [SpinnerGlyphUiModel.dark] picks the view's style, so a model with another one replaces it. */
  override fun canUpdateTo(
    currentModel: SpinnerGlyphUiModel<*>,
    newModel: SpinnerGlyphUiModel<*>
  ): Boolean = super.canUpdateTo(currentModel, newModel) && currentModel.dark == newModel.dark

  override fun createView(context: Context, model: SpinnerGlyphUiModel<*>): ProgressBar =
    ProgressBar(
      context,
      null,
      if (model.dark) android.R.attr.progressBarStyleInverse else android.R.attr.progressBarStyle
    ).apply { isIndeterminate = true }

  override fun doBind(oldModel: SpinnerGlyphUiModel<*>?, newModel: SpinnerGlyphUiModel<*>) {
    super.doBind(oldModel, newModel)
    androidView.visibility = if (newModel.spinnerGlyphState == SpinnerGlyphState.SPINNING) {
      View.VISIBLE
    } else {
      View.INVISIBLE
    }
  }
}

/** Adds a busy spinner. */
fun <P> UiModelContext<P>.spinnerGlyph(block: SpinnerGlyphUiModel<P>.() -> Unit = {}) {
  add(SpinnerGlyphUiModel(createParams()).apply(block))
}
