/*
 * Pairs ReleaseThirdPartyConsentModule with AppScope as two top-level class constants, one naming
 * the module and one its scope.
 */
package anvil.hint.merge.com.squareup.consent

import com.squareup.consent.ReleaseThirdPartyConsentModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_consent_ReleaseThirdPartyConsentModule_reference: KClass<ReleaseThirdPartyConsentModule> =
  ReleaseThirdPartyConsentModule::class

val com_squareup_consent_ReleaseThirdPartyConsentModule_scope: KClass<AppScope> = AppScope::class
