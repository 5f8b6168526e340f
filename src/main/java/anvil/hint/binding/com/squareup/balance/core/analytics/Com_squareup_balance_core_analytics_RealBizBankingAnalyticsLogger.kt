/*
 * Pairs RealBizBankingAnalyticsLogger with AppScope as two public KClass values whose names differ
 * only in their _reference and _scope suffixes.
 */
package anvil.hint.binding.com.squareup.balance.core.analytics

import com.squareup.balance.core.analytics.RealBizBankingAnalyticsLogger
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_balance_core_analytics_RealBizBankingAnalyticsLogger_reference: KClass<RealBizBankingAnalyticsLogger> = RealBizBankingAnalyticsLogger::class

val com_squareup_balance_core_analytics_RealBizBankingAnalyticsLogger_scope: KClass<AppScope> = AppScope::class
