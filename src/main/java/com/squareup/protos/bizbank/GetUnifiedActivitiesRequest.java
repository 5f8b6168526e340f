/*
 * Describes a request for one unit's activities as a proto2 message with four optional fields,
 * plus the nested Filters message and the ActivityStateCategory enum, and turns each of them into
 * protobuf bytes and back through its ADAPTER. Encoding writes the known fields in tag order and
 * then the saved unknown bytes. Decoding runs a Builder over the reader's tags and finishes with
 * build(). Enum numbers with no matching constant are not dropped; they are kept as unknown varint
 * fields, so re-encoding reproduces them. redact passes through to the nested Filters and
 * BatchRequest adapters and clears unknown fields at each level.
 */
package com.squareup.protos.bizbank;

import com.squareup.protos.common.time.DateTime;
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

/** Asks for one page of a unit's balance activities, pending or completed, narrowed by type and time. */
public final class GetUnifiedActivitiesRequest extends Message<GetUnifiedActivitiesRequest, GetUnifiedActivitiesRequest.Builder> {
  /**
   * This is the adapter the constructor hands to the Message base class; it is built once when the
   * class is initialised.
   */
  public static final ProtoAdapter<GetUnifiedActivitiesRequest> ADAPTER = new ProtoAdapter_GetUnifiedActivitiesRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1, a string; when it is null nothing is written for it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  /**
   * Tag 2, encoded as the enum's varint number; a number with no constant is decoded into
   * unknownFields, and this field stays unset.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.bizbank.GetUnifiedActivitiesRequest$ActivityStateCategory#ADAPTER"
  )
  public final ActivityStateCategory activity_state_category;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.bizbank.GetUnifiedActivitiesRequest$Filters#ADAPTER"
  )
  public final Filters filters;

  /**
   * Tag 4, a nested message whose redaction is left to BatchRequest.ADAPTER.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.bizbank.BatchRequest#ADAPTER"
  )
  public final BatchRequest batch_request;

  public GetUnifiedActivitiesRequest(String unit_token, ActivityStateCategory activity_state_category, Filters filters, BatchRequest batch_request) {
    this(unit_token, activity_state_category, filters, batch_request, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given without checks, and any of them may be null.
   */
  public GetUnifiedActivitiesRequest(String unit_token, ActivityStateCategory activity_state_category, Filters filters, BatchRequest batch_request, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    this.activity_state_category = activity_state_category;
    this.filters = filters;
    this.batch_request = batch_request;
  }

  /**
   * Each field and the unknown bytes are copied, so build() on an unchanged builder gives an equal
   * message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.activity_state_category = activity_state_category;
    builder.filters = filters;
    builder.batch_request = batch_request;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUnifiedActivitiesRequest)) return false;
    GetUnifiedActivitiesRequest o = (GetUnifiedActivitiesRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(activity_state_category, o.activity_state_category)
        && Internal.equals(filters, o.filters)
        && Internal.equals(batch_request, o.batch_request);
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not computed. Each field folds in
   * as hash * 37 + fieldHash, and a null field counts as 0. Example: an unknown-bytes hash of 1, a
   * unit_token hashing to 2 and no other fields give ((1*37+2)*37*37)*37 = 1975467.
   */
  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      hash = hash * 37 + (activity_state_category != null ? activity_state_category.hashCode() : 0);
      hash = hash * 37 + (filters != null ? filters.hashCode() : 0);
      hash = hash * 37 + (batch_request != null ? batch_request.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(unit_token);
    if (activity_state_category != null) builder.append(", activity_state_category=").append(activity_state_category);
    if (filters != null) builder.append(", filters=").append(filters);
    if (batch_request != null) builder.append(", batch_request=").append(batch_request);
    // Each present field has added ", name=value", and the first two characters are now replaced
    // by the class prefix. Example: only unit_token u1 gives ", unit_token=u1" and then
    // GetUnifiedActivitiesRequest{unit_token=u1}. With no fields, Math.min(2, 0) replaces nothing
    // and the result is GetUnifiedActivitiesRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "GetUnifiedActivitiesRequest{").append('}').toString();
  }

  /**
   * A mutable holder whose public fields can be set directly or through the chained setters;
   * build() passes them to the constructor together with the unknown bytes gathered so far.
   */
  public static final class Builder extends Message.Builder<GetUnifiedActivitiesRequest, Builder> {
    public String unit_token;
    public ActivityStateCategory activity_state_category;
    public Filters filters;
    public BatchRequest batch_request;

