/*
 * Couples a class reference to RealMessagesDashboardLauncherWorkflow with the ActivityScope class
 * as two public top-level constants.
 */
package anvil.hint.binding.com.squareup.messages.dashboardlauncher

import com.squareup.dagger.ActivityScope
import com.squareup.messages.dashboardlauncher.RealMessagesDashboardLauncherWorkflow
import kotlin.reflect.KClass

public val com_squareup_messages_dashboardlauncher_RealMessagesDashboardLauncherWorkflow_reference: KClass<RealMessagesDashboardLauncherWorkflow> =
  RealMessagesDashboardLauncherWorkflow::class

/**
 * This scope constant belongs with the workflow reference above; the two are matched only by their
 * shared name prefix.
 */
public val com_squareup_messages_dashboardlauncher_RealMessagesDashboardLauncherWorkflow_scope: KClass<ActivityScope> =
  ActivityScope::class
