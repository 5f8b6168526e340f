/*
 * Shows a theme container by wrapping the inner model's view in a themed Android context. On the
 * first bind it builds that context from the model's traits and themes, then each bind either
 * rebinds the existing inner view ref or creates it in the themed context. The view, children and
 * saved state all delegate to the inner view ref, so they throw until the first bind has run.
 */
package com.squareup.ui.market.ui.mosaic.theme

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.view.View
import com.squareup.ui.market.core.theme.createMarketContextAndWrap
import com.squareup.ui.market.core.theme.environment.ColorModeChoice
import com.squareup.ui.market.designtokens.core.ColorMode
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.ui.mosaic.core.castAndBind
import com.squareup.ui.mosaic.core.toView
import kotlin.sequences.Sequence

/**
 * A [ViewRef] that contains a theme.
 */
class ThemeViewRef(private val context: Context) : ViewRef<ThemeModel<*>, View>() {
  /**
   * Built once on the first bind and never rebuilt, which is why canUpdateTo refuses models with
   * other themes or traits.
   */
  private var themeContext: Context? = null

  private var innerViewRef: ViewRef<*, *>? = null

  override fun canUpdateTo(
    currentModel: ThemeModel<*>,
    newModel: ThemeModel<*>
  ): Boolean {
    // An update needs equal themes, equal traits and an inner view ref that accepts the new inner
    // model; otherwise the caller must build a new ThemeViewRef.
    return currentModel.marketThemes == newModel.marketThemes &&
        currentModel.marketTraits == newModel.marketTraits &&
        innerViewRef!!.canAccept(newModel.innerModel!!)
  }

  override fun doBind(
    oldModel: ThemeModel<*>?,
    newModel: ThemeModel<*>
  ) {
    if (themeContext == null) {
      themeContext = createMarketContextAndWrap(
          context,
          newModel.marketTraits,
          newModel.marketThemes
      )
          .apply {
            val choice = newModel.marketTraits.colorModeChoice
            // Only an explicit Apply choice overrides the night mode: DARK maps to night yes, and
            // any other color mode maps to night no.
            if (choice is ColorModeChoice.Apply) {
              val configuration =
                Configuration().apply {
                  uiMode = if (choice.colorMode == ColorMode.DARK) {
                    Configuration.UI_MODE_NIGHT_YES
                  } else {
                    Configuration.UI_MODE_NIGHT_NO
                  }
                }
          // Applied right after the context is created and before any inner view uses it.
          applyOverrideConfiguration(configuration)
        }
      }
    }
    // Non-null here because theme() calls checkInitialized before adding the model.
    val innerModel = newModel.innerModel!!
    val existingInnerViewRef = innerViewRef

    // Rebind the existing inner view if there is one, otherwise create it in the themed context.
    innerViewRef =
      if (existingInnerViewRef != null) {
        castAndBind(
           existingInnerViewRef,
           innerModel
        )
        existingInnerViewRef
      }
      else {
        // The inner view is created in the themed context so that it picks up the themes and night
        // mode set above.
        innerModel.toView(
            themeContext!!
        )
      }
  }

  override val androidView: View get() = innerViewRef!!.androidView

  override val children: Sequence<ViewRef<*, *>> get() = sequenceOf(innerViewRef!!)

  override fun saveInstanceState(): Parcelable? {
    return innerViewRef!!.saveInstanceState()
  }

  override fun restoreInstanceState(parcelable: Parcelable) {
    innerViewRef!!.restoreInstanceState(parcelable)
  }
}
