/*
 * Records RealInvoiceDetailGateway together with ActivityScope as plain KClass values; nothing is
 * created or called here.
 */
package anvil.hint.binding.com.squareup.invoices.detail

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.detail.RealInvoiceDetailGateway
import kotlin.reflect.KClass

public val com_squareup_invoices_detail_RealInvoiceDetailGateway_reference:
    KClass<RealInvoiceDetailGateway> = RealInvoiceDetailGateway::class

/**
 * Paired with the gateway reference by the shared name prefix.
 */
public val com_squareup_invoices_detail_RealInvoiceDetailGateway_scope: KClass<ActivityScope> =
    ActivityScope::class
