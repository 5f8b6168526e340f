/*
 * Defines the immutable wire message a client sends to submit seller feedback: unit, idempotence
 * and employee tokens, free text, and a suggestion type enum, each nullable with proto2 semantics.
 * Instances come from the constructors or the Builder, and newBuilder copies a message back into a
 * Builder for edits. The nested ProtoAdapter, exposed as ADAPTER and handed to every instance,
 * sizes, encodes and decodes the five tagged fields. It keeps bytes for tags it does not recognise
 * as unknown fields, so they survive a decode-encode round trip. equals and hashCode cover the
 * five fields plus those unknown bytes.
 */
package com.squareup.protos.sellerfeedback.external;

import com.squareup.protos.sellerfeedback.models.Feedback.SuggestionType;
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

public final class SubmitFeedbackRequest extends Message<SubmitFeedbackRequest, SubmitFeedbackRequest.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Shared codec for this message; it is set up during class initialisation, so it is in place
   * before any constructor passes it to the Message superclass.
   */
  public static final ProtoAdapter<SubmitFeedbackRequest> ADAPTER = new ProtoAdapter_SubmitFeedbackRequest();

  /**
   * Declared per-field defaults; the constructors and build() never substitute them, so an unset
   * field stays null.
   */
  public static final String DEFAULT_UNIT_TOKEN = "";

  public static final String DEFAULT_IDEMPOTENCE_TOKEN = "";

  public static final String DEFAULT_EMPLOYEE_TOKEN = "";

  public static final String DEFAULT_FEEDBACK = "";

  public static final SuggestionType DEFAULT_SUGGESTION_TYPE = SuggestionType.DO_NOT_USE_SUGGESTION_TYPE;

  /**
   * Unit that the feedback applies to.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit_token;

  /**
   * Token used to de-duplicate requests.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String idempotence_token;

  /**
   * The employee who is submitting the feedback.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_token;

  /**
   * Free text feedback.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String feedback;

  /**
   * The type of suggestion the feedback is created for.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.sellerfeedback.models.Feedback$SuggestionType#ADAPTER"
  )
  public final SuggestionType suggestion_type;

  /**
   * Convenience constructor for a message with no unknown fields; it delegates with
   * ByteString.EMPTY.
   */
  public SubmitFeedbackRequest(String unit_token, String idempotence_token,
      String employee_token, String feedback, SuggestionType suggestion_type) {
    this(unit_token, idempotence_token, employee_token, feedback, suggestion_type, ByteString.EMPTY);
  }

  /**
   * Stores every argument as given, without null checks; a null field means its tag is absent and
   * is skipped when encoding.
   */
  public SubmitFeedbackRequest(String unit_token, String idempotence_token,
      String employee_token, String feedback, SuggestionType suggestion_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.unit_token = unit_token;
    this.idempotence_token = idempotence_token;
    this.employee_token = employee_token;
    this.feedback = feedback;
    this.suggestion_type = suggestion_type;
  }

  /**
   * Copies all five fields and the unknown-field bytes, so calling build() on the untouched result
   * yields a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.unit_token = unit_token;
    builder.idempotence_token = idempotence_token;
    builder.employee_token = employee_token;
    builder.feedback = feedback;
    builder.suggestion_type = suggestion_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitFeedbackRequest)) return false;
    SubmitFeedbackRequest o = (SubmitFeedbackRequest) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognised tags are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(unit_token, o.unit_token)
        && Internal.equals(idempotence_token, o.idempotence_token)
        && Internal.equals(employee_token, o.employee_token)
        && Internal.equals(feedback, o.feedback)
        && Internal.equals(suggestion_type, o.suggestion_type);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached value inherited from Message; 0 means not yet computed, so a message
    // whose hash happens to be 0 recomputes it on every call. The hash folds in the unknown fields
    // and then each field with factor 37, using 0 for null, which keeps it consistent with equals.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (unit_token != null ? unit_token.hashCode() : 0);
      result = result * 37 + (idempotence_token != null ? idempotence_token.hashCode() : 0);
      result = result * 37 + (employee_token != null ? employee_token.hashCode() : 0);
      result = result * 37 + (feedback != null ? feedback.hashCode() : 0);
      result = result * 37 + (suggestion_type != null ? suggestion_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (unit_token != null) builder.append(", unit_token=").append(Internal.sanitize(unit_token));
    if (idempotence_token != null) builder.append(", idempotence_token=").append(Internal.sanitize(idempotence_token));
    if (employee_token != null) builder.append(", employee_token=").append(Internal.sanitize(employee_token));
    if (feedback != null) builder.append(", feedback=").append(Internal.sanitize(feedback));
    if (suggestion_type != null) builder.append(", suggestion_type=").append(suggestion_type);
    // Each present field appended a leading ", "; replacing the first two characters swaps that
    // separator for the class prefix, e.g. only feedback set gives
    // SubmitFeedbackRequest{feedback=...}. With every field null the builder is empty and replace
    // clamps the end to 0, giving SubmitFeedbackRequest{}.
    return builder.replace(0, 2, "SubmitFeedbackRequest{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields and chained setters collect values before build(); setters
   * accept null to clear a field.
   */
  public static final class Builder extends Message.Builder<SubmitFeedbackRequest, Builder> {
    public String unit_token;

    public String idempotence_token;

    public String employee_token;

    public String feedback;

    public SuggestionType suggestion_type;

    public Builder() {
    }

    /**
     * Unit that the feedback applies to.
     */
    public Builder unit_token(String unit_token) {
      this.unit_token = unit_token;
      return this;
    }

    /**
     * Token used to de-duplicate requests.
     */
    public Builder idempotence_token(String idempotence_token) {
      this.idempotence_token = idempotence_token;
      return this;
    }

    /**
     * The employee who is submitting the feedback.
     */
    public Builder employee_token(String employee_token) {
      this.employee_token = employee_token;
      return this;
    }

    /**
     * Free text feedback.
     */
    public Builder feedback(String feedback) {
      this.feedback = feedback;
      return this;
    }

    /**
     * The type of suggestion the feedback is created for.
     */
    public Builder suggestion_type(SuggestionType suggestion_type) {
      this.suggestion_type = suggestion_type;
      return this;
    }

    @Override
    public SubmitFeedbackRequest build() {
      // Passes the fields through without validation, so any combination, including all nulls,
      // builds; unknown fields collected on the builder are attached.
      return new SubmitFeedbackRequest(unit_token, idempotence_token, employee_token, feedback, suggestion_type, super.buildUnknownFields());
    }
  }

  /**
   * Proto2 codec for the message, length-delimited when nested in another message, and registered
   * under its type URL.
   */
  private static final class ProtoAdapter_SubmitFeedbackRequest extends ProtoAdapter<SubmitFeedbackRequest> {
    public ProtoAdapter_SubmitFeedbackRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitFeedbackRequest.class, "type.googleapis.com/squareup.sellerfeedback.external.SubmitFeedbackRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SubmitFeedbackRequest value) {
      // The sum must match exactly what encode writes: each tag's size, zero for a null field,
      // plus the raw unknown-field bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.idempotence_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.employee_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.feedback)
          + SuggestionType.ADAPTER.encodedSizeWithTag(5, value.suggestion_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitFeedbackRequest value) throws IOException {
      // Known fields are written in ascending tag order with null ones omitted, then the preserved
      // unknown bytes are copied verbatim after them.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.idempotence_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.employee_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.feedback);
      SuggestionType.ADAPTER.encodeWithTag(writer, 5, value.suggestion_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitFeedbackRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessageAndGetUnknownFields needs to close the same
      // message; nextTag returns -1 once the message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen more than once overwrites the earlier value through the setter, so the last
          // occurrence wins.
          case 1: builder.unit_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.idempotence_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.employee_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.feedback(ProtoAdapter.STRING.decode(reader)); break;
          case 5: {
            try {
              builder.suggestion_type(SuggestionType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A suggestion number the enum does not define is kept as an unknown varint under
              // tag 5 instead of failing the decode. suggestion_type then keeps any earlier value
              // or stays null, and re-encoding writes the number back out.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is consumed and buffered, so the loop can continue and the reader
            // hands it back at the end.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // Unknown fields are attached only after the loop, once the reader returns everything it
      // buffered for this message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitFeedbackRequest redact(SubmitFeedbackRequest value) {
      // No field is marked redacted, so redaction keeps all five values and drops only the unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
