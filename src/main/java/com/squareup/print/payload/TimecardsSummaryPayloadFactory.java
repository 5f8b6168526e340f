/*
 * Turns an employee and the WorkdayShiftSummary carried by a StopTimecardResponse into a
 * TimecardsSummaryPayload. It picks the report and shift header strings by merchant country,
 * builds one ShiftSection per job summary in the order the summary lists them, then adds an
 * employee summary section and a printed-at section stamped from the injected clock. Most
 * constructor arguments go straight to ReceiptPayloadFactory, which supplies the res and settings
 * fields used here, while the clock and country code provider are kept on this class.
 */
package com.squareup.print.payload;

import com.squareup.CountryCode;
import com.squareup.deviceid.DeviceIdProvider;
import com.squareup.money.ForTaxPercentage;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.R;
import com.squareup.print.barcode.BarcodeOnReceiptSettings;
import com.squareup.print.sections.EmployeeSummarySection;
import com.squareup.print.sections.PrintedAtSection;
import com.squareup.print.sections.ShiftSection;
import com.squareup.protos.client.timecards.StopTimecardResponse;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.text.Formatter;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Clock;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class TimecardsSummaryPayloadFactory extends ReceiptPayloadFactory {

  private final Clock clock;
  private final MerchantCountryCodeProvider merchantCountryCodeProvider;

  @Inject public TimecardsSummaryPayloadFactory(Res res, AccountStatusSettings accountStatusSettings,
      Features features, Provider<Locale> localeProvider,
      EmployeeManagement employeeManagement, VoidCompSettings voidCompSettings,
      Formatter<Percentage> percentageFormatter, @ForTaxPercentage Formatter<Percentage>
      preciseTaxPercentageFormatter, PhoneNumberHelper phoneNumberHelper,
      Formatter<Money> moneyFormatter, BarcodeOnReceiptSettings barcodeOnReceiptSettings,
      Clock clock, MerchantCountryCodeProvider merchantCountryCodeProvider,
      DeviceIdProvider deviceIdProvider, String posVersion) {
    super(accountStatusSettings, features, null, null, employeeManagement, voidCompSettings,
        percentageFormatter, preciseTaxPercentageFormatter, res, phoneNumberHelper, localeProvider,
        moneyFormatter, barcodeOnReceiptSettings, deviceIdProvider, posVersion);
    this.clock = clock;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  public TimecardsSummaryPayload fromEmployeeAndShiftSummary(Employee employee,
      StopTimecardResponse.WorkdayShiftSummary shiftSummary) {

    // An empty job summary list yields no shift sections, but the payload still gets its headers,
    // employee summary and printed-at time.
    List<StopTimecardResponse.WorkdayShiftSummary.JobSummary> shifts = shiftSummary.job_summaries;
    // We only show numbers for shifts when there is more than one shift.
    boolean shiftsNumbered = shifts.size() > 1;

    // Section headers are shared across all sections, so they are defined here:
    String reportHeaderText;
    String shiftHeaderText;
    // Only AU gets its own header strings. Every other country, and a null country code, falls
    // through to the default strings.
    if (merchantCountryCodeProvider.getCountryCode() == CountryCode.AU) {
      reportHeaderText = res.getString(R.string.timecards_shift_report_header_AU);
      shiftHeaderText = res.getString(R.string.timecards_shifts_header_AU);
    } else {
      reportHeaderText = res.getString(R.string.timecards_shift_report_header);
      shiftHeaderText = res.getString(R.string.timecards_shifts_header);
    }

    List<ShiftSection> shiftSections = new ArrayList<>();

    // With three job summaries the sections are numbered 1, 2 and 3. With exactly one, shiftNum is
    // null, so that section is built without a number.
    for (int i = 0; i < shifts.size(); i++) {
      // Shift numbers are only relevant when more than one shift exists.
      Integer shiftNum = shiftsNumbered ? i + 1 : null;
      StopTimecardResponse.WorkdayShiftSummary.JobSummary jobSummary = shifts.get(i);
      ShiftSection summary = ShiftSection.fromSummary(res, jobSummary, shiftNum);
      shiftSections.add(summary);
    }

    // Build payload:
    EmployeeSummarySection employeeSummarySection =
        EmployeeSummarySection.fromEmployeeAndSummary(res, employee, shiftSummary, settings);

    // The printed-at time is read from the clock when this payload is built, so a payload that is
    // rendered later still shows its build time.
    PrintedAtSection printedAtSection = PrintedAtSection.fromClock(res, clock);

    // The header strings are passed separately from the sections because each header is printed
    // once for its whole group.
    return new TimecardsSummaryPayload(reportHeaderText, employeeSummarySection, shiftHeaderText,
        shiftSections, printedAtSection);
  }
}
