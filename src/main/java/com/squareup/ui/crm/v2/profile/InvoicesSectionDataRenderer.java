/*
 * Builds the view data for the invoices section of a customer profile from an invoice metrics
 * response. generateViewData turns each metric into a text row through toSummaryLines, which
 * labels the row with getTitle and formats its money with the injected formatter. It then asks
 * showCta whether to add a link label. A metric whose value type is not money, or whose metric
 * type is not one of the four handled, makes rendering throw IllegalArgumentException.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.crmviewcustomer.R;
import com.squareup.protos.client.invoice.GetMetricsResponse;
import com.squareup.protos.client.invoice.MetricType;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Res;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class InvoicesSectionDataRenderer {
  private final Res res;
  private final Formatter<Money> moneyFormatter;

  @Inject public InvoicesSectionDataRenderer(Res res, Formatter<Money> moneyFormatter) {
    this.res = res;
    this.moneyFormatter = moneyFormatter;
  }

  /**
   * The header action is always disabled, the second header field is always null, and the rows are
   * wrapped unmodifiable. The last argument is the link label when showCta passes and null
   * otherwise. With enabled true and metric amounts 0 and 2500, the label is set; with enabled
   * false it is null whatever the amounts.
   */
  public SimpleSectionView.ViewData generateViewData(GetMetricsResponse invoiceMetricsForContact,
      boolean enabled) {
    List<ProfileLineRow.ViewData> metricsViewDataList = toSummaryLines(invoiceMetricsForContact.metric);
    return new SimpleSectionView.ViewData(
        res.getString(R.string.crm_invoices_uppercase),
        null,
        ProfileSectionHeader.ActionButtonState.DISABLED,
        Collections.unmodifiableList(metricsViewDataList),
        showCta(invoiceMetricsForContact.metric, enabled) ? res.getString(R.string.crm_invoice_details_all) : null
    );
  }

  /**
   * Rows keep the order of the response's metrics, one row per metric.
   */
  private List<ProfileLineRow.ViewData> toSummaryLines(List<GetMetricsResponse.Metric> metrics) {
    List<ProfileLineRow.ViewData> lines = new ArrayList<>();
    for (GetMetricsResponse.Metric metric : metrics) {
      GetMetricsResponse.Metric.Value value = metric.value;
      switch (value.value_type) {
        case MONEY_VALUE:
          Money moneyValue = value.money_value;
          String title = getTitle(metric.metric_type);
          lines.add(new ProfileLineRow.ViewData(title, moneyFormatter.format(moneyValue).toString(),
              ProfileLineRow.ViewData.Type.TEXT));
          break;
        default:
          // One unexpected value type fails the whole render instead of skipping that metric.
          throw new IllegalArgumentException("Could not recognize invoice metric value type.");
      }
    }
    return lines;
  }

  /**
   * Returns true as soon as one metric has an amount above zero. A null list, a false flag, an
   * empty list, or amounts that are all zero or below give false: amounts 0 and 0 give false,
   * while 0 and 1 give true.
   */
  private boolean showCta(List<GetMetricsResponse.Metric> metric, boolean enabled) {
    if (metric == null || !enabled) {
      return false;
    } else {
      for (GetMetricsResponse.Metric m : metric) {
        if (m.value.money_value.amount > 0) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Outstanding uses this module's string, while paid, draft and unpaid reuse the invoices
   * applet's display-state strings.
   */
  private String getTitle(MetricType metricType) {
    switch (metricType) {
      case OUTSTANDING_MONEY:
        return res.getString(R.string.outstanding);
      case PAID_MONEY:
        return res.getString(com.squareup.invoices.applet.R.string.invoice_display_state_paid);
      case DRAFT_MONEY:
        return res.getString(com.squareup.invoices.applet.R.string.invoice_display_state_draft);
      case UNPAID_MONEY:
        return res.getString(com.squareup.invoices.applet.R.string.invoice_display_state_unpaid);
      default:
        throw new IllegalArgumentException("Could not recognize invoice metric type.");
    }
  }
}
