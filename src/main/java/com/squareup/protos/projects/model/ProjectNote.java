/*
 * Defines an immutable proto2 message for a note on a project (token, creation time, text), with a
 * mutable Builder and the Wire adapter that encodes, decodes and redacts it. Decoding reads fields
 * into a Builder and then calls build(), while newBuilder() copies a message back into a Builder
 * for editing. Unrecognized tags are kept as unknown bytes and written again after the known
 * fields on encode.
 */
package com.squareup.protos.projects.model;

import com.squareup.protos.common.time.DateTime;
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
 * A note associated with a project.
 */
public final class ProjectNote extends Message<ProjectNote, ProjectNote.Builder> {
  /**
   * Adapter shared by both constructors and by the encode and decode paths.
   */
  public static final ProtoAdapter<ProjectNote> ADAPTER = new ProjectNoteAdapter();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TOKEN = "";

  public static final String DEFAULT_NOTE_TEXT = "";

  /**
   * Token of this note.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  /**
   * When the note was created.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime created_at;

  /**
   * The note itself.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String note_text;

  public ProjectNote(String token, DateTime created_at, String note_text) {
    // Creates a note with no unknown fields.
    this(token, created_at, note_text, ByteString.EMPTY);
  }

  public ProjectNote(String token, DateTime created_at, String note_text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token = token;
    this.created_at = created_at;
    this.note_text = note_text;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.created_at = created_at;
    builder.note_text = note_text;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ProjectNote)) return false;
    ProjectNote o = (ProjectNote) other;
    // Unknown fields count toward equality, so notes that differ only in unrecognized bytes are
    // not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(note_text, o.note_text);
  }

  @Override
  public int hashCode() {
    // The value is cached in the inherited hashCode field, with 0 meaning "not computed yet"; null
    // fields add 0 before each multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (note_text != null ? note_text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (note_text != null) builder.append(", note_text=").append(Internal.sanitize(note_text));
    // The leading ", " is replaced by "ProjectNote{". For example, note_text "hi" alone gives
    // "ProjectNote{note_text=hi}", and a note with no fields gives "ProjectNote{}".
    return builder.replace(0, 2, "ProjectNote{").append('}').toString();
  }

  /**
   * Holds three plain fields and no list, so its constructor has nothing to set up.
   */
  public static final class Builder extends Message.Builder<ProjectNote, Builder> {
    public String token;

    public DateTime created_at;

    public String note_text;

    public Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder created_at(DateTime created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder note_text(String note_text) {
      this.note_text = note_text;
      return this;
    }

    @Override
    public ProjectNote build() {
      // Passes along the unknown bytes gathered through addUnknownFields.
      return new ProjectNote(token, created_at, note_text, super.buildUnknownFields());
    }
  }

  private static final class ProjectNoteAdapter extends ProtoAdapter<ProjectNote> {
    public ProjectNoteAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ProjectNote.class, "type.googleapis.com/squareup.projects.model.ProjectNote", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ProjectNote value) {
      // Must match encode byte for byte. Null fields add 0, and the unknown bytes are counted at
      // their raw size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          + DateTime.ADAPTER.encodedSizeWithTag(2, value.created_at)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.note_text)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProjectNote value) throws IOException {
      // Writes tags 1 to 3 in order, then the unknown bytes verbatim.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      DateTime.ADAPTER.encodeWithTag(writer, 2, value.created_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.note_text);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProjectNote decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // This value must be passed to endMessageAndGetUnknownFields once nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.created_at(DateTime.ADAPTER.decode(reader)); break;
          case 3: builder.note_text(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag other than 1 to 3 is kept by the reader as unknown bytes rather than
            // discarded.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProjectNote redact(ProjectNote value) {
      // Only the nested created_at is redacted, and token and note_text are kept as they are.
      // Unknown fields are cleared because their contents cannot be inspected.
      Builder builder = value.newBuilder();
      if (builder.created_at != null) builder.created_at = DateTime.ADAPTER.redact(builder.created_at);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
