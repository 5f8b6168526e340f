/*
 * Turns an estimate load state into the model an estimate detail screen renders: a busy marker, a
 * failure title and message, or a list of sections with an action bar title and an edit flag.
 * Factory.create branches on the state, and for a loaded estimate createShow builds sections in a
 * fixed order: header with total and timeline, details, rejected packages, line items, contracts,
 * attachments and buttons. It then drops the null ones, adds dividers and may put a warning first.
 * Whether packages show as separate entries depends on a feature flag and on the estimate having
 * more than one package, and that test steers several builders.
 */
package com.squareup.invoices.estimates.detail

import com.squareup.features.invoices.widgets.Header
import com.squareup.features.invoices.widgets.NoOp
import com.squareup.features.invoices.widgets.SectionData
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.features.invoices.widgets.addDividers
import com.squareup.invoices.InvoiceCartUtils
import com.squareup.invoices.InvoiceCountryFeatureSupport
import com.squareup.invoices.InvoiceDateUtility
import com.squareup.invoices.InvoicesHelperTextUtility
import com.squareup.invoices.estimates.LoadedState
import com.squareup.invoices.estimates.R
import com.squareup.invoices.estimates.isEditable
import com.squareup.invoices.estimates.selectedPackage
import com.squareup.invoices.formatForDisplay
import com.squareup.invoices.isFull
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import com.squareup.protos.common.Money
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_ESTIMATES_FILE_ATTACHMENTS
import com.squareup.settings.server.Features.Feature.INVOICES_ESTIMATES_PACKAGES_EDITING
import com.squareup.settings.server.Features.Feature.INVOICES_ESTIMATES_PACKAGES_READONLY_SUPPORT
import com.squareup.settings.server.Features.Feature.INVOICES_SHOW_SERVICE_DATE
import com.squareup.text.Formatter
import com.squareup.text.MediumForm
import com.squareup.text.PhoneNumberHelper
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Res
import com.squareup.util.SquareCollections
import com.squareup.util.Strings

import java.text.DateFormat

import javax.inject.Inject

/**
 * Closed set of screen states, so a renderer's when over them needs no else branch.
 */
sealed class EstimateDetailScreenData {

  /**
   * Shown while no estimate has been loaded yet.
   */
  object Busy : EstimateDetailScreenData()

  /**
   * Carries the title and body of a failed load, copied unchanged from the load state.
   */
  data class Failure(
    val title: String,
    val message: String
  ) : EstimateDetailScreenData()

  /**
   * Fully built screen; sections are already ordered and divided, and canEdit decides whether
   * editing is offered.
   */
  data class Show(
    val actionBarTitle: String,
    val canEdit: Boolean,
    val sections: List<SectionData>,
    val spinnerOverScreenState: SpinnerOverScreenState,
  ) : EstimateDetailScreenData()

