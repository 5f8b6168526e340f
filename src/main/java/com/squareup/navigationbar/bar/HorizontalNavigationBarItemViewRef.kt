/*
 * Builds one navigation bar tab as a centered link-style button inside a theme chosen by the
 * item's selection state. The text comes from the model name and is kept to one line, cut off at
 * the end. The start icon comes from notificationDrawable, which combines the selection state,
 * badge and icon. A tap calls model.onClick through a debounced listener, and a non-null appletTag
 * becomes the view's tag.
 */
package com.squareup.navigationbar.bar

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.mosaic.components.ButtonUiModel
import com.squareup.mosaic.components.ThemeUiModel
import com.squareup.navigationbar.impl.R
import com.squareup.noho.NohoButtonType
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen
import com.squareup.ui.mosaic.core.locals

/**
 * Renders a single horizontal navigation bar item [NavigationBarItemUiModel]. May be thought of as
 * a single horizontal tab item in a tabbed view.
 */
internal class HorizontalNavigationBarItemViewRef<P : Any>(
  context: Context
) : CompositionViewRef<NavigationBarItemUiModel<P>>(context) {

  override fun UiModelContext<*>.generate(
    model: NavigationBarItemUiModel<P>
  ) {
    blueprint(false, false) {
      center {
        // Theme the button according to the selection state.
        val theme = ThemeUiModel(createParams(), getButtonStyle(model.isSelected)).locals(locals)
        val button = ButtonUiModel(theme.createParams())
        button.text = model.name
        button.type = NohoButtonType.LINK
        button.custom {
          maxLines = 1
          ellipsize = TextUtils.TruncateAt.END
          // This is only a drawable model here; it becomes a real Drawable with the view's context
          // in the call below.
          val drawableStart = DrawableModels.drawable {
            notificationDrawable(
              model.isSelected,
              model.badge,
              model.icon,
              this@custom.context
            )
          }
          setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableStart.toDrawable(context), null, null, null
          )
          compoundDrawablePadding = dimen(R.dimen.navigation_bar_item_icon_spacing)
            .toOffset(context)
          setOnClickListener(object : DebouncedOnClickListener() {
            override fun doClick(view: View) {
              model.onClick()
            }
          })

          // When appletTag is null, the view's tag is left as it was rather than cleared.
          if (model.appletTag != null) {
            tag = model.appletTag
          }
        }
        theme.add(button)
        // This runs after the button is added and before the theme joins the centered layout.
        theme.checkInitialized()
        add(theme)
      }
    }
  }
}
