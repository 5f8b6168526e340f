/*
 * Models an email subscriber with two optional strings, an address and an id, built through
 * constructors or the mutable Builder, and converts it to and from protobuf bytes.
 * ProtoAdapter_Subscriber decodes by passing each tag to a Builder setter and then build, and
 * encodes tag 1, tag 2 and the unknown bytes in that order. ADAPTER also feeds the Parcelable
 * CREATOR, so parceling uses the same encoding. Redaction copies the message through newBuilder
 * and clears only the unknown bytes.
 */
package com.squareup.protos.postoffice.email;

import android.os.Parcelable;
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
 * Who an email marketing subscription is for: an email address, or the id of one the server holds.
 */
public final class Subscriber extends AndroidMessage<Subscriber, Subscriber.Builder> {
  /**
   * CREATOR is built from ADAPTER during static initialization, which runs in textual order, so
   * ADAPTER has to stay declared first.
   */
  public static final ProtoAdapter<Subscriber> ADAPTER = new ProtoAdapter_Subscriber();

  public static final Parcelable.Creator<Subscriber> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor the Builder require either field, and both may be set at once;
   * nothing here chooses between them.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email_address;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email_id;

  public Subscriber(String email_address, String email_id) {
    // This constructor starts with no unknown bytes.
    this(email_address, email_id, ByteString.EMPTY);
  }

  public Subscriber(String email_address, String email_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.email_address = email_address;
    this.email_id = email_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.email_address = email_address;
    builder.email_id = email_id;
    // The unknown bytes travel into the Builder so that build keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Subscriber)) return false;
    Subscriber o = (Subscriber) other;
    // Internal.equals treats two nulls as equal, and unknown bytes are compared too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(email_address, o.email_address)
        && Internal.equals(email_id, o.email_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With both strings null, the result is unknownFields.hashCode() * 37 * 37, since each null
      // adds 0.
      result = result * 37 + (email_address != null ? email_address.hashCode() : 0);
      result = result * 37 + (email_id != null ? email_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (email_address != null) builder.append(", email_address=").append(email_address);
    if (email_id != null) builder.append(", email_id=").append(email_id);
    // The first ", " is replaced by the prefix, so with only email_id set the output is
    // Subscriber{email_id=...}, and with neither set it is Subscriber{}.
    return builder.replace(0, 2, "Subscriber{").append('}').toString();
  }

  /**
   * Setters return the Builder so calls can chain; build performs no checks.
   */
  public static final class Builder extends Message.Builder<Subscriber, Builder> {
    public String email_address;

    public String email_id;

    public Builder() {
    }

    public Builder email_address(String email_address) {
      this.email_address = email_address;
      return this;
    }

    public Builder email_id(String email_id) {
      this.email_id = email_id;
      return this;
    }

    @Override
    public Subscriber build() {
      return new Subscriber(email_address, email_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Subscriber extends ProtoAdapter<Subscriber> {
    public ProtoAdapter_Subscriber() {
      super(FieldEncoding.LENGTH_DELIMITED, Subscriber.class, "type.googleapis.com/squareup.postoffice.email.Subscriber", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Subscriber value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email_address);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.email_id);
      // The unknown bytes are counted last, just as encode writes them last.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Subscriber value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email_address);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Subscriber decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.email_address(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag overwrites through the setter, so the last value wins.
          case 2: builder.email_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this message and yields the unknown bytes gathered by
      // readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Subscriber redact(Subscriber value) {
      // newBuilder copies both strings, so email_address and email_id pass redaction unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
