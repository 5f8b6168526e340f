/*
 * Pairs RealInvoiceUnitCache with LoggedInScope, not ActivityScope, as two public top-level KClass
 * values.
 */
package anvil.hint.binding.com.squareup.invoices

import com.squareup.dagger.LoggedInScope
import com.squareup.invoices.RealInvoiceUnitCache
import kotlin.reflect.KClass

public val com_squareup_invoices_RealInvoiceUnitCache_reference: KClass<RealInvoiceUnitCache> =
    RealInvoiceUnitCache::class

/**
 * Shares its name prefix with the reference value above.
 */
public val com_squareup_invoices_RealInvoiceUnitCache_scope: KClass<LoggedInScope> =
    LoggedInScope::class
