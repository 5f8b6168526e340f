/*
 * Gives Anvil a binding hint: RealInvoiceHistoryViewBuilder is paired with ActivityScope through
 * two top-level class references.
 */
package anvil.hint.binding.com.squareup.invoices.history

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.history.RealInvoiceHistoryViewBuilder
import kotlin.reflect.KClass

public val com_squareup_invoices_history_RealInvoiceHistoryViewBuilder_reference: KClass<RealInvoiceHistoryViewBuilder> =
  RealInvoiceHistoryViewBuilder::class

/**
 * The _scope suffix matches the _reference property above, which lets the two be read as one pair.
 */
public val com_squareup_invoices_history_RealInvoiceHistoryViewBuilder_scope: KClass<ActivityScope> =
  ActivityScope::class
