/*
 * A Wire protobuf message for Android holding up to 22 optional fields under tags 1 to 22:
 * seventeen strings, a byte payload, two nested messages and two doubles. Every field is nullable
 * and null means absent, so build() never fails on a missing value. Instances come from the
 * Builder, whose values build() passes to the constructor; newBuilder() copies them back for
 * edits. The private adapter encodes fields in tag order followed by unknown bytes, decodes into a
 * Builder, and redacts only the two nested messages. CREATOR carries the message across an Android
 * Parcel through that adapter.
 */
package com.squareup.protos.eventstream.v1;

import android.os.Parcelable;

import com.squareup.protos.common.time.DateTime;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * One eventstream v1 event as it is queued and uploaded: the logged name, value and raw data,
 * whom and when it concerns, the event's own properties as JSON, and what the app knew of itself
 * and the device when it was logged.
 */
public final class Event extends AndroidMessage<Event, Event.Builder> {
  /**
   * Must be declared before CREATOR: static fields initialize in order, and CREATOR reads ADAPTER
   * while being built, so swapping the two would hand it null.
   */
  public static final ProtoAdapter<Event> ADAPTER = new ProtoAdapter_Event();

  /**
   * Parcelable hook; AndroidMessage.newCreator uses ADAPTER to rebuild an Event from the bytes in
   * a Parcel.
   */
  public static final Parcelable.Creator<Event> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag-1 string; like every field here, it is optional and null when the event was built or
   * decoded without it.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  /**
   * Opaque bytes carried as they are; toString prints them through ByteString instead of
   * sanitizing them as text.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString raw_data;

  /**
   * Nested message; redact() replaces it with Subject.ADAPTER's redacted copy.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.eventstream.v1.Subject#ADAPTER"
  )
  public final Subject subject;

  /**
   * Nested DateTime message, also passed through its own adapter's redact().
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime recorded_at;

  /**
   * Stored and sent as one plain string under tag 6; this class does not parse it.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String json_data;

  /**
   * A plain string under tag 7; no format is checked on set or decode.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uuid;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_name;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_version_name;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String app_version_code;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String build_type;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String git_sha;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String installation_id;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String session_token;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_agent;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String locale;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String advertising_id;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String network_operator;

  /**
   * A boxed Double, so null (absent) differs from a real 0.0; each set value is written as an
   * 8-byte fixed64 field.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double latitude;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double longitude;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_model;

  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String os_version;

  /**
   * Convenience form that attaches no unknown-field bytes.
   */
  public Event(String name, String value, ByteString raw_data, Subject subject, DateTime recorded_at, String json_data, String uuid, String app_name, String app_version_name, String app_version_code, String build_type, String git_sha, String installation_id, String session_token, String user_agent, String locale, String advertising_id, String network_operator, Double latitude, Double longitude, String device_model, String os_version) {
    this(name, value, raw_data, subject, recorded_at, json_data, uuid, app_name, app_version_name, app_version_code, build_type, git_sha, installation_id, session_token, user_agent, locale, advertising_id, network_operator, latitude, longitude, device_model, os_version, ByteString.EMPTY);
  }

