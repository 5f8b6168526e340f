package com.squareup.navigationbar.bar

import android.content.Context
import androidx.annotation.DrawableRes
import com.squareup.navigationbarapplets.NavigationBarAppletBadge
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.CompositionUiModel
import com.squareup.ui.mosaic.core.ViewRef

/**
 * UI Model for a [NavigationBarItem].
 *
 * A [ViewRef] is created based on the value of [isTablet] (eg. [HorizontalNavigationBarItemViewRef]
 * or [VerticalNavigationBarItemViewRef]), which sets up the view and model.
 *
 * @property [name] Text used for creating the text label in the nav bar item.
 * @property [icon] Icon resource id used for creating the image in the nav bar item.
 * @property [isSelected] Whether the item is selected or not.
 * @property [isTablet] Whether the item belongs to a tablet or not.
 * @property [onClick] The unit that gets run when an item is clicked.
 * @property [badge] Contains the parameters that get used to populate the notification badge on the
 *                   item image.
 * @property [appletTag] Optional tag identifying the applet of this item.
 */
data class NavigationBarItemUiModel<P : Any>(
  override val params: P,
  val name: TextModel<CharSequence>,
  @DrawableRes val icon: Int,
  val isSelected: Boolean,
  val onClick: () -> Unit,
  val isTablet: Boolean,
  val badge: NavigationBarAppletBadge,
  val appletTag: Int?
) : CompositionUiModel<P>() {

  /**
   * The view is chosen from isTablet alone, so the same model can render either layout.
   */
  override fun createViewRef(context: Context): ViewRef<*, *> {
    // True gives the horizontal item view and false the vertical one. Both are built with the same
    // P, so params keeps its type in either case.
    return if (isTablet) {
      HorizontalNavigationBarItemViewRef<P>(context)
    } else {
      VerticalNavigationBarItemViewRef<P>(context)
    }
  }
}
