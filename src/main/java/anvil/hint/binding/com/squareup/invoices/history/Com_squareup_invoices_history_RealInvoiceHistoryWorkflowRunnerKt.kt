/*
 * Exposes RealInvoiceHistoryWorkflowRunner together with its ActivityScope as a binding hint for
 * Anvil, held in two public class references.
 */
package anvil.hint.binding.com.squareup.invoices.history

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.history.RealInvoiceHistoryWorkflowRunner
import kotlin.reflect.KClass

/**
 * This is a KClass reference, so reading it loads the class but creates no runner.
 */
public val com_squareup_invoices_history_RealInvoiceHistoryWorkflowRunner_reference: KClass<RealInvoiceHistoryWorkflowRunner> =
  RealInvoiceHistoryWorkflowRunner::class

public val com_squareup_invoices_history_RealInvoiceHistoryWorkflowRunner_scope: KClass<ActivityScope> =
  ActivityScope::class
