/*
 * Pairs ConsentFeatureServiceModule with AppScope as two top-level class constants whose names
 * differ only in the final suffix.
 */
package anvil.hint.merge.com.squareup.consent

import com.squareup.consent.ConsentFeatureServiceModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_consent_ConsentFeatureServiceModule_reference: KClass<ConsentFeatureServiceModule> =
  ConsentFeatureServiceModule::class

val com_squareup_consent_ConsentFeatureServiceModule_scope: KClass<AppScope> = AppScope::class
