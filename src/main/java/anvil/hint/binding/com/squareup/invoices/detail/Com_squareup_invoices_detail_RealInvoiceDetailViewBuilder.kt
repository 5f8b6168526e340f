/*
 * Holds KClass references to RealInvoiceDetailViewBuilder and ActivityScope as two top-level
 * constants with no other logic.
 */
package anvil.hint.binding.com.squareup.invoices.detail

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.detail.RealInvoiceDetailViewBuilder
import kotlin.reflect.KClass

public val com_squareup_invoices_detail_RealInvoiceDetailViewBuilder_reference:
    KClass<RealInvoiceDetailViewBuilder> = RealInvoiceDetailViewBuilder::class

/**
 * Same prefix as the builder reference, which links the two.
 */
public val com_squareup_invoices_detail_RealInvoiceDetailViewBuilder_scope:
    KClass<ActivityScope> = ActivityScope::class
