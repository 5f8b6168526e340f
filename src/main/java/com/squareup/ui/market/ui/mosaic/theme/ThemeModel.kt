/*
 * A theme container model that is also a context able to hold exactly one child. Its block must
 * call add exactly once: a second call fails, and checkInitialized fails if no call came. Its view
 * is built by ThemeViewRef.
 */
package com.squareup.ui.market.ui.mosaic.theme

import android.content.Context
import com.squareup.ui.market.core.theme.MarketTheme
import com.squareup.ui.market.core.theme.Stylesheet
import com.squareup.ui.market.core.theme.environment.MarketTraits
import com.squareup.ui.mosaic.core.LateLocals
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.UiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import kotlin.sequences.Sequence

/**
 * A model that instructs [ThemeViewRef] to update its themes.
 */
data class ThemeModel<P>(
  override val params: P,
  val marketThemes: List<
      MarketTheme<*, *, out Stylesheet<*, *>>
    >,
  val marketTraits: MarketTraits,
  @PublishedApi internal var innerModel: UiModel<P>? = null
) : UiModel<P>(), LateLocals, UiModelContext<P> {

  /**
   * Set through LateLocals before block runs, so children built inside block can read it.
   */
  override lateinit var locals: Locals

  /**
   * The non-null assertion throws if this runs before add has been called.
   */
  override fun children(): Sequence<UiModel<*>> = sequenceOf(innerModel!!)

  override fun createParams(): P {
    return params
  }

  override fun createViewRef(context: Context): ViewRef<*, *> {
    return ThemeViewRef(context = context)
  }

  override fun add(model: UiModel<P>) {
    // A second add is rejected rather than replacing the first child.
    require(innerModel == null) {
      "Expected theme container to only have one inner model, but got $model."
    }
    innerModel = model
  }

  fun checkInitialized() {
    require(innerModel != null) {
      "Expected theme container to get an inner model."
    }
  }
}
