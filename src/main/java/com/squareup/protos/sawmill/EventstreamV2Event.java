/*
 * Holds one event's five optional fields plus any unknown fields, and moves it to and from the
 * protobuf wire through the nested adapter. Messages are immutable: changes go through newBuilder,
 * the setters, then build, which hands the builder's values straight to the full constructor. The
 * adapter writes fields in tag order and reads them back into a fresh Builder. equals, hashCode
 * and toString each treat a null field as unset.
 */
package com.squareup.protos.sawmill;

import android.os.Parcelable;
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

/** An ES2 event as it is queued and uploaded: its catalog, its JSON data, when and by which app. */
public final class EventstreamV2Event extends AndroidMessage<EventstreamV2Event, EventstreamV2Event.Builder> {
  public static final ProtoAdapter<EventstreamV2Event> ADAPTER = new ProtoAdapter_EventstreamV2Event();

  /**
   * Parcels are read back by decoding with ADAPTER.
   */
  public static final Parcelable.Creator<EventstreamV2Event> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String catalog_name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String json_data;

  /**
   * Field 3 is encoded as a signed varint. A null value is simply not written.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long recorded_at_usec;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uuid;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_name;

  public EventstreamV2Event(String catalog_name, String json_data, Long recorded_at_usec, String uuid, String app_name) {
    this(catalog_name, json_data, recorded_at_usec, uuid, app_name, ByteString.EMPTY);
  }

  /**
   * Stores each value as given, nulls included. Nothing here checks a field.
   */
  public EventstreamV2Event(String catalog_name, String json_data, Long recorded_at_usec, String uuid, String app_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.catalog_name = catalog_name;
    this.json_data = json_data;
    this.recorded_at_usec = recorded_at_usec;
    this.uuid = uuid;
    this.app_name = app_name;
  }

  /**
   * The builder starts from this message's values and unknown fields, so building an untouched
   * builder gives an equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.catalog_name = catalog_name;
    builder.json_data = json_data;
    builder.recorded_at_usec = recorded_at_usec;
    builder.uuid = uuid;
    builder.app_name = app_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equal only when every field and the unknown-field bytes match. A null field matches only null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EventstreamV2Event)) return false;
    EventstreamV2Event o = (EventstreamV2Event) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(catalog_name, o.catalog_name)
        && Internal.equals(json_data, o.json_data)
        && Internal.equals(recorded_at_usec, o.recorded_at_usec)
        && Internal.equals(uuid, o.uuid)
        && Internal.equals(app_name, o.app_name);
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so
   * values that truly hash to 0 are recomputed on each call. Each step multiplies by 37 and adds
   * the next field's hash, or 0 for null.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (catalog_name != null ? catalog_name.hashCode() : 0);
      result = result * 37 + (json_data != null ? json_data.hashCode() : 0);
      result = result * 37 + (recorded_at_usec != null ? recorded_at_usec.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (app_name != null ? app_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (catalog_name != null) builder.append(", catalog_name=").append(catalog_name);
    if (json_data != null) builder.append(", json_data=").append(json_data);
    if (recorded_at_usec != null) builder.append(", recorded_at_usec=").append(recorded_at_usec);
    if (uuid != null) builder.append(", uuid=").append(uuid);
    if (app_name != null) builder.append(", app_name=").append(app_name);
    // Replacing the first two characters removes the leading ", ". For example, with only uuid "a"
    // set this gives "EventstreamV2Event{uuid=a}". With nothing set nothing is replaced, giving
    // "EventstreamV2Event{}".
    return builder.replace(0, Math.min(2, builder.length()), "EventstreamV2Event{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EventstreamV2Event, Builder> {
    public String catalog_name;

    public String json_data;

    public Long recorded_at_usec;

    public String uuid;

    public String app_name;

    public Builder() {
    }

    public Builder catalog_name(String catalog_name) {
      this.catalog_name = catalog_name;
      return this;
    }

    public Builder json_data(String json_data) {
      this.json_data = json_data;
      return this;
    }

    public Builder recorded_at_usec(Long recorded_at_usec) {
      this.recorded_at_usec = recorded_at_usec;
      return this;
    }

    public Builder uuid(String uuid) {
      this.uuid = uuid;
      return this;
    }

    public Builder app_name(String app_name) {
      this.app_name = app_name;
      return this;
    }

    /**
     * No field is required, so build does not reject nulls. buildUnknownFields supplies what
     * addUnknownFields collected.
     */
    @Override
    public EventstreamV2Event build() {
      return new EventstreamV2Event(catalog_name, json_data, recorded_at_usec, uuid, app_name, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EventstreamV2Event extends ProtoAdapter<EventstreamV2Event> {
    public ProtoAdapter_EventstreamV2Event() {
      // Encoded length-delimited as a message under its type URL with proto2 syntax. The final
      // null means there is no identity value.
      super(FieldEncoding.LENGTH_DELIMITED, EventstreamV2Event.class, "type.googleapis.com/squareup.sawmill.EventstreamV2Event",
          Syntax.PROTO_2, null);
    }

    /**
     * encodedSizeWithTag gives 0 for a null field, so the total counts only set fields plus the
     * raw unknown bytes, matching what encode writes.
     */
    @Override
    public int encodedSize(EventstreamV2Event value) {
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.catalog_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.json_data)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.recorded_at_usec)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.uuid)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.app_name)
          + value.unknownFields().size();
    }

    /**
     * Fields go out in tag order, followed by the unknown fields as their stored bytes.
     */
    @Override
    public void encode(ProtoWriter writer, EventstreamV2Event value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.catalog_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.json_data);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.recorded_at_usec);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.app_name);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * The token from beginMessage lets the reader hand back the unknown fields it gathered for
     * this message, and nextTag returns -1 at its end. If a tag appears twice, the last value
     * wins, since each setter overwrites.
     */
    @Override
    public EventstreamV2Event decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.catalog_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.json_data(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.recorded_at_usec(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.app_name(ProtoAdapter.STRING.decode(reader)); break;
          // Unknown tags are skipped here but kept by the reader for
          // endMessageAndGetUnknownFields.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * No field is marked redacted, so all five fields survive and only the unknown fields are
     * cleared.
     */
    @Override
    public EventstreamV2Event redact(EventstreamV2Event value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