  /**
   * Stateless builder: every output is derived from the arguments of create plus the injected
   * formatters, resources, feature flags and sub-factories, so one instance can serve repeated
   * calls.
   */
  class Factory @Inject constructor(
    @MediumForm private val dateFormatter: DateFormat,
    private val moneyFormatter: Formatter<Money>,
    private val res: Res,
    private val estimateButtonDataFactory: EstimateButtonDataFactory,
    private val estimatesTimelineDataFactory: EstimatesTimelineDataFactory,
    private val paymentRequestDataFactory: PackagePaymentRequestDataFactory,
    private val features: Features,
    private val phoneNumberHelper: PhoneNumberHelper,
    private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
    private val invoiceCountryFeatureSupport: InvoiceCountryFeatureSupport
  ) {
    /**
     * busyDeepLinking only affects a loaded estimate, where it turns the full-screen spinner on;
     * for the Empty and Failed states it is ignored.
     */
    fun create(
      loadedState: LoadedState,
      busyDeepLinking: Boolean,
      invoicesPlusState: InvoicesPlusState
    ): EstimateDetailScreenData {
      return when (loadedState) {
        is LoadedState.Loaded -> {
          createShow(
            loadedState.estimate,
            loadedState.attachedContracts,
            if (busyDeepLinking) {
              // A new Show instance is created on each call, while Hide is a single shared object.
              SpinnerOverScreenState.Show()
            } else SpinnerOverScreenState.Hide,
            invoicesPlusState
          )
        }
        is LoadedState.Empty -> {
          // An empty load state maps to Busy rather than to an empty Show, so no sections are
          // built without an estimate.
          Busy
        }
        is LoadedState.Failed -> {
          Failure(
            loadedState.failure.title,
            loadedState.failure.body
          )
        }
      }
    }

    /**
     * Sections are collected first and post-processed afterwards, so the warning added below never
     * passes through addDividers or the flag reset.
     */
    private fun createShow(
      displayDetails: EstimateDisplayDetails,
      attachedContracts: List<ContractMetadata>?,
      showSpinnerOverScreen: SpinnerOverScreenState,
      invoicesPlusState: InvoicesPlusState
    ): EstimateDetailScreenData {
      // The buyer name wins when both payer and buyer_name are non-null; otherwise the title falls
      // back to the merchant estimate number.
      val estimateTitle = displayDetails.estimate.payer?.buyer_name?.let { buyer ->
        res.phrase(R.string.estimate_to_customer)
            .put("customer_name", buyer)
            .format()
            .toString()
      } ?: res.phrase(R.string.estimate_detail_estimate_number_title)
          .put("number", displayDetails.estimate.merchant_estimate_number)
          .format()
          .toString()

      val createdSections = mutableListOf<SectionData>().apply {
        addSection(createInvoiceDetailHeaderSection(displayDetails))
        addSection(createInvoiceDetailSection(displayDetails))
        addSection(createRejectedPackagesSection(displayDetails))
        // Line items get their own section only when packages are not shown separately; otherwise
        // each package row carries its own cart. The first package's cart is used, and an empty
        // cart adds nothing.
        if (!shouldDisplayPackages(displayDetails) &&
            !InvoiceCartUtils.isEmpty(displayDetails.estimate.packages[0].cart)
        ) {
          val cartSection = SectionData(
              Header.Show(res.getString(R.string.estimate_detail_line_items_all_caps)),
              listOf(
                  SectionElement.CartEntryData(
                      cart = displayDetails.estimate.packages[0].cart
                  )
              )
          )
          addSection(cartSection)
        }
        addSection(createAttachedContractsSection(attachedContracts))
        addSection(createAttachmentSection(displayDetails))
        addSection(createBottomButtonSection(displayDetails, invoicesPlusState))
      }
          .addDividers()
          // Every section keeps its first four values and gets its fifth flag cleared.
          .map { it.copy(it.component1(), it.component2(), it.component3(), it.component4(), false) }
          .toMutableList()

      // The warning is inserted at index 0 after dividers were added, so it sits above the header
      // and has no divider of its own. It appears only when packages are displayed but package
      // editing is disabled.
      if (shouldDisplayPackages(displayDetails)) {
        if (!features.isEnabled(INVOICES_ESTIMATES_PACKAGES_EDITING)) {
          createdSections.add(
              0,
              multiplePackagesEditingWarningSection()
          )
        }
      }

      // Computed independently of the sections, from the display state and package flags only.
      val canEdit = canEdit(displayDetails)

      return Show(
          sections = createdSections,
          actionBarTitle = estimateTitle,
          canEdit = canEdit,
          spinnerOverScreenState = showSpinnerOverScreen
      )
    }

    /**
     * The header total comes from the selected package's cart. With no selection it comes from the
     * package with the smallest total; for example, totals of 500 and 300 show 300.
     */
    private fun createInvoiceDetailHeaderSection(displayDetails: EstimateDisplayDetails): SectionData {
      val selected = displayDetails.selectedPackage
      val cart: Cart = selected?.cart ?: displayDetails.estimate
          .packages
          .map { it.cart }
          .minByOrNull { it.amounts.total_money.amount }!!

      val totalDue = InvoicesHelperTextUtility.formatWithSmallDollar(
          moneyFormatter, cart.amounts.total_money
      )
      val headerSectionData = SectionElement.InvoiceDetailHeaderData(
          primaryValue = totalDue,
          primaryText = res.getString(R.string.estimate_total)
      )

      // The boolean argument is passed through to the timeline factory unchanged.
      val timeLineData = estimatesTimelineDataFactory.create(displayDetails, true)

      return SectionData(
          Header.None,
          listOf(headerSectionData, timeLineData)
      )
    }

    /**
     * Rows are added in display order: bill to, optional custom title, estimate number, optional
     * estimate date, expiry, optional service date, message, then package rows.
     */
    private fun createInvoiceDetailSection(displayDetails: EstimateDisplayDetails): SectionData {
      val billToSection = mutableListOf<SectionElement>().apply {
        add(
            SectionElement.FloatingHeaderRowData(
                title = res.getString(com.squareup.common.invoices.R.string.bill_to),
                value = displayDetails.estimate.payer.formatForDisplay(
                    phoneNumberHelper = phoneNumberHelper,
                    merchantCountryCode = merchantCountryCodeProvider.countryCode,
                    invoiceCountryFeatureSupport = invoiceCountryFeatureSupport
                )
            )
        )
        // A null, empty or whitespace-only estimate_name leaves out the title row.
        val hasCustomTitle = !displayDetails.estimate.estimate_name.isNullOrBlank()
        if (hasCustomTitle) {
          add(
              SectionElement.FloatingHeaderRowData(
                  title = res.getString(R.string.estimate_detail_title),
                  value = displayDetails.estimate.estimate_name
              )
          )
        }
        add(
            SectionElement.FloatingHeaderRowData(
                title = res.getString(R.string.estimate_detail_id),
                value = displayDetails.estimate.merchant_estimate_number
            )
        )
        // sendRow can return null, in which case no date row is added.
        sendRow(displayDetails)?.let(::add)
        add(expireRow(displayDetails))
        // The service date is read from the first package and shown here only if it is set and the
        // service date feature is on.
        displayDetails.estimate.packages.first().service_date
            ?.takeIf { features.isEnabled(INVOICES_SHOW_SERVICE_DATE) }
            // Skipped when packages are displayed; each package shows its own service date.
            ?.takeUnless { shouldDisplayPackages(displayDetails) }
            ?.let { date ->
              add(
                  SectionElement.FloatingHeaderRowData(
                      title = res.getString(com.squareup.common.invoices.R.string.sale_or_service_date_title),
                      value = InvoiceDateUtility.getYMDDateString(
                          date,
                          dateFormatter
                      )
                  )
              )
            }
        add(
            SectionElement.FloatingHeaderRowData(
                title = res.getString(com.squareup.common.invoices.R.string.message),
                value = displayDetails.estimate.description
            )
        )
        // Without a selected package every package is listed, numbered by its position among
        // non-null packages. With a selection, only the chosen package appears here, and the
        // others go to the rejected section.
        if (shouldDisplayPackages(displayDetails)) {
          if (displayDetails.selected_package_token.isNullOrBlank()) {
            displayDetails.estimate.packages.filterNotNull().forEachIndexed { index, estimatePackage ->
              add(toPackageData(estimatePackage, index))
            }
          } else {
            // The index is taken in the null-filtered list, so the default title number matches
            // the number the package would get in the unselected listing.
            val filterPackages = displayDetails.estimate.packages.filterNotNull()
            val selectedIndex = filterPackages.indexOfFirst {
              it.token == displayDetails.selected_package_token
            }
            add(toPackageData(filterPackages[selectedIndex], selectedIndex))
          }
        }
      }

      return SectionData(
          Header.Show(res.getString(R.string.estimate_detail_estimate_details_all_caps)),
          billToSection
      )
    }

    /**
     * Produces a section only when packages are displayed and a package has been selected.
     * Otherwise it returns null, which addSection skips.
     */
    private fun createRejectedPackagesSection(displayDetails: EstimateDisplayDetails): SectionData? {
      if (!shouldDisplayPackages(displayDetails)) return null
      if (displayDetails.selected_package_token.isNullOrBlank()) return null

      // Indexes are taken before the selected package is filtered out, so default titles keep the
      // numbering of the unselected list. Example: with three packages and the second selected,
      // the first and third get numbers 1 and 3.
      return SectionData(
          Header.Show(res.getString(R.string.estimate_detail_rejected_packages_all_caps)),
          displayDetails.estimate.packages.filterNotNull()
              .mapIndexedNotNull { index, estimatePackage ->
                if (estimatePackage.token == displayDetails.selected_package_token) return@mapIndexedNotNull null
                return@mapIndexedNotNull toPackageData(estimatePackage, index)
              }
      )
    }

    /**
     * Returns null for a null or empty attachment list, so no empty attachments header is shown.
     */
    private fun createAttachmentSection(estimateDisplayDetails: EstimateDisplayDetails): SectionData? {
      val attachments = estimateDisplayDetails.estimate.attachment

      if (SquareCollections.isNullOrEmpty(attachments)) {
        return null
      }

      // Attachment rows only react to clicks when file attachments are enabled.
      val actionHandler = if (features.isEnabled(INVOICES_ESTIMATES_FILE_ATTACHMENTS)) {
        // With the flag off the rows still render but emit NoOp, so tapping does nothing.
        EstimateDetailScreenEventKey.ATTACHMENT_ROW_CLICKED
      } else NoOp

      return SectionData(
          header = Header.Show(res.getString(R.string.estimate_attachments_uppercase)),
          elements = listOf(
              SectionElement.AttachmentRows(
                  attachmentList = attachments,
                  event = actionHandler
              )
          )
      )
    }

    /**
     * Contracts need both a non-empty list and the contracts feature flag; each row carries a
     * click event holding its own metadata.
     */
    private fun createAttachedContractsSection(contracts: List<ContractMetadata>?): SectionData? {
      if (contracts.isNullOrEmpty() || !features.isEnabled(Features.Feature.INVOICES_ATTACH_CONTRACTS)) {
        return null
      }

      return SectionData(
          header = Header.Show(res.getString(com.squareup.common.invoices.R.string.uppercase_attached_contracts)),
          elements = contracts.map { metadata ->
            SectionElement.ContractData(
                contract = metadata,
                event = ContractClicked(metadata)
            )
          }
      )
    }

    /**
     * The button factory decides which actions apply; an empty result yields null so no empty
     * section is added.
     */
    private fun createBottomButtonSection(
      displayDetails: EstimateDisplayDetails,
      invoicesPlusState: InvoicesPlusState
    ): SectionData? {
      val bottomButtons =
        estimateButtonDataFactory.createForDetailScreen(
          displayDetails = displayDetails,
          invoicesPlusState = invoicesPlusState
        )
      return if (bottomButtons.isEmpty()) {
        null
      } else {
        SectionData(
            Header.None,
            bottomButtons
        )
      }
    }

    /**
     * Prefers the actual delivery time over the scheduled date. delivered_at is formatted with the
     * ISO date helper, and scheduled_on with the year-month-day helper.
     */
    private fun sendRow(displayDetails: EstimateDisplayDetails): SectionElement.FloatingHeaderRowData? {
      // Estimates shared through a link get no estimate date row.
      if (displayDetails.estimate.delivery_method == Estimate.DeliveryMethod.SHARE_LINK) {
        return null
      }
      return if (displayDetails.delivered_at != null)
        SectionElement.FloatingHeaderRowData(
            title = res.getString(R.string.estimate_detail_estimate_date),
            value = InvoiceDateUtility.getISODateString(
                displayDetails.delivered_at,
                dateFormatter
            )
        )
      else if (displayDetails.estimate.scheduled_on != null) SectionElement.FloatingHeaderRowData(
          title = res.getString(R.string.estimate_detail_estimate_date),
          value = InvoiceDateUtility.getYMDDateString(
              displayDetails.estimate.scheduled_on!!,
              dateFormatter
          )
      )
      else {
        null
      }
    }

    /**
     * Always yields a row: a missing expires_on shows the "never" text instead of a date.
     */
    private fun expireRow(displayDetails: EstimateDisplayDetails): SectionElement.FloatingHeaderRowData {
      return SectionElement.FloatingHeaderRowData(
          title = res.getString(R.string.estimate_detail_expires),
          value = displayDetails.estimate.expires_on?.let {
            InvoiceDateUtility.getYMDDateString(it, dateFormatter)
          } ?: res.getString(R.string.estimate_detail_expires_never)
      )
    }

    /**
     * Informational box only, with no event; its message is formatted from a phrase with a
     * placeholder filled in.
     */
    private fun multiplePackagesEditingWarningSection() = SectionData(
        header = Header.None,
        elements = listOf(
            SectionElement.InfoBoxData(
                message = res.phrase(R.string.estimate_multiple_package_edit_warning)
                    .put("prod_url", "dashboard.example")
                    .format().toString()
            )
        )
    )

    /**
     * Lets every optional section builder return null and have it skipped, keeping the build
     * sequence in createShow free of null checks.
     */
    private fun MutableList<SectionData>.addSection(sectionData: SectionData?) {
      sectionData?.also(::add)
    }

    /**
     * Both conditions must hold: the read-only packages flag and more than one package. A
     * single-package estimate is always shown as a plain cart.
     */
    private fun shouldDisplayPackages(displayDetails: EstimateDisplayDetails): Boolean =
        features.isEnabled(INVOICES_ESTIMATES_PACKAGES_READONLY_SUPPORT) && displayDetails.hasPackages()

    /**
     * Each package row bundles titles, description, cart, and three optional parts. The payment
     * schedule is left out when payment_requests.isFull() is true, attachments when the list is
     * null or empty, and the service date when it is missing or the feature is off.
     */
    private fun toPackageData(
      estimatePackage: EstimatePackage,
      index: Int
    ): SectionElement.PackageData {
      return SectionElement.PackageData(
          expandedTitle = expandedTitle(estimatePackage, index),
          collapsedTitle = collapsedTitle(estimatePackage, index),
          description = estimatePackage.description,
          cartEntryData = SectionElement.CartEntryData(
              cart = estimatePackage.cart
          ),
          paymentScheduleData = SectionElement.PaymentRequestRows(
              paymentRequestData = paymentRequestDataFactory.create(estimatePackage)
          )
              .takeUnless { estimatePackage.payment_requests.isFull() }
        ,
        attachmentRows = SectionElement.AttachmentRows(
              attachmentList = estimatePackage.attachment,
              event = EstimateDetailScreenEventKey.ATTACHMENT_ROW_CLICKED
          ).takeIf { !estimatePackage.attachment.isNullOrEmpty() },
          serviceDate = estimatePackage.service_date
              ?.takeIf { features.isEnabled(INVOICES_SHOW_SERVICE_DATE) }
              ?.let { date ->
                res.phrase(R.string.estimate_package_service_date)
                    .put("service_date", InvoiceDateUtility.getYMDDateString(date, dateFormatter))
                    .format()
                    .toString()
              }
      )
    }

    /**
     * A null or blank title falls back to the numbered default title.
     */
    private fun expandedTitle(estimatePackage: EstimatePackage, index: Int): String =
        Strings.nullIfBlank(estimatePackage.title) ?: defaultPackageTitle(index)

    /**
     * A custom title is used as is; otherwise the default title is followed by a comma and the
     * formatted package total, so collapsed rows stay distinguishable.
     */
    private fun collapsedTitle(estimatePackage: EstimatePackage, index: Int): String {
      fun combinedMoneyString(): String {
        return moneyFormatter.format(estimatePackage.cart.amounts.total_money).toString()
      }

      return Strings.nullIfBlank(estimatePackage.title)
          ?: (defaultPackageTitle(index) + ", " + combinedMoneyString())
    }

    /**
     * Converts the zero-based index to a one-based number, so index 0 gives package number 1.
     */
    private fun defaultPackageTitle(index: Int) =
        res.phrase(R.string.default_package_title).put("number", index + 1).format().toString()

    /**
     * Counts all package slots, null ones included; one package counts as none.
     */
    private fun EstimateDisplayDetails.hasPackages() = estimate.packages.size > 1

    /**
     * Requires an editable display state. Multi-package estimates additionally need the editing
     * flag, so a single-package estimate in an editable state can always be edited.
     */
    private fun canEdit(displayDetails: EstimateDisplayDetails) =
      displayDetails.display_state.isEditable() &&
        (!displayDetails.hasPackages() || features.isEnabled(INVOICES_ESTIMATES_PACKAGES_EDITING))
  }
}
