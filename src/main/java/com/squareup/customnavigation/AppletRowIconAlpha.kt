/*
 * Sets an applet icon's image alpha from integer resources. Fixed applets use one value and every
 * other applet type uses another.
 */
package com.squareup.customnavigation

import android.widget.ImageView
import com.squareup.customnavigation.impl.R

internal class AppletRowIconAlpha(
  private val item: CustomNavUIRow.CustomNavItemRow
) : (ImageView) -> Unit {
  override fun invoke(imageView: ImageView) {
    imageView.imageAlpha = if (item.appletType == AppletType.FixedApplet) {
      imageView.resources.getInteger(R.integer.fixed_applet_icon_alpha)
    } else {
      imageView.resources.getInteger(R.integer.applet_icon_alpha)
    }
  }
}
