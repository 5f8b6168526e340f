/*
 * Builds the initial sales report state by loading the stored config for the detail level from
 * either the basic or the detailed repository. It then picks the top section: overview when the
 * level enables it, otherwise details.
 */
package com.squareup.salesreport

import com.squareup.api.salesreport.DetailLevel
import com.squareup.api.salesreport.DetailLevel.Basic
import com.squareup.api.salesreport.DetailLevel.Detailed
import com.squareup.salesreport.SalesReportState.InitialState
import com.squareup.salesreport.SalesReportState.TopSectionState.SALES_DETAILS
import com.squareup.salesreport.SalesReportState.TopSectionState.SALES_OVERVIEW
import com.squareup.salesreport.basic.BasicSalesReportConfigRepository
import com.squareup.salesreport.detailed.DetailedSalesReportConfigRepository
import com.squareup.salesreport.util.BasicReportConfigPolicy
import com.squareup.salesreport.util.isOverviewEnabled
import javax.inject.Inject
import org.threeten.bp.LocalDate

/**
 * This class is just a provider of the initial [SalesReportState], built from the stored
 * report configuration for the given [DetailLevel].
 */
class RealInitialSalesReportStateProvider @Inject constructor(
  private val basicSalesReportConfigRepository: BasicSalesReportConfigRepository,
  private val detailedSalesReportConfigRepository: DetailedSalesReportConfigRepository,
  private val basicReportConfigPolicy: BasicReportConfigPolicy
) : InitialSalesReportStateProvider {

  override fun get(detailLevel: DetailLevel): SalesReportState {
    // Any level other than Basic reads the detailed repository, so Detailed lands there.
    val reportConfig = if (detailLevel == Basic) {
      basicSalesReportConfigRepository.get()
    } else {
      detailedSalesReportConfigRepository.get()
    }
    // The top section depends only on isOverviewEnabled, not on the loaded config; for example, a
    // level where it returns false opens on SALES_DETAILS.
    return InitialState(
        reportConfig,
        SalesReportState.UiSelectionState(
            if (detailLevel.isOverviewEnabled()) SALES_OVERVIEW else
              SALES_DETAILS
        )
    )
  }

  private fun earliestSelectableDate(detailLevel: DetailLevel): LocalDate? = when (detailLevel) {
    Basic -> basicReportConfigPolicy.earliestSelectableReportDate
    Detailed -> null
  }
}
