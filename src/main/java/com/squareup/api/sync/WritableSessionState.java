/*
 * Immutable proto2 Wire message holding two optional int64 values: a session id at tag 1 and a
 * sequence number at tag 2. The session id is marked redacted, so toString never prints its value
 * and the adapter's redact clears it along with the unknown fields. Encoding writes the non-null
 * fields and then the retained unknown bytes. Decoding dispatches each tag into a Builder and
 * preserves unrecognised tags. Both default constants are 0L.
 */
package com.squareup.api.sync;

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

public final class WritableSessionState extends Message<WritableSessionState, WritableSessionState.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<WritableSessionState> ADAPTER = new ProtoAdapter_WritableSessionState();

  public static final Long DEFAULT_SESSION_ID = 0L;

  /**
   * Aliases the session default, so both defaults are 0L.
   */
  public static final Long DEFAULT_SEQ = DEFAULT_SESSION_ID;

  /**
   * The redacted flag matches the masking in toString and the clearing in redact below.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      redacted = true
  )
  public final Long session_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long seq;

  public WritableSessionState(Long session_id, Long seq) {
    this(session_id, seq, ByteString.EMPTY);
  }

  public WritableSessionState(Long session_id, Long seq, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.session_id = session_id;
    this.seq = seq;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.session_id = session_id;
    builder.seq = seq;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WritableSessionState)) return false;
    WritableSessionState o = (WritableSessionState) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(session_id, o.session_id)
        && Internal.equals(seq, o.seq);
  }

  @Override
  public int hashCode() {
    // Cached the same way as other Wire messages: 0 marks the hash as not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
      result = result * 37 + (seq != null ? seq.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A fixed mask is appended in place of the id, so the number never reaches logs through
    // toString, while seq is printed in full.
    if (session_id != null) builder.append(", session_id=██");
    if (seq != null) builder.append(", seq=").append(seq);
    return builder.replace(0, 2, "WritableSessionState{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WritableSessionState, Builder> {
    public Long session_id;

    public Long seq;

    public Builder() {
    }

    public Builder session_id(Long session_id) {
      this.session_id = session_id;
      return this;
    }

    public Builder seq(Long seq) {
      this.seq = seq;
      return this;
    }

    @Override
    public WritableSessionState build() {
      return new WritableSessionState(session_id, seq, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WritableSessionState extends ProtoAdapter<WritableSessionState> {
    ProtoAdapter_WritableSessionState() {
      super(FieldEncoding.LENGTH_DELIMITED, WritableSessionState.class, "type.googleapis.com/squareup.api.sync.WritableSessionState", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(WritableSessionState value) {
      // Mirrors encode exactly. INT64 uses varints, so a negative value takes ten bytes plus its
      // tag.
      return (value.session_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.session_id) : 0)
          + (value.seq != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.seq) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WritableSessionState value) throws IOException {
      if (value.session_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.session_id);
      if (value.seq != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seq);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WritableSessionState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats in the input, the setter overwrites it and the last occurrence wins.
          case 1: builder.session_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.seq(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public WritableSessionState redact(WritableSessionState value) {
      Builder builder = value.newBuilder();
      // Only the redacted session id is cleared; seq is kept.
      builder.session_id = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
