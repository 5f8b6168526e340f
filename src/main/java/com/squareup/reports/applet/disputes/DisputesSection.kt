/*
 * Defines the disputes entry in the applet, built once per activity. Its visibility comes from
 * HandlesDisputes, and it requires the MANAGE_DISPUTES permission.
 */
package com.squareup.reports.applet.disputes

import com.squareup.applet.AppletSection
import com.squareup.applet.SectionAccess
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.disputes.HandlesDisputes
import com.squareup.permissions.Permission
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class DisputesSection @Inject constructor(
  handlesDisputes: HandlesDisputes
) : AppletSection(object : SectionAccess() {
  override fun determineVisibility(): Boolean = handlesDisputes.isVisible()
  override fun getPermissions(): Set<Permission> = setOf(Permission.MANAGE_DISPUTES)
}) {
  // Entering from the section always opens the flow with no payment token.
  override fun getInitialScreen() = DisputesBootstrapScreen(paymentToken = null)
}
