/*
 * Builds the data for the second page of estimate editing: a header, bottom-button styling and a
 * list of sections. The layout depends on whether the estimate has several packages. A
 * multi-package estimate lists its packages, plus an add-package row when the estimate allows
 * another package. A single-package estimate shows its line items and an add-package row, and may
 * also show a dismissable create-package tip at the top. That tip depends on a stored preference
 * and the Invoices Plus display type, and the payment-schedule and due rows depend on a feature
 * flag.
 */
package com.squareup.estimates.edit.workflow

import com.f2prateek.rx.preferences2.Preference
import com.squareup.estimates.edit.EditEstimateBottomButtonTextFactory
import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EditEstimateHeaderData
import com.squareup.estimates.edit.EditEstimateHeaderData.EditEstimatePage.SECOND
import com.squareup.estimates.edit.EditEstimateStyling
import com.squareup.estimates.edit.displayDetails
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.ADD_ITEM_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.EDIT_SURCHARGE_LINE_ITEM_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData.EventKey.LINE_ITEM_CLICKED
import com.squareup.estimates.edit.workflow.EditEstimate2ScreenData.EventKey
import com.squareup.estimates.edit.workflow.EditEstimate2ScreenData.EventKey.AddPaymentScheduleClicked
import com.squareup.estimates.edit.workflow.EditEstimate2ScreenData.EventKey.DueRowClicked
import com.squareup.estimates.edit.workflow.EditEstimate2ScreenData.EventKey.EditPaymentScheduleClicked
import com.squareup.estimates.edit.workflow.EditEstimate2ScreenData.EventKey.EditServiceDateClicked
import com.squareup.estimates.edit.workflow.EditEstimate2ScreenData.EventKey.PackageClicked
import com.squareup.estimates.edit.workflow.packages.ShowCreatePackageTooltip
import com.squareup.features.invoices.widgets.DisplayType
import com.squareup.features.invoices.widgets.DisplayType.LIMITED_TRIAL
import com.squareup.features.invoices.widgets.DisplayType.UNAVAILABLE
import com.squareup.features.invoices.widgets.Header
import com.squareup.features.invoices.widgets.R
import com.squareup.features.invoices.widgets.SectionData
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.features.invoices.widgets.SectionElement.ButtonData
import com.squareup.features.invoices.widgets.SectionElement.CartEntryData
import com.squareup.features.invoices.widgets.SectionElement.DismissableMessageData
import com.squareup.features.invoices.widgets.SectionElement.RowData
import com.squareup.features.invoices.widgets.addDividers
import com.squareup.features.invoices.widgets.toDisplayType
import com.squareup.invoices.estimates.getCart
import com.squareup.invoices.estimates.isMultiPackage
import com.squareup.invoices.subscription.modal.asEntityFeatureAvailability
import com.squareup.money.of
import com.squareup.noho.NohoRow.Icon.SimpleIcon
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_AUTOCONVERT_ESTIMATE
import com.squareup.text.Formatter
import com.squareup.util.Res
import javax.inject.Inject
import com.squareup.common.invoices.R as CommonInvoicesR
import com.squareup.estimates.edit.impl.R as EstimatesR

/**
 * Implements the page-two screen-data factory; all inputs other than the method arguments are
 * injected, and the tooltip preference is read again on every create call.
 */
