/*
 * Describes the ways an invoice editor can be opened as a sealed set of cases: a new single
 * invoice, a new recurring series, a sent or draft invoice or series being edited, and a
 * duplicated invoice. From each case it derives what the editor starts from: an Invoice.Builder, a
 * recurrence rule, a service date offset, display details, bank transfer details and a template
 * token. Factory functions build a context from a template or from display details, and pick the
 * draft or non-draft case by the isDraft flag. Top-level helpers turn protos into builders and
 * rules, and build an empty zero-amount cart.
 */
package com.squareup.invoice.edit

import android.os.Parcelable
import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.InvoiceCountryFeatureSupport
import com.squareup.invoices.isSentOrShared
import com.squareup.invoices.recurrence.RecurrenceEnd.AfterCount
import com.squareup.invoices.recurrence.RecurrenceEnd.Never
import com.squareup.invoices.recurrence.RecurrenceInterval
import com.squareup.invoices.recurrence.RecurrenceInterval.IntervalUnit.DAYS
import com.squareup.invoices.recurrence.RecurrenceInterval.IntervalUnit.MONTHS
import com.squareup.invoices.recurrence.RecurrenceInterval.IntervalUnit.WEEKS
import com.squareup.invoices.recurrence.RecurrenceInterval.IntervalUnit.YEARS
import com.squareup.invoices.recurrence.RecurrenceRule
import com.squareup.invoices.recurrence.fromRecurringSchedule
import com.squareup.invoices.yearMonthDay
import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate
import com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate.RecurringSeriesEndType
import com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate.SeriesCadence.DAY
import com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate.SeriesCadence.MONTH
import com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate.SeriesCadence.WEEK
import com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate.SeriesCadence.YEAR
import com.squareup.protos.client.invoice.BankTransferDetails
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.RecurringSeriesDisplayDetails
import com.squareup.protos.common.CurrencyCode
import com.squareup.settings.server.Features
import com.squareup.util.ProtoDates
import kotlinx.parcelize.Parcelize

sealed class EditInvoiceContext : Parcelable {

  @Parcelize
  data class NewSingleInvoice(val template: InvoiceTemplate) : EditInvoiceContext()

  @Parcelize
  data class NewRecurringSeries(val template: InvoiceTemplate) : EditInvoiceContext()

  /**
   * Chosen by editExistingInvoiceContext only when the display details are not a draft; drafts
   * become DraftSingleInvoice instead.
   */
  @Parcelize
  data class EditSingleInvoice(val invoiceDisplayDetails: InvoiceDisplayDetails) : EditInvoiceContext()

  @Parcelize
  data class DraftSingleInvoice(val invoiceDisplayDetails: InvoiceDisplayDetails) : EditInvoiceContext()

  @Parcelize
  data class EditRecurringSeries(val recurringSeriesDisplayDetails: RecurringSeriesDisplayDetails) : EditInvoiceContext()

  @Parcelize
  data class DraftRecurringSeries(val recurringSeriesDisplayDetails: RecurringSeriesDisplayDetails) : EditInvoiceContext()

  /**
   * Holds the invoice being copied; the builder for the copy comes from
   * createInvoiceTemplateFromDuplicatedInvoice, which may move its scheduled date forward.
   */
  @Parcelize
  data class DuplicatedSingleInvoice(val invoiceDisplayDetails: InvoiceDisplayDetails) : EditInvoiceContext()

  /**
   * Drafts count as editing here, but duplicates do not, unlike isEditSingleInvoice below.
   */
  val isEditingSingleInvoice: Boolean get() {
    return this is EditSingleInvoice || this is DraftSingleInvoice
  }

  val isEditingSeries: Boolean get() {
    return this is EditRecurringSeries || this is DraftRecurringSeries
  }

  val isEditingNonDraftSeries: Boolean get() {
    return this is EditRecurringSeries
  }

  val isEditingNonDraftSingleInvoice: Boolean get() {
    return this is EditSingleInvoice
  }

  val isEditingDraftSeries: Boolean get() {
    return this is DraftRecurringSeries
  }

