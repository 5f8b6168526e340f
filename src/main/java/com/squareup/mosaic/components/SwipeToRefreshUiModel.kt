package com.squareup.mosaic.components

import android.content.Context
import android.view.View
import com.squareup.swiperefresh.SwipeToRefreshLayout
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef

/**
 * A [SwipeToRefreshLayout] around the one model added to it ([subModel]): it shows its spinner
 * while [isRefreshing] and calls [onRefresh] when pulled.
 */
class SwipeToRefreshUiModel<P>(
  override val params: P,
  override val locals: Locals = Locals.EMPTY,
) : StandardUiModel<SwipeToRefreshLayout, P>(), UiModelContext<Unit> {
  var id: Int = View.NO_ID
  var isRefreshing: Boolean = false
  var onRefresh: (() -> Unit)? = null
  var subModel: UiModel<*>? = null

  override fun createParams() = Unit

  override fun add(model: UiModel<Unit>) {
    check(subModel == null) { "A swipe-to-refresh holds one model." }
    subModel = model
  }

  override fun createViewRef(context: Context): ViewRef<*, *> = SwipeToRefreshViewRef(context)
}

/** Adds a [SwipeToRefreshUiModel] that [block] sets up. */
fun <P> UiModelContext<P>.swipeToRefresh(block: SwipeToRefreshUiModel<P>.() -> Unit) {
  add(SwipeToRefreshUiModel(createParams(), locals).apply(block))
}
