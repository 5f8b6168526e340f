/*
 * Publishes RealMessagesDashboardLauncherVisibility and ActivityScope as two class references,
 * with names that mirror the implementation's fully qualified name.
 */
package anvil.hint.binding.com.squareup.messages.dashboardlauncher

import com.squareup.dagger.ActivityScope
import com.squareup.messages.dashboardlauncher.RealMessagesDashboardLauncherVisibility
import kotlin.reflect.KClass

/**
 * The property name here joins the package segments and the class name with underscores, then adds
 * a reference suffix.
 */
public val com_squareup_messages_dashboardlauncher_RealMessagesDashboardLauncherVisibility_reference: KClass<RealMessagesDashboardLauncherVisibility> =
  RealMessagesDashboardLauncherVisibility::class

public val com_squareup_messages_dashboardlauncher_RealMessagesDashboardLauncherVisibility_scope: KClass<ActivityScope> =
  ActivityScope::class
