/*
 * Names RealSupportNavigationBarApplet and ActivityScope as two top-level KClass values in Anvil's
 * binding hint package, which pairs the class with that scope.
 */
package anvil.hint.binding.com.squareup.support.navbarapplet

import com.squareup.dagger.ActivityScope
import com.squareup.support.navbarapplet.RealSupportNavigationBarApplet
import kotlin.reflect.KClass

/**
 * The class reference. Its name prefix matches the _scope property below, and that shared prefix
 * ties the two values into one pair.
 */
public val com_squareup_support_navbarapplet_RealSupportNavigationBarApplet_reference: KClass<RealSupportNavigationBarApplet> =  com.squareup.support.navbarapplet.RealSupportNavigationBarApplet::class

/**
 * Scope for the class above. Both values are plain class literals, so nothing is instantiated
 * here.
 */
public val com_squareup_support_navbarapplet_RealSupportNavigationBarApplet_scope: KClass<ActivityScope> =  ActivityScope::class
