/*
 * Provides the edit-item main screen's applied-locations banner presenter and its unit-assignment
 * layout, each once per EditItemMainScreen scope. The banner's strings and its two feature flags
 * are derived from the item type held in the presenter's EditItemScope.
 */
package com.squareup.ui.items

import com.squareup.api.items.Item
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.dagger.SingleIn
import com.squareup.ui.items.unit.AssignUnitToVariationWorkflowRunner
import com.squareup.util.Res

import dagger.Provides

@dagger.Module
class RealEditItemMainScreenComponentModule {

  @Provides@SingleIn(EditItemMainScreen::class) fun provideAppliedLocationsBannerPresenter(
    appliedLocationCountFetcher: CatalogAppliedLocationCountFetcher,
    res: Res,
    presenter: EditItemMainPresenter,
    catalogIntegrationController: CatalogIntegrationController
  ): AppliedLocationsBannerPresenter {
    val type = presenter.editItemScope.type
    // Only REGULAR items report multiple-location support; every other type gets false.
    val itemSupportsMultipleLocations = type == Item.Type.REGULAR

    // Timed pricing only applies to appointment services while the new catalog integration
    // feature is not shown.
    val itemSupportsTimedPricing =
      type == Item.Type.APPOINTMENTS_SERVICE && !catalogIntegrationController.shouldShowNewFeature()
    // For example, an APPOINTMENTS_SERVICE item while the new feature is shown yields false for
    // both flags, but still gets its own type's string ids.
    val itemStringIds = ItemEditingStringIds.getStringsForCatalogItemType(type)
    val bannerPresenter = AppliedLocationsBannerPresenter(
        appliedLocationCountFetcher,
        res,
        itemStringIds,
        presenter,
        itemSupportsMultipleLocations,
        itemSupportsTimedPricing
    )
    return bannerPresenter
  }

  @Provides@SingleIn(EditItemMainScreen::class) fun provideAssignUnitLayoutConfiguration(
  ): AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration {
    // The main screen always uses the full-sheet layout for unit assignment.
    return AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration.FULL_SHEET
  }
}
