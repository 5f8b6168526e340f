/*
 * Pairs the imported consent module class with AppScope through two top-level class constants.
 */
package anvil.hint.merge.com.squareup.consent

import com.squareup.consent.OnetrustModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_consent_OnetrustModule_reference: KClass<OnetrustModule> =
  OnetrustModule::class

val com_squareup_consent_OnetrustModule_scope: KClass<AppScope> = AppScope::class
