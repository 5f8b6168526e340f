/*
 * Names RealInvoiceDetailWorkflow and the ActivityScope it is tied to as two top-level KClass
 * constants, with nothing else in the file.
 */
package anvil.hint.binding.com.squareup.invoices.detail

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.detail.RealInvoiceDetailWorkflow
import kotlin.reflect.KClass

public val com_squareup_invoices_detail_RealInvoiceDetailWorkflow_reference:
    KClass<RealInvoiceDetailWorkflow> = RealInvoiceDetailWorkflow::class

/**
 * Matches the workflow reference by name prefix.
 */
public val com_squareup_invoices_detail_RealInvoiceDetailWorkflow_scope:
    KClass<ActivityScope> = ActivityScope::class
