/*
 * Pairs RealIposHomeNavigationBarApplet with ActivityScope as a binding hint that Anvil can read
 * from these two top-level properties.
 */
package anvil.hint.binding.com.squareup.invoices.home

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.home.RealIposHomeNavigationBarApplet
import kotlin.reflect.KClass

public val com_squareup_invoices_home_RealIposHomeNavigationBarApplet_reference: KClass<RealIposHomeNavigationBarApplet> =
  RealIposHomeNavigationBarApplet::class

/**
 * ActivityScope here matches the scope of the navigation bar applets hint that follows.
 */
public val com_squareup_invoices_home_RealIposHomeNavigationBarApplet_scope: KClass<ActivityScope> =
  ActivityScope::class
