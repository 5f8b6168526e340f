/*
 * Pairs CheckoutAppletAnalyticsModule with LoggedInScope as two top-level KClass values sharing a
 * name prefix.
 */
package anvil.hint.merge.com.squareup.checkout.v2.analytics

import com.squareup.checkout.v2.analytics.CheckoutAppletAnalyticsModule
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_checkout_v2_analytics_CheckoutAppletAnalyticsModule_reference: KClass<CheckoutAppletAnalyticsModule> = CheckoutAppletAnalyticsModule::class

/**
 * LoggedInScope here matches the three cancel checkout component pairs.
 */
val com_squareup_checkout_v2_analytics_CheckoutAppletAnalyticsModule_scope: KClass<LoggedInScope> = LoggedInScope::class
