/*
 * Wraps a single inner UiModel that is shown through a NightModeViewRef. add stores that child and
 * rejects a second one, and checkInitialized fails if none was ever added, so it is meant to run
 * after the children are supplied.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

public data class NightModeUiModel<P>(
  public override val params: P,
  @PublishedApi internal var innerModel: UiModel<P>? = null
) : UiModel<P>(),
  UiModelContext<P>,
  LateLocals {

  override fun createViewRef(context: Context): ViewRef<*, *> {
    return NightModeViewRef(context)
  }

  override fun add(model: UiModel<P>) {
    require(innerModel == null) { "Expected NightModel to only have one inner model, but got $model." }
    innerModel = model
  }

  override fun createParams(): P = params

  /**
   * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
   */
  override lateinit var locals: Locals
  fun checkInitialized() {
    require(innerModel != null) { "Expected NightModel to get an inner model." }
  }
}
