/*
 * Retrofit interface for the invoice endpoints. Each method POSTs its request proto as the body to
 * a fixed path under /1.0/invoices, with the header X-Square-Gzip set to true. Most methods return
 * the reply wrapped in StatusResponse. The two notification-settings methods return their own
 * StandardResponse types. Because the return types are not Retrofit Call, a matching call adapter
 * must be registered on the Retrofit instance that creates this service.
 */
package com.squareup.server.invoices;

import com.squareup.protos.client.feedback.CreateFeedbackRequest;
import com.squareup.protos.client.feedback.CreateFeedbackResponse;
import com.squareup.protos.client.inv_template.ListInvoiceTemplatesRequest;
import com.squareup.protos.client.inv_template.ListInvoiceTemplatesResponse;
import com.squareup.protos.client.invoice.ArchiveInvoiceRequest;
import com.squareup.protos.client.invoice.ArchiveInvoiceResponse;
import com.squareup.protos.client.invoice.BulkGetInvoicesRequest;
import com.squareup.protos.client.invoice.BulkGetInvoicesResponse;
import com.squareup.protos.client.invoice.CancelInvoiceRequest;
import com.squareup.protos.client.invoice.CancelInvoiceResponse;
import com.squareup.protos.client.invoice.CloneInvoiceRequest;
import com.squareup.protos.client.invoice.CloneInvoiceResponse;
import com.squareup.protos.client.invoice.DeleteDraftRecurringSeriesRequest;
import com.squareup.protos.client.invoice.DeleteDraftRecurringSeriesResponse;
import com.squareup.protos.client.invoice.DeleteDraftRequest;
import com.squareup.protos.client.invoice.DeleteDraftResponse;
import com.squareup.protos.client.invoice.EndRecurringSeriesRequest;
import com.squareup.protos.client.invoice.EndRecurringSeriesResponse;
import com.squareup.protos.client.invoice.GetInvoicePreviewRequest;
import com.squareup.protos.client.invoice.GetInvoicePreviewResponse;
import com.squareup.protos.client.invoice.GetInvoiceRequest;
import com.squareup.protos.client.invoice.GetInvoiceResponse;
import com.squareup.protos.client.invoice.GetMetricsRequest;
import com.squareup.protos.client.invoice.GetMetricsResponse;
import com.squareup.protos.client.invoice.GetRecurringSeriesRequest;
import com.squareup.protos.client.invoice.GetRecurringSeriesResponse;
import com.squareup.protos.client.invoice.GetSeriesPreviewRequest;
import com.squareup.protos.client.invoice.GetSeriesPreviewResponse;
import com.squareup.protos.client.invoice.GetUnitMetadataRequest;
import com.squareup.protos.client.invoice.GetUnitMetadataResponse;
import com.squareup.protos.client.invoice.GetUnitSettingsRequest;
import com.squareup.protos.client.invoice.GetUnitSettingsResponse;
import com.squareup.protos.client.invoice.ListInvoicesRequest;
import com.squareup.protos.client.invoice.ListInvoicesResponse;
import com.squareup.protos.client.invoice.ListRecurringSeriesRequest;
import com.squareup.protos.client.invoice.ListRecurringSeriesResponse;
import com.squareup.protos.client.invoice.PayInvoiceOutOfBandRequest;
import com.squareup.protos.client.invoice.PayInvoiceOutOfBandResponse;
import com.squareup.protos.client.invoice.SaveDraftInvoiceRequest;
import com.squareup.protos.client.invoice.SaveDraftInvoiceResponse;
import com.squareup.protos.client.invoice.SaveDraftRecurringSeriesRequest;
import com.squareup.protos.client.invoice.SaveDraftRecurringSeriesResponse;
import com.squareup.protos.client.invoice.ScheduleRecurringSeriesRequest;
import com.squareup.protos.client.invoice.ScheduleRecurringSeriesResponse;
import com.squareup.protos.client.invoice.SendInvoiceReminderRequest;
import com.squareup.protos.client.invoice.SendInvoiceReminderResponse;
import com.squareup.protos.client.invoice.SendOrScheduleInvoiceRequest;
import com.squareup.protos.client.invoice.SendOrScheduleInvoiceResponse;
import com.squareup.protos.client.invoice.UnarchiveInvoiceRequest;
import com.squareup.protos.client.invoice.UnarchiveInvoiceResponse;
import com.squareup.protos.client.invoice.UpdateUnitMetadataRequest;
import com.squareup.protos.client.invoice.UpdateUnitMetadataResponse;
import com.squareup.protos.invoice.v2.notifications.GetAllNotificationSettingsRequest;
import com.squareup.protos.invoice.v2.notifications.UpdateNotificationSettingsRequest;
import com.squareup.server.StatusResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Interface for working with invoices.
 */
