/*
 * Describes one applet entry: its key, display name, icon, visibility, badge, optional workflow,
 * and a callback invoked with how it was activated.
 */
package com.squareup.navigationbar

import com.squareup.navigationbarapplets.AppletWorkflow
import com.squareup.navigationbarapplets.NavigationBarAppletBadge
import com.squareup.ui.model.resources.TextModel

data class AppletEntry(
  val key: String,
  val name: TextModel<CharSequence>,
  val icon: Int,
  val isVisible: Boolean,
  val badge: NavigationBarAppletBadge,
  val appletWorkflow: AppletWorkflow?,
  val onActivated: (AppletActivationSource) -> Unit,
  // Optional tag for the applet; null when not set.
  val appletTag: Int? = null,
)
