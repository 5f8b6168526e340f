/*
 * Records, under its own list package, that InvoiceListViewBuilder is bound in ActivityScope,
 * using two class references for Anvil.
 */
package anvil.hint.binding.com.squareup.invoices.history.list

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.history.list.InvoiceListViewBuilder
import kotlin.reflect.KClass

/**
 * The package path of this hint mirrors the builder's own list package.
 */
public val com_squareup_invoices_history_list_InvoiceListViewBuilder_reference: KClass<InvoiceListViewBuilder> =
  InvoiceListViewBuilder::class

public val com_squareup_invoices_history_list_InvoiceListViewBuilder_scope: KClass<ActivityScope> =
  ActivityScope::class