    public Builder() {
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder activity_state_category(ActivityStateCategory activity_state_category) {
      this.activity_state_category = activity_state_category;
      return this;
    }

    public Builder filters(Filters filters) {
      this.filters = filters;
      return this;
    }

    public Builder batch_request(BatchRequest batch_request) {
      this.batch_request = batch_request;
      return this;
    }

    @Override
    public GetUnifiedActivitiesRequest build() {
      return new GetUnifiedActivitiesRequest(unit_token, activity_state_category, filters, batch_request, super.buildUnknownFields());
    }
  }

  /** Only activities of these types (all when empty) whose latest event is no later than max_latest_event_at. */
  public static final class Filters extends Message<Filters, Filters.Builder> {
    public static final ProtoAdapter<Filters> ADAPTER = new ProtoAdapter_Filters();

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, a repeated enum in which each value is written as its own tag-1 varint. On decode,
     * numbers with no constant go to unknownFields instead of into this list.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.bizbank.UnifiedActivity$ActivityType#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<UnifiedActivity.ActivityType> include_activity_types;

    /**
     * Tag 2, a nested DateTime message; it is null when absent and is redacted through
     * DateTime.ADAPTER.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
    )
    public final DateTime max_latest_event_at;

    public Filters(List<UnifiedActivity.ActivityType> include_activity_types, DateTime max_latest_event_at) {
      this(include_activity_types, max_latest_event_at, ByteString.EMPTY);
    }

    /**
     * The list is stored as an immutable copy, so the caller may change its own list afterwards
     * without effect, and a list holding null is rejected. The DateTime is stored as given.
     */
    public Filters(List<UnifiedActivity.ActivityType> include_activity_types, DateTime max_latest_event_at, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.include_activity_types = Internal.immutableCopyOf("include_activity_types", include_activity_types);
      this.max_latest_event_at = max_latest_event_at;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // A fresh mutable copy is made, so adds on the builder, such as those decode makes, never
      // touch this message's immutable list.
      builder.include_activity_types = Internal.copyOf(include_activity_types);
      builder.max_latest_event_at = max_latest_event_at;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Filters)) return false;
      Filters o = (Filters) other;
      return unknownFields().equals(o.unknownFields())
          && include_activity_types.equals(o.include_activity_types)
          && Internal.equals(max_latest_event_at, o.max_latest_event_at);
    }

