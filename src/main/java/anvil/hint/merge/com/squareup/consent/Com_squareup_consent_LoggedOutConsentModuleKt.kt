/*
 * Pairs LoggedOutConsentModule with LoggedOutScope, imported from the loggedout package rather
 * than the dagger one the other pairs use.
 */
package anvil.hint.merge.com.squareup.consent

import com.squareup.consent.LoggedOutConsentModule
import com.squareup.loggedout.LoggedOutScope
import kotlin.reflect.KClass

val com_squareup_consent_LoggedOutConsentModule_reference: KClass<LoggedOutConsentModule> =
  LoggedOutConsentModule::class

val com_squareup_consent_LoggedOutConsentModule_scope: KClass<LoggedOutScope> =
  LoggedOutScope::class
