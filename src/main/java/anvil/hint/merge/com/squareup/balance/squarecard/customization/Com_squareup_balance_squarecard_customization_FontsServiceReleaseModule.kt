/*
 * Holds the FontsServiceReleaseModule class and the AppScope class as a matched pair of top-level
 * KClass values.
 */
package anvil.hint.merge.com.squareup.balance.squarecard.customization

import com.squareup.balance.squarecard.customization.FontsServiceReleaseModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_balance_squarecard_customization_FontsServiceReleaseModule_reference: KClass<FontsServiceReleaseModule> = FontsServiceReleaseModule::class

/**
 * Same AppScope value as the savings service pair.
 */
val com_squareup_balance_squarecard_customization_FontsServiceReleaseModule_scope: KClass<AppScope> = AppScope::class
