/*
 * Pairs ReleaseThirdPartyConsentUiModule with AppScope as two top-level class constants, separate
 * from the non-UI module's pair in this package.
 */
package anvil.hint.merge.com.squareup.consent

import com.squareup.consent.ReleaseThirdPartyConsentUiModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_consent_ReleaseThirdPartyConsentUiModule_reference: KClass<ReleaseThirdPartyConsentUiModule> =
  ReleaseThirdPartyConsentUiModule::class

val com_squareup_consent_ReleaseThirdPartyConsentUiModule_scope: KClass<AppScope> = AppScope::class
