/*
 * Exposes SquareCardCustomizationModule and its AppScope pairing as top-level KClass constants,
 * joined only by their common name prefix.
 */
package anvil.hint.merge.com.squareup.balance.squarecard.customization

import com.squareup.balance.squarecard.customization.SquareCardCustomizationModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

/**
 * Refers to the class itself, not an instance, so no module object is created here.
 */
val com_squareup_balance_squarecard_customization_SquareCardCustomizationModule_reference: KClass<SquareCardCustomizationModule> = SquareCardCustomizationModule::class

val com_squareup_balance_squarecard_customization_SquareCardCustomizationModule_scope: KClass<AppScope> = AppScope::class
