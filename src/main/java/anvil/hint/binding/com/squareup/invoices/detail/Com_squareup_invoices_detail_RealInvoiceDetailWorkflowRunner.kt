/*
 * Keeps KClass references for RealInvoiceDetailWorkflowRunner and ActivityScope side by side;
 * reading either only yields a class object.
 */
package anvil.hint.binding.com.squareup.invoices.detail

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.detail.RealInvoiceDetailWorkflowRunner
import kotlin.reflect.KClass

public val com_squareup_invoices_detail_RealInvoiceDetailWorkflowRunner_reference:
    KClass<RealInvoiceDetailWorkflowRunner> = RealInvoiceDetailWorkflowRunner::class

/**
 * Tied to the runner reference through the identical prefix.
 */
public val com_squareup_invoices_detail_RealInvoiceDetailWorkflowRunner_scope:
    KClass<ActivityScope> = ActivityScope::class