  public Event(String name, String value, ByteString raw_data, Subject subject, DateTime recorded_at, String json_data, String uuid, String app_name, String app_version_name, String app_version_code, String build_type, String git_sha, String installation_id, String session_token, String user_agent, String locale, String advertising_id, String network_operator, Double latitude, Double longitude, String device_model, String os_version, ByteString unknownFields) {
    // Fields are stored as given, without copies or null checks, and any of them may be null.
    super(ADAPTER, unknownFields);
    this.name = name;
    this.value = value;
    this.raw_data = raw_data;
    this.subject = subject;
    this.recorded_at = recorded_at;
    this.json_data = json_data;
    this.uuid = uuid;
    this.app_name = app_name;
    this.app_version_name = app_version_name;
    this.app_version_code = app_version_code;
    this.build_type = build_type;
    this.git_sha = git_sha;
    this.installation_id = installation_id;
    this.session_token = session_token;
    this.user_agent = user_agent;
    this.locale = locale;
    this.advertising_id = advertising_id;
    this.network_operator = network_operator;
    this.latitude = latitude;
    this.longitude = longitude;
    this.device_model = device_model;
    this.os_version = os_version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies every field reference into a fresh builder; nested messages and byte strings are
    // shared, not cloned.
    builder.name = name;
    builder.value = value;
    builder.raw_data = raw_data;
    builder.subject = subject;
    builder.recorded_at = recorded_at;
    builder.json_data = json_data;
    builder.uuid = uuid;
    builder.app_name = app_name;
    builder.app_version_name = app_version_name;
    builder.app_version_code = app_version_code;
    builder.build_type = build_type;
    builder.git_sha = git_sha;
    builder.installation_id = installation_id;
    builder.session_token = session_token;
    builder.user_agent = user_agent;
    builder.locale = locale;
    builder.advertising_id = advertising_id;
    builder.network_operator = network_operator;
    builder.latitude = latitude;
    builder.longitude = longitude;
    builder.device_model = device_model;
    builder.os_version = os_version;
    // Unknown bytes go along too, so a message edited through the builder still re-encodes fields
    // this class does not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // The same instance returns true before any field comparison.
    if (other == this) return true;
    // The instanceof test also returns false for null, so equals(null) is false without a separate
    // check.
    if (!(other instanceof Event)) return false;
    Event o = (Event) other;
    // Internal.equals treats two nulls as equal, so an unset field matches only another unset
    // field. Unknown bytes take part, so two events with the same declared fields but different
    // extra bytes are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(value, o.value)
        && Internal.equals(raw_data, o.raw_data)
        && Internal.equals(subject, o.subject)
        && Internal.equals(recorded_at, o.recorded_at)
        && Internal.equals(json_data, o.json_data)
        && Internal.equals(uuid, o.uuid)
        && Internal.equals(app_name, o.app_name)
        && Internal.equals(app_version_name, o.app_version_name)
        && Internal.equals(app_version_code, o.app_version_code)
        && Internal.equals(build_type, o.build_type)
        && Internal.equals(git_sha, o.git_sha)
        && Internal.equals(installation_id, o.installation_id)
        && Internal.equals(session_token, o.session_token)
        && Internal.equals(user_agent, o.user_agent)
        && Internal.equals(locale, o.locale)
        && Internal.equals(advertising_id, o.advertising_id)
        && Internal.equals(network_operator, o.network_operator)
        && Internal.equals(latitude, o.latitude)
        && Internal.equals(longitude, o.longitude)
        && Internal.equals(device_model, o.device_model)
        && Internal.equals(os_version, o.os_version);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
    int result = hashCode;
    if (result == 0) {
      // Unknown bytes seed the hash, in line with equals(), which also compares them.
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 plus its hash, a null field adding 0; for instance, an
      // all-null event with unknown hash h ends as h * 37^22, reduced modulo 2^32 by int overflow.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      result = result * 37 + (raw_data != null ? raw_data.hashCode() : 0);
      result = result * 37 + (subject != null ? subject.hashCode() : 0);
      result = result * 37 + (recorded_at != null ? recorded_at.hashCode() : 0);
      result = result * 37 + (json_data != null ? json_data.hashCode() : 0);
      result = result * 37 + (uuid != null ? uuid.hashCode() : 0);
      result = result * 37 + (app_name != null ? app_name.hashCode() : 0);
      result = result * 37 + (app_version_name != null ? app_version_name.hashCode() : 0);
      result = result * 37 + (app_version_code != null ? app_version_code.hashCode() : 0);
      result = result * 37 + (build_type != null ? build_type.hashCode() : 0);
      result = result * 37 + (git_sha != null ? git_sha.hashCode() : 0);
      result = result * 37 + (installation_id != null ? installation_id.hashCode() : 0);
      result = result * 37 + (session_token != null ? session_token.hashCode() : 0);
      result = result * 37 + (user_agent != null ? user_agent.hashCode() : 0);
      result = result * 37 + (locale != null ? locale.hashCode() : 0);
      result = result * 37 + (advertising_id != null ? advertising_id.hashCode() : 0);
      result = result * 37 + (network_operator != null ? network_operator.hashCode() : 0);
      result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (device_model != null ? device_model.hashCode() : 0);
      result = result * 37 + (os_version != null ? os_version.hashCode() : 0);
      // Stores the result so later calls return it directly; all fields are final.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Strings pass through Internal.sanitize before printing; raw_data, the nested messages and
    // the doubles print with their own toString.
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (value != null) builder.append(", value=").append(Internal.sanitize(value));
    if (raw_data != null) builder.append(", raw_data=").append(raw_data);
    if (subject != null) builder.append(", subject=").append(subject);
    if (recorded_at != null) builder.append(", recorded_at=").append(recorded_at);
    if (json_data != null) builder.append(", json_data=").append(Internal.sanitize(json_data));
    if (uuid != null) builder.append(", uuid=").append(Internal.sanitize(uuid));
    if (app_name != null) builder.append(", app_name=").append(Internal.sanitize(app_name));
    if (app_version_name != null) builder.append(", app_version_name=").append(Internal.sanitize(app_version_name));
    if (app_version_code != null) builder.append(", app_version_code=").append(Internal.sanitize(app_version_code));
    if (build_type != null) builder.append(", build_type=").append(Internal.sanitize(build_type));
    if (git_sha != null) builder.append(", git_sha=").append(Internal.sanitize(git_sha));
    if (installation_id != null) builder.append(", installation_id=").append(Internal.sanitize(installation_id));
    if (session_token != null) builder.append(", session_token=").append(Internal.sanitize(session_token));
    if (user_agent != null) builder.append(", user_agent=").append(Internal.sanitize(user_agent));
    if (locale != null) builder.append(", locale=").append(Internal.sanitize(locale));
    if (advertising_id != null) builder.append(", advertising_id=").append(Internal.sanitize(advertising_id));
    if (network_operator != null) builder.append(", network_operator=").append(Internal.sanitize(network_operator));
    // Only set fields print, each as ", field=value", and the first ", " is later replaced by the
    // prefix, so an event with only latitude 1.5 prints Event{latitude=1.5}.
    if (latitude != null) builder.append(", latitude=").append(latitude);
    if (longitude != null) builder.append(", longitude=").append(longitude);
    if (device_model != null) builder.append(", device_model=").append(Internal.sanitize(device_model));
    if (os_version != null) builder.append(", os_version=").append(Internal.sanitize(os_version));
    // With no fields set the builder is empty, replace clamps to its length and the result is
    // Event{}.
    return builder.replace(0, 2, "Event{").append('}').toString();
  }

  /**
   * A mutable staging object: fields are public and setters only assign, so values can be set in
   * any order and overwritten before build().
   */
  public static final class Builder extends Message.Builder<Event, Builder> {
    public String name;

    public String value;

    public ByteString raw_data;

    public Subject subject;

    public DateTime recorded_at;

    public String json_data;

    public String uuid;

    public String app_name;

    public String app_version_name;

    public String app_version_code;

    public String build_type;

    public String git_sha;

    public String installation_id;

    public String session_token;

    public String user_agent;

    public String locale;

    public String advertising_id;

    public String network_operator;

    public Double latitude;

    public Double longitude;

    public String device_model;

    public String os_version;

    /**
     * Starts with every field null, which is a valid empty event.
     */
    public Builder() {
    }

    /**
     * Setters accept null, which puts the field back to absent.
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    public Builder raw_data(ByteString raw_data) {
      this.raw_data = raw_data;
      return this;
    }

    /**
     * Stores the nested Subject by reference; no copy is made.
     */
    public Builder subject(Subject subject) {
      this.subject = subject;
      return this;
    }

    public Builder recorded_at(DateTime recorded_at) {
      this.recorded_at = recorded_at;
      return this;
    }

    public Builder json_data(String json_data) {
      this.json_data = json_data;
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

    public Builder app_version_name(String app_version_name) {
      this.app_version_name = app_version_name;
      return this;
    }

    public Builder app_version_code(String app_version_code) {
      this.app_version_code = app_version_code;
      return this;
    }

    public Builder build_type(String build_type) {
      this.build_type = build_type;
      return this;
    }

    public Builder git_sha(String git_sha) {
      this.git_sha = git_sha;
      return this;
    }

    public Builder installation_id(String installation_id) {
      this.installation_id = installation_id;
      return this;
    }

    public Builder session_token(String session_token) {
      this.session_token = session_token;
      return this;
    }

    public Builder user_agent(String user_agent) {
      this.user_agent = user_agent;
      return this;
    }

    public Builder locale(String locale) {
      this.locale = locale;
      return this;
    }

    public Builder advertising_id(String advertising_id) {
      this.advertising_id = advertising_id;
      return this;
    }

    public Builder network_operator(String network_operator) {
      this.network_operator = network_operator;
      return this;
    }

    /**
     * Accepts null to clear the coordinate; no range check is made, so any double, including NaN,
     * is stored.
     */
    public Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }

    public Builder device_model(String device_model) {
      this.device_model = device_model;
      return this;
    }

    public Builder os_version(String os_version) {
      this.os_version = os_version;
      return this;
    }

    @Override
    public Event build() {
      // Values go to the full constructor along with the unknown bytes collected by
      // addUnknownFields().
      return new Event(name, value, raw_data, subject, recorded_at, json_data, uuid, app_name, app_version_name, app_version_code, build_type, git_sha, installation_id, session_token, user_agent, locale, advertising_id, network_operator, latitude, longitude, device_model, os_version, super.buildUnknownFields());
    }
  }

  /**
   * The adapter that sizes, encodes, decodes and redacts Event.
   */
  private static final class ProtoAdapter_Event extends ProtoAdapter<Event> {
    public ProtoAdapter_Event() {
      // LENGTH_DELIMITED is how an Event is framed when nested in another message; the type URL
      // names the proto2 message type.
      super(FieldEncoding.LENGTH_DELIMITED, Event.class,
          "type.googleapis.com/squareup.eventstream.v1.Event", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Event value) {
      // Each encodedSizeWithTag returns 0 for a null value, so only set fields count. Example:
      // with only latitude 1.5 set, tag 19 as fixed64 gives key 19 << 3 | 1 = 153, which needs a
      // two-byte varint, plus 8 value bytes, for 10 in all.
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value);
      size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.raw_data);
      size += Subject.ADAPTER.encodedSizeWithTag(4, value.subject);
      size += DateTime.ADAPTER.encodedSizeWithTag(5, value.recorded_at);
      size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.json_data);
      size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.uuid);
      size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.app_name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.app_version_name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.app_version_code);
      size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.build_type);
      size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.git_sha);
      size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.installation_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.session_token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.user_agent);
      size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.locale);
      size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.advertising_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.network_operator);
      size += ProtoAdapter.DOUBLE.encodedSizeWithTag(19, value.latitude);
      size += ProtoAdapter.DOUBLE.encodedSizeWithTag(20, value.longitude);
      size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.device_model);
      size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.os_version);
      // Unknown bytes count at their raw length, matching how encode() writes them.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Event value) throws IOException {
      // Fields go out in tag order, and encodeWithTag skips null ones. The fields written here
      // must match those summed in encodedSize(), which supplies the length prefix when an Event
      // is nested.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      // Only null is skipped: an empty ByteString or empty string is still written with its tag
      // and a zero length.
      ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.raw_data);
      Subject.ADAPTER.encodeWithTag(writer, 4, value.subject);
      DateTime.ADAPTER.encodeWithTag(writer, 5, value.recorded_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.json_data);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.app_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.app_version_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.app_version_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.build_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.git_sha);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.installation_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.session_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.user_agent);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.locale);
      ProtoAdapter.STRING.encodeWithTag(writer, 17, value.advertising_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 18, value.network_operator);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 19, value.latitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 20, value.longitude);
      ProtoAdapter.STRING.encodeWithTag(writer, 21, value.device_model);
      ProtoAdapter.STRING.encodeWithTag(writer, 22, value.os_version);
      // Unknown bytes are appended after the declared fields, unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Event decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs with endMessageAndGetUnknownFields() below; the loop ends when nextTag()
      // returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case calls a setter, so if a tag appears twice the later value replaces the
          // earlier one.
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.raw_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Nested messages are decoded whole by their own adapters from the length-delimited
          // body.
          case 4: builder.subject(Subject.ADAPTER.decode(reader)); break;
          case 5: builder.recorded_at(DateTime.ADAPTER.decode(reader)); break;
          case 6: builder.json_data(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.app_name(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.app_version_name(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.app_version_code(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.build_type(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.git_sha(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.installation_id(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.session_token(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.user_agent(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.locale(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.advertising_id(ProtoAdapter.STRING.decode(reader)); break;
          case 18: builder.network_operator(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.latitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 20: builder.longitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 21: builder.device_model(ProtoAdapter.STRING.decode(reader)); break;
          case 22: builder.os_version(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags outside 1 to 22 are kept in the reader's unknown-field buffer instead of being
            // discarded.
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown bytes collected during the loop are attached before build(), so they survive a
      // decode and re-encode.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // build() does no validation, so input missing any or all fields still decodes.
      return builder.build();
    }

    @Override
    public Event redact(Event value) {
      Builder builder = value.newBuilder();
      // Only subject and recorded_at are redacted, each through its own adapter and only when
      // present. Every string, byte and double field is copied into the result unchanged.
      if (builder.subject != null) builder.subject = Subject.ADAPTER.redact(builder.subject);
      // The redacted copy replaces the builder's reference; the original event keeps its own
      // value.
      if (builder.recorded_at != null) builder.recorded_at = DateTime.ADAPTER.redact(builder.recorded_at);
      // Unknown bytes are dropped, so the redacted copy encodes only the declared fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
