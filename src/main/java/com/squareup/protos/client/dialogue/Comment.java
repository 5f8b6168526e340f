/*
 * Holds one comment's text, creation time and author as an immutable Wire message that can also
 * travel in an Android Parcel through CREATOR. Instances come from the constructors, from
 * Builder.build, or from ProtoAdapter_Comment.decode, which fills a Builder field by field;
 * newBuilder goes the other way so a copy can be edited. The adapter's encodedSize and encode walk
 * the fields in tag order 1 to 3 and then append the unknown fields kept from decoding, so tags
 * this class does not declare survive a round trip.
 */
package com.squareup.protos.client.dialogue;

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

public final class Comment extends AndroidMessage<Comment, Comment.Builder> {
  public static final ProtoAdapter<Comment> ADAPTER = new ProtoAdapter_Comment();

  public static final Parcelable.Creator<Comment> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final DateTime created_at;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.dialogue.Commenter#ADAPTER"
  )
  public final Commenter commenter;

  public Comment(String content, DateTime created_at, Commenter commenter) {
    this(content, created_at, commenter, ByteString.EMPTY);
  }

  public Comment(String content, DateTime created_at, Commenter commenter,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.content = content;
    this.created_at = created_at;
    this.commenter = commenter;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.content = content;
    builder.created_at = created_at;
    builder.commenter = commenter;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Comment)) return false;
    Comment o = (Comment) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(content, o.content)
        && Internal.equals(created_at, o.created_at)
        && Internal.equals(commenter, o.commenter);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field from the Wire base class; 0 means not yet computed, so a message
    // whose real hash is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result*37 plus its hash, with 0 for a null field, so the order of
      // these steps changes the result.
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (created_at != null ? created_at.hashCode() : 0);
      result = result * 37 + (commenter != null ? commenter.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (content != null) builder.append(", content=").append(Internal.sanitize(content));
    if (created_at != null) builder.append(", created_at=").append(created_at);
    if (commenter != null) builder.append(", commenter=").append(commenter);
    // Every appended part starts with ", ", so replacing the first two characters with the prefix
    // yields, for example, Comment{content=hi}; with all fields null the builder is empty and the
    // result is Comment{}.
    return builder.replace(0, 2, "Comment{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Comment, Builder> {
    public String content;

    public DateTime created_at;

    public Commenter commenter;

    public Builder() {
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder created_at(DateTime created_at) {
      this.created_at = created_at;
      return this;
    }

    public Builder commenter(Commenter commenter) {
      this.commenter = commenter;
      return this;
    }

    @Override
    public Comment build() {
      // buildUnknownFields gathers whatever addUnknownField and addUnknownFields put on this
      // builder, including values kept by decode.
      return new Comment(content, created_at, commenter, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Comment extends ProtoAdapter<Comment> {
    public ProtoAdapter_Comment() {
      super(FieldEncoding.LENGTH_DELIMITED, Comment.class,
          "type.googleapis.com/squareup.client.dialogue.Comment", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Comment value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content);
      size += DateTime.ADAPTER.encodedSizeWithTag(2, value.created_at);
      size += Commenter.ADAPTER.encodedSizeWithTag(3, value.commenter);
      // A null field adds nothing here and writes nothing in encode, so these two methods must
      // list the same fields and tags or the computed size will not match the bytes written.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Comment value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content);
      DateTime.ADAPTER.encodeWithTag(writer, 2, value.created_at);
      Commenter.ADAPTER.encodeWithTag(writer, 3, value.commenter);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Comment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; tags may arrive in any order, and a
      // later value for the same tag replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.created_at(DateTime.ADAPTER.decode(reader)); break;
          case 3: {
            try {
              builder.commenter(Commenter.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An author number outside 0 to 2, say 7, makes the enum adapter throw; the raw 7 is
              // stored as unknown varint field 3 so it is re-encoded unchanged while commenter
              // stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Other tags are skipped here and handed back later by endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Comment redact(Comment value) {
      // Redaction works on a copy from newBuilder: the time goes through DateTime's own redact,
      // content and commenter are kept, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.created_at != null) {
        builder.created_at = DateTime.ADAPTER.redact(builder.created_at);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