  val isDuplicateInvoice: Boolean get() {
    return this is DuplicatedSingleInvoice
  }

  /**
   * Only a non-draft EditSingleInvoice consults the display state; drafts and every other case
   * return false whatever their state.
   */
  val isEditingNonDraftSentOrSharedSingleInvoice: Boolean get() {
    return when (this) {
      is EditSingleInvoice -> {
        isSentOrShared(invoiceDisplayDetails.display_state)
      }
      else -> false
    }
  }

  /**
   * A non-null series_details marks a single invoice that belongs to a recurring series; drafts
   * are not checked and always give false.
   */
  val isEditingSingleInvoiceInRecurringSeries: Boolean get() {
    return this is EditSingleInvoice && invoiceDisplayDetails.series_details != null
  }

  /**
   * A duplicate counts as new even though it carries an existing invoice's details.
   */
  val isNew: Boolean get() {
    return this is NewSingleInvoice || this is NewRecurringSeries || this is DuplicatedSingleInvoice
  }

  val isDraft: Boolean get() {
    return this is DraftSingleInvoice || this is DraftRecurringSeries
  }

  /**
   * Differs from isEditingSingleInvoice only by also including DuplicatedSingleInvoice;
   * NewSingleInvoice is still excluded.
   */
  val isEditSingleInvoice: Boolean get() {
    return this is EditSingleInvoice || this is DraftSingleInvoice || this is DuplicatedSingleInvoice
  }

  /**
   * Single-invoice cases have no rule. A new series converts the template's schedule and falls
   * back to the default rule when the template has none; that conversion throws on an unknown
   * cadence or end type.
   */
  val initialRecurrenceRule: RecurrenceRule? get() {
    return when (this) {
      is NewSingleInvoice, is EditSingleInvoice, is DraftSingleInvoice,
      is DuplicatedSingleInvoice -> null

      is NewRecurringSeries -> {
        template.recurrence_schedule_template?.toRecurrenceRule() ?: RecurrenceRule.defaultRecurrenceRule()
      }
      is EditRecurringSeries -> getRRuleFromRecurringSeriesDisplayDetails(recurringSeriesDisplayDetails)
      is DraftRecurringSeries -> getRRuleFromRecurringSeriesDisplayDetails(recurringSeriesDisplayDetails)
    }
  }

  /**
   * A new series converts the template's value with toInt, while edited and draft series read the
   * offset straight from the series template; single-invoice cases give null.
   */
  val initialRelativeServiceDate: Int? get() {
    return when (this) {
      is NewSingleInvoice, is EditSingleInvoice, is DraftSingleInvoice, is DuplicatedSingleInvoice -> null
      is NewRecurringSeries -> template.relative_service_date?.toInt()
      is EditRecurringSeries -> recurringSeriesDisplayDetails.recurring_series_template.relative_service_date
      is DraftRecurringSeries -> recurringSeriesDisplayDetails.recurring_series_template.relative_service_date
    }
  }

  /**
   * New contexts build a fresh invoice from the template and the current feature settings. Edited
   * and draft invoices reuse their stored invoice, and series start from their series template.
   * Duplicates copy the source invoice and may reschedule it.
   */
  fun constructInitialTemplateToEdit(
    creationContext: InvoiceCreationContext,
    features: Features,
    invoiceCountryFeatureSupport: InvoiceCountryFeatureSupport
  ): Invoice.Builder {
    return when (this) {
      is NewSingleInvoice -> {
        createInvoiceForTemplate(
          this.template, creationContext, features, invoiceCountryFeatureSupport
        )
      }
      is NewRecurringSeries -> {
        // The only path that passes isEditingAnySeries = true; NewSingleInvoice relies on the
        // false default.
        createInvoiceForTemplate(
          this.template, creationContext, features, invoiceCountryFeatureSupport,
          isEditingAnySeries = true
        )
      }
      is EditSingleInvoice -> invoiceDisplayDetails.invoice.newBuilder()
      is DraftSingleInvoice -> invoiceDisplayDetails.invoice.newBuilder()
      is EditRecurringSeries -> createInvoiceTemplateFromRecurringSeriesDisplayDetails(
        recurringSeriesDisplayDetails
      )
      is DraftRecurringSeries -> createInvoiceTemplateFromRecurringSeriesDisplayDetails(
        recurringSeriesDisplayDetails
      )
      is DuplicatedSingleInvoice -> createInvoiceTemplateFromDuplicatedInvoice(
        invoiceDisplayDetails,
        creationContext
      )
    }
  }

