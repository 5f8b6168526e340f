/*
 * Pairs RealHelpshiftHelperAppComponent with AppScope; this package holds two more pairs whose
 * names differ only in the class part.
 */
package anvil.hint.merge.com.squareup.helpshift

import com.squareup.dagger.AppScope
import com.squareup.helpshift.RealHelpshiftHelperAppComponent
import kotlin.reflect.KClass

val com_squareup_helpshift_RealHelpshiftHelperAppComponent_reference:
  KClass<RealHelpshiftHelperAppComponent> = RealHelpshiftHelperAppComponent::class

val com_squareup_helpshift_RealHelpshiftHelperAppComponent_scope: KClass<AppScope> = AppScope::class
