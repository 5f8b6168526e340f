/*
 * Builds one navigation bar item from a NavigationBarItemUiModel. The item is an icon with an
 * optional badge, stacked above a text label, centered and padded by the same dimension on every
 * side. The selection state sets both the icon and the label's text style. The whole item view
 * also gets a click listener that calls the model's onClick, and it takes the model's applet tag
 * as its view tag when one is given.
 */
package com.squareup.navigationbar.bar

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.mosaic.components.label
import com.squareup.navigationbar.impl.R
import com.squareup.ui.blueprint.center
import com.squareup.ui.blueprint.inset
import com.squareup.ui.blueprint.vertical
import com.squareup.ui.blueprint.mosaic.blueprint
import com.squareup.ui.mosaic.core.CompositionViewRef
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.dimen

internal class VerticalNavigationBarItemViewRef<P : Any>(context: Context) : CompositionViewRef<NavigationBarItemUiModel<P>>(context) {
  override fun UiModelContext<*>.generate(model: NavigationBarItemUiModel<P>) {
    blueprint {
      center {
        inset(
          horizontalInset = dimen(R.dimen.navigation_bar_item_padding),
          verticalInset = dimen(R.dimen.navigation_bar_item_padding)
        ) {
          vertical {
            iconWithBadge(
              model.isSelected,
              model.icon,
              model.badge,
              this@VerticalNavigationBarItemViewRef.context
            )
            label {
              styleRes = getTextStyle(model.isSelected)
              text = model.name
            }
          }
        }
      }
      custom {
        setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            model.onClick()
          }
        })
        // The tag is written only when appletTag is non-null, so a null appletTag leaves the
        // view's tag as it was.
        if (model.appletTag != null) {
          tag = model.appletTag
        }
      }
    }
  }
}
