package com.squareup.ui.settings.orderhub

import com.squareup.applet.SectionAccess
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ORDERHUB_APPLET_ROLLOUT

/**
 * Access shared by the order settings sections: guarded by MANAGE_ORDER_SETTINGS, as their page
 * entries are, and shown while the order hub applet is rolled out.
 */
open class OrderHubSettingsSectionAccess(private val features: Features) : SectionAccess() {
  override fun determineVisibility(): Boolean = features.isEnabled(ORDERHUB_APPLET_ROLLOUT)

  override fun getPermissions(): Set<Permission> = setOf(Permission.MANAGE_ORDER_SETTINGS)
}
