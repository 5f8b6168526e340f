// Part of the back-end stand-in: invoices. Each signed-in account keeps its own invoices; list
// answers a page of them narrowed by the request's state filter and query, and get answers one by
// its server token. The unit's metadata tells whether it has any invoices or estimates, and its paid
// plan's state (never subscribed; only a test's own call sets another). The unit's
// settings give the defaults a new invoice starts from; a draft saved or an invoice sent is kept
// under its server id (a new one gets the next id and, lacking one, the next invoice number); a sent
// one tells the amount its next payment asks for.
// get-metrics sums the kept invoices' and estimates' amounts by the metric each query asks for.
// clone-invoice keeps a copy of an invoice as a new draft (the next id and number).
// get-invoice-preview keeps the invoice sent under a new preview token and answers the URL of its
// page (`GET /invoices/preview/{token}`: its title, number, customer and total, and any more lines
// the caller adds, such as a series' schedule).
// update-unit-metadata keeps the unit's default message, which its settings and its template then
// carry; templates/list answers the unit's template, made from its settings.
package com.squareup.fakeserver

import com.squareup.protos.client.ISO8601Date
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.Status
import com.squareup.protos.client.invoice.BulkGetInvoicesRequest
import com.squareup.protos.client.invoice.BulkGetInvoicesResponse
import com.squareup.protos.client.estimate.EstimateDisplayDetails
import com.squareup.protos.client.invoice.CloneInvoiceRequest
import com.squareup.protos.client.invoice.CloneInvoiceResponse
import com.squareup.protos.client.invoice.GetInvoicePreviewRequest
import com.squareup.protos.client.invoice.GetInvoicePreviewResponse
import com.squareup.protos.client.invoice.GetInvoiceRequest
import com.squareup.protos.client.invoice.GetMetricsRequest
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.client.invoice.MetricType
import com.squareup.protos.client.invoice.GetInvoiceResponse
import com.squareup.protos.client.invoice.GetUnitMetadataRequest
import com.squareup.protos.client.invoice.GetUnitMetadataResponse
import com.squareup.protos.client.invoice.GetUnitSettingsRequest
import com.squareup.protos.client.invoice.GetUnitSettingsResponse
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceDefaults
import com.squareup.protos.client.invoice.PaymentRequest.AmountType
import com.squareup.protos.client.invoice.SaveDraftInvoiceRequest
import com.squareup.protos.client.invoice.SaveDraftInvoiceResponse
import com.squareup.protos.client.invoice.SendOrScheduleInvoiceRequest
import com.squareup.protos.client.invoice.SendOrScheduleInvoiceResponse
import com.squareup.protos.client.invoice.InvoiceDisplayDetails
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.PaymentRequestState
import com.squareup.protos.client.invoice.InvoiceTenderDetails
import com.squareup.protos.client.bills.Bill
import com.squareup.protos.client.bills.Tender
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.protos.client.invoice.ListInvoicesRequest
import com.squareup.protos.client.invoice.ListInvoicesResponse
import com.squareup.protos.client.invoice.StateFilter
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.client.invoice.UpdateUnitMetadataRequest
import com.squareup.protos.client.invoice.UpdateUnitMetadataResponse
import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.CustomFieldList
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.inv_template.ListInvoiceTemplatesRequest
import com.squareup.protos.client.inv_template.ListInvoiceTemplatesResponse
import com.squareup.protos.client.inv_template.TemplatePaymentRequest
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTimeInterval
import com.squareup.wire.ProtoAdapter
import java.time.Instant
import java.time.temporal.ChronoUnit

object InvoiceEndpoints : Endpoints {
  private val OK = Status(true, null, null)

  /** One account's invoices, by server token, in the order they were added. */
  class Invoices {
    val byToken = LinkedHashMap<String, InvoiceDisplayDetails>()
    /** The message the unit's new invoices start with (update-unit-metadata); none at first. */
    var defaultMessage: String? = null
    /** The unit's paid plan: never subscribed, unless a test's own call sets another state. */
    var plusState = InvoicesPlusState.NEVER_SUBSCRIBED
  }

