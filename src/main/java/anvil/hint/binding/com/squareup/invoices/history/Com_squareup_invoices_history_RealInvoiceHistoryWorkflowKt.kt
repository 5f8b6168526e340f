/*
 * Pairs RealInvoiceHistoryWorkflow with ActivityScope as top-level class references, so Anvil can
 * find this binding by scanning the package.
 */
package anvil.hint.binding.com.squareup.invoices.history

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.history.RealInvoiceHistoryWorkflow
import kotlin.reflect.KClass

public val com_squareup_invoices_history_RealInvoiceHistoryWorkflow_reference: KClass<RealInvoiceHistoryWorkflow> =
  RealInvoiceHistoryWorkflow::class

/**
 * Like the other history hints, this binding is tied to ActivityScope.
 */
public val com_squareup_invoices_history_RealInvoiceHistoryWorkflow_scope: KClass<ActivityScope> =
  ActivityScope::class
