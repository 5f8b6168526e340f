/*
 * Declares a Mortar-scoped cache of per-unit invoice data: templates, defaults, display metadata
 * and metrics, each exposed as an RxJava Observable. maybeRefreshFromServer requests a refresh,
 * and invoiceTemplatesFetchStatus reports the state of the template fetch. Most synchronous
 * getters are deprecated, and each deprecation message names the stream to subscribe to instead.
 */
package com.squareup.invoicesappletapi

import com.squareup.protos.client.inv_template.InvoiceTemplate
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.protos.client.invoice.InvoiceDefaults
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import io.reactivex.Observable
import io.reactivex.Single
import mortar.Scoped

interface InvoiceUnitCache : Scoped {
  fun maybeRefreshFromServer()

  fun invoiceTemplatesFetchStatus(): Observable<FetchStatus>

  fun invoiceTemplates(): Observable<List<InvoiceTemplate>>
  fun invoiceDefaultsList(): Observable<List<InvoiceDefaults>>
  fun unitMetadataDisplayDetails(): Observable<UnitMetadataDisplayDetails>
  fun metrics(): Observable<List<GetMetricsResponse.Metric>>

  /**
   * Non-streaming counterpart of unitMetadataDisplayDetails(). Unlike the getters below, it is not
   * marked deprecated.
   */
  val latestUnitMetadataDisplayDetails: UnitMetadataDisplayDetails

  fun updateDefaultMessage(defaultMessage: String?)

  @Deprecated("Do not use getters! Subscribe to unitMetadataDisplayDetails() instead.")
  fun hasInvoices(): Boolean

  @Deprecated("Use invoiceTemplatesFetchStatus!")
  fun forceLoadInvoiceTemplates(): Single<LoadInvoiceTemplatesResult>

  /**
   * Only a setter to true is declared, so nothing in this interface clears the flag that
   * hasInvoices reports.
   */
  fun setHasInvoicesTrue()

  /**
   * Nullable, unlike the other getters, so callers must handle a unit with no defaults.
   */
  @get:Deprecated("Do not use getters! Subscribe to invoiceDefaultsList() instead.")
  val invoiceDefaults: InvoiceDefaults?

  @get:Deprecated("Do not use getters! Subscribe to invoiceTemplates() instead.")
  val invoiceTemplates: List<InvoiceTemplate>

  /**
   * This and the following limit getters are all deprecated in favour of the same
   * unitMetadataDisplayDetails() stream.
   */
  @get:Deprecated("Do not use getters! Subscribe to unitMetadataDisplayDetails() instead.")
  val defaultReminderConfigs: List<InvoiceReminderConfig>

  @get:Deprecated("Do not use getters! Subscribe to unitMetadataDisplayDetails() instead.")
  val fileAttachmentLimits: UnitMetadataDisplayDetails.InvoiceFileAttachmentsLimits

  @get:Deprecated("Do not use getters! Subscribe to unitMetadataDisplayDetails() instead.")
  val automaticReminderCountLimit: Int

  @get:Deprecated("Do not use getters! Subscribe to unitMetadataDisplayDetails() instead.")
  val reminderCharacterLimit: Int
}