  /** The defaults a unit's new invoices start from: emailed, sent at once, due on receipt. */
  private val DEFAULTS = InvoiceDefaults.Builder()
      .delivery_method(DeliveryMethod.EMAIL)
      .relative_send_on(0L)
      .buyer_entered_instrument_enabled(false)
      .shipping_enabled(false)
      .automatic_reminder_config(emptyList())
      .payment_request_defaults(
          listOf(InvoiceDefaults.PaymentRequestDefaults.Builder().relative_due_on(0L).tipping_enabled(false).build())
      )
      .custom_fields(emptyList())
      .accepted_tender_types(Invoice.AcceptedTenderTypes.Builder().credit_or_debit_card(true).bank_transfer(false).gift_card(false).build())
      .build()

  /** The unit's invoice defaults: [DEFAULTS] with the unit's own default message. */
  private fun defaults(invoices: Invoices): InvoiceDefaults =
    DEFAULTS.newBuilder().message(invoices.defaultMessage).build()

  /** The unit's one template, its default, made from its invoice [defaults]. */
  private fun template(defaults: InvoiceDefaults): InvoiceTemplate {
    val dueOn = defaults.payment_request_defaults.last()
    return InvoiceTemplate.Builder()
        .token("template-default")
        .template_name("Invoice")
        .type(InvoiceTemplate.TemplateType.INVOICE)
        .is_default(true)
        .invoice_name(defaults.title)
        .invoice_description(defaults.message)
        .relative_send_on(defaults.relative_send_on)
        .delivery_method(defaults.delivery_method)
        .buyer_entered_instrument_enabled(defaults.buyer_entered_instrument_enabled)
        .buyer_entered_shipping_address_enabled(defaults.shipping_enabled)
        .payment_requests(listOf(
          TemplatePaymentRequest.Builder()
              .amount_type(PaymentRequest.AmountType.REMAINDER)
              .relative_due_on(dueOn.relative_due_on)
              .tipping_enabled(dueOn.tipping_enabled)
              .reminders(defaults.automatic_reminder_config)
              .build()
        ))
        .custom_field_wrapper(CustomFieldList.Builder().custom_fields(defaults.custom_fields).build())
        .accepted_tender_types(defaults.accepted_tender_types)
        .build()
  }

  /**
   * Keeps [invoice] in [state]: a new one (no server id) gets the next id, and the next invoice
   * number when it has none.
   */
  private fun keep(invoices: Invoices, invoice: Invoice, state: DisplayState): InvoiceDisplayDetails {
    val now = ISO8601Date.Builder().date_string(Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()).build()
    val builder = invoice.newBuilder()
    val token = invoice.id_pair?.server_id ?: generateSequence(invoices.byToken.size + 1) { it + 1 }
        .map { "inv-created-$it" }.first { it !in invoices.byToken }.also { id ->
      builder.id_pair((invoice.id_pair?.newBuilder() ?: IdPair.Builder()).server_id(id).build())
    }
    if (invoice.merchant_invoice_number.isNullOrEmpty()) {
      builder.merchant_invoice_number("%04d".format(invoices.byToken.size + 1))
    }
    val details = InvoiceDisplayDetails.Builder()
        .invoice(builder.build())
        .display_state(state)
        .sort_date(now)
        .sent_at(if (state == DisplayState.DRAFT) null else now)
        .next_payment_amount(if (state == DisplayState.DRAFT) null else nextPayment(invoice))
        .is_archived(false)
        .build()
    invoices.byToken[token] = details
    return details
  }

  /**
   * What a sent invoice's next payment asks for: its deposit, else its first installment by due day,
   * each a fixed amount or its share of the total (halves rounded down); with neither, the total.
   */
  private fun nextPayment(invoice: Invoice): Money? {
    val total = invoice.cart?.amounts?.total_money ?: return null
    val requests = invoice.payment_request.orEmpty()
    val first = requests.firstOrNull { it.amount_type in DEPOSITS }
        ?: requests.filter { it.amount_type in INSTALLMENTS }.minByOrNull { it.relative_due_on ?: 0L }
        ?: return total
    return first.fixed_amount
        ?: Money(share(total.amount, first.percentage_amount), total.currency_code)
  }

  /** A payment request's [percentage] share of [total] (halves rounded down). */
  private fun share(total: Long, percentage: Long?): Long = (total * (percentage ?: 0L) + 49) / 100

