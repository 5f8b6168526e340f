package com.squareup.mosaic.components

import android.content.Context
import android.widget.ProgressBar
import com.squareup.ui.mosaic.core.StandardViewRef

/**
 * The indeterminate [ProgressBar] of a [ProgressSpinnerUiModel], styled by the model's attr.
 * Models with another attr need a new view, so they replace this ref.
 */
internal class ProgressBarViewRef(
  context: Context
) : StandardViewRef<ProgressSpinnerUiModel<*>, ProgressBar>(context) {
  override fun canUpdateTo(
    currentModel: ProgressSpinnerUiModel<*>,
    newModel: ProgressSpinnerUiModel<*>
  ): Boolean = super.canUpdateTo(currentModel, newModel) && currentModel.attr == newModel.attr

  override fun createView(
    context: Context,
    model: ProgressSpinnerUiModel<*>
  ): ProgressBar = ProgressBar(context, null, model.attr).apply {
    isIndeterminate = true
  }
}
