/*
 * Caches a logged-in unit's invoice metadata, metrics, defaults and templates in preferences,
 * refreshes them from the invoice service, and offers both observable streams and synchronous
 * snapshots of the stored values. Each fetch writes a successful response into its preference, so
 * readers only see preference contents and receive new data through asObservable. On entering the
 * scope, one background subscription per data set waits on the initialFetch relay, which
 * maybeRefreshFromServer feeds; each one retries with backoff and stops after its first success.
 * Push messages trigger the same fetches for templates and metrics, and a successful push fetch
 * cancels the waiting initial fetch for that data. Templates come either from stored templates or
 * from the first stored defaults, depending on a feature flag, and are then stripped and
 * downgraded when the subscription plan is known and not effectively active.
 */
package com.squareup.invoices

import com.f2prateek.rx.preferences2.Preference
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.invoices.subscription.isEffectivelyActive
import com.squareup.invoicesappletapi.FetchStatus
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.invoicesappletapi.LoadInvoiceTemplatesResult
import com.squareup.protos.client.Status
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.inv_template.ListInvoiceTemplatesResponse
import com.squareup.protos.client.inv_template.TemplatePaymentRequest
import com.squareup.protos.client.invoice.CustomFieldList
import com.squareup.protos.client.invoice.GetMetricsRequest.MetricQuery
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.client.invoice.GetUnitMetadataResponse
import com.squareup.protos.client.invoice.GetUnitSettingsResponse
import com.squareup.protos.client.invoice.InvoiceDefaults
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.MetricType
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_INSTALLMENT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_INSTALLMENT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.REMAINDER
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoicesSubscriptionPlan.InvoicesPlusState
import com.squareup.protos.common.time.DateTimeInterval
import com.squareup.pushmessages.PushMessage
import com.squareup.pushmessages.PushMessageDelegate
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.receiving.retryExponentialBackoff
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_TEMPLATES
import com.squareup.thread.Main
import com.squareup.util.Calendars
import com.squareup.util.Clock
import com.squareup.util.addTo
import com.squareup.util.ProtoTimes
import com.squareup.util.Times
import com.squareup.util.rx2.Observables
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Calendar.DAY_OF_MONTH
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Inject
import mortar.MortarScope

/**
 * Bound as the InvoiceUnitCache for the logged-in scope and kept as one instance there, so all
 * callers share its relays and disposables.
 */
