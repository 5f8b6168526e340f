/*
 * Pairs RealAppletSelection with ActivityScope through two public top-level KClass values that
 * share one name prefix.
 */
package anvil.hint.binding.com.squareup.applet

import com.squareup.applet.RealAppletSelection
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_applet_RealAppletSelection_reference: KClass<RealAppletSelection> =
    RealAppletSelection::class

public val com_squareup_applet_RealAppletSelection_scope: KClass<ActivityScope> = ActivityScope::class
