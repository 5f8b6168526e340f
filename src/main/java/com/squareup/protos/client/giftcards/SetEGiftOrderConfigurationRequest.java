/*
 * Carries the request that saves an eGift order configuration together with any newly uploaded
 * custom themes, and converts it to and from protobuf bytes through Wire. Callers fill a Builder,
 * and build() copies its theme list into the immutable message; newBuilder() goes the other way
 * and hands back a mutable copy. The nested adapter writes field 1, then one field-2 entry per
 * theme, then any unknown fields, and decode reads them back in any order into a fresh Builder.
 * Redaction runs the nested adapters over each part and drops unknown fields.
 */
package com.squareup.protos.client.giftcards;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/**
 * Saves how the merchant sells eGift cards, with designs it uploaded.
 */
public final class SetEGiftOrderConfigurationRequest extends Message<SetEGiftOrderConfigurationRequest, SetEGiftOrderConfigurationRequest.Builder> {
  /**
   * The one shared adapter, passed to Message by every constructor; encoding, decoding and
   * redaction all go through it.
   */
  public static final ProtoAdapter<SetEGiftOrderConfigurationRequest> ADAPTER = new ProtoAdapter_SetEGiftOrderConfigurationRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.giftcards.EGiftOrderConfiguration#ADAPTER"
  )
  public final EGiftOrderConfiguration order_configuration;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.giftcards.EGiftTheme#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EGiftTheme> new_custom_egift_themes;

  /**
   * For callers with no unknown fields to carry over.
   */
  public SetEGiftOrderConfigurationRequest(EGiftOrderConfiguration order_configuration, List<EGiftTheme> new_custom_egift_themes) {
    this(order_configuration, new_custom_egift_themes, ByteString.EMPTY);
  }

  public SetEGiftOrderConfigurationRequest(EGiftOrderConfiguration order_configuration, List<EGiftTheme> new_custom_egift_themes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.order_configuration = order_configuration;
    // Takes an unmodifiable copy, so later edits to the Builder's list or the caller's list do not
    // change this message.
    this.new_custom_egift_themes = Internal.immutableCopyOf("new_custom_egift_themes", new_custom_egift_themes);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.order_configuration = order_configuration;
    // A mutable copy, so adding themes to the builder leaves this message untouched.
    builder.new_custom_egift_themes = Internal.copyOf(new_custom_egift_themes);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetEGiftOrderConfigurationRequest)) return false;
    SetEGiftOrderConfigurationRequest o = (SetEGiftOrderConfigurationRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(order_configuration, o.order_configuration)
        && Internal.equals(new_custom_egift_themes, o.new_custom_egift_themes);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, and 0 means it has not been computed yet; a
    // message whose real hash is 0 just recomputes it on each call. Each part is folded in as
    // result * 37 + next, so parts 1, 2 and 3 give (1*37+2)*37+3 = 1446.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (order_configuration != null ? order_configuration.hashCode() : 0);
      result = result * 37 + new_custom_egift_themes.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (order_configuration != null) builder.append(", order_configuration=").append(order_configuration);
    if (!new_custom_egift_themes.isEmpty()) builder.append(", new_custom_egift_themes=").append(new_custom_egift_themes);
    // Each present field was appended with a leading ", ", so replacing the first two characters
    // with the prefix turns ", order_configuration=X" into
    // "SetEGiftOrderConfigurationRequest{order_configuration=X}"; with nothing set, the result is
    // just the prefix and the brace.
    return builder.replace(0, 2, "SetEGiftOrderConfigurationRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetEGiftOrderConfigurationRequest, Builder> {
    public EGiftOrderConfiguration order_configuration;

    public List<EGiftTheme> new_custom_egift_themes;

    public Builder() {
      new_custom_egift_themes = Internal.newMutableList();
    }

    public Builder order_configuration(EGiftOrderConfiguration order_configuration) {
      this.order_configuration = order_configuration;
      return this;
    }

    /**
     * Rejects null elements here but keeps the caller's own list rather than a copy until build()
     * copies it.
     */
    public Builder new_custom_egift_themes(List<EGiftTheme> new_custom_egift_themes) {
      Internal.checkElementsNotNull(new_custom_egift_themes);
      this.new_custom_egift_themes = new_custom_egift_themes;
      return this;
    }

    @Override
    public SetEGiftOrderConfigurationRequest build() {
      return new SetEGiftOrderConfigurationRequest(order_configuration, new_custom_egift_themes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetEGiftOrderConfigurationRequest extends ProtoAdapter<SetEGiftOrderConfigurationRequest> {
    public ProtoAdapter_SetEGiftOrderConfigurationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SetEGiftOrderConfigurationRequest.class, "type.googleapis.com/squareup.client.giftcards.SetEGiftOrderConfigurationRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SetEGiftOrderConfigurationRequest value) {
      // Must equal the number of bytes encode writes; a null configuration or an empty list adds
      // nothing.
      return EGiftOrderConfiguration.ADAPTER.encodedSizeWithTag(1, value.order_configuration)
          + EGiftTheme.ADAPTER.asRepeated().encodedSizeWithTag(2, value.new_custom_egift_themes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetEGiftOrderConfigurationRequest value) throws IOException {
      EGiftOrderConfiguration.ADAPTER.encodeWithTag(writer, 1, value.order_configuration);
      EGiftTheme.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.new_custom_egift_themes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetEGiftOrderConfigurationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, which ends the loop, so fields may arrive
      // in any order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag-1 entry replaces the first rather than merging with it.
          case 1: builder.order_configuration(EGiftOrderConfiguration.ADAPTER.decode(reader)); break;
          // Each tag-2 entry is one theme, appended in wire order.
          case 2: builder.new_custom_egift_themes.add(EGiftTheme.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Collects the unknown tags skipped above, using the token from beginMessage, so they
      // survive a later re-encode.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetEGiftOrderConfigurationRequest redact(SetEGiftOrderConfigurationRequest value) {
      Builder builder = value.newBuilder();
      if (builder.order_configuration != null) builder.order_configuration = EGiftOrderConfiguration.ADAPTER.redact(builder.order_configuration);
      // Swaps in redacted copies of each theme; clearing the unknown fields next keeps
      // unrecognised data out of the redacted result.
      builder.new_custom_egift_themes = Internal.redactElements(builder.new_custom_egift_themes, EGiftTheme.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
