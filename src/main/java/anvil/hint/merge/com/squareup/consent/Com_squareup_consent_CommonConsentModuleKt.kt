/*
 * Pairs CommonConsentModule with AppScope through two top-level class constants sharing one name
 * prefix.
 */
package anvil.hint.merge.com.squareup.consent

import com.squareup.consent.CommonConsentModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_consent_CommonConsentModule_reference: KClass<CommonConsentModule> =
  CommonConsentModule::class

val com_squareup_consent_CommonConsentModule_scope: KClass<AppScope> = AppScope::class
