/*
 * Pairs ConsentFeatureFlagsModule with AppScope through two top-level class constants, one per
 * class, sharing a name prefix.
 */
package anvil.hint.merge.com.squareup.consent

import com.squareup.consent.ConsentFeatureFlagsModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_consent_ConsentFeatureFlagsModule_reference: KClass<ConsentFeatureFlagsModule> =
  ConsentFeatureFlagsModule::class

val com_squareup_consent_ConsentFeatureFlagsModule_scope: KClass<AppScope> = AppScope::class
