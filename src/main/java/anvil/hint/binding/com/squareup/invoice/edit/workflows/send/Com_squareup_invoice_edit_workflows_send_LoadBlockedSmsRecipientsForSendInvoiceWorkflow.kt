/*
 * Gives Anvil a class reference for LoadBlockedSmsRecipientsForSendInvoiceWorkflow and a matching
 * ActivityScope value in this package.
 */
package anvil.hint.binding.com.squareup.invoice.edit.workflows.send

import com.squareup.dagger.ActivityScope
import com.squareup.invoice.edit.workflows.send.LoadBlockedSmsRecipientsForSendInvoiceWorkflow
import kotlin.reflect.KClass

/**
 * Visibility sits on its own line, but the modifier still applies to the property declared below.
 */
public
val com_squareup_invoice_edit_workflows_send_LoadBlockedSmsRecipientsForSendInvoiceWorkflow_reference:
    KClass<LoadBlockedSmsRecipientsForSendInvoiceWorkflow> =
        LoadBlockedSmsRecipientsForSendInvoiceWorkflow::class

/**
 * The property is public like its partner, and its scope value is ActivityScope.
 */
public
val com_squareup_invoice_edit_workflows_send_LoadBlockedSmsRecipientsForSendInvoiceWorkflow_scope:
    KClass<ActivityScope> = ActivityScope::class