  /**
   * Applies the completed [bill] to the invoice of [account] that its cart names, if kept: its
   * tenders join the invoice's payments, the sum paid (tips left out) fills the invoice's payment
   * requests, deposits first and then by due day, and the invoice is paid once nothing is left,
   * else partially paid, its next payment what is left of the first request not yet filled.
   */
  fun applyPayment(server: FakeServer, account: String, bill: Bill) {
    val token = bill.cart?.feature_details?.invoice?.invoice_id_pair?.server_id ?: return
    store(server).with(account) { invoices ->
      val details = invoices.byToken[token] ?: return@with
      val total = total(details) ?: return@with
      val now = Instant.now()
      val payments = details.payments + bill.tender.map { tender ->
        InvoiceTenderDetails.Builder()
            .tender_type(when (tender.type) {
              Tender.Type.CARD -> InvoiceTenderDetails.TenderType.CARD
              Tender.Type.CASH -> InvoiceTenderDetails.TenderType.CASH
              else -> InvoiceTenderDetails.TenderType.OTHER
            })
            .total_amount(tender.amounts?.total_money)
            .tip_amount(tender.amounts?.tip_money)
            .tendered_at(DateTime(now.toEpochMilli() * 1000, emptyList()))
            .build()
      }
      val paid = payments.sumOf { (it.total_amount?.amount ?: 0L) - (it.tip_amount?.amount ?: 0L) }
      val requests = details.invoice.payment_request
      val shares = requests.map { request ->
        if (request.amount_type == AmountType.REMAINDER) null
        else request.fixed_amount?.amount ?: share(total.amount, request.percentage_amount)
      }
      val amounts = shares.map { it ?: (total.amount - shares.sumOf { share -> share ?: 0L }) }
      val order = requests.indices.sortedWith(compareBy({ requests[it].amount_type !in DEPOSITS }, { requests[it].relative_due_on ?: 0L }))
      val completed = LongArray(requests.size)
      var left = paid
      for (i in order) {
        completed[i] = minOf(left, amounts[i])
        left -= completed[i]
      }
      val remaining = total.amount - paid
      val next = order.firstOrNull { completed[it] < amounts[it] }?.let { amounts[it] - completed[it] } ?: remaining
      val at = ISO8601Date.Builder().date_string(now.truncatedTo(ChronoUnit.SECONDS).toString()).build()
      invoices.byToken[token] = details.newBuilder()
          .payments(payments)
          .payment_request_state(
            if (requests.isEmpty()) listOf(PaymentRequestState(Money(paid, total.currency_code)))
            else completed.map { PaymentRequestState(Money(it, total.currency_code)) }
          )
          .display_state(if (remaining <= 0) DisplayState.PAID else DisplayState.PARTIALLY_PAID)
          .next_payment_amount(if (remaining <= 0) null else Money(next, total.currency_code))
          .paid_at(if (remaining <= 0) at else null)
          .build()
    }
  }

  private val DEPOSITS = setOf(AmountType.FIXED_DEPOSIT, AmountType.PERCENTAGE_DEPOSIT)
  private val INSTALLMENTS = setOf(AmountType.FIXED_INSTALLMENT, AmountType.PERCENTAGE_INSTALLMENT)

  class Store {
    private val accounts = HashMap<String, Invoices>()

    @Synchronized
    fun <T> with(account: String, block: (Invoices) -> T): T =
      block(accounts.getOrPut(account) { Invoices() })
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  /**
   * Gives [account] the invoice [details], kept under its id pair's server id; the server always
   * tells whether an invoice is archived.
   */
  fun add(server: FakeServer, account: String, details: InvoiceDisplayDetails) {
    val token = requireNotNull(details.invoice?.id_pair?.server_id) { "an invoice needs a server id" }
    store(server).with(account) { it.byToken[token] = details.newBuilder().is_archived(details.is_archived ?: false).build() }
  }

  private val OUTSTANDING = setOf(
      DisplayState.UNPAID, DisplayState.OVERDUE, DisplayState.PARTIALLY_PAID,
      DisplayState.PAYMENT_PENDING, DisplayState.FAILED, DisplayState.UNDELIVERED
  )
  private val UNSUCCESSFUL = setOf(DisplayState.FAILED, DisplayState.UNDELIVERED, DisplayState.CANCELLED)
  private val UNSENT = setOf(DisplayState.DRAFT, DisplayState.SCHEDULED, DisplayState.RECURRING)

