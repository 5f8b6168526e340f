/*
 * Pairs RealSendInvoiceViewBuilder with ActivityScope through matching _reference and _scope
 * properties.
 */
package anvil.hint.binding.com.squareup.invoice.edit.workflows.send

import com.squareup.dagger.ActivityScope
import com.squareup.invoice.edit.workflows.send.RealSendInvoiceViewBuilder
import kotlin.reflect.KClass

/**
 * Names the send-invoice view builder as the class that contributes a binding.
 */
public val com_squareup_invoice_edit_workflows_send_RealSendInvoiceViewBuilder_reference:
    KClass<RealSendInvoiceViewBuilder> = RealSendInvoiceViewBuilder::class

/**
 * Places that binding in the ActivityScope component.
 */
public val com_squareup_invoice_edit_workflows_send_RealSendInvoiceViewBuilder_scope:
    KClass<ActivityScope> = ActivityScope::class
