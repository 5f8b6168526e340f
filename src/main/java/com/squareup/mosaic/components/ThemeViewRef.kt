package com.squareup.mosaic.components

import android.content.Context
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.View
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toView

/**
 * Builds the inner model of a [ThemeUiModel] in a context themed with its theme id (the context
 * as given when the id is 0). The inner view is this ref's view: there is no wrapper.
 */
class ThemeViewRef(private val context: Context) : ViewRef<ThemeUiModel<*>, View>() {
  private var themeContext: Context? = null
  private var innerViewRef: ViewRef<*, *>? = null

  /** The themed context is made once, so only a model of the same theme updates this ref. */
  override fun canUpdateTo(
    currentModel: ThemeUiModel<*>,
    newModel: ThemeUiModel<*>
  ): Boolean = currentModel.themeId == newModel.themeId &&
      innerViewRef!!.canAccept(newModel.innerModel!!)

  override fun doBind(
    oldModel: ThemeUiModel<*>?,
    newModel: ThemeUiModel<*>
  ) {
    newModel.checkInitialized()
    val themed = themeContext
        ?: (if (newModel.themeId == 0) context else ContextThemeWrapper(context, newModel.themeId))
            .also { themeContext = it }
    val inner = newModel.innerModel!!
    val existing = innerViewRef
    innerViewRef = if (existing != null) {
      existing.castAndBind(inner)
      existing
    } else {
      inner.toView(themed)
    }
  }

  override val androidView: View get() = innerViewRef!!.androidView

  override val children: Sequence<ViewRef<*, *>> get() = sequenceOf(innerViewRef!!)

  override fun saveInstanceState(): Parcelable? = innerViewRef!!.saveInstanceState()

  override fun restoreInstanceState(parcelable: Parcelable) {
    innerViewRef!!.restoreInstanceState(parcelable)
  }
}
