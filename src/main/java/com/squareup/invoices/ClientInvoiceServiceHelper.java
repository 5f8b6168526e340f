/*
 * Wraps the ClientInvoiceService calls for invoices, recurring series, metrics, settings, feedback
 * and templates behind plain method arguments. Each request method builds a proto request with its
 * Builder, calls the matching service method, and passes the result through successOrFailure, so
 * callers get a Single of SuccessOrFailure around the response type. The class holds no mutable
 * state; its two final fields are set once by the injected constructor. Only isOffline reads the
 * connectivity monitor, and the request methods do not check connectivity before calling the
 * service.
 */
package com.squareup.invoices;

import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.invoices.recurrence.RecurrenceRule;
import com.squareup.protos.client.IdPair;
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
import com.squareup.protos.client.invoice.GetInvoiceRequest;
import com.squareup.protos.client.invoice.GetInvoiceResponse;
import com.squareup.protos.client.invoice.GetMetricsRequest;
import com.squareup.protos.client.invoice.GetMetricsResponse;
import com.squareup.protos.client.invoice.GetRecurringSeriesRequest;
import com.squareup.protos.client.invoice.GetRecurringSeriesResponse;
import com.squareup.protos.client.invoice.GetUnitMetadataRequest;
import com.squareup.protos.client.invoice.GetUnitMetadataResponse;
import com.squareup.protos.client.invoice.GetUnitSettingsRequest;
import com.squareup.protos.client.invoice.GetUnitSettingsResponse;
import com.squareup.protos.client.invoice.Invoice;
import com.squareup.protos.client.invoice.ListInvoicesRequest;
import com.squareup.protos.client.invoice.ListInvoicesResponse;
import com.squareup.protos.client.invoice.ListRecurringSeriesRequest;
import com.squareup.protos.client.invoice.ListRecurringSeriesResponse;
import com.squareup.protos.client.invoice.PayInvoiceOutOfBandRequest;
import com.squareup.protos.client.invoice.PayInvoiceOutOfBandResponse;
import com.squareup.protos.client.invoice.RecurringSchedule;
import com.squareup.protos.client.invoice.RecurringSeries;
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
import com.squareup.protos.client.invoice.StateFilter;
import com.squareup.protos.client.invoice.UnarchiveInvoiceRequest;
import com.squareup.protos.client.invoice.UnarchiveInvoiceResponse;
import com.squareup.protos.client.invoice.UnitMetadata;
import com.squareup.protos.client.invoice.UpdateUnitMetadataRequest;
import com.squareup.protos.client.invoice.UpdateUnitMetadataResponse;
import com.squareup.protos.invoice.v2.notifications.GetAllNotificationSettingsRequest;
import com.squareup.protos.invoice.v2.notifications.GetAllNotificationSettingsResponse;
import com.squareup.protos.invoice.v2.notifications.NotificationSettingUpdate;
import com.squareup.protos.invoice.v2.notifications.UpdateNotificationSettingsRequest;
import com.squareup.protos.invoice.v2.notifications.UpdateNotificationSettingsResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.invoices.ClientInvoiceService;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class ClientInvoiceServiceHelper {
  /**
   * Every request method calls this service and nothing else.
   */
  private final ClientInvoiceService service;
  /**
   * Read only by isOffline.
   */
  private final ConnectivityMonitor connectivityMonitor;

  /**
   * Package-private and injected; ClientInvoiceServiceHelper_Factory.newInstance also calls it
   * directly.
   */
  @Inject ClientInvoiceServiceHelper(ClientInvoiceService service,
      ConnectivityMonitor connectivityMonitor) {
    this.service = service;
    this.connectivityMonitor = connectivityMonitor;
  }

  /**
   * Arguments map one to one onto request fields: page becomes paging_key, numberOfInvoices
   * becomes limit, and seriesToken becomes parent_series_token. Sorting is always requested
   * ascending, and callers cannot change that.
   */
  public Single<SuccessOrFailure<ListInvoicesResponse>> list(String query, String page,
      Integer numberOfInvoices, StateFilter filter, String contactToken, String seriesToken) {
    ListInvoicesRequest request = new ListInvoicesRequest.Builder()
        .query(query)
        .paging_key(page)
        .limit(numberOfInvoices)
        .sort_ascending(true)
        .state_filter(filter)
        .contact_token(contactToken)
        .parent_series_token(seriesToken)
        .build();
    return service.list(request).successOrFailure();
  }

  /**
   * The token is sent as the server id of an IdPair, and no client id is set.
   */
  public Single<SuccessOrFailure<GetInvoiceResponse>> get(String token) {
    GetInvoiceRequest request = new GetInvoiceRequest.Builder().id_pair(
        new IdPair.Builder().server_id(token).build()).build();
    return service.get(request).successOrFailure();
  }

  /**
   * The token list is passed through as invoice_tokens, so one round trip fetches all of them.
   */
  public Single<SuccessOrFailure<BulkGetInvoicesResponse>> bulkGet(List<String> invoiceTokens) {
    BulkGetInvoicesRequest bulkGetInvoicesRequest = new BulkGetInvoicesRequest.Builder()
        .invoice_tokens(invoiceTokens)
        .build();
    return service.bulkGet(bulkGetInvoicesRequest).successOrFailure();
  }

  /**
   * Sends the whole invoice unchanged; the call does not check whether it will be sent now or
   * scheduled.
   */
  public Single<SuccessOrFailure<SendOrScheduleInvoiceResponse>> sendOrSchedule(Invoice invoice) {
    return service.sendOrSchedule(
        new SendOrScheduleInvoiceRequest.Builder().invoice(invoice).build()).successOrFailure();
  }

  /**
   * The full invoice is sent, and the clone comes back in the response.
   */
  public Single<SuccessOrFailure<CloneInvoiceResponse>> clone(Invoice invoice) {
    return service.clone(new CloneInvoiceRequest.Builder().invoice(invoice).build())
        .successOrFailure();
  }

  /**
   * templateUsedToken is sent as template_token_used next to the invoice.
   */
  public Single<SuccessOrFailure<SaveDraftInvoiceResponse>> saveDraftInvoice(Invoice invoice,
      String templateUsedToken) {
    return service.saveDraftInvoice(new SaveDraftInvoiceRequest.Builder().invoice(invoice)
        .template_token_used(templateUsedToken)
        .build()).successOrFailure();
  }

  /**
   * reminderDetails becomes reminder_message on the request for the invoice identified by idPair.
   */
  public Single<SuccessOrFailure<SendInvoiceReminderResponse>> sendReminder(IdPair idPair,
      String reminderDetails) {
    SendInvoiceReminderRequest sendInvoiceReminderRequest = new SendInvoiceReminderRequest.Builder()
        .id_pair(idPair)
        .reminder_message(reminderDetails)
        .build();
    return service.sendReminder(sendInvoiceReminderRequest).successOrFailure();
  }

  /**
   * sendEmailToRecipients is copied directly into send_email_to_recipients.
   */
  public Single<SuccessOrFailure<CancelInvoiceResponse>> cancel(IdPair idPair,
      boolean sendEmailToRecipients) {
    CancelInvoiceRequest cancelInvoiceRequest = new CancelInvoiceRequest.Builder()
        .id_pair(idPair)
        .send_email_to_recipients(sendEmailToRecipients)
        .build();
    return service.cancel(cancelInvoiceRequest).successOrFailure();
  }

  /**
   * Deletes a single draft invoice by IdPair; deleteDraftSeries below is the call for a draft
   * recurring series.
   */
  public Single<SuccessOrFailure<DeleteDraftResponse>> deleteDraft(IdPair idPair) {
    DeleteDraftRequest deleteDraftRequest = new DeleteDraftRequest.Builder()
        .id_pair(idPair)
        .build();
    return service.deleteDraft(deleteDraftRequest).successOrFailure();
  }

  public Single<SuccessOrFailure<DeleteDraftRecurringSeriesResponse>> deleteDraftSeries(
      IdPair idPair) {
    // Same shape as deleteDraft, but built as a series request and sent through deleteDraftSeries.
    DeleteDraftRecurringSeriesRequest deleteDraftRecurringSeriesRequest =
        new DeleteDraftRecurringSeriesRequest.Builder()
            .id_pair(idPair)
            .build();
    return service.deleteDraftSeries(deleteDraftRecurringSeriesRequest).successOrFailure();
  }

  /**
   * The request has no fields.
   */
  public Single<SuccessOrFailure<GetUnitMetadataResponse>> getUnitMetadata() {
    GetUnitMetadataRequest getUnitMetadataRequest = new GetUnitMetadataRequest.Builder().build();
    return service.getUnitMetadata(getUnitMetadataRequest).successOrFailure();
  }

  /**
   * The metadata is sent whole as the request's metadata field.
   */
  public Single<SuccessOrFailure<UpdateUnitMetadataResponse>> updateUnitMetadata(
      UnitMetadata metadata) {
    UpdateUnitMetadataRequest updateUnitMetadataRequest = new UpdateUnitMetadataRequest.Builder()
        .metadata(metadata)
        .build();
    return service.updateUnitMetadata(updateUnitMetadataRequest).successOrFailure();
  }

  public Single<SuccessOrFailure<SaveDraftRecurringSeriesResponse>> saveRecurringDraft(
      Invoice invoice, RecurrenceRule rule, Integer relativeServiceDate, String templateUsedToken) {
    // The invoice becomes the series template. Its schedule comes from rule.toRecurringSchedule
    // called with invoice.scheduled_at, so invoice and rule must both be non-null or building the
    // request throws. relativeServiceDate and templateUsedToken are attached as given.
    SaveDraftRecurringSeriesRequest saveDraftSeriesRequest =
        new SaveDraftRecurringSeriesRequest.Builder().recurring_invoice(
            new RecurringSeries.Builder().template(invoice)
                .recurrence_schedule(rule.toRecurringSchedule(invoice.scheduled_at))
                .relative_service_date(relativeServiceDate)
                .build()).template_token_used(templateUsedToken).build();
    return service.saveRecurringDraft(saveDraftSeriesRequest).successOrFailure();
  }

  public Single<SuccessOrFailure<ScheduleRecurringSeriesResponse>> scheduleRecurringSeries(
      Invoice invoice, RecurringSchedule schedule) {
    // Unlike saveRecurringDraft, this takes a ready-made RecurringSchedule and sends no relative
    // service date or template token.
    ScheduleRecurringSeriesRequest scheduleRecurringRequest =
        new ScheduleRecurringSeriesRequest.Builder().recurring_invoice(
            new RecurringSeries.Builder().template(invoice)
                .recurrence_schedule(schedule)
                .build()).build();
    return service.scheduleRecurring(scheduleRecurringRequest).successOrFailure();
  }

  public Single<SuccessOrFailure<ListRecurringSeriesResponse>> listRecurringSeries(String query,
      String paging_key, Integer limit, ListRecurringSeriesRequest.StateFilter stateFilter) {
    // Uses the StateFilter nested in ListRecurringSeriesRequest, which is a different type from
    // the StateFilter that list takes.
    ListRecurringSeriesRequest listRecurringSeries = new ListRecurringSeriesRequest.Builder().query(
        query).paging_key(paging_key).limit(limit).state_filter(stateFilter).build();
    return service.listRecurring(listRecurringSeries).successOrFailure();
  }

  public Single<SuccessOrFailure<GetRecurringSeriesResponse>> getRecurringSeries(String token) {
    // Recurring series are looked up by a plain token, not by an IdPair.
    GetRecurringSeriesRequest request = new GetRecurringSeriesRequest.Builder().token(token).build();
    return service.getRecurring(request).successOrFailure();
  }

  public Single<SuccessOrFailure<EndRecurringSeriesResponse>> endSeries(String token,
      String version) {
    // version is sent along with the token to identify which revision of the series to end.
    EndRecurringSeriesRequest request =
        new EndRecurringSeriesRequest.Builder().token(token).version(version).build();
    return service.endRecurring(request).successOrFailure();
  }

  public Single<SuccessOrFailure<GetMetricsResponse>> getMetrics(String contactToken,
      List<GetMetricsRequest.MetricQuery> metricQueries) {
    // contactToken scopes the metrics; each MetricQuery in the list is sent as metric_query.
    GetMetricsRequest request =
        new GetMetricsRequest.Builder().contact_token(contactToken).metric_query(metricQueries)
            .build();
    return service.getMetrics(request).successOrFailure();
  }

  public Single<SuccessOrFailure<GetMetricsResponse>> getMetrics(
      List<GetMetricsRequest.MetricQuery> metricQueries) {
    // Passes a null contact token, so the request carries only the metric queries.
    return getMetrics(null, metricQueries);
  }

  public Single<SuccessOrFailure<GetUnitSettingsResponse>> getUnitSettings() {
    // The request has no fields.
    return service.getUnitSettings(new GetUnitSettingsRequest.Builder().build())
        .successOrFailure();
  }

  public Single<SuccessOrFailure<CreateFeedbackResponse>> submitFeedback(int numStars,
      String feedback) {
    // numStars is sent as rating without any range check here.
    CreateFeedbackRequest req =
        new CreateFeedbackRequest.Builder().rating(numStars).feedback(feedback).build();
    return service.submitFeedback(req).successOrFailure();
  }

  public Single<SuccessOrFailure<PayInvoiceOutOfBandResponse>> recordPayment(
      RecordPaymentInfo paymentInfo) {
    // Fields come from RecordPaymentInfo: the invoice token becomes the IdPair server id, the
    // payment method supplies the tender type, and the note becomes tender_note. The send-receipt
    // flag becomes send_email_to_recipients, and the invoice version and amount are copied over.
    // paymentInfo and its payment method must be non-null.
    PayInvoiceOutOfBandRequest payInvoiceRequest =
        new PayInvoiceOutOfBandRequest.Builder().id_pair(
            new IdPair.Builder().server_id(paymentInfo.getInvoiceToken()).build())
            .tender_type(paymentInfo.getPaymentMethod().getTenderType())
            .tender_note(paymentInfo.getNote())
            .send_email_to_recipients(paymentInfo.getSendReceipt())
            .version(paymentInfo.getInvoiceVersion())
            .payment_amount(paymentInfo.getAmount())
            .build();

    return service.recordPayment(payInvoiceRequest).successOrFailure();
  }

  public Single<SuccessOrFailure<GetAllNotificationSettingsResponse>> getAllNotificationSettings() {
    // The request has no fields and fetches every notification setting.
    GetAllNotificationSettingsRequest request =
        new GetAllNotificationSettingsRequest.Builder().build();
    return service.getAllNotificationSettings(request).successOrFailure();
  }

  public Single<SuccessOrFailure<UpdateNotificationSettingsResponse>> updateNotificationSettings(
      List<NotificationSettingUpdate> updates) {
    // The updates list is sent as setting_update in one request.
    UpdateNotificationSettingsRequest request =
        new UpdateNotificationSettingsRequest.Builder().setting_update(updates).build();
    return service.updateNotificationSettings(request).successOrFailure();
  }

  public Single<SuccessOrFailure<ArchiveInvoiceResponse>> archiveInvoice(Invoice invoice) {
    // Only the invoice's id_pair and version are sent; its other fields are ignored.
    ArchiveInvoiceRequest request = new ArchiveInvoiceRequest.Builder()
        .id_pair(invoice.id_pair)
        .version(invoice.version)
        .build();
    return service.archiveInvoice(request).successOrFailure();
  }

  public Single<SuccessOrFailure<UnarchiveInvoiceResponse>> unarchiveInvoice(Invoice invoice) {
    // Mirrors archiveInvoice, taking only id_pair and version from the invoice.
    UnarchiveInvoiceRequest request = new UnarchiveInvoiceRequest.Builder()
        .id_pair(invoice.id_pair)
        .version(invoice.version)
        .build();
    return service.unarchiveInvoice(request).successOrFailure();
  }

  public Single<SuccessOrFailure<ListInvoiceTemplatesResponse>> listInvoiceTemplates() {
    // The request has no fields.
    ListInvoiceTemplatesRequest request = new ListInvoiceTemplatesRequest.Builder().build();
    return service.listInvoiceTemplates(request).successOrFailure();
  }

  public boolean isOffline() {
    // Reads the monitor at call time, so the answer is not cached.
    return !connectivityMonitor.isConnected();
  }
}
