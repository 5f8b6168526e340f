/*
 * Builds a request for invoice totals from an optional contact_token string and a list of
 * MetricQuery entries, each naming a MetricType and an optional DateTimeInterval. Both classes are
 * immutable and change only through newBuilder, the setters and build. Each class has a private
 * adapter that writes fields by tag and accepts them in any order when reading. The adapter
 * appends every tag-2 record to the query list, so request order is kept, and it keeps unknown
 * fields as raw bytes. Within MetricQuery, a metric type number with no known constant is kept as
 * an unknown varint instead of failing the decode.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.client.invoice.GetMetricsRequest;
import com.squareup.protos.client.invoice.MetricType;
import com.squareup.protos.common.time.DateTimeInterval;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Asks for invoice totals, for one customer when contact_token is set. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class GetMetricsRequest extends AndroidMessage<GetMetricsRequest, GetMetricsRequest.Builder> {
  /**
   * Codec used by CREATOR and the constructors; it calls the nested MetricQuery.ADAPTER once per
   * list element.
   */
  public static final ProtoAdapter<GetMetricsRequest> ADAPTER = new ProtoAdapter_GetMetricsRequest();

  public static final Parcelable.Creator<GetMetricsRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.GetMetricsRequest$MetricQuery#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GetMetricsRequest.MetricQuery> metric_query;

  public GetMetricsRequest(String contact_token, List<GetMetricsRequest.MetricQuery> metric_query) {
    this(contact_token, metric_query, ByteString.EMPTY);
  }

  /**
   * metric_query is stored as an unmodifiable copy, so later edits to the builder's or the
   * caller's list do not change the message.
   */
  public GetMetricsRequest(String contact_token, List<GetMetricsRequest.MetricQuery> metric_query, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contact_token = contact_token;
    this.metric_query = Internal.immutableCopyOf("metric_query", metric_query);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contact_token = contact_token;
    // The builder gets a mutable copy, so edits on the builder never reach this message's list.
    builder.metric_query = Internal.copyOf(metric_query);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMetricsRequest)) return false;
    GetMetricsRequest o = (GetMetricsRequest) other;
    // Lists are compared element by element in order, so the same queries in a different order
    // make unequal requests; unknown fields also count.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(contact_token, o.contact_token)
        && metric_query.equals(o.metric_query);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. Example: hashes 1,
    // 2 and 3 for unknown fields, contact_token and the list give 1*37+2=39, then 39*37+3=1446.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (contact_token != null ? contact_token.hashCode() : 0);
      result = result * 37 + metric_query.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (contact_token != null) builder.append(", contact_token=").append(contact_token);
    // An empty query list is left out, so a request with no fields set prints as
    // "GetMetricsRequest{}".
    if (!metric_query.isEmpty()) builder.append(", metric_query=").append(metric_query);
    return builder.replace(0, 2, "GetMetricsRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMetricsRequest, Builder> {
    public String contact_token;
    public List<GetMetricsRequest.MetricQuery> metric_query;

    public Builder() {
      // Starts with an empty mutable list so decode can append to metric_query directly without
      // calling the setter.
      metric_query = Internal.newMutableList();
    }

    public Builder contact_token(String contact_token) {
      this.contact_token = contact_token;
      return this;
    }

    public Builder metric_query(List<GetMetricsRequest.MetricQuery> metric_query) {
      // Only the elements are checked, and the caller's list itself is kept rather than copied.
      // Changes made to that list before build() therefore appear in the built request, which
      // takes its own copy at that point.
      Internal.checkElementsNotNull(metric_query);
      this.metric_query = metric_query;
      return this;
    }

    @Override
    public GetMetricsRequest build() {
      return new GetMetricsRequest(contact_token, metric_query, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMetricsRequest extends ProtoAdapter<GetMetricsRequest> {
    public ProtoAdapter_GetMetricsRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMetricsRequest.class,
          "type.googleapis.com/squareup.client.invoice.GetMetricsRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetMetricsRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token);
      // asRepeated sizes each element as its own tag-2 record, exactly as encode writes them; an
      // empty list adds 0.
      size += GetMetricsRequest.MetricQuery.ADAPTER.asRepeated().encodedSizeWithTag(2, value.metric_query);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMetricsRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token);
      // Writes one length-delimited tag-2 record per query, in list order.
      GetMetricsRequest.MetricQuery.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.metric_query);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMetricsRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.contact_token(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 record adds one query, so the decoded list keeps wire order even when the
          // records are interleaved with tag 1.
          case 2: builder.metric_query.add(GetMetricsRequest.MetricQuery.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetMetricsRequest redact(GetMetricsRequest value) {
      Builder builder = value.newBuilder();
      // Each query is redacted in place through its adapter, while contact_token is passed through
      // unchanged.
      Internal.redactElements(builder.metric_query, GetMetricsRequest.MetricQuery.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * One total to compute, over a date range when one is given. Field numbers follow the order the callers name the fields; nothing else is known of them.
   */
  public static final class MetricQuery extends AndroidMessage<MetricQuery, MetricQuery.Builder> {
    /**
     * Codec for a single query; GetMetricsRequest's adapter calls it once per list element.
     */
    public static final ProtoAdapter<MetricQuery> ADAPTER = new ProtoAdapter_MetricQuery();

    public static final Parcelable.Creator<MetricQuery> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.invoice.MetricType#ADAPTER"
    )
    public final MetricType metric_type;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.time.DateTimeInterval#ADAPTER"
    )
    public final DateTimeInterval date_range;

    public MetricQuery(MetricType metric_type, DateTimeInterval date_range) {
      this(metric_type, date_range, ByteString.EMPTY);
    }

    /**
     * Either field may be null, and no defaults are filled in.
     */
    public MetricQuery(MetricType metric_type, DateTimeInterval date_range, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.metric_type = metric_type;
      this.date_range = date_range;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.metric_type = metric_type;
      builder.date_range = date_range;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MetricQuery)) return false;
      MetricQuery o = (MetricQuery) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(metric_type, o.metric_type)
          && Internal.equals(date_range, o.date_range);
    }

    @Override
    public int hashCode() {
      // Uses the same caching rule as the outer class, where 0 means not computed. Example: hashes
      // 1, 2 and 3 for unknown fields, metric_type and date_range give 39, then 1446.
      int hash = hashCode;
      if (hash == 0) {
        hash = unknownFields().hashCode();
        hash = hash * 37 + (metric_type != null ? metric_type.hashCode() : 0);
        hash = hash * 37 + (date_range != null ? date_range.hashCode() : 0);
        hashCode = hash;
      }
      return hash;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (metric_type != null) builder.append(", metric_type=").append(metric_type);
      if (date_range != null) builder.append(", date_range=").append(date_range);
      // With neither field set, the buffer is empty and the result is "MetricQuery{}".
      return builder.replace(0, Math.min(2, builder.length()), "MetricQuery{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MetricQuery, Builder> {
      public MetricType metric_type;
      public DateTimeInterval date_range;

      public Builder() {
      }

      public Builder metric_type(MetricType metric_type) {
        this.metric_type = metric_type;
        return this;
      }

      public Builder date_range(DateTimeInterval date_range) {
        this.date_range = date_range;
        return this;
      }

      @Override
      public MetricQuery build() {
        return new MetricQuery(metric_type, date_range, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_MetricQuery extends ProtoAdapter<MetricQuery> {
      public ProtoAdapter_MetricQuery() {
        super(FieldEncoding.LENGTH_DELIMITED, MetricQuery.class, "type.googleapis.com/squareup.client.invoice.GetMetricsRequest.MetricQuery", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(MetricQuery value) {
        int size = 0;
        // metric_type goes out as a varint under tag 1 and date_range as a length-delimited record
        // under tag 2; a null field adds nothing.
        size += MetricType.ADAPTER.encodedSizeWithTag(1, value.metric_type);
        size += DateTimeInterval.ADAPTER.encodedSizeWithTag(2, value.date_range);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MetricQuery value) throws IOException {
        MetricType.ADAPTER.encodeWithTag(writer, 1, value.metric_type);
        DateTimeInterval.ADAPTER.encodeWithTag(writer, 2, value.date_range);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public MetricQuery decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              // A number with no MetricType constant raises EnumConstantNotFoundException. The
              // number is then stored as an unknown varint under the same tag, so re-encoding
              // writes it back, and metric_type keeps whatever it held before.
              try {
                builder.metric_type(MetricType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // A later tag-2 record replaces an earlier date_range rather than merging with it.
            case 2: builder.date_range(DateTimeInterval.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public MetricQuery redact(MetricQuery value) {
        // Only unknown fields are removed; metric_type and date_range are kept as they are.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
