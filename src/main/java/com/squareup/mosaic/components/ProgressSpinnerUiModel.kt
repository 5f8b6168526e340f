/*
 * Describes a ProgressBar spinner whose views come from ProgressBarViewRef; attr defaults to the
 * platform's inverse progress-bar style attribute.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.widget.ProgressBar
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

public data class ProgressSpinnerUiModel<P>(
  public override val params: P,
  public var attr: Int = android.R.attr.progressBarStyleInverse
) : StandardUiModel<ProgressBar, P>() {

  override fun createViewRef(context: Context): ViewRef<*, *> {
    return ProgressBarViewRef(context)
  }
}