  /** Archived invoices are only listed by the archive filter, and only it lists them. */
  private fun passes(filter: StateFilter?, details: InvoiceDisplayDetails): Boolean {
    val state = details.display_state
    if (filter == StateFilter.ARCHIVED || details.is_archived == true) {
      return filter == StateFilter.ARCHIVED && details.is_archived == true
    }
    return when (filter) {
      null, StateFilter.UNKNOWN -> true
      StateFilter.ALL_SENT -> state !in UNSENT
      StateFilter.ALL_OUTSTANDING -> state in OUTSTANDING
      StateFilter.ALL_UNSUCCESSFUL -> state in UNSUCCESSFUL
      StateFilter.DRAFT -> state == DisplayState.DRAFT
      StateFilter.SCHEDULED -> state == DisplayState.SCHEDULED || state == DisplayState.RECURRING
      // The app files a refunded invoice under Paid (InvoiceStateFilter's filter for its state).
      StateFilter.PAID -> state == DisplayState.PAID || state == DisplayState.REFUNDED
      StateFilter.PARTIALLY_PAID -> state == DisplayState.PARTIALLY_PAID
      StateFilter.PAYMENT_PENDING -> state == DisplayState.PAYMENT_PENDING
      StateFilter.ARCHIVED -> false
    }
  }

  private fun matches(details: InvoiceDisplayDetails, term: String): Boolean {
    val invoice = details.invoice ?: return false
    return listOfNotNull(
        invoice.invoice_name, invoice.merchant_invoice_number, invoice.description,
        invoice.payer?.buyer_name, invoice.payer?.buyer_email, invoice.payer?.buyer_company_name
    ).any { it.contains(term, ignoreCase = true) }
  }

  /** The previewed pages, by preview token (unguessable: the page is fetched without a session). */
  class Previews {
    val byToken = java.util.concurrent.ConcurrentHashMap<String, String>()
  }