class EditEstimateScreen2DataFactory
@Inject
constructor(
  private val sharedSectionData: EstimateSharedInternalSectionData,
  private val features: Features,
  private val res: Res,
  private val headerDataFactory: EditEstimateHeaderData.Factory,
  private val bottomButtonTextFactory: EditEstimateBottomButtonTextFactory,
  @ShowCreatePackageTooltip
  private val showCreatePackageTooltip: Preference<Boolean>,
  private val moneyFormatter: @JvmSuppressWildcards Formatter<Money>,
  private val currencyCode: CurrencyCode,
) : EditEstimate2ScreenData.Factory {
  // Combines the independently built header, styling and section list into the screen data,
  // passing showProgress through unchanged.
  override fun create(
    estimate: Estimate,
    editEstimateContext: EditEstimateContext,
    invoicesPlusState: InvoicesPlusState,
    showProgress: Boolean,
  ): EditEstimate2ScreenData {

    // The Invoices Plus display type is worked out once here and reused by every section, so the
    // add-package row and the tooltip always agree on availability; the feature availability
    // argument is null when the context has no display details.
    val invoicesPlusDisplayType = invoicesPlusState
      .toDisplayType(editEstimateContext.displayDetails()?.feature_availability?.asEntityFeatureAvailability())

    val headerData = headerDataFactory.create(
      editEstimateContext,
      SECOND
    )
    // The second argument is true only while editing a draft, because it negates
    // isEditingNonDraft.
    val styling = EditEstimateStyling(
      bottomButtonTextFactory.create(
        estimate,
        editEstimateContext,
        SECOND
      ),
      !editEstimateContext.isEditingNonDraft,
      editEstimateBackground()
    )

    // The multi-package check chooses between two section layouts that share only the add-package
    // section.
    val sections = if (estimate.isMultiPackage) {
      multiPackageEstimateSections(estimate, invoicesPlusDisplayType)
    } else {
      singlePackageEstimateSections(estimate, invoicesPlusDisplayType)
    }

    return EditEstimate2ScreenData(headerData, showProgress, styling, sections)
  }

  // The add-package section has no header here because the packages section above it already shows
  // the multiple-packages header; when canAddPackage is false, takeIf yields null and
  // listOfNotNull drops the section.
  private fun multiPackageEstimateSections(estimate: Estimate, invoicesPlusDisplayType: DisplayType): List<SectionData> {
    return listOfNotNull(
        packagesSection(estimate.packages),
        addPackageSection(
            showHeader = false,
            invoicesPlusDisplayType = invoicesPlusDisplayType
        ).takeIf {
          estimate.canAddPackage()
        }
      )
      .addDividers(forceIncludeDivider = true)
  }

  // Dividers are added before the tooltip section is prepended, so the tooltip never takes part in
  // the divider pass.
  private fun singlePackageEstimateSections(
    estimate: Estimate,
    invoicesPlusDisplayType: DisplayType
  ): List<SectionData> {
    return listOfNotNull(
      lineItemSection(estimate),
      addPackageSection(showHeader = true, invoicesPlusDisplayType = invoicesPlusDisplayType)
    )
      .addDividers(forceIncludeDivider = true)
      .prependCreatePackageSection(invoicesPlusDisplayType)
  }

  // Returns a tooltip section only when the preference is true and Invoices Plus is not
  // UNAVAILABLE; the title is the limited-trial title for LIMITED_TRIAL and the pro-tip title
  // otherwise.
  private fun createPackageTooltipSection(invoicesPlusDisplayType: DisplayType): SectionData? =
    if (showCreatePackageTooltip.get() && invoicesPlusDisplayType != UNAVAILABLE) {
      SectionData(
        Header.None,
        listOfNotNull(
          DismissableMessageData(
            title =
            if (invoicesPlusDisplayType == LIMITED_TRIAL) {
              res.getString(R.string.limited_time_trial_title)
            } else {
              res.getString(EstimatesR.string.pro_tip_uppercase)
            },
            message = res.getString(EstimatesR.string.create_package_tip),
            event = EventKey.CreatePackageTooltipClicked
          )
        )
      )
    } else {
      null
    }

  // Used only for single-package estimates and reads the first package, so an estimate with no
  // packages makes first() throw NoSuchElementException.
  private fun lineItemSection(estimate: Estimate): SectionData {
    val cart = estimate.getCart()
    val estimatePackage = estimate.packages
      .first()
    val paymentRequests = estimatePackage.payment_requests
    // Element order is cart entries, the add-item button, payment schedule, due row and service
    // date; listOfNotNull drops any element that comes back null.
    return SectionData(
      header = Header.Show(res.getString(
        CommonInvoicesR.string.line_items
      )),
      elements = listOfNotNull<SectionElement>(
        CartEntryData.toCartEntryDataOrNull(cart, LINE_ITEM_CLICKED, EDIT_SURCHARGE_LINE_ITEM_CLICKED),
        ButtonData(
          title = res.getString(R.string.add_line_item_or_discount),
          event = ADD_ITEM_CLICKED,
          icon = R.drawable.add_item_row_icon
        ),
        sharedSectionData.paymentSchedule(
          paymentRequests,
          cart,
          AddPaymentScheduleClicked,
          EditPaymentScheduleClicked
        ).takeIf { features.isEnabled(INVOICES_AUTOCONVERT_ESTIMATE) },
        sharedSectionData.dueRow(
          paymentRequests,
          cart,
          DueRowClicked
        ).takeIf { features.isEnabled(INVOICES_AUTOCONVERT_ESTIMATE) },
        sharedSectionData.serviceDateRow(
          estimatePackage,
          EditServiceDateClicked,
          cart
        )
      )
    )
  }

  // Each row's click event carries the package's zero-based position, so the event index matches
  // the order of the packages list.
  private fun packagesSection(packages: List<EstimatePackage>): SectionData {
    val header = Header.Show(
      res.getString(
        EstimatesR.string.multiple_packages
      )
    )
    val elements = packages
      .mapIndexed { index, estimatePackage ->
        RowData(
          title = RowData.Text(estimatePackage.titleOrDefault(index), true),
          value = RowData.Text(estimatePackage.getDescriptionOrDefault(), true),
          icon = R.drawable.details_row_icon,
          event = PackageClicked(index)
        )
      }
    return SectionData(
      header = header,
      elements = elements
    )
  }

  // The row keeps the display type in every case, and UNAVAILABLE also switches it to the disabled
  // icon.
  private fun addPackageSection(
    showHeader: Boolean,
    invoicesPlusDisplayType: DisplayType
  ): SectionData {
    val header = if (showHeader) {
      Header.Show(
        res.getString(
          EstimatesR.string.multiple_packages
        )
      )
    } else {
      Header.None
    }

    // The section always holds exactly one row, which raises AddPackageClicked.
    return SectionData(
      header,
      listOf(
        RowData(
          title = RowData.Text(res.getString(
            EstimatesR.string.add_package_title
          )),
          value = RowData.Text(res.getString(
            EstimatesR.string.add_package_description
          )),
          event = EventKey.AddPackageClicked,
          icon =
          if (invoicesPlusDisplayType == UNAVAILABLE) R.drawable.add_row_icon_disabled else R.drawable.add_row_icon,
          displayType = invoicesPlusDisplayType
        )
      )
    )
  }

  // The tooltip section is absent when createPackageTooltipSection returns null, leaving the list
  // unchanged.
  private fun List<SectionData>.prependCreatePackageSection(invoicesPlusDisplayType: DisplayType) =
    listOfNotNull(createPackageTooltipSection(invoicesPlusDisplayType)) + this

  // A null or blank title falls back to a numbered default title, counted from one. For example,
  // the package at index 2 gets number 3.
  private fun EstimatePackage.titleOrDefault(index: Int) = title.takeUnless {
    it.isNullOrBlank()
  } ?: res.phrase(
    EstimatesR.string.multiple_package_default_title
  )
    .put("number", index + 1)
    .format()
    .toString()

  // Without a description only the package total is shown.
  private fun EstimatePackage.getDescriptionOrDefault() = if (description.isNullOrBlank()) {
    // Formats the package total as the whole value.
    moneyFormatter.format(amount)
  } else {
    // With a description, the formatted total and the description are combined through one phrase;
    // both branches are converted to String by the trailing toString.
    res.phrase(
      EstimatesR.string.multiple_package_description_with_total
    )
      .put("package_total", moneyFormatter.format(amount))
      .put("package_description", description)
      .format()
  }.toString()

  // Falls back to zero in the injected currency when the cart, its amounts or the total money is
  // missing, so the package rows always have an amount to format.
  private val EstimatePackage.amount: Money
    get() = cart?.amounts?.total_money ?: of(currencyCode, 0L)
}
