/*
 * Defines an immutable proto2 message describing a project, along with its Status enum, a mutable
 * Builder and the Wire adapter that turns the message into bytes and back. Decoding reads a
 * ProtoReader tag by tag into a Builder, and build() then creates the immutable Project;
 * newBuilder() goes the other way, so a copy can be edited. Bytes for unrecognized tags, and
 * status numbers outside the enum, are kept as unknown fields. Encoding writes them after the
 * known fields, so a decode-then-encode round trip keeps them. redact() returns a copy with nested
 * time values redacted and unknown fields dropped.
 */
package com.squareup.protos.projects.model;

import com.squareup.protos.common.time.DateTime;
import com.squareup.protos.common.time.YearMonthDay;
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

public final class Project extends Message<Project, Project.Builder> {
  /**
   * Shared adapter for encoding, decoding and redaction; every constructor passes it to Message
   * through super.
   */
  public static final ProtoAdapter<Project> ADAPTER = new ProjectAdapter();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TOKEN = "";

  public static final Integer DEFAULT_VERSION = 0;

  public static final String DEFAULT_UNIT_TOKEN = "";

  public static final String DEFAULT_NAME = "";

  /**
   * UNKNOWN_STATUS is the enum constant with wire value 0.
   */
  public static final Status DEFAULT_STATUS = Status.UNKNOWN_STATUS;

  /**
   * Token of this project.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  /**
   * Version number of the project.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  /**
   * The unit token associated with this project.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  /**
   * When the project was created.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime created_at;

  /**
   * When the project was last updated.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime updated_at;

  /**
   * A name for the project.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * The current status of the project, eg., active or complete.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.projects.model.Project$Status#ADAPTER"
  )
  public final Status status;

  /**
   * The start date for this project.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay start_date;

  /**
   * The end date of this project.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay end_date;

  /**
   * The file attachments associated with this project.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.projects.model.FileAttachmentMetadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FileAttachmentMetadata> file_attachments;

  /**
   * Builds a message with no unknown fields, so it encodes only the ten declared fields.
   */
  public Project(String token, Integer version, String unit_token, DateTime created_at,
      DateTime updated_at, String name, Status status, YearMonthDay start_date,
      YearMonthDay end_date, List<FileAttachmentMetadata> file_attachments) {
    this(token, version, unit_token, created_at, updated_at, name, status, start_date, end_date, file_attachments, ByteString.EMPTY);
  }

