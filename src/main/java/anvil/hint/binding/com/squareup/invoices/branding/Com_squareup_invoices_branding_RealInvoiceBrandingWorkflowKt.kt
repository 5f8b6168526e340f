/*
 * Pairs RealInvoiceBrandingWorkflow with the ActivityScope class as two public top-level KClass
 * values, with no logic.
 */
package anvil.hint.binding.com.squareup.invoices.branding

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.branding.RealInvoiceBrandingWorkflow
import kotlin.reflect.KClass

public val com_squareup_invoices_branding_RealInvoiceBrandingWorkflow_reference: KClass<RealInvoiceBrandingWorkflow> =
        RealInvoiceBrandingWorkflow::class

/**
 * Holds the scope class under the same name prefix as the workflow reference.
 */
public val com_squareup_invoices_branding_RealInvoiceBrandingWorkflow_scope: KClass<ActivityScope> =
        ActivityScope::class
