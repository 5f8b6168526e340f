/*
 * Pairs RealInvoiceFileAttachmentViewBuilder with ActivityScope through two top-level KClass
 * values in the same package as the attachment helper's values.
 */
package anvil.hint.binding.com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.workflow.edit.fileattachments.RealInvoiceFileAttachmentViewBuilder
import kotlin.reflect.KClass

/**
 * The prefix spells out the full class path, which keeps these names distinct from the helper's in
 * this shared package.
 */
public val com_squareup_invoices_workflow_edit_fileattachments_RealInvoiceFileAttachmentViewBuilder_reference: KClass<RealInvoiceFileAttachmentViewBuilder> =
    RealInvoiceFileAttachmentViewBuilder::class

public val com_squareup_invoices_workflow_edit_fileattachments_RealInvoiceFileAttachmentViewBuilder_scope: KClass<ActivityScope> =
    ActivityScope::class
