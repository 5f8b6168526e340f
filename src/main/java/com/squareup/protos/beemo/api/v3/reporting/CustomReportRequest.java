/*
 * Carries the parameters of one report query as an immutable Wire message: merchant and user
 * tokens, a half-open time range, a zone name, an optional device filter, and an ordered list of
 * grouping types. Callers fill a Builder and build it, and the reflective adapter encodes the
 * result. No field is validated here, so an empty grouping list or a begin_time after end_time is
 * accepted as it is. equals and hashCode cover every field and the unknown bytes, and compare the
 * grouping list in order.
 */
package com.squareup.protos.beemo.api.v3.reporting;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/** Asks for a merchant's sales between two instants, grouped by [group_by_type]: its first type groups the reports, each next one groups the sub-reports of the one before. */
public final class CustomReportRequest extends Message<CustomReportRequest, CustomReportRequest.Builder> {
  public static final ProtoAdapter<CustomReportRequest> ADAPTER = ProtoAdapter.newMessageAdapter(CustomReportRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * A null token means tag 1 is not sent; this class checks neither its presence nor its format.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_token;

  /** The first instant counted. */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final com.squareup.protos.common.time.DateTime begin_time;

  /** The instant after the last one counted. */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final com.squareup.protos.common.time.DateTime end_time;

  /** The zone that periods (hours, days, months) are read in. */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tz_name;

  /** When set, only the sales taken on this device. */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_id;

  /**
   * Each position sets one level of the report tree, so the list length is the depth of nesting to
   * expect. For example, [DAY, PAYMENT_METHOD] asks for per-day reports, each holding
   * per-payment-method sub-reports. Elements decode through GroupByType.ADAPTER, so only numbers
   * that enum lists can become elements.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByType#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.beemo.api.v3.reporting.GroupByType> group_by_type;

  public CustomReportRequest(String merchant_token, String user_token, com.squareup.protos.common.time.DateTime begin_time, com.squareup.protos.common.time.DateTime end_time, String tz_name, String device_id, List<com.squareup.protos.beemo.api.v3.reporting.GroupByType> group_by_type) {
    this(merchant_token, user_token, begin_time, end_time, tz_name, device_id, group_by_type, ByteString.EMPTY);
  }

  /**
   * The scalar fields are stored as given. Only group_by_type is checked and copied, with
   * immutableCopyOf throwing on a null list or a null entry.
   */
  public CustomReportRequest(String merchant_token, String user_token, com.squareup.protos.common.time.DateTime begin_time, com.squareup.protos.common.time.DateTime end_time, String tz_name, String device_id, List<com.squareup.protos.beemo.api.v3.reporting.GroupByType> group_by_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    this.user_token = user_token;
    this.begin_time = begin_time;
    this.end_time = end_time;
    this.tz_name = tz_name;
    this.device_id = device_id;
    this.group_by_type = Internal.immutableCopyOf("group_by_type", group_by_type);
  }

  /**
   * The grouping list goes into the builder as a mutable copy, so edits on the builder, such as
   * appending another grouping type, leave this request unchanged.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    builder.user_token = user_token;
    builder.begin_time = begin_time;
    builder.end_time = end_time;
    builder.tz_name = tz_name;
    builder.device_id = device_id;
    builder.group_by_type = Internal.copyOf(group_by_type);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two requests with the same grouping types in a different order are unequal, because
   * List.equals compares position by position. Two nulls in a string or time field count as equal.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomReportRequest)) return false;
    CustomReportRequest o = (CustomReportRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(user_token, o.user_token)
        && Internal.equals(begin_time, o.begin_time)
        && Internal.equals(end_time, o.end_time)
        && Internal.equals(tz_name, o.tz_name)
        && Internal.equals(device_id, o.device_id)
        && group_by_type.equals(o.group_by_type);
  }

  /**
   * The list hash depends on order as well, which keeps this consistent with equals. The value is
   * cached after the first call, as in the other messages.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (user_token != null ? user_token.hashCode() : 0);
      result = result * 37 + (begin_time != null ? begin_time.hashCode() : 0);
      result = result * 37 + (end_time != null ? end_time.hashCode() : 0);
      result = result * 37 + (tz_name != null ? tz_name.hashCode() : 0);
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      result = result * 37 + group_by_type.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CustomReportRequest, Builder> {
    public String merchant_token;
    public String user_token;
    public com.squareup.protos.common.time.DateTime begin_time;
    public com.squareup.protos.common.time.DateTime end_time;
    public String tz_name;
    public String device_id;
    /**
     * Empty by default, so a request built without touching this field encodes no grouping types.
     */
    public List<com.squareup.protos.beemo.api.v3.reporting.GroupByType> group_by_type = Internal.newMutableList();

    public Builder() {
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder user_token(String user_token) {
      this.user_token = user_token;
      return this;
    }

    public Builder begin_time(com.squareup.protos.common.time.DateTime begin_time) {
      this.begin_time = begin_time;
      return this;
    }

    public Builder end_time(com.squareup.protos.common.time.DateTime end_time) {
      this.end_time = end_time;
      return this;
    }

    public Builder tz_name(String tz_name) {
      this.tz_name = tz_name;
      return this;
    }

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    /**
     * Rejects a null list or a null entry at once, then holds the caller's list by reference until
     * build copies it.
     */
    public Builder group_by_type(List<com.squareup.protos.beemo.api.v3.reporting.GroupByType> group_by_type) {
      Internal.checkElementsNotNull(group_by_type);
      this.group_by_type = group_by_type;
      return this;
    }

    /**
     * The constructor's copy is where a null entry added after the setter finally gets rejected,
     * with an exception naming group_by_type.
     */
    @Override public CustomReportRequest build() {
      return new CustomReportRequest(merchant_token, user_token, begin_time, end_time, tz_name, device_id, group_by_type, super.buildUnknownFields());
    }
  }
}
