package com.squareup.mosaic.components

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.View
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toView

/**
 * Builds the inner model of a [NightModeUiModel] in a context whose configuration is in night
 * mode, so its resources come from the night qualifiers. The inner view is this ref's view.
 */
class NightModeViewRef(private val context: Context) : ViewRef<NightModeUiModel<*>, View>() {
  private val nightContext: Context by lazy {
    ContextThemeWrapper(context, 0).apply {
      applyOverrideConfiguration(Configuration().apply {
        uiMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
            Configuration.UI_MODE_NIGHT_YES
      })
      // The wrapper's theme takes the given context's styles, read through the night resources.
      theme.setTo(context.theme)
    }
  }
  private var innerViewRef: ViewRef<*, *>? = null

  override fun canUpdateTo(
    currentModel: NightModeUiModel<*>,
    newModel: NightModeUiModel<*>
  ): Boolean = innerViewRef!!.canAccept(newModel.innerModel!!)

  override fun doBind(
    oldModel: NightModeUiModel<*>?,
    newModel: NightModeUiModel<*>
  ) {
    newModel.checkInitialized()
    val inner = newModel.innerModel!!
    val existing = innerViewRef
    innerViewRef = if (existing != null) {
      existing.castAndBind(inner)
      existing
    } else {
      inner.toView(nightContext)
    }
  }

  override val androidView: View get() = innerViewRef!!.androidView

  override val children: Sequence<ViewRef<*, *>> get() = sequenceOf(innerViewRef!!)

  override fun saveInstanceState(): Parcelable? = innerViewRef!!.saveInstanceState()

  override fun restoreInstanceState(parcelable: Parcelable) {
    innerViewRef!!.restoreInstanceState(parcelable)
  }
}
