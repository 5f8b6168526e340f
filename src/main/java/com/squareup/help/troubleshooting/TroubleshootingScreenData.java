/*
 * Holds the four flags the troubleshooting view renders: which of the three action rows to show,
 * and whether a send is in progress. Instances are immutable and built only through Builder, whose
 * fields default to false, so an unset flag means hidden or not sending. equals and hashCode
 * compare all four flags, so a stream of these values can drop duplicates by equality.
 */
package com.squareup.help.troubleshooting;

import java.util.Objects;

public final class TroubleshootingScreenData {
  public final boolean showUploadSupportLedger;
  public final boolean showEmailSupportLedger;
  public final boolean showSendDiagnosticReport;
  public final boolean isSending;

  private TroubleshootingScreenData(
      boolean showUploadSupportLedger,
      boolean showEmailSupportLedger,
      boolean showSendDiagnosticReport,
      boolean isSending) {
    this.showUploadSupportLedger = showUploadSupportLedger;
    this.showEmailSupportLedger = showEmailSupportLedger;
    this.showSendDiagnosticReport = showSendDiagnosticReport;
    this.isSending = isSending;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TroubleshootingScreenData that = (TroubleshootingScreenData) o;
    // Objects.equals boxes each boolean, which gives the same result as comparing with ==.
    return Objects.equals(showUploadSupportLedger, that.showUploadSupportLedger)
        && Objects.equals(showEmailSupportLedger, that.showEmailSupportLedger)
        && Objects.equals(showSendDiagnosticReport, that.showSendDiagnosticReport)
        && Objects.equals(isSending, that.isSending);
  }

  @Override public int hashCode() {
    // Objects.hash boxes the four flags into an array, so equal flags give equal hashes,
    // consistent with equals.
    return Objects.hash(showUploadSupportLedger, showEmailSupportLedger, showSendDiagnosticReport,
        isSending);
  }

  @Override public String toString() {
    // Each %s prints a boolean as true or false. For example, a default-built instance prints
    // every flag as false.
    return String.format("TroubleshootingScreenData{"
            + "showUploadSupportLedger=%s, "
            + "showEmailSupportLedger=%s, "
            + "showSendDiagnosticReport=%s, "
            + "isSending=%s"
            + '}',
        showUploadSupportLedger,
        showEmailSupportLedger,
        showSendDiagnosticReport,
        isSending);
  }

  /**
   * The builder is mutable and reusable. build() copies the current flags, so setter calls made
   * afterwards do not change objects already built.
   */
  public static class Builder {
    private boolean showUploadSupportLedger;
    private boolean showEmailSupportLedger;
    private boolean showSendDiagnosticReport;
    private boolean isSending;

    public Builder showUploadSupportLedger(boolean show) {
      this.showUploadSupportLedger = show;
      return this;
    }

    public Builder showEmailSupportLedger(boolean show) {
      this.showEmailSupportLedger = show;
      return this;
    }

    public Builder showSendDiagnosticReport(boolean show) {
      this.showSendDiagnosticReport = show;
      return this;
    }

    public Builder isSending(boolean isSending) {
      this.isSending = isSending;
      return this;
    }

    public TroubleshootingScreenData build() {
      return new TroubleshootingScreenData(showUploadSupportLedger, showEmailSupportLedger,
          showSendDiagnosticReport, isSending);
    }
  }
}
