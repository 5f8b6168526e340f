/*
 * Builds RealPasscodeWidgetWorkflow instances for Dagger from a Provider of
 * TeamBadgesAuthStateBridge. create wraps a provider in a factory, get resolves it, and
 * newInstance builds the workflow from an already resolved bridge.
 */
package com.squareup.teammanagement.auth.passcodewidget

import com.squareup.teammanagement.auth.badges.auth.TeamBadgesAuthStateBridge
import dagger.internal.Factory
import javax.inject.Provider

public class RealPasscodeWidgetWorkflow_Factory(
  private val teamMemberAuthStateBridge: Provider<TeamBadgesAuthStateBridge>,
) : Factory<RealPasscodeWidgetWorkflow> {
  /**
   * The provider is resolved on every call, and newInstance builds a new workflow around whatever
   * bridge it returns.
   */
  public override fun `get`(): RealPasscodeWidgetWorkflow =
      newInstance(teamMemberAuthStateBridge.get())

  public companion object {
    @JvmStatic
    public fun create(teamMemberAuthStateBridge: Provider<TeamBadgesAuthStateBridge>):
        RealPasscodeWidgetWorkflow_Factory =
        RealPasscodeWidgetWorkflow_Factory(teamMemberAuthStateBridge)

    @JvmStatic
    public fun newInstance(teamMemberAuthStateBridge: TeamBadgesAuthStateBridge):
        RealPasscodeWidgetWorkflow = RealPasscodeWidgetWorkflow(teamMemberAuthStateBridge)
  }
}