public interface ClientInvoiceService {

  /**
   * The leading slash makes Retrofit resolve the path from the host of the base URL, so any path
   * segment in the base URL is replaced rather than appended to.
   */
  @POST("/1.0/invoices/list")
  @Headers("X-Square-Gzip: true") StatusResponse<ListInvoicesResponse> list(
      @Body ListInvoicesRequest request);

  /**
   * Sends one BulkGetInvoicesRequest body to its own path, separate from the single get below.
   */
  @POST("/1.0/invoices/bulk-get-invoices")
  @Headers("X-Square-Gzip: true") StatusResponse<BulkGetInvoicesResponse> bulkGet(
      @Body BulkGetInvoicesRequest request);

  @POST("/1.0/invoices/get")
  @Headers("X-Square-Gzip: true") StatusResponse<GetInvoiceResponse> get(
      @Body GetInvoiceRequest request);

  /**
   * Like every method here except the last two, the reply arrives inside StatusResponse rather
   * than as the bare proto.
   */
  @POST("/1.0/invoices/get-metrics")
  @Headers("X-Square-Gzip: true") StatusResponse<GetMetricsResponse> getMetrics(
      @Body GetMetricsRequest request);

  /**
   * The recurring calls use "recurring" in the path but "RecurringSeries" in the proto names.
   */
  @POST("/1.0/invoices/list-recurring")
  @Headers("X-Square-Gzip: true") StatusResponse<ListRecurringSeriesResponse> listRecurring(
      @Body ListRecurringSeriesRequest request);

  @POST("/1.0/invoices/get-recurring")
  @Headers("X-Square-Gzip: true") StatusResponse<GetRecurringSeriesResponse> getRecurring(
      @Body GetRecurringSeriesRequest request);

  /**
   * Draft saving is split by kind: single invoices post here, and recurring series post to
   * save-draft-recurring below.
   */
  @POST("/1.0/invoices/save-draft-invoice")
  @Headers("X-Square-Gzip: true") StatusResponse<SaveDraftInvoiceResponse> saveDraftInvoice(
      @Body SaveDraftInvoiceRequest request);

  /**
   * The method name puts the words in a different order from the path and the
   * SaveDraftRecurringSeries protos.
   */
  @POST("/1.0/invoices/save-draft-recurring")
  @Headers("X-Square-Gzip: true") StatusResponse<SaveDraftRecurringSeriesResponse> saveRecurringDraft(
      @Body SaveDraftRecurringSeriesRequest request);

  /**
   * Scheduling a recurring series has its own endpoint; single invoices go through sendOrSchedule
   * instead.
   */
  @POST("/1.0/invoices/schedule-recurring")
  @Headers("X-Square-Gzip: true") StatusResponse<ScheduleRecurringSeriesResponse> scheduleRecurring(
      @Body ScheduleRecurringSeriesRequest request);

  /**
   * The path and the protos pair sending with scheduling in one endpoint, with no separate method
   * for each.
   */
  @POST("/1.0/invoices/send-or-schedule")
  @Headers("X-Square-Gzip: true") StatusResponse<SendOrScheduleInvoiceResponse> sendOrSchedule(
      @Body SendOrScheduleInvoiceRequest request);

  @POST("/1.0/invoices/send-reminder") @Headers("X-Square-Gzip: true")
  StatusResponse<SendInvoiceReminderResponse> sendReminder(@Body
      SendInvoiceReminderRequest request);

  @POST("/1.0/invoices/cancel") @Headers("X-Square-Gzip: true") StatusResponse<CancelInvoiceResponse>
  cancel(@Body CancelInvoiceRequest request);

  /**
   * Posts to the short path /1.0/invoices/delete although the protos are named DeleteDraft;
   * recurring drafts use deleteDraftSeries instead.
   */
  @POST("/1.0/invoices/delete") @Headers("X-Square-Gzip: true") StatusResponse<DeleteDraftResponse>
  deleteDraft(@Body
      DeleteDraftRequest request);

