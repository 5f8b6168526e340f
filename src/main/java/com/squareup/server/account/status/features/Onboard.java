/*
 * Holds one immutable protobuf message of nine optional Boolean flags and one optional String,
 * built on the Wire runtime so it can be encoded, decoded and passed through an Android Parcel.
 * Instances are made through Builder or the nested adapter's decode, and changed copies come from
 * newBuilder, then build. The adapter's encodedSize, encode and decode must agree on the same tag
 * numbers as the WireField annotations. populateDefaults and overlay both start a builder only
 * when a field must change and otherwise return the same instance, so callers can compare the
 * result to the receiver by identity to see whether anything changed.
 */
package com.squareup.server.account.status.features;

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

import okio.ByteString;

public final class Onboard extends AndroidMessage<Onboard, Onboard.Builder> implements
        PopulatesDefaults<Onboard>, OverlaysMessage<Onboard> {
  /**
   * The single adapter that every instance passes to its superclass constructor and that the
   * Parcelable creator below uses. It must stay declared before CREATOR, because static fields
   * initialize in source order and newCreator would otherwise receive null.
   */
  public static final ProtoAdapter<Onboard> ADAPTER = new ProtoAdapter_Onboard();

  /**
   * Lets Android rebuild an instance from a Parcel by running the message bytes through ADAPTER.
   */
  public static final Parcelable.Creator<Onboard> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * These Boolean defaults are what populateDefaults writes into a field that is null; a field
   * that is merely absent on the wire stays null until then.
   */
  public static final Boolean DEFAULT_VALIDATE_SHIPPING_ADDRESS = false;

  public static final Boolean DEFAULT_ASK_INTENT_QUESTIONS = false;

  public static final Boolean DEFAULT_CHOOSE_DEFAULT_DEPOSIT_METHOD = false;

  public static final Boolean DEFAULT_OFFER_FREE_READER = false;

  public static final Boolean DEFAULT_REFERRAL = false;

  public static final Boolean DEFAULT_SUPPRESS_FIRST_TUTORIAL = false;

  public static final Boolean DEFAULT_X2_VERTICAL_SELECTION = false;

  public static final Boolean DEFAULT_SHOW_SOCIAL_DISTANCING_STEPS = false;

  public static final Boolean DEFAULT_ONBOARDING_CDP_ENABLED = false;

  public static final String DEFAULT_ONBOARDING_FLOW_ANDROID = "";

  /**
   * Each field is nullable and null means the value was not set; the tag numbers here must match
   * the cases in decode and the tags used in encodedSize and encode, or a field would be written
   * under one number and read back as an unknown field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean validate_shipping_address;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ask_intent_questions;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean choose_default_deposit_method;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean offer_free_reader;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean referral;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean suppress_first_tutorial;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean x2_vertical_selection;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_social_distancing_steps;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean onboarding_cdp_enabled;

  /**
   * A string representing what flow to use for onboarding on Android.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String onboarding_flow_android;

  /**
   * Convenience form for code that has no unknown fields to carry; it delegates with
   * ByteString.EMPTY.
   */
  public Onboard(Boolean validate_shipping_address, Boolean ask_intent_questions,
      Boolean choose_default_deposit_method, Boolean offer_free_reader, Boolean referral,
      Boolean suppress_first_tutorial, Boolean x2_vertical_selection,
      Boolean show_social_distancing_steps, Boolean onboarding_cdp_enabled,
      String onboarding_flow_android) {
    this(validate_shipping_address, ask_intent_questions, choose_default_deposit_method, offer_free_reader, referral, suppress_first_tutorial, x2_vertical_selection, show_social_distancing_steps, onboarding_cdp_enabled, onboarding_flow_android, ByteString.EMPTY);
  }

  /**
   * The full constructor the Builder uses, keeping any unknown fields so a message read from a
   * newer schema can be re-encoded without losing them.
   */
  public Onboard(Boolean validate_shipping_address, Boolean ask_intent_questions,
      Boolean choose_default_deposit_method, Boolean offer_free_reader, Boolean referral,
      Boolean suppress_first_tutorial, Boolean x2_vertical_selection,
      Boolean show_social_distancing_steps, Boolean onboarding_cdp_enabled,
      String onboarding_flow_android, ByteString unknownFields) {
    // Unknown fields are stored by the Wire base class and read back through unknownFields().
    super(ADAPTER, unknownFields);
    this.validate_shipping_address = validate_shipping_address;
    this.ask_intent_questions = ask_intent_questions;
    this.choose_default_deposit_method = choose_default_deposit_method;
    this.offer_free_reader = offer_free_reader;
    this.referral = referral;
    this.suppress_first_tutorial = suppress_first_tutorial;
    this.x2_vertical_selection = x2_vertical_selection;
    this.show_social_distancing_steps = show_social_distancing_steps;
    this.onboarding_cdp_enabled = onboarding_cdp_enabled;
    this.onboarding_flow_android = onboarding_flow_android;
  }

  /**
   * Copies every field and the unknown fields into a fresh builder, so newBuilder().build() yields
   * a message equal to this one; populateDefaults and overlay depend on that copy as their
   * starting point.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.validate_shipping_address = validate_shipping_address;
    builder.ask_intent_questions = ask_intent_questions;
    builder.choose_default_deposit_method = choose_default_deposit_method;
    builder.offer_free_reader = offer_free_reader;
    builder.referral = referral;
    builder.suppress_first_tutorial = suppress_first_tutorial;
    builder.x2_vertical_selection = x2_vertical_selection;
    builder.show_social_distancing_steps = show_social_distancing_steps;
    builder.onboarding_cdp_enabled = onboarding_cdp_enabled;
    builder.onboarding_flow_android = onboarding_flow_android;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only if their unknown fields and all ten known fields match;
   * Internal.equals compares null-aware, so two unset fields count as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Onboard)) return false;
    Onboard o = (Onboard) other;
    // Unknown fields are compared first, so messages with identical known values still differ when
    // one carries extra wire data.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(validate_shipping_address, o.validate_shipping_address)
        && Internal.equals(ask_intent_questions, o.ask_intent_questions)
        && Internal.equals(choose_default_deposit_method, o.choose_default_deposit_method)
        && Internal.equals(offer_free_reader, o.offer_free_reader)
        && Internal.equals(referral, o.referral)
        && Internal.equals(suppress_first_tutorial, o.suppress_first_tutorial)
        && Internal.equals(x2_vertical_selection, o.x2_vertical_selection)
        && Internal.equals(show_social_distancing_steps, o.show_social_distancing_steps)
        && Internal.equals(onboarding_cdp_enabled, o.onboarding_cdp_enabled)
        && Internal.equals(onboarding_flow_android, o.onboarding_flow_android);
  }

  /**
   * The result is cached in the inherited hashCode field, where zero means not yet computed; a
   * message whose hash really comes out as zero is simply recomputed on every call.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with 0 for a null field, so the
      // order of fields affects the result.
      result = result * 37 + (validate_shipping_address != null ? validate_shipping_address.hashCode() : 0);
      result = result * 37 + (ask_intent_questions != null ? ask_intent_questions.hashCode() : 0);
      result = result * 37 + (choose_default_deposit_method != null ? choose_default_deposit_method.hashCode() : 0);
      result = result * 37 + (offer_free_reader != null ? offer_free_reader.hashCode() : 0);
      result = result * 37 + (referral != null ? referral.hashCode() : 0);
      result = result * 37 + (suppress_first_tutorial != null ? suppress_first_tutorial.hashCode() : 0);
      result = result * 37 + (x2_vertical_selection != null ? x2_vertical_selection.hashCode() : 0);
      result = result * 37 + (show_social_distancing_steps != null ? show_social_distancing_steps.hashCode() : 0);
      result = result * 37 + (onboarding_cdp_enabled != null ? onboarding_cdp_enabled.hashCode() : 0);
      result = result * 37 + (onboarding_flow_android != null ? onboarding_flow_android.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only fields that are set, each prefixed with ", ".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (validate_shipping_address != null) builder.append(", validate_shipping_address=").append(validate_shipping_address);
    if (ask_intent_questions != null) builder.append(", ask_intent_questions=").append(ask_intent_questions);
    if (choose_default_deposit_method != null) builder.append(", choose_default_deposit_method=").append(choose_default_deposit_method);
    if (offer_free_reader != null) builder.append(", offer_free_reader=").append(offer_free_reader);
    if (referral != null) builder.append(", referral=").append(referral);
    if (suppress_first_tutorial != null) builder.append(", suppress_first_tutorial=").append(suppress_first_tutorial);
    if (x2_vertical_selection != null) builder.append(", x2_vertical_selection=").append(x2_vertical_selection);
    if (show_social_distancing_steps != null) builder.append(", show_social_distancing_steps=").append(show_social_distancing_steps);
    if (onboarding_cdp_enabled != null) builder.append(", onboarding_cdp_enabled=").append(onboarding_cdp_enabled);
    if (onboarding_flow_android != null) builder.append(", onboarding_flow_android=").append(onboarding_flow_android);
    // Replacing the first two characters drops the leading ", " and adds the class name; with
    // referral=true alone the text is "Onboard{referral=true}", and with nothing set the empty
    // buffer becomes "Onboard{}", because replace clamps the end index to the length.
    return builder.replace(0, 2, "Onboard{").append('}').toString();
  }

  /**
   * Fills each null Boolean field with its DEFAULT_ constant and leaves set fields alone. If every
   * Boolean is already set, no builder is made and this same instance is returned; otherwise one
   * builder collects all replacements and a single new message is built.
   */
  @Override
  public Onboard populateDefaults() {
    // Stays null until the first field needs a value, so requireBuilder allocates at most one
    // builder per call.
    Builder builder = null;
    if (validate_shipping_address == null) {
      builder = requireBuilder(builder).validate_shipping_address(DEFAULT_VALIDATE_SHIPPING_ADDRESS);
    }
    if (ask_intent_questions == null) {
      builder = requireBuilder(builder).ask_intent_questions(DEFAULT_ASK_INTENT_QUESTIONS);
    }
    if (choose_default_deposit_method == null) {
      builder = requireBuilder(builder).choose_default_deposit_method(DEFAULT_CHOOSE_DEFAULT_DEPOSIT_METHOD);
    }
    if (offer_free_reader == null) {
      builder = requireBuilder(builder).offer_free_reader(DEFAULT_OFFER_FREE_READER);
    }
    if (referral == null) {
      builder = requireBuilder(builder).referral(DEFAULT_REFERRAL);
    }
    if (suppress_first_tutorial == null) {
      builder = requireBuilder(builder).suppress_first_tutorial(DEFAULT_SUPPRESS_FIRST_TUTORIAL);
    }
    if (x2_vertical_selection == null) {
      builder = requireBuilder(builder).x2_vertical_selection(DEFAULT_X2_VERTICAL_SELECTION);
    }
    if (show_social_distancing_steps == null) {
      builder = requireBuilder(builder).show_social_distancing_steps(DEFAULT_SHOW_SOCIAL_DISTANCING_STEPS);
    }
    if (onboarding_cdp_enabled == null) {
      builder = requireBuilder(builder).onboarding_cdp_enabled(DEFAULT_ONBOARDING_CDP_ENABLED);
    }
    return builder == null ? this : builder.build();
  }

  /**
   * Returns a copy of this message in which every field that is set in specific replaces the value
   * here, while fields left null in specific keep this message's values. For example, if this has
   * referral=false, offer_free_reader=true and specific has only referral=true, the result has
   * referral=true and offer_free_reader=true. Unknown fields come from this message, not from
   * specific, and a null argument fails on the first field access.
   */
  @Override
  public Onboard overlay(Onboard specific) {
    Builder builder = null;
    if (specific.validate_shipping_address != null) {
      builder = requireBuilder(builder).validate_shipping_address(specific.validate_shipping_address);
    }
    if (specific.ask_intent_questions != null) {
      builder = requireBuilder(builder).ask_intent_questions(specific.ask_intent_questions);
    }
    if (specific.choose_default_deposit_method != null) {
      builder = requireBuilder(builder).choose_default_deposit_method(specific.choose_default_deposit_method);
    }
    if (specific.offer_free_reader != null) {
      builder = requireBuilder(builder).offer_free_reader(specific.offer_free_reader);
    }
    if (specific.referral != null) {
      builder = requireBuilder(builder).referral(specific.referral);
    }
    if (specific.suppress_first_tutorial != null) {
      builder = requireBuilder(builder).suppress_first_tutorial(specific.suppress_first_tutorial);
    }
    if (specific.x2_vertical_selection != null) {
      builder = requireBuilder(builder).x2_vertical_selection(specific.x2_vertical_selection);
    }
    if (specific.show_social_distancing_steps != null) {
      builder = requireBuilder(builder).show_social_distancing_steps(specific.show_social_distancing_steps);
    }
    if (specific.onboarding_cdp_enabled != null) {
      builder = requireBuilder(builder).onboarding_cdp_enabled(specific.onboarding_cdp_enabled);
    }
    if (specific.onboarding_flow_android != null) {
      builder = requireBuilder(builder).onboarding_flow_android(specific.onboarding_flow_android);
    }
    // When specific sets nothing, no builder was created and the receiver itself is returned.
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the builder from this message's current values on first use and reuses it afterwards,
   * so earlier replacements in the same call are not lost.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Converts Onboard to and from the protobuf wire format; a message is length-delimited when
   * nested inside another.
   */
  private static final class ProtoAdapter_Onboard extends ProtoAdapter<Onboard> {
    public ProtoAdapter_Onboard() {
      super(FieldEncoding.LENGTH_DELIMITED, Onboard.class);
    }

    /**
     * Sums the size of each field with its tag plus the raw unknown bytes. The Wire scalar
     * adapters count a null value as zero bytes, so unset fields add nothing; a set Boolean under
     * a tag below 16 costs two bytes, one for the tag and one for the value.
     */
    @Override
    public int encodedSize(Onboard value) {
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.validate_shipping_address)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.ask_intent_questions)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.choose_default_deposit_method)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.offer_free_reader)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.referral)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.suppress_first_tutorial)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.x2_vertical_selection)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.show_social_distancing_steps)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.onboarding_cdp_enabled)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.onboarding_flow_android)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in tag order, skipping null ones, and then appends the unknown bytes as they
     * were read, so encodedSize must cover exactly the same pieces.
     */
    @Override
    public void encode(ProtoWriter writer, Onboard value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.validate_shipping_address);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.ask_intent_questions);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.choose_default_deposit_method);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.offer_free_reader);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.referral);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.suppress_first_tutorial);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.x2_vertical_selection);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.show_social_distancing_steps);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.onboarding_cdp_enabled);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.onboarding_flow_android);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Onboard decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields below so the
      // reader closes the same nested message it opened.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the later value overwrites the earlier one in the
          // builder.
          case 1: builder.validate_shipping_address(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.ask_intent_questions(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.choose_default_deposit_method(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.offer_free_reader(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.referral(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.suppress_first_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.x2_vertical_selection(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.show_social_distancing_steps(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.onboarding_cdp_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.onboarding_flow_android(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag without a case, such as 5 or a number above 11, is kept by the reader as
          // unknown data instead of causing an error.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the unknown fields gathered during the loop so encode can write them out again.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Keeps every known field and drops only the unknown fields, since none of this message's
     * fields is marked as redacted.
     */
    @Override
    public Onboard redact(Onboard value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart of Onboard; its public fields are copied one-to-one into the constructor
   * by build, and each setter returns the builder so calls can be chained.
   */
  public static final class Builder extends Message.Builder<Onboard, Builder> {
    public Boolean validate_shipping_address;

    public Boolean ask_intent_questions;

    public Boolean choose_default_deposit_method;

    public Boolean offer_free_reader;

    public Boolean referral;

    public Boolean suppress_first_tutorial;

    public Boolean x2_vertical_selection;

    public Boolean show_social_distancing_steps;

    public Boolean onboarding_cdp_enabled;

    public String onboarding_flow_android;

    /**
     * All fields start null, which build passes through unchanged, so a fresh builder yields a
     * message with nothing set.
     */
    public Builder() {
    }

    /**
     * Passing null clears the field, which overlay then treats as not set.
     */
    public Builder validate_shipping_address(Boolean validate_shipping_address) {
      this.validate_shipping_address = validate_shipping_address;
      return this;
    }

    public Builder ask_intent_questions(Boolean ask_intent_questions) {
      this.ask_intent_questions = ask_intent_questions;
      return this;
    }

    public Builder choose_default_deposit_method(Boolean choose_default_deposit_method) {
      this.choose_default_deposit_method = choose_default_deposit_method;
      return this;
    }

    public Builder offer_free_reader(Boolean offer_free_reader) {
      this.offer_free_reader = offer_free_reader;
      return this;
    }

    public Builder referral(Boolean referral) {
      this.referral = referral;
      return this;
    }

    public Builder suppress_first_tutorial(Boolean suppress_first_tutorial) {
      this.suppress_first_tutorial = suppress_first_tutorial;
      return this;
    }

    public Builder x2_vertical_selection(Boolean x2_vertical_selection) {
      this.x2_vertical_selection = x2_vertical_selection;
      return this;
    }

    public Builder show_social_distancing_steps(Boolean show_social_distancing_steps) {
      this.show_social_distancing_steps = show_social_distancing_steps;
      return this;
    }

    public Builder onboarding_cdp_enabled(Boolean onboarding_cdp_enabled) {
      this.onboarding_cdp_enabled = onboarding_cdp_enabled;
      return this;
    }

    public Builder onboarding_flow_android(String onboarding_flow_android) {
      this.onboarding_flow_android = onboarding_flow_android;
      return this;
    }

    /**
     * Each call creates a new immutable message from the current builder state; buildUnknownFields
     * supplies the unknown bytes added through addUnknownFields, so the builder can be changed
     * further without affecting messages already built.
     */
    @Override
    public Onboard build() {
      return new Onboard(validate_shipping_address, ask_intent_questions, choose_default_deposit_method, offer_free_reader, referral, suppress_first_tutorial, x2_vertical_selection, show_social_distancing_steps, onboarding_cdp_enabled, onboarding_flow_android, super.buildUnknownFields());
    }
  }
}
