/*
 * Wraps the list of top-level reports returned for one request as an immutable Wire message; each
 * report may hold nested sub-reports. The Builder collects the list, and build freezes it into an
 * unmodifiable copy. equals and hashCode depend on the list, in order, and on the unknown bytes.
 */
package com.squareup.protos.beemo.api.v3.reporting;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/** The reports a custom report request asked for. */
public final class CustomReportResponse extends Message<CustomReportResponse, CustomReportResponse.Builder> {
  public static final ProtoAdapter<CustomReportResponse> ADAPTER = ProtoAdapter.newMessageAdapter(CustomReportResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.CustomReport#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.beemo.api.v3.reporting.CustomReport> custom_report;

  public CustomReportResponse(List<com.squareup.protos.beemo.api.v3.reporting.CustomReport> custom_report) {
    this(custom_report, ByteString.EMPTY);
  }

  public CustomReportResponse(List<com.squareup.protos.beemo.api.v3.reporting.CustomReport> custom_report, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Throws on a null list or a null element, so a built response always has a non-null list,
    // which is empty when no reports were set.
    this.custom_report = Internal.immutableCopyOf("custom_report", custom_report);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.custom_report = Internal.copyOf(custom_report);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomReportResponse)) return false;
    CustomReportResponse o = (CustomReportResponse) other;
    return unknownFields().equals(o.unknownFields())
        && custom_report.equals(o.custom_report);
  }

  /**
   * For example, an unknown-byte hash of 1 and a list hash of 5 give 1*37+5 = 42, which is then
   * cached for later calls.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + custom_report.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CustomReportResponse, Builder> {
    public List<com.squareup.protos.beemo.api.v3.reporting.CustomReport> custom_report = Internal.newMutableList();

    public Builder() {
    }

    /**
     * Keeps the caller's list itself after the null checks; the copy is made in build.
     */
    public Builder custom_report(List<com.squareup.protos.beemo.api.v3.reporting.CustomReport> custom_report) {
      Internal.checkElementsNotNull(custom_report);
      this.custom_report = custom_report;
      return this;
    }

    @Override public CustomReportResponse build() {
      return new CustomReportResponse(custom_report, super.buildUnknownFields());
    }
  }
}
