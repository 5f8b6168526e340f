/*
 * Pairs RealInvoiceBrandingWorkflowRunner with the ActivityScope class as two public top-level
 * KClass values, with no logic.
 */
package anvil.hint.binding.com.squareup.invoices.branding

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.branding.RealInvoiceBrandingWorkflowRunner
import kotlin.reflect.KClass

public val com_squareup_invoices_branding_RealInvoiceBrandingWorkflowRunner_reference: KClass<RealInvoiceBrandingWorkflowRunner> =
        RealInvoiceBrandingWorkflowRunner::class

/**
 * Holds the scope class under the same name prefix as the runner reference.
 */
public val com_squareup_invoices_branding_RealInvoiceBrandingWorkflowRunner_scope: KClass<ActivityScope> =
        ActivityScope::class
