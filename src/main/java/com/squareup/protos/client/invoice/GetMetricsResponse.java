/*
 * Carries the answer to a metrics request: an optional status plus a list of Metric entries. Each
 * Metric pairs a MetricType with a Value whose value_type enum says how to read it, and
 * money_value is the only value field here. Every class is immutable and edited only through
 * newBuilder, the setters and build, and each has a private adapter that writes fields by tag and
 * reads them back in any order. Decoding appends every tag-2 metric to the list and keeps unknown
 * fields as raw bytes. Enum numbers with no matching constant become unknown varint fields, so a
 * decode followed by a re-encode keeps them. Redaction walks down from status through each metric
 * to its value, dropping unknown fields at each level.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.client.Status;
import com.squareup.protos.client.invoice.GetMetricsResponse;
import com.squareup.protos.client.invoice.MetricType;
import com.squareup.protos.common.Money;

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
 * The totals asked for in GetMetricsRequest, in the order asked. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class GetMetricsResponse extends AndroidMessage<GetMetricsResponse, GetMetricsResponse.Builder> {
  /**
   * Codec for the whole response; it calls Metric.ADAPTER once per list entry, and that adapter in
   * turn calls Value.ADAPTER.
   */
  public static final ProtoAdapter<GetMetricsResponse> ADAPTER = new ProtoAdapter_GetMetricsResponse();

  /**
   * Parceling goes through ADAPTER, so a parceled response carries the same bytes as its proto
   * encoding.
   */
  public static final Parcelable.Creator<GetMetricsResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.invoice.GetMetricsResponse$Metric#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GetMetricsResponse.Metric> metric;

  public GetMetricsResponse(Status status, List<GetMetricsResponse.Metric> metric) {
    this(status, metric, ByteString.EMPTY);
  }

  /**
   * The metric list is held as an unmodifiable copy, so changes to the passed-in list after
   * construction do not reach the response.
   */
  public GetMetricsResponse(Status status, List<GetMetricsResponse.Metric> metric, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.metric = Internal.immutableCopyOf("metric", metric);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // The builder gets its own mutable copy, so adding to builder.metric leaves this response
    // unchanged.
    builder.metric = Internal.copyOf(metric);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMetricsResponse)) return false;
    GetMetricsResponse o = (GetMetricsResponse) other;
    // Metrics are compared in list order and unknown fields count, so responses that are reordered
    // or carry different extra bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && metric.equals(o.metric);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not computed yet, so a hash that
    // really is 0 is recomputed on each call. Example: hashes 1, 2 and 3 for unknown fields,
    // status and the list give 1*37+2=39, then 39*37+3=1446.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + metric.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // An empty list prints nothing, so a response with no status and no metrics prints as
    // "GetMetricsResponse{}".
    if (!metric.isEmpty()) builder.append(", metric=").append(metric);
    return builder.replace(0, 2, "GetMetricsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMetricsResponse, Builder> {
    public Status status;
    public List<GetMetricsResponse.Metric> metric;

    public Builder() {
      // Starts with an empty mutable list so decode can append metrics one at a time.
      metric = Internal.newMutableList();
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder metric(List<GetMetricsResponse.Metric> metric) {
      // Elements are checked, but the list is stored as given and build() makes the copy, so edits
      // to that list before build() are included.
      Internal.checkElementsNotNull(metric);
      this.metric = metric;
      return this;
    }

    @Override
    public GetMetricsResponse build() {
      return new GetMetricsResponse(status, metric, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMetricsResponse extends ProtoAdapter<GetMetricsResponse> {
    public ProtoAdapter_GetMetricsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMetricsResponse.class,
          "type.googleapis.com/squareup.client.invoice.GetMetricsResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetMetricsResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      // Each metric is sized as a separate tag-2 record, matching encode, so the length prefix of
      // any enclosing message stays correct.
      size += GetMetricsResponse.Metric.ADAPTER.asRepeated().encodedSizeWithTag(2, value.metric);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMetricsResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      GetMetricsResponse.Metric.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.metric);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMetricsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // Each tag-2 record adds one metric, and the metrics keep their relative order even when
          // interleaved with status.
          case 2: builder.metric.add(GetMetricsResponse.Metric.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetMetricsResponse redact(GetMetricsResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) builder.status = Status.ADAPTER.redact(builder.status);
      // Each metric is redacted in the builder's own list copy, so the original response is left
      // untouched.
      Internal.redactElements(builder.metric, GetMetricsResponse.Metric.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * One requested total. Field numbers follow the order the callers name the fields; nothing else is known of them.
   */
  public static final class Metric extends AndroidMessage<Metric, Metric.Builder> {
    /**
     * Codec for a single metric; it hands the value part to Value.ADAPTER.
     */
    public static final ProtoAdapter<Metric> ADAPTER = new ProtoAdapter_Metric();

    public static final Parcelable.Creator<Metric> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.invoice.MetricType#ADAPTER"
    )
    public final MetricType metric_type;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.invoice.GetMetricsResponse$Metric$Value#ADAPTER"
    )
    public final GetMetricsResponse.Metric.Value value;

    public Metric(MetricType metric_type, GetMetricsResponse.Metric.Value value) {
      this(metric_type, value, ByteString.EMPTY);
    }

    /**
     * Both fields may be null, so a metric without a value can exist and encodes to just its type.
     */
    public Metric(MetricType metric_type, GetMetricsResponse.Metric.Value value, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.metric_type = metric_type;
      this.value = value;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.metric_type = metric_type;
      builder.value = value;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Metric)) return false;
      Metric o = (Metric) other;
      // Two metrics are equal only when type, value and unknown bytes all match.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(metric_type, o.metric_type)
          && Internal.equals(value, o.value);
    }

    @Override
    public int hashCode() {
      // Uses the same caching rule as the response. Example: hashes 1, 2 and 3 for unknown fields,
      // metric_type and value give 39, then 1446.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (metric_type != null ? metric_type.hashCode() : 0);
        result = result * 37 + (value != null ? value.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (metric_type != null) builder.append(", metric_type=").append(metric_type);
      if (value != null) builder.append(", value=").append(value);
      // With neither field set, the empty buffer becomes "Metric{}".
      return builder.replace(0, 2, "Metric{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Metric, Builder> {
      public MetricType metric_type;
      public GetMetricsResponse.Metric.Value value;

      public Builder() {
      }

      public Builder metric_type(MetricType metric_type) {
        this.metric_type = metric_type;
        return this;
      }

      public Builder value(GetMetricsResponse.Metric.Value value) {
        this.value = value;
        return this;
      }

      @Override
      public Metric build() {
        return new Metric(metric_type, value, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Metric extends ProtoAdapter<Metric> {
      public ProtoAdapter_Metric() {
        super(FieldEncoding.LENGTH_DELIMITED, Metric.class,
            "type.googleapis.com/squareup.client.invoice.GetMetricsResponse.Metric", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Metric value) {
        int size = 0;
        // The enum goes out as a varint under tag 1 and the value as a length-delimited record
        // under tag 2; null fields add 0, matching encode.
        size += MetricType.ADAPTER.encodedSizeWithTag(1, value.metric_type);
        size += GetMetricsResponse.Metric.Value.ADAPTER.encodedSizeWithTag(2, value.value);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Metric value) throws IOException {
        MetricType.ADAPTER.encodeWithTag(writer, 1, value.metric_type);
        GetMetricsResponse.Metric.Value.ADAPTER.encodeWithTag(writer, 2, value.value);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Metric decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              // A type number with no MetricType constant throws EnumConstantNotFoundException.
              // The number is kept as an unknown varint under tag 1 so re-encoding writes it back,
              // while metric_type stays as it was.
              try {
                builder.metric_type(MetricType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // A repeated tag 2 replaces the earlier value rather than merging with it.
            case 2: builder.value(GetMetricsResponse.Metric.Value.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Metric redact(Metric value) {
        Builder builder = value.newBuilder();
        // metric_type passes through unchanged; only value is redacted, through its adapter, and
        // then unknown fields are dropped.
        if (builder.value != null) builder.value = GetMetricsResponse.Metric.Value.ADAPTER.redact(builder.value);
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * A metric's value; value_type says which field holds it. Field numbers follow the order the callers name the fields; nothing else is known of them.
     */
    public static final class Value extends AndroidMessage<Value, Value.Builder> {
      /**
       * Codec for a value: value_type uses the enum adapter below, and money_value uses
       * Money.ADAPTER.
       */
      public static final ProtoAdapter<Value> ADAPTER = new ProtoAdapter_Value();

      public static final Parcelable.Creator<Value> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.client.invoice.GetMetricsResponse$Metric$Value$ValueType#ADAPTER"
      )
      public final GetMetricsResponse.Metric.Value.ValueType value_type;

      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.common.Money#ADAPTER"
      )
      public final Money money_value;

      public Value(GetMetricsResponse.Metric.Value.ValueType value_type, Money money_value) {
        this(value_type, money_value, ByteString.EMPTY);
      }

      /**
       * Both fields are stored exactly as given, and neither is checked against the other.
       */
      public Value(GetMetricsResponse.Metric.Value.ValueType value_type, Money money_value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.value_type = value_type;
        this.money_value = money_value;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.value_type = value_type;
        builder.money_value = money_value;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Value)) return false;
        Value o = (Value) other;
        // Equality covers value_type, money_value and the unknown bytes.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(value_type, o.value_type)
            && Internal.equals(money_value, o.money_value);
      }

      @Override
      public int hashCode() {
        // Uses the same caching rule. Example: hashes 1, 2 and 3 for unknown fields, value_type
        // and money_value give 39, then 1446.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (value_type != null ? value_type.hashCode() : 0);
          result = result * 37 + (money_value != null ? money_value.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (value_type != null) builder.append(", value_type=").append(value_type);
        if (money_value != null) builder.append(", money_value=").append(money_value);
        // With neither field set, the result is "Value{}".
        return builder.replace(0, 2, "Value{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<Value, Builder> {
        public GetMetricsResponse.Metric.Value.ValueType value_type;
        public Money money_value;

        public Builder() {
        }

        public Builder value_type(GetMetricsResponse.Metric.Value.ValueType value_type) {
          this.value_type = value_type;
          return this;
        }

        public Builder money_value(Money money_value) {
          this.money_value = money_value;
          return this;
        }

        @Override
        public Value build() {
          return new Value(value_type, money_value, super.buildUnknownFields());
        }
      }

      private static final class ProtoAdapter_Value extends ProtoAdapter<Value> {
        public ProtoAdapter_Value() {
          super(FieldEncoding.LENGTH_DELIMITED, Value.class,
              "type.googleapis.com/squareup.client.invoice.GetMetricsResponse.Metric.Value", Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(Value value) {
          int size = 0;
          // value_type is a varint under tag 1 and money_value a length-delimited Money under tag
          // 2; null fields add nothing, and the total must match encode.
          size += GetMetricsResponse.Metric.Value.ValueType.ADAPTER.encodedSizeWithTag(1, value.value_type);
          size += Money.ADAPTER.encodedSizeWithTag(2, value.money_value);
          return size + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Value value) throws IOException {
          GetMetricsResponse.Metric.Value.ValueType.ADAPTER.encodeWithTag(writer, 1, value.value_type);
          Money.ADAPTER.encodeWithTag(writer, 2, value.money_value);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public Value decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: {
                // A number outside ValueType makes fromValue return null, and the adapter then
                // throws. The number is kept as an unknown varint under tag 1 so it is re-encoded,
                // while value_type keeps its earlier value or null.
                try {
                  builder.value_type(GetMetricsResponse.Metric.Value.ValueType.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              // A later tag-2 record replaces the earlier money_value.
              case 2: builder.money_value(Money.ADAPTER.decode(reader)); break;
              default: {
                reader.readUnknownField(tag);
              }
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public Value redact(Value value) {
          Builder builder = value.newBuilder();
          // Only money_value is redacted, through Money's adapter; value_type passes through
          // unchanged, and unknown fields are then dropped.
          if (builder.money_value != null) builder.money_value = Money.ADAPTER.redact(builder.money_value);
          builder.clearUnknownFields();
          return builder.build();
        }
      }

      /**
       * Which value field is set. Only money values are known to the callers.
       */
      public enum ValueType implements WireEnum {
        /**
         * Number 0 has a named constant, so decoding 0 yields this constant rather than an unknown
         * field.
         */
        UNKNOWN_VALUE_TYPE(0),

        MONEY_VALUE(1);

        public static final ProtoAdapter<ValueType> ADAPTER = new ProtoAdapter_ValueType();

        /**
         * The wire number, returned by getValue and written by the adapter.
         */
        private final int value;

        ValueType(int value) {
          this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static ValueType fromValue(int value) {
          // Any number other than 0 or 1, negatives included, returns null, and the adapter treats
          // that null as an unknown constant.
          switch (value) {
            case 0: return UNKNOWN_VALUE_TYPE;
            case 1: return MONEY_VALUE;
            default: return null;
          }
        }

        @Override
        public int getValue() {
          return value;
        }

        private static final class ProtoAdapter_ValueType extends EnumAdapter<ValueType> {
          ProtoAdapter_ValueType() {
            super(ValueType.class);
          }

          @Override
          protected ValueType fromValue(int value) {
            // Delegating keeps the adapter and the public lookup on one mapping. A null result
            // here makes EnumAdapter throw EnumConstantNotFoundException, which Value's decode
            // catches.
            return ValueType.fromValue(value);
          }
        }
      }
    }
  }
}
