package com.squareup.invoices

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.invoice.DeliveryMethod
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.client.invoice.GetMetricsResponse.Metric.Value.ValueType.MONEY_VALUE
import com.squareup.protos.client.invoice.InvoiceDefaults
import com.squareup.protos.client.invoice.MetricType
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.settings.ProtoListPreferenceConverter
import com.squareup.settings.ProtoPreferenceConverter
import com.squareup.util.Res
import dagger.Module
import dagger.Provides
import com.squareup.common.invoices.R as InvoicesR

/**
 * The user's stored copies of what the invoices server last said about the unit (its metadata,
 * metrics, defaults and templates), which RealInvoiceUnitCache reads and refreshes. Each holds a
 * local stand-in until the first fetch succeeds.
 */
@Module
object InvoicesRxPreferencesModule {
  /**
   * Until the server's metadata arrives: no invoices or estimates yet, the default reminder
   * limits, and no file attachments allowed.
   */
  @Provides fun provideInvoiceUnitMetadata(
    preferences: RxSharedPreferences,
    res: Res,
    currencyCode: CurrencyCode
  ): Preference<UnitMetadataDisplayDetails> = preferences.getObject(
      "invoice-unit-metadata",
      UnitMetadataDisplayDetails.Builder()
          .has_invoices(false)
          .has_estimates(false)
          .blocked_sms_recipients(emptyList())
          .invoice_automatic_reminder_settings(defaultAutomaticReminderSettings())
          .limits(InvoiceFileAttachmentsLimits.Builder().max_count(0).max_total_size_bytes(0).build())
          .build(),
      ProtoPreferenceConverter(UnitMetadataDisplayDetails::class.java)
  )

  /** Until the server's metrics arrive, every metric is zero in the unit's currency. */
  @Provides fun provideInvoiceMetrics(
    preferences: RxSharedPreferences,
    currencyCode: CurrencyCode
  ): Preference<List<GetMetricsResponse.Metric>> = preferences.getObject(
      "invoice-metrics",
      MetricType.values().map { type ->
        GetMetricsResponse.Metric.Builder()
            .metric_type(type)
            .value(
                GetMetricsResponse.Metric.Value.Builder()
                    .value_type(MONEY_VALUE)
                    .money_value(Money(0L, currencyCode))
                    .build()
            )
            .build()
      },
      ProtoListPreferenceConverter(GetMetricsResponse.Metric::class.java)
  )

  /**
   * Until the server's defaults arrive, one entry like the local default template: sent by email
   * on the send date with the default message, the whole amount due then, no tipping.
   */
  @Provides fun provideInvoiceDefaultsList(
    preferences: RxSharedPreferences,
    res: Res
  ): Preference<List<InvoiceDefaults>> = preferences.getObject(
      "invoice-defaults-list",
      listOf(
          InvoiceDefaults.Builder()
              .message(res.getString(InvoicesR.string.invoice_default_message))
              .delivery_method(DeliveryMethod.EMAIL)
              .relative_send_on(0L)
              .automatic_reminder_config(emptyList())
              .payment_request_defaults(
                  listOf(
                      InvoiceDefaults.PaymentRequestDefaults.Builder()
                          .relative_due_on(0L)
                          .tipping_enabled(false)
                          .build()
                  )
              )
              .custom_fields(emptyList())
              .build()
      ),
      ProtoListPreferenceConverter(InvoiceDefaults::class.java)
  )

  /** Until the server's templates arrive, the local default templates. */
  @Provides fun provideInvoiceTemplates(
    preferences: RxSharedPreferences,
    res: Res
  ): Preference<List<InvoiceTemplate>> = preferences.getObject(
      "invoice-templates",
      defaultInvoiceTemplates(res),
      ProtoListPreferenceConverter(InvoiceTemplate::class.java)
  )
}