@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealInvoiceUnitCache @Inject constructor(
  private val invoiceUnitMetadataPreference: Preference<UnitMetadataDisplayDetails>,
  private val invoiceMetricsPreference: Preference<List<GetMetricsResponse.Metric>>,
  private val invoiceDefaultListPreference: Preference<List<InvoiceDefaults>>,
  private val invoiceTemplatesPreference: Preference<List<InvoiceTemplate>>,
  private val invoiceService: ClientInvoiceServiceHelper,
  private val clock: Clock,
  private val failureMessageFactory: FailureMessageFactory,
  private val pushMessages: PushMessageDelegate,
  private val features: Features,
  @Main private val mainScheduler: Scheduler
) : InvoiceUnitCache {
  /**
   * Holds every subscription this cache starts; onExitScope disposes it, which ends the initial
   * fetches and the push listeners together.
   */
  private val disposables = CompositeDisposable()
  /**
   * Placeholders until setupInitialFetchDisposables stores the real subscriptions. They are kept
   * in fields so the push listeners can cancel the initial templates and metrics fetches once a
   * pushed fetch has succeeded.
   */
  private var initialInvoiceTemplatesDisposable: Disposable = Disposables.disposed()
  private var initialMetricsDisposable: Disposable = Disposables.disposed()
  /**
   * Trigger for the initial fetches. As a BehaviorRelay it replays its last Unit, so a refresh
   * requested before onEnterScope still starts the fetches once they subscribe.
   */
  private val initialFetch = BehaviorRelay.create<Unit>()
  /**
   * Last known state of the defaults-or-templates fetch: Loading when that fetch is subscribed,
   * then Successful or Failed with a message. It stays empty until the first such fetch starts.
   */
  private val templatesFetchStatus = BehaviorRelay.create<FetchStatus>()

  override fun onEnterScope(scope: MortarScope) {
    // The initial-fetch subscriptions must be stored before listenForPushes runs, because its
    // success handlers dispose the stored ones.
    setupInitialFetchDisposables()
    listenForPushes()
  }

  override fun onExitScope() {
    disposables.dispose()
  }

  private fun setupInitialFetchDisposables() {
    initialInvoiceTemplatesDisposable =
      subscribeInitialFetch(fetchDefaultsOrTemplates())

    initialMetricsDisposable = subscribeInitialFetch(fetchMetrics())

    // Unit metadata has no push trigger, so this subscription only goes into disposables and is
    // not kept in a field.
    subscribeInitialFetch(fetchUnitMetadata()).addTo(disposables)

    initialInvoiceTemplatesDisposable
      .addTo(disposables)

    initialMetricsDisposable
      .addTo(disposables)
  }

  private fun listenForPushes() {
    pushMessages.observe(PushMessage.InvoicesUnitSettingsSync::class.java)
      .switchMapSingle {
        fetchDefaultsOrTemplates().retryExponentialBackoff(
          BACKGROUND_RETRIES,
          BACKGROUND_RETRY_DELAY_SECONDS.toLong(),
          SECONDS,
          mainScheduler
        )
      }
      .doOnNext {
        // A pushed fetch has already stored fresh data, so the waiting initial fetch is no longer
        // needed. Disposing it means later maybeRefreshFromServer calls no longer refetch defaults
        // or templates.
        if (it is HandleSuccess) {
          initialInvoiceTemplatesDisposable.dispose()
        }
      }
      .subscribe()
      .addTo(disposables)

    // Mirrors the settings-sync listener: it refetches metrics and cancels the initial metrics
    // fetch on success.
    pushMessages.observe(PushMessage.InvoicesMetricsSync::class.java)
      .switchMapSingle {
        fetchMetrics().retryExponentialBackoff(
          BACKGROUND_RETRIES,
          BACKGROUND_RETRY_DELAY_SECONDS.toLong(),
          SECONDS,
          mainScheduler
        )
      }
      .doOnNext {
        if (it is HandleSuccess) {
          initialMetricsDisposable.dispose()
        }
      }
      .subscribe()
      .addTo(disposables)
  }

  override fun unitMetadataDisplayDetails(): Observable<UnitMetadataDisplayDetails> =
    invoiceUnitMetadataPreference.asObservable()

  /**
   * Reads the preference synchronously, so it returns whatever was last stored, not a fresh server
   * value.
   */
  override val latestUnitMetadataDisplayDetails: UnitMetadataDisplayDetails get() {
    return invoiceUnitMetadataPreference.get()
  }

  override fun invoiceDefaultsList(): Observable<List<InvoiceDefaults>> =
    invoiceDefaultListPreference.asObservable()

  override fun invoiceTemplatesFetchStatus(): Observable<FetchStatus> {
    // No value yet means no defaults-or-templates fetch has started, so a refresh is requested.
    // The returned relay then replays Loading and, later, the result.
    if (!templatesFetchStatus.hasValue()) {
      maybeRefreshFromServer()
    }
    return templatesFetchStatus
  }

  override fun invoiceTemplates(): Observable<List<InvoiceTemplate>> {
    // With the templates feature off, the first stored defaults entry stands in as the only
    // template; an empty defaults list makes first() throw inside the map.
    val templates =
      if (features.isEnabled(INVOICES_TEMPLATES)) {
        invoiceTemplatesPreference.asObservable()
      } else {
        invoiceDefaultsList().map { list ->
          listOf(list.first().toTemplate())
        }
      }
    // Re-emits whenever either the metadata or the template list changes, so a plan change
    // re-applies the Invoices Plus adjustments to every template.
    return Observables.combineLatest(unitMetadataDisplayDetails(), templates, { details, list ->
      list.map { template ->
        val invoicesPlusState = details.subscription_plan?.invoices_plus_state
        template.modifyForInvoicesPlusState(invoicesPlusState)
      }
    })
  }

  override fun metrics(): Observable<List<GetMetricsResponse.Metric>> =
    invoiceMetricsPreference.asObservable()

  override fun maybeRefreshFromServer() {
    // Emits on the shared relay. Each initial-fetch subscription still waiting runs its fetch,
    // unless a trigger already passed through in the last five seconds.
    initialFetch.accept(Unit)
  }

  override fun forceLoadInvoiceTemplates(): Single<LoadInvoiceTemplatesResult> {
    // Runs the defaults-or-templates fetch directly, bypassing the throttle and the initial-fetch
    // relay. It still updates templatesFetchStatus and the stored preference.
    return fetchDefaultsOrTemplates()
        .map {
          when (it) {
            is ShowFailure -> {
              LoadInvoiceTemplatesResult.Failed(
                  failureMessageFactory.get(
                      it,
                      com.squareup.invoices.applet.R.string.invoice_update_settings_failure_title
                  ) { status -> FailureMessage.Parts(status) }
              )
            }
            is HandleSuccess -> {
              LoadInvoiceTemplatesResult.Success
            }
          }
        }
  }

  override fun updateDefaultMessage(defaultMessage: String?) {
    // Builds on the first stored defaults entry and stores the result as a one-element list, so
    // any further entries in the stored list are dropped.
    val defaults = invoiceDefaults.newBuilder().message(defaultMessage).build()
    updateInvoiceDefaults(defaults)
  }

  override fun setHasInvoicesTrue() {
    // Read-modify-write on the metadata preference; every other field of the stored metadata is
    // kept.
    invoiceUnitMetadataPreference.set(
      invoiceUnitMetadataPreference.get().newBuilder()
        .has_invoices(true)
        .build()
    )
  }

  override val invoiceDefaults: InvoiceDefaults get() {
    // Returns index 0 of the stored list; an empty list throws IndexOutOfBoundsException.
    return invoiceDefaultListPreference.get()[0]
  }

  /**
   * Synchronous counterpart of invoiceTemplates(). It applies the same flag choice and plan
   * adjustments to the currently stored values.
   */
  override val invoiceTemplates: List<InvoiceTemplate> get() {
    val templates =
      if (features.isEnabled(INVOICES_TEMPLATES)) {
        invoiceTemplatesPreference.get()
      } else {
        listOf(invoiceDefaults.toTemplate())
      }
    return templates.map { template ->
      val invoicesPlusState = latestUnitMetadataDisplayDetails.subscription_plan?.invoices_plus_state
      template.modifyForInvoicesPlusState(invoicesPlusState)
    }
  }

  override val defaultReminderConfigs: List<InvoiceReminderConfig> get() {
    return automaticReminderSettings.default_reminder
  }

  override val reminderCharacterLimit: Int get() {
    return automaticReminderSettings.custom_message_char_limit
  }

  override val automaticReminderCountLimit: Int get() {
    return automaticReminderSettings.automatic_reminder_count_limit
  }

  override fun hasInvoices(): Boolean {
    return invoiceUnitMetadataPreference.get().has_invoices
  }

  /**
   * Returns the limits from stored metadata with no fallback, unlike the reminder settings.
   */
  override val fileAttachmentLimits: InvoiceFileAttachmentsLimits get() = invoiceUnitMetadataPreference.get().limits

  private fun updateInvoiceDefaults(invoiceDefaults: InvoiceDefaults) {
    invoiceDefaultListPreference.set(listOf(invoiceDefaults))
  }

  /**
   * Falls back to defaultAutomaticReminderSettings() when the stored metadata has no reminder
   * settings; the three reminder getters above all read from this.
   */
  private val automaticReminderSettings: InvoiceAutomaticReminderSettings
    get() {
      val settings = invoiceUnitMetadataPreference.get().invoice_automatic_reminder_settings
      return settings ?: defaultAutomaticReminderSettings()
    }

  private fun fetchUnitMetadata(): Single<SuccessOrFailure<GetUnitMetadataResponse>> {
    return invoiceService.unitMetadata
      .doOnSuccess {
        // Only successful responses that carry metadata are stored. Failures and null payloads
        // leave the previous value in place, and the result passes through unchanged to the
        // subscriber.
        if (it is HandleSuccess && it.response.unit_metadata != null) {
          invoiceUnitMetadataPreference.set(it.response.unit_metadata)
        }
      }
  }

  private fun fetchInvoiceDefaults(): Single<SuccessOrFailure<GetUnitSettingsResponse>> {
    return invoiceService.unitSettings
      .doOnSuccess {
        if (it is HandleSuccess && it.response.invoice_defaults != null) {
          invoiceDefaultListPreference.set(it.response.invoice_defaults)
        }
      }
  }

  private fun fetchInvoiceTemplates(): Single<SuccessOrFailure<ListInvoiceTemplatesResponse>> {
    return invoiceService.listInvoiceTemplates()
      .doOnSuccess {
        if (it is HandleSuccess && it.response.templates != null) {
          invoiceTemplatesPreference.set(it.response.templates)
        }
      }
  }

  /**
   * Both branches reduce their response to its Status, so callers handle one type whatever the
   * feature flag says.
   */
  private fun fetchDefaultsOrTemplates(): Single<out SuccessOrFailure<Status>> {
    val statusSingle =
      if (features.isEnabled(INVOICES_TEMPLATES)) {
        fetchInvoiceTemplates()
            .map { it.map { it.status } }
      } else {
        fetchInvoiceDefaults()
            .map { it.map { it.status } }
      }

    // doOnSubscribe publishes Loading each time this fetch is subscribed, and the success handler
    // then replaces it with the outcome.
    return statusSingle
        .doOnSuccess {
          val fetchStatus = when (it) {
            is HandleSuccess -> {
              FetchStatus.Successful
            }
            is ShowFailure -> {
              // Failures become FetchStatus.Failed with the factory's title and body, using
              // error_default as the fallback string.
              val failureMessage =
                  failureMessageFactory.get(
                      it,
                      com.squareup.common.strings.R.string.error_default
                  ) { status -> FailureMessage.Parts(status) }
              FetchStatus.Failed(failureMessage.title, failureMessage.body)
            }
          }
          templatesFetchStatus.accept(fetchStatus)
        }
        .doOnSubscribe { templatesFetchStatus.accept(FetchStatus.Loading) }
  }

  private fun fetchMetrics(): Single<SuccessOrFailure<GetMetricsResponse>> {
    // Midnight today. Copies of it give both ends of the range, so today itself is never changed.
    val today = Times.stripTime(clock.gregorianCalenderInstance)

    // Example: with today at midnight on the 31st, adding -30 days gives midnight on the 1st as
    // the inclusive start.
    val thirtyDaysAgo = ProtoTimes.asDateTime(
        Calendars.copy(today).apply {
          add(DAY_OF_MONTH, METRIC_RANGE_RELATIVE_DAY_START)
        }.time
    )

    val endOfToday = ProtoTimes.asDateTime(
        Times.setToEndOfDay(Calendars.copy(today)).time
    )

    // The range runs from 30 days back through the end of today; its end is exclusive.
    val dateRange = DateTimeInterval.Builder()
        .inclusive_start(thirtyDaysAgo)
        .exclusive_end(endOfToday)
        .build()

    // Only the paid and accepted-estimate queries use the date range; the outstanding, draft and
    // pending-estimate queries are sent without one.
    val metricQueries = ArrayList<MetricQuery>()
    metricQueries.add(
      MetricQuery.Builder()
          .metric_type(MetricType.PAID_MONEY)
          .date_range(dateRange)
          .build()
    )
    metricQueries.add(MetricQuery.Builder().metric_type(MetricType.OUTSTANDING_MONEY).build())
    metricQueries.add(MetricQuery.Builder().metric_type(MetricType.DRAFT_MONEY).build())
    metricQueries.add(MetricQuery.Builder().metric_type(MetricType.PENDING_ESTIMATE_MONEY).build())
    metricQueries.add(
      MetricQuery.Builder()
          .metric_type(MetricType.ACCEPTED_ESTIMATE_MONEY)
          .date_range(dateRange)
          .build()
    )

    return invoiceService.getMetrics(metricQueries)
        .doOnSuccess {
          if (it is HandleSuccess && it.response.metric != null) {
            invoiceMetricsPreference.set(it.response.metric)
          }
        }
  }

  /**
   * Subscribes to the single produced by fetch as a background operation.
   */
  private fun <T> subscribeInitialFetch(
    fetch: Single<out SuccessOrFailure<T>>
  ): Disposable {
    // throttleFirst drops triggers that arrive within five seconds of one that passed, and
    // switchMapSingle restarts the fetch for a newer trigger. filter and take(1) end the
    // subscription after the first HandleSuccess, while a ShowFailure result leaves it waiting for
    // the next trigger.
    return initialFetch
        .throttleFirst(REFRESH_MIN_SECONDS, SECONDS)
        .switchMapSingle {
          fetch.retryExponentialBackoff(
              BACKGROUND_RETRIES,
              BACKGROUND_RETRY_DELAY_SECONDS.toLong(),
              SECONDS,
              mainScheduler
          )
        }
        .filter { it is HandleSuccess }
        .take(1)
        .subscribe()
  }

  /**
   * Maps stored defaults onto one default INVOICE template with a single REMAINDER payment
   * request. Tipping and due date come from the last payment_request_defaults entry, so an empty
   * list throws NoSuchElementException.
   */
  private fun InvoiceDefaults.toTemplate(): InvoiceTemplate {
    return InvoiceTemplate.Builder()
        .type(InvoiceTemplate.TemplateType.INVOICE)
        .is_default(true)
        .buyer_entered_instrument_enabled(buyer_entered_instrument_enabled)
        .buyer_entered_shipping_address_enabled(shipping_enabled)
        .relative_send_on(relative_send_on)
        .invoice_name(title)
        .invoice_description(message)
        .delivery_method(delivery_method)
        .payment_requests(
          listOf(
              TemplatePaymentRequest.Builder()
                  .reminders(automatic_reminder_config)
                  .tipping_enabled(payment_request_defaults.last().tipping_enabled)
                  .relative_due_on(payment_request_defaults.last().relative_due_on)
                  .amount_type(REMAINDER)
                  .build()
          )
        )
        .custom_field_wrapper(CustomFieldList.Builder().custom_fields(custom_fields).build())
        .accepted_tender_types(accepted_tender_types)
        .relative_service_date(relative_service_date)
        .payment_conditions(payment_conditions)
        .build()
  }

  private fun InvoiceTemplate.modifyForInvoicesPlusState(invoicesPlusState: InvoicesPlusState?): InvoiceTemplate {
    val builder = this.newBuilder()
    // Only a known, inactive plan strips custom fields and downgrades the payment requests.
    if (invoicesPlusState != null && !invoicesPlusState.isEffectivelyActive()) {
      builder.custom_field_wrapper = null
      builder.payment_requests = builder.payment_requests.toDowngradedPaymentRequests()
    }
    // A null or active plan returns an unchanged rebuilt copy.
    return builder.build()
  }

  /**
   * Keeps a single remainder request, or a deposit followed by a remainder. Any list containing an
   * installment collapses to its first request with amount type REMAINDER, and anything else,
   * including an empty list or [REMAINDER, REMAINDER], throws. Example: [PERCENTAGE_INSTALLMENT,
   * PERCENTAGE_INSTALLMENT] becomes one request copied from the first with amount REMAINDER, while
   * [FIXED_DEPOSIT, REMAINDER] is returned as is.
   */
  private fun List<TemplatePaymentRequest>.toDowngradedPaymentRequests(): List<TemplatePaymentRequest> {
    // && binds tighter than ||, so this reads as one remainder, or else two requests with a
    // deposit first and a remainder second.
    return if (this.size == 1 && this.first().isRemainder() ||
        this.size == 2 && this.first().isDeposit() && this[1].isRemainder()
    ) {
      // One payment request on the template, or deposit + balance is supported
      this
    } else if (this.any { it.isInstallment() }) {
      // The kept request retains the first request's other fields, such as reminders and relative
      // due date; only its amount type changes.
      val builder = this.first().newBuilder()
      builder.amount_type = REMAINDER
      // Downgrade installment plan -> one remainder request
      listOf(builder.build())
    } else {
      throw IllegalStateException("Unsupported payment requests of size ${this.size} and amount types ${this.map { it.amount_type }}")
    }
  }

  private fun TemplatePaymentRequest.isDeposit(): Boolean {
    return amount_type == FIXED_DEPOSIT || amount_type == PERCENTAGE_DEPOSIT
  }

  private fun TemplatePaymentRequest.isInstallment(): Boolean {
    return amount_type == FIXED_INSTALLMENT || amount_type == PERCENTAGE_INSTALLMENT
  }

  private fun TemplatePaymentRequest.isRemainder(): Boolean {
    return amount_type == REMAINDER
  }

  companion object {
    /**
     * Retry count and base delay shared by the initial fetches and the push-triggered fetches.
     */
    private const val BACKGROUND_RETRIES = 3
    private const val BACKGROUND_RETRY_DELAY_SECONDS = 2
    /**
     * Minimum spacing, in seconds, between initial-fetch triggers that are acted on.
     */
    private const val REFRESH_MIN_SECONDS = 5L
    /**
     * Negative, so adding it to today moves the range start 30 days back.
     */
    private const val METRIC_RANGE_RELATIVE_DAY_START = -30 // 30 day range.
  }
}
