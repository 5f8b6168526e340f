/*
 * Records RealSettingsNavigationBarApplet as a binding in ActivityScope, using a reference
 * property and a scope property that share one name prefix.
 */
package anvil.hint.binding.com.squareup.settings.navbarapplet

import kotlin.reflect.KClass

public val com_squareup_settings_navbarapplet_RealSettingsNavigationBarApplet_reference: KClass<com.squareup.settings.navbarapplet.RealSettingsNavigationBarApplet> = com.squareup.settings.navbarapplet.RealSettingsNavigationBarApplet::class

public val com_squareup_settings_navbarapplet_RealSettingsNavigationBarApplet_scope: KClass<com.squareup.dagger.ActivityScope> = com.squareup.dagger.ActivityScope::class
