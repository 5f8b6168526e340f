/*
 * Pairs RealEditInvoiceInTenderRunner with the ActivityScope class as two public top-level KClass
 * values, with no logic.
 */
package anvil.hint.binding.com.squareup.invoices

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.RealEditInvoiceInTenderRunner
import kotlin.reflect.KClass

public val com_squareup_invoices_RealEditInvoiceInTenderRunner_reference: KClass<RealEditInvoiceInTenderRunner> =
    RealEditInvoiceInTenderRunner::class

/**
 * Holds the scope annotation's class, not an instance, under the same prefix.
 */
public val com_squareup_invoices_RealEditInvoiceInTenderRunner_scope: KClass<ActivityScope> =
    ActivityScope::class
