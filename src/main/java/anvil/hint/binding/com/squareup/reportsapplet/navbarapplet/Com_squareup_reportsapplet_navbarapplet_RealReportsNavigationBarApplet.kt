/*
 * Pairs RealReportsNavigationBarApplet with ActivityScope as two top-level KClass values in the
 * anvil.hint.binding package, where Anvil looks up contributed bindings while merging components.
 */
package anvil.hint.binding.com.squareup.reportsapplet.navbarapplet

import com.squareup.dagger.ActivityScope
import com.squareup.reportsapplet.navbarapplet.RealReportsNavigationBarApplet
import kotlin.reflect.KClass

val com_squareup_reportsapplet_navbarapplet_RealReportsNavigationBarApplet_reference: KClass<RealReportsNavigationBarApplet> = RealReportsNavigationBarApplet::class

val com_squareup_reportsapplet_navbarapplet_RealReportsNavigationBarApplet_scope: KClass<ActivityScope> = ActivityScope::class