  /**
   * Archiving and unarchiving use separate paths and separate request and response types.
   */
  @POST("/1.0/invoices/archive-invoice") @Headers("X-Square-Gzip: true")
  StatusResponse<ArchiveInvoiceResponse> archiveInvoice(
      @Body ArchiveInvoiceRequest request);

  @POST("/1.0/invoices/unarchive-invoice") @Headers("X-Square-Gzip: true")
  StatusResponse<UnarchiveInvoiceResponse> unarchiveInvoice(
      @Body UnarchiveInvoiceRequest request);

  /**
   * The protos are named EndRecurringSeries while the path is end-recurring.
   */
  @POST("/1.0/invoices/end-recurring") @Headers("X-Square-Gzip: true")
  StatusResponse<EndRecurringSeriesResponse> endRecurring(
      @Body EndRecurringSeriesRequest request);

  /**
   * The method name reads previewSeries while the path reads get-series-preview.
   */
  @POST("/1.0/invoices/get-series-preview") @Headers("X-Square-Gzip: true")
  StatusResponse<GetSeriesPreviewResponse> previewSeries(
      @Body GetSeriesPreviewRequest request);

  /**
   * As with previewSeries, the words in the method name and in the path come in different orders.
   */
  @POST("/1.0/invoices/get-invoice-preview") @Headers("X-Square-Gzip: true")
  StatusResponse<GetInvoicePreviewResponse> previewInvoice(@Body GetInvoicePreviewRequest request);

  /**
   * Unit metadata has a read path here and a separate update path just below, each with its own
   * protos.
   */
  @POST("/1.0/invoices/get-unit-metadata") @Headers("X-Square-Gzip: true")
  StatusResponse<GetUnitMetadataResponse> getUnitMetadata(
      @Body GetUnitMetadataRequest request);

  @POST("/1.0/invoices/update-unit-metadata") @Headers("X-Square-Gzip: true")
  StatusResponse<UpdateUnitMetadataResponse> updateUnitMetadata(
      @Body UpdateUnitMetadataRequest request);

  /**
   * The method name says Series while the path says recurring, matching the
   * DeleteDraftRecurringSeries protos.
   */
  @POST("/1.0/invoices/delete-draft-recurring") @Headers("X-Square-Gzip: true")
  StatusResponse<DeleteDraftRecurringSeriesResponse> deleteDraftSeries(
      @Body DeleteDraftRecurringSeriesRequest request);

  /**
   * The path and the protos name this pay-invoice-out-of-band, not record payment.
   */
  @POST("/1.0/invoices/pay-invoice-out-of-band") @Headers("X-Square-Gzip: true")
  StatusResponse<PayInvoiceOutOfBandResponse> recordPayment(
      @Body PayInvoiceOutOfBandRequest request);

  /**
   * Takes a CloneInvoiceRequest, so it overloads rather than overrides Object.clone.
   */
  @POST("/1.0/invoices/clone-invoice") @Headers("X-Square-Gzip: true")
  StatusResponse<CloneInvoiceResponse> clone(@Body CloneInvoiceRequest request);

  /**
   * Templates sit one path level deeper, under /1.0/invoices/templates, and their protos come from
   * the inv_template package.
   */
  @POST("/1.0/invoices/templates/list") @Headers("X-Square-Gzip: true")
  StatusResponse<ListInvoiceTemplatesResponse> listInvoiceTemplates(@Body ListInvoiceTemplatesRequest request);

  @POST("/1.0/invoices/get-unit-settings") @Headers("X-Square-Gzip: true")
  StatusResponse<GetUnitSettingsResponse> getUnitSettings(@Body GetUnitSettingsRequest body);

  /**
   * Posts to create-merchant-feedback with protos from the feedback package, not the invoice
   * package.
   */
  @POST("/1.0/invoices/create-merchant-feedback") @Headers("X-Square-Gzip: true")
  StatusResponse<CreateFeedbackResponse> submitFeedback(@Body CreateFeedbackRequest request);

  /**
   * This method and updateNotificationSettings return their own StandardResponse types instead of
   * StatusResponse, and take requests from the invoice.v2.notifications package.
   */
  @POST("/1.0/invoices/get-all-notification-settings")
  @Headers("X-Square-Gzip: true") GetAllNotificationSettingsStandardResponse getAllNotificationSettings(
      @Body GetAllNotificationSettingsRequest request);

  @POST("/1.0/invoices/update-notification-settings")
  @Headers("X-Square-Gzip: true") UpdateNotificationSettingsStandardResponse updateNotificationSettings(
      @Body UpdateNotificationSettingsRequest request);
}