  public Project(String token, Integer version, String unit_token, DateTime created_at,
      DateTime updated_at, String name, Status status, YearMonthDay start_date,
      YearMonthDay end_date, List<FileAttachmentMetadata> file_attachments, ByteString unknownFields) {
    // Message keeps the unknown bytes; encode and encodedSize later append them verbatim.
    super(ADAPTER, unknownFields);
    this.token = token;
    this.version = version;
    this.unit_token = unit_token;
    this.created_at = created_at;
    this.updated_at = updated_at;
    this.name = name;
    this.status = status;
    this.start_date = start_date;
    this.end_date = end_date;
    // The list is held as an immutable copy. equals, hashCode and toString call methods on it
    // without a null check, so it must be non-null once construction finishes.
    this.file_attachments = Internal.immutableCopyOf("file_attachments", file_attachments);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.version = version;
    builder.unit_token = unit_token;
    builder.created_at = created_at;
    builder.updated_at = updated_at;
    builder.name = name;
    builder.status = status;
    builder.start_date = start_date;
    builder.end_date = end_date;
    // Gives the builder its own mutable copy, so adding to or redacting the builder's list leaves
    // this message's list unchanged.
    builder.file_attachments = Internal.copyOf(file_attachments);
    // Carries the unknown bytes over, so a message rebuilt from this builder encodes the same
    // extra fields.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Project)) return false;
    Project o = (Project) other;
    // Unknown fields are compared too, so two projects with equal declared fields but different
    // unrecognized bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(version, o.version)
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(updated_at, o.updated_at)
        && Internal.equals(name, o.name)
        && Internal.equals(status, o.status)
        && Internal.equals(start_date, o.start_date)
        && Internal.equals(end_date, o.end_date)
        && file_attachments.equals(o.file_attachments);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message, and 0 means "not computed yet". A project
    // whose real hash happens to be 0 is recomputed on every call, which still gives the same
    // value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // fields adding 0, so field order affects the result.
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (updated_at != null ? updated_at.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (start_date != null ? start_date.hashCode() : 0);
      result = result * 37 + (end_date != null ? end_date.hashCode() : 0);
      result = result * 37 + file_attachments.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every present field is prefixed with ", ", and the final replace swaps the first two
    // characters for "Project{". For example, name "A" alone gives ", name=A" and then
    // "Project{name=A}". With no fields set, the empty buffer becomes "Project{}".
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (version != null) builder.append(", version=").append(version);
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (updated_at != null) builder.append(", updated_at=").append(updated_at);
    if (name != null) builder.append(", name=").append(Internal.sanitize(name));
    if (status != null) builder.append(", status=").append(status);
    if (start_date != null) builder.append(", start_date=").append(start_date);
    if (end_date != null) builder.append(", end_date=").append(end_date);
    // An empty attachment list is left out, just like a null scalar field.
    if (!file_attachments.isEmpty()) builder.append(", file_attachments=").append(file_attachments);
    return builder.replace(0, 2, "Project{").append('}').toString();
  }

  /**
   * Each constant's number is its value on the wire, read back through fromValue.
   */
  public enum Status implements WireEnum {
    UNKNOWN_STATUS(0),

    /**
     * Project is active.
     */
    ACTIVE(1),

    /**
     * Project is complete.
     */
    COMPLETE(2);

    /**
     * When fromValue returns null for an unlisted number, the adapter throws
     * EnumConstantNotFoundException, and the project decoder catches it for tag 7.
     */
    public static final ProtoAdapter<Status> ADAPTER = new EnumAdapter<Status>(
        Status.class, Syntax.PROTO_2, UNKNOWN_STATUS) {
      @Override protected Status fromValue(int value) {
        return Status.fromValue(value);
      }
    };

    private final int value;

    private Status(int value) {
      this.value = value;
    }

    /**
     * Returns the constant for {@code value}, or null.
     */
    public static Status fromValue(int value) {
      // Maps 0, 1 and 2 to constants; any other number, such as 3 or -1, gives null.
      switch (value) {
        case 0: return UNKNOWN_STATUS;
        case 1: return ACTIVE;
        case 2: return COMPLETE;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  /**
   * Mutable collector with public fields, used by decode and newBuilder; nothing is checked until
   * build() hands the values to the Project constructor.
   */
  public static final class Builder extends Message.Builder<Project, Builder> {
    public String token;

    public Integer version;

    public String unit_token;

    public DateTime created_at;

    public DateTime updated_at;

    public String name;

    public Status status;

    public YearMonthDay start_date;

    public YearMonthDay end_date;

    public List<FileAttachmentMetadata> file_attachments;

    public Builder() {
      // Starts with an empty mutable list, so decode can append attachments one at a time without
      // a setter call.
      file_attachments = Internal.newMutableList();
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    public Builder created_at(DateTime created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder updated_at(DateTime updated_at) {
      this.updated_at = updated_at;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder start_date(YearMonthDay start_date) {
      this.start_date = start_date;
      return this;
    }

    public Builder end_date(YearMonthDay end_date) {
      this.end_date = end_date;
      return this;
    }

    public Builder file_attachments(List<FileAttachmentMetadata> file_attachments) {
      // Rejects a list that contains null elements. The list itself is stored as given, so later
      // adds through builder.file_attachments also change the caller's list until build() copies
      // it.
      Internal.checkElementsNotNull(file_attachments);
      this.file_attachments = file_attachments;
      return this;
    }

    @Override
    public Project build() {
      // buildUnknownFields collects whatever addUnknownField/addUnknownFields have gathered, so
      // decoded extras reach the new message.
      return new Project(token, version, unit_token, created_at, updated_at, name, status, start_date, end_date, file_attachments, super.buildUnknownFields());
    }
  }

  private static final class ProjectAdapter extends ProtoAdapter<Project> {
    public ProjectAdapter() {
      // LENGTH_DELIMITED because an embedded Project is written as a length-prefixed byte string.
      super(FieldEncoding.LENGTH_DELIMITED, Project.class, "type.googleapis.com/squareup.projects.model.Project", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Project value) {
      // Must add up to exactly what encode writes: the same tags, adapters and unknown bytes.
      // Absent (null) fields add nothing, and the repeated adapter counts one tagged entry per
      // attachment.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.version)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.unit_token)
          + DateTime.ADAPTER.encodedSizeWithTag(4, value.created_at)
          + DateTime.ADAPTER.encodedSizeWithTag(5, value.updated_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.name)
          + Status.ADAPTER.encodedSizeWithTag(7, value.status)
          + YearMonthDay.ADAPTER.encodedSizeWithTag(8, value.start_date)
          + YearMonthDay.ADAPTER.encodedSizeWithTag(9, value.end_date)
          + FileAttachmentMetadata.ADAPTER.asRepeated().encodedSizeWithTag(10, value.file_attachments)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Project value) throws IOException {
      // Known fields are written in tag order, and the raw unknown bytes follow them.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.unit_token);
      DateTime.ADAPTER.encodeWithTag(writer, 4, value.created_at);
      DateTime.ADAPTER.encodeWithTag(writer, 5, value.updated_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.name);
      Status.ADAPTER.encodeWithTag(writer, 7, value.status);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 8, value.start_date);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 9, value.end_date);
      FileAttachmentMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.file_attachments);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Project decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The value returned by beginMessage marks this message's bounds and must be passed to
      // endMessageAndGetUnknownFields when the loop ends.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.created_at(DateTime.ADAPTER.decode(reader)); break;
          case 5: builder.updated_at(DateTime.ADAPTER.decode(reader)); break;
          case 6: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          // A status number outside the enum, such as 5, leaves status null and is saved as an
          // unknown varint under tag 7, so re-encoding still writes 5.
          case 7: {
            try {
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: builder.start_date(YearMonthDay.ADAPTER.decode(reader)); break;
          case 9: builder.end_date(YearMonthDay.ADAPTER.decode(reader)); break;
          // Each tag-10 entry on the wire appends one attachment, which keeps them in wire order.
          case 10: builder.file_attachments.add(FileAttachmentMetadata.ADAPTER.decode(reader)); break;
          default: {
            // The reader records the skipped field itself; endMessageAndGetUnknownFields returns
            // those bytes afterwards.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Project redact(Project value) {
      // Works on a builder copy, so the passed-in value is unchanged. String, integer and status
      // fields are copied as they are, and only nested messages pass through their own redact.
      Builder builder = value.newBuilder();
      if (builder.created_at != null) builder.created_at = DateTime.ADAPTER.redact(builder.created_at);
      if (builder.updated_at != null) builder.updated_at = DateTime.ADAPTER.redact(builder.updated_at);
      if (builder.start_date != null) builder.start_date = YearMonthDay.ADAPTER.redact(builder.start_date);
      if (builder.end_date != null) builder.end_date = YearMonthDay.ADAPTER.redact(builder.end_date);
      // Redacts each attachment in the builder's own list copy made by newBuilder.
      Internal.redactElements(builder.file_attachments, FileAttachmentMetadata.ADAPTER);
      // Unknown bytes are dropped because their contents cannot be redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
