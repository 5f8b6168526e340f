/*
 * Pairs RealInvoicesCdpLogger with LoggedInScope, not ActivityScope, as two public top-level
 * KClass values, with no logic.
 */
package anvil.hint.binding.com.squareup.invoices.analytics

import com.squareup.dagger.LoggedInScope
import com.squareup.invoices.analytics.RealInvoicesCdpLogger
import kotlin.reflect.KClass

public val com_squareup_invoices_analytics_RealInvoicesCdpLogger_reference: KClass<RealInvoicesCdpLogger> =
    RealInvoicesCdpLogger::class

/**
 * The matching name prefix ties this scope to the logger reference.
 */
public val com_squareup_invoices_analytics_RealInvoicesCdpLogger_scope: KClass<LoggedInScope> =
    LoggedInScope::class
