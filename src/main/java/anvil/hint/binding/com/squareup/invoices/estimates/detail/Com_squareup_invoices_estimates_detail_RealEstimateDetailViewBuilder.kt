/*
 * Publishes RealEstimateDetailViewBuilder and ActivityScope as constant KClass values, mirroring
 * the invoice detail view builder entries in a separate estimates package.
 */
package anvil.hint.binding.com.squareup.invoices.estimates.detail

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.estimates.detail.RealEstimateDetailViewBuilder
import kotlin.reflect.KClass

public val com_squareup_invoices_estimates_detail_RealEstimateDetailViewBuilder_reference:
    KClass<RealEstimateDetailViewBuilder> = RealEstimateDetailViewBuilder::class

/**
 * Paired with the builder reference by name prefix.
 */
public val com_squareup_invoices_estimates_detail_RealEstimateDetailViewBuilder_scope:
    KClass<ActivityScope> = ActivityScope::class
