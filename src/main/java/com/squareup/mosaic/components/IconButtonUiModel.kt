package com.squareup.mosaic.components

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.squareup.ui.internal.utils.debounce.onClickDebounced
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.DrawableModel
import com.squareup.ui.mosaic.core.StandardUiModel

/**
 * A noho icon button: it shows [drawable], is enabled by [isEnabled], is described by [tooltip]
 * and runs [onClick] when clicked.
 */
public data class IconButtonUiModel<P>(
  override val params: P,
  public var drawable: DrawableModel? = null,
  public var isEnabled: Boolean = true,
  public var tooltip: TextModel<CharSequence>? = null,
  public var onClick: (() -> Unit)? = null,
) : StandardUiModel<ImageView, P>() {
  override fun createViewRef(context: Context): IconButtonViewRef = IconButtonViewRef(context)
}

/** Sets a debounced [newOnClick] (none when null) unless it is [oldOnClick], which is already set. */
internal fun View.setOnClickDebouncedIfChanged(oldOnClick: (() -> Unit)?, newOnClick: (() -> Unit)?) {
  if (oldOnClick === newOnClick) return
  if (newOnClick == null) setOnClickListener(null) else onClickDebounced { newOnClick() }
}
