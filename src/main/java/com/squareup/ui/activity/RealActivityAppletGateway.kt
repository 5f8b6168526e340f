/*
 * Routes activity applet navigation: it activates the applet for its initial screen, or sets Flow
 * to the restock screen or the disallowed-inventory dialog under a given refund scope.
 */
package com.squareup.ui.activity

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.ui.main.RegisterTreeKey
import flow.Flow
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
internal class RealActivityAppletGateway @Inject constructor(
  private val flow: Flow,
  private val activityApplet: ActivityApplet
) : ActivityAppletGateway {

  override fun activateInitialScreen() {
    activityApplet.activate()
  }

  override fun goToRestockOnItemizedRefundScreen(issueRefundScope: RegisterTreeKey) {
    // The key must be an IssueRefundScope; any other RegisterTreeKey makes this cast throw
    // ClassCastException.
    flow.set(RestockOnItemizedRefundScreen(issueRefundScope as IssueRefundScope))
  }

  override fun goToDisallowInventoryApiDialog(issueRefundScope: RegisterTreeKey) {
    flow.set(DisallowInventoryApiDialog(issueRefundScope as IssueRefundScope))
  }
}
