/*
 * Pairs RealAppletSelection with ActivityScope as two public top-level KClass constants that
 * differ only in their reference and scope suffixes.
 */
package anvil.hint.multibinding.com.squareup.applet

import com.squareup.applet.RealAppletSelection
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_applet_RealAppletSelection_reference: KClass<RealAppletSelection> =
    RealAppletSelection::class

public val com_squareup_applet_RealAppletSelection_scope: KClass<ActivityScope> = ActivityScope::class
