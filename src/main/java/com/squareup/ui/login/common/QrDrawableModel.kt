/*
 * Describes a QR code drawable by its content string and size, and leaves building the actual
 * drawable to a QrDrawableModelRef bound to the caller's context.
 */
package com.squareup.ui.login.common

import android.content.Context
import com.squareup.ui.model.resources.DimenModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.DrawableRef

internal data class QrDrawableModel(
  var content: String,
  var dimension: DimenModel
) : DrawableModel() {
  override fun createDrawableRef(context: Context): DrawableRef<*, *> = QrDrawableModelRef(context)
}
