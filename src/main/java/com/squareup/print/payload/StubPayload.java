/*
 * Describes a printed ticket stub: five display strings (ticket name, business name, date, time
 * and employee name) with value equality, plus a nested Factory that fills them from a
 * PrintableOrder and the merchant settings. Printing goes through renderBitmap, which hands the
 * payload to a new StubRenderer, while the two analytics methods label the print job as a paper
 * stub.
 */
package com.squareup.print.payload;

import android.graphics.Bitmap;

import com.squareup.CountryCode;
import com.squareup.analytics.RegisterActionName;
import com.squareup.permissions.Employee;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.print.PrintableOrder;
import com.squareup.print.PrintablePayload;
import com.squareup.print.ReceiptFormatter;
import com.squareup.print.StubRenderer;
import com.squareup.print.ThermalBitmapBuilder;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.user.MerchantCountryCodeProvider;

import java.util.Date;

import javax.inject.Inject;

public class StubPayload extends PrintablePayload {
  /**
   * All five fields are public and final, and any of them may be null; equals and hashCode treat
   * null as an ordinary value.
   */
  public final String ticketName;
  public final String businessName;
  public final String date;
  public final String time;
  public final String employeeFirstName;

  public StubPayload(String ticketName, String businessName, String date, String time,
      String employeeFirstName) {
    this.ticketName = ticketName;
    this.businessName = businessName;
    this.date = date;
    this.time = time;
    this.employeeFirstName = employeeFirstName;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact same class, so an instance of a subclass never equals a plain StubPayload
    // even with identical fields.
    if (o == null || getClass() != o.getClass()) return false;

    StubPayload that = (StubPayload) o;

    //noinspection SimplifiableIfStatement
    if (ticketName != null ? !ticketName.equals(that.ticketName) : that.ticketName != null) {
      return false;
    }
    if (businessName != null ? !businessName.equals(that.businessName) : that.businessName != null)
      return false;
    if (employeeFirstName != null ? !employeeFirstName.equals(that.employeeFirstName)
        : that.employeeFirstName != null) {
      return false;
    }
    if (date != null ? !date.equals(that.date) : that.date != null) return false;
    // Double negation: true only when the times match, with null against null counting as a match.
    return !(time != null ? !time.equals(that.time) : that.time != null);
  }

  /**
   * Hashes the same five fields that equals compares, in a fixed order, with 31 as multiplier and
   * 0 for null, so equal payloads always hash alike.
   */
  @Override public int hashCode() {
    int result = ticketName != null ? ticketName.hashCode() : 0;
    result = 31 * result + (businessName != null ? businessName.hashCode() : 0);
    result = 31 * result + (employeeFirstName != null ? employeeFirstName.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    return result;
  }

  public static class Factory {
    private final ReceiptFormatter formatter;
    private final AccountStatusSettings settings;
    private final EmployeeManagement employeeManagement;
    private final MerchantCountryCodeProvider merchantCountryCodeProvider;

    @Inject public Factory(ReceiptFormatter formatter, AccountStatusSettings settings,
        EmployeeManagement employeeManagement, MerchantCountryCodeProvider merchantCountryCodeProvider) {
      this.formatter = formatter;
      this.settings = settings;
      this.employeeManagement = employeeManagement;
      this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    }

    /**
     * Date and time both come from the single order timestamp, the time without seconds; the
     * ticket name goes through ticketNameOrBlank, and the business name is read from the merchant
     * location settings at call time.
     */
    public StubPayload fromOrder(PrintableOrder order, String ticketName) {
      Date timestamp = order.getTimestamp();
      String date = formatter.getDateDetailString(timestamp);
      String time = formatter.getTimeDetailStringWithoutSeconds(timestamp);
      String businessName = settings.getMerchantLocationSettings().getBusinessName();
      String employeeFirstName = getEmployeeNameFromToken(order.getEmployeeToken());
      return new StubPayload(
          formatter.ticketNameOrBlank(ticketName),
          businessName,
          date,
          time,
          employeeFirstName
      );
    }

    /**
     * Returns null when no employee matches the token, which leaves employeeFirstName null in the
     * payload; for merchants in Japan the value is the last name despite the field name.
     */
    private String getEmployeeNameFromToken(String employeeToken) {
      Employee employee = employeeManagement.getEmployeeByToken(employeeToken);
      if (employee == null) return null;

      // Japanese merchants show the employee's family name.
      if (merchantCountryCodeProvider.getCountryCode() == CountryCode.JP) {
        return employee.lastName;
      } else {
        return employee.firstName;
      }
    }
  }

  @Override
  public Bitmap renderBitmap(ThermalBitmapBuilder bitmapBuilder, boolean isReprint) {
    // A new renderer is created for each call, wrapping the builder passed in.
    StubRenderer renderer = new StubRenderer(bitmapBuilder);
    return renderer.renderBitmap(this);
  }

  @Override public RegisterActionName getAnalyticsName() {
    return RegisterActionName.PRINT_STUB_PAPER;
  }

  @Override public String getAnalyticsPrintJobType() {
    // Job-type label reported with print analytics, alongside PRINT_STUB_PAPER from
    // getAnalyticsName.
    return "ticket_stub";
  }
}