  private fun html(text: String?): String =
    (text ?: "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

  /** Keeps a page showing [invoice] (and [more] lines) and answers its URL. */
  fun preview(server: FakeServer, invoice: Invoice, more: List<String> = emptyList()): String {
    val total = invoice.cart?.amounts?.total_money
    val lines = listOfNotNull(
        invoice.invoice_name, invoice.merchant_invoice_number?.let { "#$it" }, invoice.payer?.buyer_name,
        total?.let { "Total: ${it.currency_code ?: ""} ${java.math.BigDecimal.valueOf(it.amount ?: 0L, 2).toPlainString()}".trim() }
    ) + more
    val page = "<html><body>" + lines.joinToString("") { "<p>${html(it)}</p>" } + "</body></html>"
    val token = java.util.UUID.randomUUID().toString()
    server.state { Previews() }.byToken[token] = page
    return "${server.url}invoices/preview/$token"
  }

  private fun total(details: InvoiceDisplayDetails): Money? = details.invoice?.cart?.amounts?.total_money

  /** What is still owed: the total less the payments made. */
  private fun owed(details: InvoiceDisplayDetails): Money? = total(details)?.let { total ->
    Money(total.amount - details.payments.sumOf { it.total_amount?.amount ?: 0L }, total.currency_code)
  }

  /** An estimate's amount: its chosen package's, else its first package's. */
  private fun amount(details: EstimateDisplayDetails): Money? {
    val packages = details.estimate?.packages.orEmpty()
    val chosen = packages.firstOrNull { it.token == details.selected_package_token } ?: packages.firstOrNull()
    return chosen?.cart?.amounts?.total_money
  }

  /** Whether the ISO 8601 [date] falls in [range]; no range takes every date, no date none. */
  private fun within(range: DateTimeInterval?, date: ISO8601Date?): Boolean {
    if (range == null) return true
    val at = date?.date_string?.let { Instant.parse(it).toEpochMilli() * 1000 } ?: return false
    return (range.inclusive_start?.instant_usec?.let { at >= it } ?: true) &&
        (range.exclusive_end?.instant_usec?.let { at < it } ?: true)
  }

  /** The sum of [amounts] as one metric, or none when nothing counts. */
  private fun metric(type: MetricType, amounts: List<Money?>): GetMetricsResponse.Metric? {
    val counted = amounts.filterNotNull().takeIf { it.isNotEmpty() } ?: return null
    val sum = Money(counted.sumOf { it.amount }, counted.first().currency_code)
    val value = GetMetricsResponse.Metric.Value.Builder()
        .value_type(GetMetricsResponse.Metric.Value.ValueType.MONEY_VALUE)
        .money_value(sum)
        .build()
    return GetMetricsResponse.Metric.Builder().metric_type(type).value(value).build()
  }

  /** The unit metadata of [account]: whether it has invoices and estimates, and its limits. */
  private fun unitMetadata(server: FakeServer, account: String): UnitMetadataDisplayDetails =
    UnitMetadataDisplayDetails.Builder()
        .has_invoices(store(server).with(account) { it.byToken.isNotEmpty() })
        .has_estimates(EstimateEndpoints.store(server).matching(account, null, null).isNotEmpty())
        .subscription_plan(InvoicesSubscriptionPlan.Builder().invoices_plus_state(store(server).with(account) { it.plusState }).build())
        .blocked_sms_recipients(emptyList())
        .invoice_automatic_reminder_settings(
            InvoiceAutomaticReminderSettings.Builder()
                .automatic_reminder_count_limit(5)
                .custom_message_char_limit(1000)
                .default_reminder(emptyList())
                .build()
        )
        .limits(InvoiceFileAttachmentsLimits.Builder().max_count(10).max_total_size_bytes(25 shl 20).build())
        .build()

  private fun <Q : Any, A : Any> FakeServer.rpc(
    name: String,
    requests: ProtoAdapter<Q>,
    answers: ProtoAdapter<A>,
    handle: (Invoices, Q) -> A
  ) {
    route("POST", "/1.0/invoices/$name", authenticated = true) { request ->
      val body = request.proto(requests)
      val answer = store(this).with(request.session!!.account) { handle(it, body) }
      protoReply(answers, answer)
    }
  }

  override fun install(server: FakeServer) {
    server.rpc("list", ListInvoicesRequest.ADAPTER, ListInvoicesResponse.ADAPTER) { invoices, req ->
      var found = invoices.byToken.values.filter { passes(req.state_filter, it) }
      req.contact_token?.let { token -> found = found.filter { it.invoice?.payer?.contact_token == token } }
      req.query?.trim()?.takeIf { it.isNotEmpty() }?.let { term -> found = found.filter { matches(it, term) } }
      // ISO 8601 dates of one zone sort as text.
      found = found.sortedBy { it.sort_date?.date_string ?: "" }
      if (req.sort_ascending != true) found = found.reversed()
      val start = req.paging_key?.toIntOrNull() ?: 0
      val limit = req.limit?.takeIf { it > 0 } ?: found.size
      val end = minOf(found.size, start + limit)
      val page = if (start < end) found.subList(start, end) else emptyList()
      ListInvoicesResponse(OK, page, if (end < found.size) end.toString() else null)
    }
    server.rpc("get", GetInvoiceRequest.ADAPTER, GetInvoiceResponse.ADAPTER) { invoices, req ->
      val details = invoices.byToken[req.id_pair?.server_id]
      if (details == null) {
        GetInvoiceResponse(Status(false, "Invoice not found", null), null)
      } else {
        GetInvoiceResponse(OK, details)
      }
    }
    server.route("POST", "/1.0/invoices/get-unit-metadata", authenticated = true) { request ->
      request.proto(GetUnitMetadataRequest.ADAPTER)
      protoReply(GetUnitMetadataResponse.ADAPTER, GetUnitMetadataResponse(OK, unitMetadata(server, request.session!!.account)))
    }
    server.route("POST", "/1.0/invoices/update-unit-metadata", authenticated = true) { request ->
      val metadata = request.proto(UpdateUnitMetadataRequest.ADAPTER).metadata
      val account = request.session!!.account
      val answer = if (metadata == null) {
        UpdateUnitMetadataResponse(Status(false, "No metadata", null), null)
      } else {
        store(server).with(account) { it.defaultMessage = metadata.default_message }
        UpdateUnitMetadataResponse(OK, unitMetadata(server, account))
      }
      protoReply(UpdateUnitMetadataResponse.ADAPTER, answer)
    }
    server.rpc("templates/list", ListInvoiceTemplatesRequest.ADAPTER, ListInvoiceTemplatesResponse.ADAPTER) { invoices, _ ->
      ListInvoiceTemplatesResponse(OK, listOf(template(defaults(invoices))))
    }
    server.route("POST", "/1.0/invoices/get-metrics", authenticated = true) { request ->
      val body = request.proto(GetMetricsRequest.ADAPTER)
      val account = request.session!!.account
      val contact = body.contact_token
      val invoices = store(server).with(account) { all ->
        all.byToken.values.filter { it.is_archived != true && (contact == null || it.invoice?.payer?.contact_token == contact) }
      }
      val estimates = EstimateEndpoints.store(server).matching(account, null, null)
          .filter { contact == null || it.estimate?.payer?.contact_token == contact }
      val metrics = body.metric_query.mapNotNull { query ->
        val range = query.date_range
        val type = query.metric_type ?: return@mapNotNull null
        metric(type, when (type) {
          MetricType.PAID_MONEY ->
            invoices.filter { it.display_state == DisplayState.PAID && within(range, it.paid_at ?: it.sort_date) }.map(::total)
          MetricType.OUTSTANDING_MONEY -> invoices.filter { it.display_state in OUTSTANDING }.map(::owed)
          MetricType.DRAFT_MONEY -> invoices.filter { it.display_state == DisplayState.DRAFT }.map(::total)
          MetricType.UNPAID_MONEY -> invoices.filter { it.display_state == DisplayState.UNPAID }.map(::total)
          MetricType.PENDING_ESTIMATE_MONEY ->
            estimates.filter { it.display_state == EstimateDisplayDetails.DisplayState.DELIVERED }.map(::amount)
          MetricType.ACCEPTED_ESTIMATE_MONEY -> estimates.filter {
            it.display_state == EstimateDisplayDetails.DisplayState.ACCEPTED && within(range, it.delivered_at)
          }.map(::amount)
        })
      }
      protoReply(GetMetricsResponse.ADAPTER, GetMetricsResponse(OK, metrics))
    }
    server.rpc("get-unit-settings", GetUnitSettingsRequest.ADAPTER, GetUnitSettingsResponse.ADAPTER) { invoices, _ ->
      GetUnitSettingsResponse(OK, listOf(defaults(invoices)))
    }
    server.rpc("save-draft-invoice", SaveDraftInvoiceRequest.ADAPTER, SaveDraftInvoiceResponse.ADAPTER) { invoices, req ->
      SaveDraftInvoiceResponse(OK, keep(invoices, req.invoice, DisplayState.DRAFT))
    }
    server.rpc("send-or-schedule", SendOrScheduleInvoiceRequest.ADAPTER, SendOrScheduleInvoiceResponse.ADAPTER) { invoices, req ->
      val scheduled = req.invoice.scheduled_at != null && req.invoice.scheduled_at.let { day ->
        java.time.LocalDate.of(day.year, day.month_of_year, day.day_of_month).isAfter(java.time.LocalDate.now())
      }
      SendOrScheduleInvoiceResponse(OK, keep(invoices, req.invoice, if (scheduled) DisplayState.SCHEDULED else DisplayState.UNPAID))
    }
    server.rpc("clone-invoice", CloneInvoiceRequest.ADAPTER, CloneInvoiceResponse.ADAPTER) { invoices, req ->
      val copy = req.invoice.newBuilder().id_pair(null).merchant_invoice_number(null).version(null).build()
      CloneInvoiceResponse(OK, keep(invoices, copy, DisplayState.DRAFT))
    }
    server.route("POST", "/1.0/invoices/get-invoice-preview", authenticated = true) { request ->
      val invoice = request.proto(GetInvoicePreviewRequest.ADAPTER).invoice
      protoReply(GetInvoicePreviewResponse.ADAPTER, GetInvoicePreviewResponse(OK, preview(server, invoice)))
    }
    server.route("GET", "/invoices/preview/{token}") { request ->
      val page = server.state { Previews() }.byToken[request.pathParam("token")]
      if (page == null) Reply.error(404, "no preview") else Reply(200, "text/html; charset=utf-8", page.toByteArray(Charsets.UTF_8))
    }
    server.rpc("bulk-get-invoices", BulkGetInvoicesRequest.ADAPTER, BulkGetInvoicesResponse.ADAPTER) { invoices, req ->
      BulkGetInvoicesResponse(OK, req.invoice_tokens.mapNotNull { invoices.byToken[it] })
    }
  }
}
