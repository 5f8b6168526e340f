/*
 * Pairs RealAttachmentHelper with ActivityScope through two top-level KClass values and holds no
 * logic.
 */
package anvil.hint.binding.com.squareup.invoices.workflow.edit.fileattachments

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.workflow.edit.fileattachments.RealAttachmentHelper
import kotlin.reflect.KClass

/**
 * Typed with its exact class, so KClass<RealAttachmentHelper> rejects any other class at compile
 * time.
 */
public val com_squareup_invoices_workflow_edit_fileattachments_RealAttachmentHelper_reference: KClass<RealAttachmentHelper> =
    RealAttachmentHelper::class

public val com_squareup_invoices_workflow_edit_fileattachments_RealAttachmentHelper_scope: KClass<ActivityScope> =
    ActivityScope::class
