/*
 * Binds a swipe-to-refresh model to a SwipeToRefreshLayout that holds one child view. Each bind
 * pushes only changed values: first the refreshing flag, then the refresh callback, then the child
 * model, whose view is swapped inside the layout when updateOrReplace hands back a new one.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.squareup.swiperefresh.SwipeToRefreshLayout
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.ifChangedOrNew
import com.squareup.ui.mosaic.core.updateOrReplace

internal class SwipeToRefreshViewRef(context: Context) :
  StandardViewRef<SwipeToRefreshUiModel<*>, SwipeToRefreshLayout>(context) {

  private var subView: ViewRef<*, *>? = null

  override fun createView(
    context: Context,
    model: SwipeToRefreshUiModel<*>
  ): SwipeToRefreshLayout = SwipeToRefreshLayout(context, null).apply { id = model.id }

  override fun doBind(
    oldModel: SwipeToRefreshUiModel<*>?,
    newModel: SwipeToRefreshUiModel<*>
  ) {
    super.doBind(oldModel, newModel)

    ifChangedOrNew(oldModel?.isRefreshing, newModel.isRefreshing) {
      androidView.isRefreshing = it
    }

    // Installs the new refresh callback, or clears the listener when the new model has none.
    ifChangedOrNew(
        oldModel?.onRefresh,
        newModel.onRefresh,
        SwipeToRefreshOnRefreshListenerSetter(androidView)
    ) {
      androidView.setOnRefreshListener(null)
    }

    // subModel must be set; the !! throws if it is null. On a swap the old child is removed before
    // the new one is added, so the layout holds a single child.
    subView = subView.updateOrReplace(androidView.context, newModel.subModel!!) { oldView, newView ->
      if (oldView != null) {
        androidView.removeView(oldView)
      }
      androidView.addView(newView)
    }
  }

  override val children: Sequence<ViewRef<*, *>>
    get() = subView?.let { sequenceOf(it) } ?: emptySequence()
}
