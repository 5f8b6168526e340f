package com.squareup.navigationbarapplets

import com.squareup.ui.model.resources.TextModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Implementers must supply id, name, icon, appletFeatureProvider and analyticsName; every other
 * member has a default: always visible, customizable, no badge, no tag, no-op activation.
 */
interface NavigationBarApplet {
  val id: String
  val name: TextModel<String>
  val icon: Int

  val appletFeatureProvider: AppletFeatureProvider

  /**
   * Whether to show this applet. Defaults to always visible.
   */
  val visibility: Flow<Boolean>
    get() = flowOf(true)

  /**
   * Called when this applet is activated.
   */
  fun onActivated() {}

  /**
   * Whether this applet can be customized.
   */
  val isCustomizable: Boolean
    get() = true

  val analyticsName: String

  /**
   * Badge to show over this applet. Defaults to no badge.
   */
  val badge: Flow<NavigationBarAppletBadge>
    get() = flowOf(NavigationBarAppletBadge.None)

  /**
   * Optional tag identifying this applet.
   */
  fun appletTag(): Int? = null
}