  /**
   * New contexts return null because nothing exists on the server yet; drafts and duplicates wrap
   * the details they carry.
   */
  val currentDisplayDetails: DisplayDetails? get() {
    return when (this) {
      is NewSingleInvoice -> null
      is NewRecurringSeries -> null
      is EditSingleInvoice -> DisplayDetails.Invoice(this.invoiceDisplayDetails)
      is DraftSingleInvoice -> DisplayDetails.Invoice(this.invoiceDisplayDetails)
      is EditRecurringSeries -> DisplayDetails.Recurring(this.recurringSeriesDisplayDetails)
      is DraftRecurringSeries -> DisplayDetails.Recurring(this.recurringSeriesDisplayDetails)
      is DuplicatedSingleInvoice -> DisplayDetails.Invoice(this.invoiceDisplayDetails)
    }
  }

  /**
   * Only non-draft edits expose bank transfer details. The result is also null when the details
   * have no instrument_tender_details.
   */
  val bankTransferDetails: BankTransferDetails? get() {
    return when (this) {
      is EditSingleInvoice -> invoiceDisplayDetails.instrument_tender_details?.bank_transfer_details
      is EditRecurringSeries -> recurringSeriesDisplayDetails.instrument_tender_details?.bank_transfer_details
      is NewSingleInvoice, is NewRecurringSeries, is DraftSingleInvoice, is DraftRecurringSeries,
      is DuplicatedSingleInvoice -> null
    }
  }

  /**
   * Only the two new contexts carry a template token; every context built from display details
   * returns null.
   */
  val templateToken: String? get() {
    return when (this) {
      is NewRecurringSeries -> template.token
      is NewSingleInvoice -> template.token
      is EditSingleInvoice, is DraftSingleInvoice, is DraftRecurringSeries, is EditRecurringSeries,
      is DuplicatedSingleInvoice  -> null
    }
  }

  companion object Factory {
    @JvmStatic
    fun newSingleInvoiceContext(template: InvoiceTemplate) = NewSingleInvoice(template)

    @JvmStatic
    fun newRecurringSeriesContext(template: InvoiceTemplate) = NewRecurringSeries(template)

    /**
     * The draft flag is checked first, then the details type picks series or single invoice. For
     * example, draft Recurring details give DraftRecurringSeries, and non-draft Invoice details
     * give EditSingleInvoice.
     */
    @JvmStatic
    fun editExistingInvoiceContext(displayDetails: DisplayDetails): EditInvoiceContext {
      return if (displayDetails.isDraft) {
        when (displayDetails) {
          is DisplayDetails.Recurring -> DraftRecurringSeries(displayDetails.details)
          is DisplayDetails.Invoice -> DraftSingleInvoice(displayDetails.details)
        }
      } else {
        when (displayDetails) {
          is DisplayDetails.Recurring -> EditRecurringSeries(displayDetails.details)
          is DisplayDetails.Invoice -> EditSingleInvoice(displayDetails.details)
        }
      }
    }

    @JvmStatic
    fun duplicateSingleInvoiceContext(invoiceDisplayDetails: InvoiceDisplayDetails): EditInvoiceContext {
      return DuplicatedSingleInvoice(invoiceDisplayDetails)
    }

    /**
     * Reads the accepted-payment-methods and service-date feature flags and the country's ACH
     * support at call time, and passes them to the template's createInvoice.
     */
    private fun createInvoiceForTemplate(
      template: InvoiceTemplate,
      creationContext: InvoiceCreationContext,
      features: Features,
      invoiceCountryFeatureSupport: InvoiceCountryFeatureSupport,
      isEditingAnySeries: Boolean = false
    ): Invoice.Builder {
      return template.createInvoice(
        isInvoiceASeries = isEditingAnySeries,
        creationContext = creationContext,
        acceptedTenderTypesEnabled = features.isEnabled(Features.Feature.INVOICES_ACCEPTED_PAYMENT_METHODS),
        achEnabled = invoiceCountryFeatureSupport.shouldAcceptAchPayments(),
        dateOfServiceEnabled = features.isEnabled(Features.Feature.INVOICES_SHOW_SERVICE_DATE)
      )
    }
  }
}

