/*
 * Gives Anvil a hint that RealPrinterAnalyticsLogger is bound in AppScope, through one
 * class-reference constant and one scope constant.
 */
package anvil.hint.binding.com.squareup.cdx.analytics

import com.squareup.cdx.analytics.RealPrinterAnalyticsLogger
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

/**
 * Paired by its name prefix with the AppScope constant that follows.
 */
public val com_squareup_cdx_analytics_RealPrinterAnalyticsLogger_reference: KClass<RealPrinterAnalyticsLogger> =
    com.squareup.cdx.analytics.RealPrinterAnalyticsLogger::class

public val com_squareup_cdx_analytics_RealPrinterAnalyticsLogger_scope: KClass<AppScope> =
    com.squareup.dagger.AppScope::class
