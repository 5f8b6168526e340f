package com.squareup.mosaic.components

import android.content.Context
import android.widget.ImageView
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

/** A thin divider line across its parent. */
class HairlineUiModel<P>(
  override val params: P,
) : StandardUiModel<ImageView, P>() {
  override fun createViewRef(context: Context): ViewRef<*, *> = HairlineViewRef(context)
}

/** Adds a divider line across the width. */
fun <P> UiModelContext<P>.horizontalHairline() {
  add(HairlineUiModel(createParams()))
}
