/*
 * Builds the head of a timecards summary from the employee, the workday's shift summary and the
 * account settings, then draws it with the thermal builder. The factory sums paid seconds across
 * the job summaries, joins the name parts and formats the total as hours before anything is drawn,
 * so the section holds only display strings.
 */
package com.squareup.print.sections;

import com.squareup.permissions.Employee;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.protos.client.timecards.StopTimecardResponse;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Res;
import java.util.Locale;

/**
 * The head of a timecards summary: the business, the employee and the paid hours of all the
 * workday's shifts together.
 */
public class EmployeeSummarySection {
  public final String businessName;
  public final String employeeName;
  public final String totalHoursText;
  public final String totalHours;

  private EmployeeSummarySection(String businessName, String employeeName, String totalHoursText,
      String totalHours) {
    this.businessName = businessName;
    this.employeeName = employeeName;
    this.totalHoursText = totalHoursText;
    this.totalHours = totalHours;
  }

  public static EmployeeSummarySection fromEmployeeAndSummary(Res res, Employee employee,
      StopTimecardResponse.WorkdayShiftSummary summary, AccountStatusSettings settings) {
    // A job summary without paid seconds adds nothing. For example, jobs of 18000 and 9000 seconds
    // plus one null give 27000 seconds, printed as 7.50.
    long paidSeconds = 0;
    for (StopTimecardResponse.WorkdayShiftSummary.JobSummary job : summary.job_summaries) {
      if (job.paid_seconds != null) paidSeconds += job.paid_seconds;
    }
    // A missing first or last name becomes empty, and trim removes the leftover space, so a lone
    // last name prints with no leading blank.
    String name = ((employee.firstName == null ? "" : employee.firstName) + " "
        + (employee.lastName == null ? "" : employee.lastName)).trim();
    return new EmployeeSummarySection(settings.getMerchantLocationSettings().getBusinessName(), name,
        res.getString(com.squareup.print.R.string.timecards_total_hours),
        formatTotalHours(res, paidSeconds));
  }

  /** Paid seconds as hours with two decimals ("7.50"); none counts as 0. */
  public static String formatTotalHours(Res res, Long paidSeconds) {
    long seconds = paidSeconds == null ? 0 : paidSeconds;
    // Dividing by 3600.0 keeps the fraction (27000 gives 7.5, printed as 7.50). The default locale
    // picks the decimal separator, so some locales print 7,50.
    return String.format(Locale.getDefault(), "%.2f", seconds / 3600.0);
  }

  public void renderBitmap(ThermalBitmapBuilder builder) {
    // The business name and the space under it are dropped when the name is null or empty.
    if (businessName != null && !businessName.isEmpty()) {
      builder.centeredText(businessName);
      builder.smallSpace();
    }
    builder.fullWidthBigMediumText(employeeName);
    builder.tinySpace();
    builder.twoColumnsOrCollapseBigMediumText(totalHoursText, totalHours);
  }
}
