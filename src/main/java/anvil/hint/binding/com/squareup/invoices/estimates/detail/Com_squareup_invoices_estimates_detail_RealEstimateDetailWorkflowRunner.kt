/*
 * Records RealEstimateDetailWorkflowRunner and ActivityScope as class references only, so loading
 * this package creates no runner instance.
 */
package anvil.hint.binding.com.squareup.invoices.estimates.detail

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.estimates.detail.RealEstimateDetailWorkflowRunner
import kotlin.reflect.KClass

public val com_squareup_invoices_estimates_detail_RealEstimateDetailWorkflowRunner_reference:
    KClass<RealEstimateDetailWorkflowRunner> = RealEstimateDetailWorkflowRunner::class

/**
 * Linked to the runner reference by the shared prefix.
 */
public val com_squareup_invoices_estimates_detail_RealEstimateDetailWorkflowRunner_scope:
    KClass<ActivityScope> = ActivityScope::class
