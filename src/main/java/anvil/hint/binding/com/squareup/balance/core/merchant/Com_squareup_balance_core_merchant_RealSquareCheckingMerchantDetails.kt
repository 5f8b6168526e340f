/*
 * Ties RealSquareCheckingMerchantDetails to LoggedInScope with two top-level KClass values; unlike
 * the cancel view builder hint, the class reference here is public.
 */
package anvil.hint.binding.com.squareup.balance.core.merchant

import com.squareup.balance.core.merchant.RealSquareCheckingMerchantDetails
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_balance_core_merchant_RealSquareCheckingMerchantDetails_reference: KClass<RealSquareCheckingMerchantDetails> = RealSquareCheckingMerchantDetails::class

val com_squareup_balance_core_merchant_RealSquareCheckingMerchantDetails_scope: KClass<LoggedInScope> = LoggedInScope::class
