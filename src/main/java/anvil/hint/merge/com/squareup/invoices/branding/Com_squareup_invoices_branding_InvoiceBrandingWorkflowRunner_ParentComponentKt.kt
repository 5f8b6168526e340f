/*
 * Records InvoiceBrandingWorkflowRunner.ParentComponent as contributed to ActivityScope, using a
 * reference property and a scope property that Anvil's merging reads as a pair.
 */
package anvil.hint.merge.com.squareup.invoices.branding

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.branding.InvoiceBrandingWorkflowRunner
import kotlin.reflect.KClass

public 
    val com_squareup_invoices_branding_InvoiceBrandingWorkflowRunner_ParentComponent_reference: 
    KClass<InvoiceBrandingWorkflowRunner.ParentComponent> = 
    InvoiceBrandingWorkflowRunner.ParentComponent::class

/**
 * The scope class decides which merged components take in the referenced interface.
 */
public 
    val com_squareup_invoices_branding_InvoiceBrandingWorkflowRunner_ParentComponent_scope: 
    KClass<ActivityScope> = 
    ActivityScope::class
