/*
 * Pairs InvoicesCdpModule with AppScope through two top-level KClass properties in the
 * anvil.hint.merge package, where Anvil's merging looks for contributions.
 */
package anvil.hint.merge.com.squareup.invoices.analytics

import com.squareup.dagger.AppScope
import com.squareup.invoices.analytics.InvoicesCdpModule
import kotlin.reflect.KClass

public val com_squareup_invoices_analytics_InvoicesCdpModule_reference: KClass<InvoicesCdpModule> = 
    InvoicesCdpModule::class

public val com_squareup_invoices_analytics_InvoicesCdpModule_scope: KClass<AppScope> = 
    AppScope::class
