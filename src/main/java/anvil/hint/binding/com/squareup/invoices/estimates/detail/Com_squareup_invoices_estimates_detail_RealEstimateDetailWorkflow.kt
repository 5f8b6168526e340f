/*
 * Pairs RealEstimateDetailWorkflow with ActivityScope through two KClass properties whose names
 * differ only in their _reference and _scope endings.
 */
package anvil.hint.binding.com.squareup.invoices.estimates.detail

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.estimates.detail.RealEstimateDetailWorkflow
import kotlin.reflect.KClass

public val com_squareup_invoices_estimates_detail_RealEstimateDetailWorkflow_reference:
    KClass<RealEstimateDetailWorkflow> = RealEstimateDetailWorkflow::class

public val com_squareup_invoices_estimates_detail_RealEstimateDetailWorkflow_scope:
    KClass<ActivityScope> = ActivityScope::class
