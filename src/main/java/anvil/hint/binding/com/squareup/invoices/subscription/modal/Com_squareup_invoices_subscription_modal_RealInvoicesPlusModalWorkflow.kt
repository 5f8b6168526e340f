/*
 * Ties RealInvoicesPlusModalWorkflow to LoggedInScope through two top-level KClass values and
 * nothing else.
 */
package anvil.hint.binding.com.squareup.invoices.subscription.modal

import com.squareup.dagger.LoggedInScope
import com.squareup.invoices.subscription.modal.RealInvoicesPlusModalWorkflow
import kotlin.reflect.KClass

/**
 * The name prefix is the class's package and name with dots turned into underscores, and the scope
 * value shares it.
 */
public val com_squareup_invoices_subscription_modal_RealInvoicesPlusModalWorkflow_reference: KClass<RealInvoicesPlusModalWorkflow> =
    RealInvoicesPlusModalWorkflow::class

public val com_squareup_invoices_subscription_modal_RealInvoicesPlusModalWorkflow_scope: KClass<LoggedInScope> =
    LoggedInScope::class