    @Override
    public int hashCode() {
      int hash = hashCode;
      if (hash == 0) {
        hash = unknownFields().hashCode();
        hash = hash * 37 + include_activity_types.hashCode();
        hash = hash * 37 + (max_latest_event_at != null ? max_latest_event_at.hashCode() : 0);
        hashCode = hash;
      }
      return hash;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // An empty type list is left out, in the same way a null field is left out in the parent
      // message.
      if (!include_activity_types.isEmpty()) builder.append(", include_activity_types=").append(include_activity_types);
      if (max_latest_event_at != null) builder.append(", max_latest_event_at=").append(max_latest_event_at);
      return builder.replace(0, Math.min(2, builder.length()), "Filters{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Filters, Builder> {
      public List<UnifiedActivity.ActivityType> include_activity_types;
      public DateTime max_latest_event_at;

      /**
       * The builder starts with a mutable empty list so that decode can add to it directly;
       * calling the setter swaps in the caller's list instead.
       */
      public Builder() {
        include_activity_types = Internal.newMutableList();
      }

      /**
       * Null elements are rejected, and then the caller's list itself is kept; build() makes the
       * immutable copy.
       */
      public Builder include_activity_types(List<UnifiedActivity.ActivityType> include_activity_types) {
        Internal.checkElementsNotNull(include_activity_types);
        this.include_activity_types = include_activity_types;
        return this;
      }

      public Builder max_latest_event_at(DateTime max_latest_event_at) {
        this.max_latest_event_at = max_latest_event_at;
        return this;
      }

      @Override
      public Filters build() {
        return new Filters(include_activity_types, max_latest_event_at, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Filters extends ProtoAdapter<Filters> {
      public ProtoAdapter_Filters() {
        super(FieldEncoding.LENGTH_DELIMITED, Filters.class, "type.googleapis.com/squareup.bizbank.GetUnifiedActivitiesRequest.Filters", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Filters value) {
        // This sums exactly the parts that encode writes, so the length prefix this message gets
        // inside its parent matches the bytes written.
        int size = 0;
        size += UnifiedActivity.ActivityType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.include_activity_types);
        size += DateTime.ADAPTER.encodedSizeWithTag(2, value.max_latest_event_at);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Filters value) throws IOException {
        UnifiedActivity.ActivityType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.include_activity_types);
        DateTime.ADAPTER.encodeWithTag(writer, 2, value.max_latest_event_at);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Filters decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token returned by beginMessage must be passed to endMessageAndGetUnknownFields after
        // nextTag returns -1; that call hands back the bytes that readUnknownField collected.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              // An enum number with no constant throws EnumConstantNotFoundException. The number
              // is then kept as a tag-1 varint in the builder's unknown fields, so one bad entry
              // does not stop the remaining types from decoding.
              try {
                builder.include_activity_types.add(UnifiedActivity.ActivityType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 2: builder.max_latest_event_at(DateTime.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // The reader's unknown bytes are appended after any unknown enum numbers added in the
        // loop, so those numbers come first when the message is encoded again.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Filters redact(Filters value) {
        // The work is done on a builder copy, so the message passed in is left unchanged; the type
        // list is kept, and only the date is redacted.
        Builder builder = value.newBuilder();
        if (builder.max_latest_event_at != null) builder.max_latest_event_at = DateTime.ADAPTER.redact(builder.max_latest_event_at);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * The wire numbers are 1 and 2, and there is no constant for 0, so a 0 read from the wire is
   * handled like any other unknown number.
   */
  public enum ActivityStateCategory implements WireEnum {
    PENDING(1),
    COMPLETED(2);

    public static final ProtoAdapter<ActivityStateCategory> ADAPTER = new ProtoAdapter_ActivityStateCategory();

    private final int value;

    ActivityStateCategory(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static ActivityStateCategory fromValue(int value) {
      // The switch is on the wire number, not the ordinal, so reordering the constants would not
      // change which number maps to which constant.
      switch (value) {
        case 1: return PENDING;
        case 2: return COMPLETED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ActivityStateCategory extends EnumAdapter<ActivityStateCategory> {
      ProtoAdapter_ActivityStateCategory() {
        super(ActivityStateCategory.class, Syntax.PROTO_2, null);
      }

      /**
       * When this returns null, EnumAdapter's decode throws EnumConstantNotFoundException, which
       * the message decoders catch and keep as an unknown field.
       */
      @Override
      protected ActivityStateCategory fromValue(int value) {
        return ActivityStateCategory.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_GetUnifiedActivitiesRequest extends ProtoAdapter<GetUnifiedActivitiesRequest> {
    public ProtoAdapter_GetUnifiedActivitiesRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUnifiedActivitiesRequest.class, "type.googleapis.com/squareup.bizbank.GetUnifiedActivitiesRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetUnifiedActivitiesRequest value) {
      int size = 0;
      // A null field adds no bytes, so a request with every field null is sized as its unknown
      // bytes alone.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token);
      size += ActivityStateCategory.ADAPTER.encodedSizeWithTag(2, value.activity_state_category);
      size += Filters.ADAPTER.encodedSizeWithTag(3, value.filters);
      size += BatchRequest.ADAPTER.encodedSizeWithTag(4, value.batch_request);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUnifiedActivitiesRequest value) throws IOException {
      // Fields are written in tag order 1 to 4 with the unknown bytes last; decode accepts the
      // tags in any order.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      ActivityStateCategory.ADAPTER.encodeWithTag(writer, 2, value.activity_state_category);
      Filters.ADAPTER.encodeWithTag(writer, 3, value.filters);
      BatchRequest.ADAPTER.encodeWithTag(writer, 4, value.batch_request);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUnifiedActivitiesRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For singular fields, a tag that appears again overwrites the earlier value; for tags 3
          // and 4, the last nested message read replaces the one before it.
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          // An unknown category number goes to the unknown fields under tag 2. The field then
          // keeps any earlier valid value read for tag 2, or stays null if there was none.
          case 2: {
            try {
              builder.activity_state_category(ActivityStateCategory.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.filters(Filters.ADAPTER.decode(reader)); break;
          case 4: builder.batch_request(BatchRequest.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUnifiedActivitiesRequest redact(GetUnifiedActivitiesRequest value) {
      // unit_token and the category are kept, the nested messages are redacted by their own
      // adapters, and each level drops its unknown fields.
      Builder builder = value.newBuilder();
      if (builder.filters != null) builder.filters = Filters.ADAPTER.redact(builder.filters);
      if (builder.batch_request != null) builder.batch_request = BatchRequest.ADAPTER.redact(builder.batch_request);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
