package com.squareup.ui.mosaic.core

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Puts [new] in [parent] where [old] was, with [old]'s layout params; [new] is added at the end
 * where [old] is not a child of [parent].
 */
fun replaceChild(parent: ViewGroup, old: View?, new: View) {
  if (old === new) return
  val index = if (old == null) -1 else parent.indexOfChild(old)
  if (index < 0) {
    parent.addView(new)
    return
  }
  val params = old!!.layoutParams
  parent.removeViewAt(index)
  if (params != null) parent.addView(new, index, params) else parent.addView(new, index)
}

/**
 * Shows [newModel] as a child of this ref's view group, with view id [id]: [existingView] is bound
 * to it where it takes it, or else replaced by a new view. A null [newModel] removes
 * [existingView]. Returns the ref now showing the model, or null.
 */
fun <V : ViewGroup> StandardViewRef<*, V>.updateView(
  context: Context,
  existingView: ViewRef<*, *>?,
  oldModel: UiModel<*>?,
  newModel: UiModel<*>?,
  id: Int
): ViewRef<*, *>? {
  if (newModel == null) {
    existingView?.androidView?.let { androidView.removeView(it) }
    return null
  }
  // A ref already bound to an equal model is left as it is.
  if (existingView != null && oldModel != null && oldModel == newModel &&
    existingView.androidView.parent === androidView
  ) {
    return existingView
  }
  return updateOrReplace(existingView, context, newModel) { oldView, newView ->
    replaceChild(androidView, oldView, newView)
  }.also { it.androidView.id = id }
}