/**
 * The rule comes from the recurrence_schedule stored on the series template.
 */
internal fun getRRuleFromRecurringSeriesDisplayDetails(
  recurringSeriesDisplayDetails: RecurringSeriesDisplayDetails
): RecurrenceRule =
  recurringSeriesDisplayDetails.recurring_series_template.recurrence_schedule.fromRecurringSchedule()

internal fun createInvoiceTemplateFromRecurringSeriesDisplayDetails(
  recurringSeriesDisplayDetails: RecurringSeriesDisplayDetails
): Invoice.Builder {
  // Starts from the series template's invoice and sets scheduled_at to the schedule's start date.
  // That way the first invoice's date matches the series start.
  return recurringSeriesDisplayDetails.recurring_series_template.template
    .newBuilder()
    .scheduled_at(recurringSeriesDisplayDetails.recurring_series_template.recurrence_schedule.start_date)
}

internal fun createInvoiceTemplateFromDuplicatedInvoice(
  invoiceDisplayDetailsToDuplicate: InvoiceDisplayDetails,
  creationContext: InvoiceCreationContext
): Invoice.Builder {
  return invoiceDisplayDetailsToDuplicate.invoice
    .newBuilder()
    .apply {
      // A duplicate keeps the original's scheduled date when it is today or later. When it has
      // none, or that date has passed, it falls back to the current day from the creation context.
      val today = creationContext.currentTime.yearMonthDay()
      // compareYmd is positive only when today falls after scheduled_at. A date scheduled for the
      // 8th, opened on the 10th, is replaced by the 10th. A date equal to today compares as 0 and
      // is kept.
      if (scheduled_at == null || ProtoDates.compareYmd(today, scheduled_at) > 0) {
        scheduled_at(today)
      }
    }
}

/**
 * Builds a RecurrenceInterval from count_per_cadence and the mapped cadence. For example, count 2
 * with WEEK gives every 2 weeks. Any cadence outside the four handled values, including null,
 * throws IllegalStateException through error.
 */
internal fun RecurrenceScheduleTemplate.toRecurrenceRule(): RecurrenceRule {
  val interval = RecurrenceInterval(
    count_per_cadence,
    when (series_cadence) {
      DAY -> DAYS
      WEEK -> WEEKS
      MONTH -> MONTHS
      YEAR -> YEARS
      else -> error("Invalid cadence: $series_cadence")
    }
  )

  val end = when (end_type) {
    // For example, NUMBER_OF_INVOICES with total_invoice_count 12 gives AfterCount(12). An end
    // type other than the two handled ones throws.
    RecurringSeriesEndType.NUMBER_OF_INVOICES -> AfterCount(total_invoice_count)
    RecurringSeriesEndType.NEVER -> Never
    else -> error("Invalid end type: $end_type")
  }

  return RecurrenceRule(interval, end)
}

/**
 * Builds a cart with an empty itemization list and zero total, tax, discount and tip amounts in
 * the given currency. All four amounts share the single Money value made by MoneyBuilder.of.
 */
fun getEmptyCartProto(currencyCode: CurrencyCode): Cart = Cart.Builder()
  .line_items(
    Cart.LineItems.Builder()
      .itemization(mutableListOf())
      .build()
  ).amounts(
    MoneyBuilder.of(0, currencyCode).let { amount ->
      Cart.Amounts.Builder()
        .total_money(amount)
        .tax_money(amount)
        .discount_money(amount)
        .tip_money(amount)
        .build()
    }
  ).build()
