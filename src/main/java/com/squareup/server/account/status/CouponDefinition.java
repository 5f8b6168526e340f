/*
 * Holds a coupon's percentage, scope, constraint type and list of constraint tokens as an
 * immutable protobuf message that Wire encodes, decodes and parcels through the nested adapter.
 * Instances come from the Builder, either directly or from decode, which fills a fresh Builder tag
 * by tag and then calls build. populateDefaults and overlay start from newBuilder only once a
 * field actually changes, through requireBuilder, and otherwise hand back the same instance. Tags
 * 1 to 4 must agree across the field annotations, encodedSize, encode and decode, or written bytes
 * would be read back into the wrong fields.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class CouponDefinition extends AndroidMessage<CouponDefinition, CouponDefinition.Builder>
    implements PopulatesDefaults<CouponDefinition>, OverlaysMessage<CouponDefinition> {
  public static final ProtoAdapter<CouponDefinition> ADAPTER = new ProtoAdapter_CouponDefinition();
  /**
   * CREATOR is built from ADAPTER during static initialization, so ADAPTER has to stay declared
   * above it; swapped, CREATOR would receive null.
   */
  public static final Parcelable.Creator<CouponDefinition> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * populateDefaults puts this value into a null percentage.
   */
  public static final Integer DEFAULT_PERCENTAGE = 0;

  public static final String DEFAULT_SCOPE = "";

  public static final String DEFAULT_CONSTRAINT_TYPE = "";

  /**
   * A uint32 from the wire is held in a Java Integer, so a wire value above 2147483647 reads as
   * negative, for example 4294967295 becomes -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer percentage;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String scope;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String constraint_type;

  /**
   * Unlike the single-valued fields, the list is treated as never null: equals, hashCode, toString
   * and overlay call methods on it with no null check, and emptiness is how "unset" is tested.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> constraint_tokens;

  public CouponDefinition(Integer percentage, String scope, String constraint_type,
      List<String> constraint_tokens) {
    this(percentage, scope, constraint_type, constraint_tokens, ByteString.EMPTY);
  }

  public CouponDefinition(Integer percentage, String scope, String constraint_type,
      List<String> constraint_tokens, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.percentage = percentage;
    this.scope = scope;
    this.constraint_type = constraint_type;
    this.constraint_tokens = Internal.immutableCopyOf("constraint_tokens", constraint_tokens);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.percentage = percentage;
    builder.scope = scope;
    builder.constraint_type = constraint_type;
    builder.constraint_tokens = Internal.copyOf(constraint_tokens);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CouponDefinition)) return false;
    CouponDefinition o = (CouponDefinition) other;
    // Unknown fields take part in equality, so two messages with the same four fields but
    // different unread tags from the wire are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(percentage, o.percentage)
        && Internal.equals(scope, o.scope)
        && Internal.equals(constraint_type, o.constraint_type)
        && constraint_tokens.equals(o.constraint_tokens);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // message whose hash really is 0 is just recomputed on each call, with the same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (percentage != null ? percentage.hashCode() : 0);
      result = result * 37 + (scope != null ? scope.hashCode() : 0);
      result = result * 37 + (constraint_type != null ? constraint_type.hashCode() : 0);
      result = result * 37 + constraint_tokens.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (percentage != null) builder.append(", percentage=").append(percentage);
    if (scope != null) builder.append(", scope=").append(scope);
    if (constraint_type != null) builder.append(", constraint_type=").append(constraint_type);
    if (!constraint_tokens.isEmpty()) builder.append(", constraint_tokens=").append(constraint_tokens);
    // Every appended part starts with ", ", so replacing the first two characters with the prefix
    // drops the leading separator: percentage 10 alone gives "CouponDefinition{percentage=10}".
    // With nothing set the builder is empty, replace clamps the end to length 0, and the result is
    // "CouponDefinition{}".
    return builder.replace(0, 2, "CouponDefinition{").append('}').toString();
  }

  @Override public CouponDefinition populateDefaults() {
    Builder builder = null;

    // Only percentage is filled in; a null scope or constraint_type stays null after this call.
    if (this.percentage == null) {
      builder = requireBuilder(builder);
      builder.percentage(DEFAULT_PERCENTAGE);
    }

    // When nothing was missing no copy is built, so callers may get the very same instance back.
    return builder == null ? this : builder.build();
  }

  /**
   * message must be non-null, since its fields are read directly. Each field set in message
   * replaces the one here and unset ones keep this message's value: {percentage 5, scope "a"}
   * overlaid with {scope "b"} gives {percentage 5, scope "b"}. Unknown fields come only from this
   * message, through newBuilder.
   */
  @Override public CouponDefinition overlay(CouponDefinition message) {
    Builder builder = null;

    if (message.percentage != null) {
      builder = requireBuilder(builder);
      builder.percentage(message.percentage);
    }

    if (message.scope != null) {
      builder = requireBuilder(builder);
      builder.scope(message.scope);
    }

    if (message.constraint_type != null) {
      builder = requireBuilder(builder);
      builder.constraint_type(message.constraint_type);
    }

    // The token list is replaced whole, not merged, and only when message has at least one token;
    // an empty list in message cannot clear the tokens here.
    if (!message.constraint_tokens.isEmpty()) {
      builder = requireBuilder(builder);
      builder.constraint_tokens(message.constraint_tokens);
    }

    return builder == null ? this : builder.build();
  }

  /**
   * Creates the builder on the first changed field and returns that same one afterwards, so all
   * changes end up in a single build.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  public static final class Builder extends Message.Builder<CouponDefinition, Builder> {
    public Integer percentage;

    public String scope;

    public String constraint_type;

    public List<String> constraint_tokens;

    public Builder() {
      // Starting with a mutable list lets decode append each tag 4 value with add, one element per
      // occurrence on the wire.
      constraint_tokens = Internal.newMutableList();
    }

    public Builder percentage(Integer percentage) {
      this.percentage = percentage;
      return this;
    }

    public Builder scope(String scope) {
      this.scope = scope;
      return this;
    }

    public Builder constraint_type(String constraint_type) {
      this.constraint_type = constraint_type;
      return this;
    }

    /**
     * The given list is stored as is after Internal.checkElementsNotNull, so later adds through
     * this builder, such as decode's, would go into the caller's list.
     */
    public Builder constraint_tokens(List<String> constraint_tokens) {
      Internal.checkElementsNotNull(constraint_tokens);
      this.constraint_tokens = constraint_tokens;
      return this;
    }

    @Override
    public CouponDefinition build() {
      return new CouponDefinition(percentage, scope, constraint_type, constraint_tokens, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CouponDefinition extends ProtoAdapter<CouponDefinition> {
    public ProtoAdapter_CouponDefinition() {
      super(FieldEncoding.LENGTH_DELIMITED, CouponDefinition.class);
    }

    @Override
    public int encodedSize(CouponDefinition value) {
      // Must add up exactly what encode writes, field by field in the same tags, plus the raw
      // unknown-field bytes written at the end.
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.percentage)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.scope)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.constraint_type)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.constraint_tokens)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CouponDefinition value) throws IOException {
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.percentage);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scope);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.constraint_type);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.constraint_tokens);
      // Unknown fields kept from decode are written back after the known ones, so tags this class
      // does not know survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CouponDefinition decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message. For tags 1 to 3 a later occurrence
      // overwrites an earlier one, while tag 4 accumulates.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.percentage(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.scope(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.constraint_type(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.constraint_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read here and collected by endMessageAndGetUnknownFields below
            // rather than dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CouponDefinition redact(CouponDefinition value) {
      // No field is marked redacted, so only the unknown fields are removed and all four known
      // fields pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
