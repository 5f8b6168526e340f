package com.squareup.ui.crm.v2.profile;

import com.squareup.protos.client.invoice.GetMetricsRequest;
import com.squareup.protos.client.invoice.GetMetricsResponse;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.receiving.SuccessOrFailure;
import io.reactivex.Single;
import java.util.List;

/** What the invoices section of a customer profile asks of its scope. */
public interface InvoicesSectionRunner {
  /** The invoice metrics of {@code contact}. */
  Single<SuccessOrFailure<GetMetricsResponse>> getInvoiceMetrics(Contact contact);

  /** The metric queries {@link #getInvoiceMetrics} asks for. */
  List<GetMetricsRequest.MetricQuery> getMetricQueries();

  /** Points the customer's invoice loader at the contact with {@code contactToken}. */
  void setInvoiceLoaderToken(String contactToken);

  /** Shows the customer's invoices. */
  void showCustomerInvoiceScreen();
}
