/*
 * Models the reply to a plan lookup: an optional Plan at tag 1 and a repeated Error at tag 2,
 * where each Error holds optional code and detail strings. Both classes follow one pattern: an
 * immutable message, a Builder reached through newBuilder and turned back by build, and a private
 * adapter whose encodedSize, encode and decode must agree on tags and order. Decoding appends
 * every tag 2 record to the builder's list, so wire order and duplicates are kept. Redaction drops
 * unknown fields and hands the plan to Plan.ADAPTER and the errors to Error.ADAPTER.
 */
package com.squareup.protos.capital.servicing.plan.service;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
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
import com.squareup.protos.capital.servicing.plan.models.Plan;


/**
 * The plan asked for, or the errors that kept it back.
 */
public final class RetrievePlanResponse extends AndroidMessage<RetrievePlanResponse, RetrievePlanResponse.Builder> {
  public static final ProtoAdapter<RetrievePlanResponse> ADAPTER = new ProtoAdapter_RetrievePlanResponse();

  public static final Parcelable.Creator<RetrievePlanResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Sized, written, read and redacted through Plan.ADAPTER rather than by this class.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.capital.servicing.plan.models.Plan#ADAPTER"
  )
  public final Plan plan;

  /**
   * Each element travels as its own tag 2 record. toString, equals and hashCode call methods on
   * this list with no null check.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.capital.servicing.plan.service.RetrievePlanResponse$Error#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Error> errors;

  public RetrievePlanResponse(Plan plan, List<Error> errors) {
    this(plan, errors, ByteString.EMPTY);
  }

  public RetrievePlanResponse(Plan plan, List<Error> errors, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.plan = plan;
    this.errors = Internal.immutableCopyOf("errors", errors);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.plan = plan;
    builder.errors = Internal.copyOf(errors);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RetrievePlanResponse)) return false;
    RetrievePlanResponse o = (RetrievePlanResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(plan, o.plan)
        && errors.equals(o.errors);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (plan != null ? plan.hashCode() : 0);
      // A null plan adds 0. An empty errors list still mixes in its own hash, which is 1 under the
      // List contract.
      result = result * 37 + errors.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (plan != null) builder.append(", plan=").append(plan);
    // An empty errors list is left out entirely, so a response with only a plan prints as
    // RetrievePlanResponse{plan=...}.
    if (!errors.isEmpty()) builder.append(", errors=").append(errors);
    return builder.replace(0, 2, "RetrievePlanResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RetrievePlanResponse, Builder> {
    public Plan plan;

    /**
     * Starts as an empty mutable list because the adapter's decode adds to it directly.
     */
    public List<Error> errors = Internal.newMutableList();

    public Builder() {
    }

    public Builder plan(Plan plan) {
      this.plan = plan;
      return this;
    }

    public Builder errors(List<Error> errors) {
      // Checks the list for null elements, then stores that same list, so edits the caller makes
      // to it before build show up in the result.
      Internal.checkElementsNotNull(errors);
      this.errors = errors;
      return this;
    }

    @Override
    public RetrievePlanResponse build() {
      return new RetrievePlanResponse(plan, errors, super.buildUnknownFields());
    }
  }

  /**
   * One error of a plan call.
   */
  public static final class Error extends AndroidMessage<Error, Error.Builder> {
    public static final ProtoAdapter<Error> ADAPTER = new ProtoAdapter_Error();

    public static final Parcelable.Creator<Error> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String code;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String detail;

    public Error(String code, String detail) {
      this(code, detail, ByteString.EMPTY);
    }

    public Error(String code, String detail, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.code = code;
      this.detail = detail;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.code = code;
      builder.detail = detail;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Error)) return false;
      Error o = (Error) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(code, o.code)
          && Internal.equals(detail, o.detail);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (code != null ? code.hashCode() : 0);
        result = result * 37 + (detail != null ? detail.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (code != null) builder.append(", code=").append(Internal.sanitize(code));
      if (detail != null) builder.append(", detail=").append(Internal.sanitize(detail));
      // Uses the same scheme as the outer toString; for example, code X with no detail gives
      // Error{code=X}.
      return builder.replace(0, 2, "Error{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Error, Builder> {
      public String code;

      public String detail;

      public Builder() {
      }

      public Builder code(String code) {
        this.code = code;
        return this;
      }

      public Builder detail(String detail) {
        this.detail = detail;
        return this;
      }

      @Override
      public Error build() {
        return new Error(code, detail, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Error extends ProtoAdapter<Error> {
      public ProtoAdapter_Error() {
        super(FieldEncoding.LENGTH_DELIMITED, Error.class, "type.googleapis.com/squareup.capital.servicing.plan.service.RetrievePlanResponse.Error", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Error value) {
        // Summed from the same three parts that encode writes: tag 1, tag 2, then the raw unknown
        // bytes.
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.detail);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Error value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detail);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Error decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tags 1 and 2 fill code and detail. If a tag repeats, the later value replaces the
        // earlier one, because the setters just assign.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.code(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.detail(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Error redact(Error value) {
        Builder builder = value.newBuilder();
        // Error has no redacted fields, so only its unknown fields are removed.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_RetrievePlanResponse extends ProtoAdapter<RetrievePlanResponse> {
    public ProtoAdapter_RetrievePlanResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, RetrievePlanResponse.class, "type.googleapis.com/squareup.capital.servicing.plan.service.RetrievePlanResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RetrievePlanResponse value) {
      int size = 0;
      size += Plan.ADAPTER.encodedSizeWithTag(1, value.plan);
      // asRepeated sizes each Error as its own length-delimited tag 2 record, matching how encode
      // writes them.
      size += Error.ADAPTER.asRepeated().encodedSizeWithTag(2, value.errors);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RetrievePlanResponse value) throws IOException {
      Plan.ADAPTER.encodeWithTag(writer, 1, value.plan);
      Error.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.errors);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RetrievePlanResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.plan(Plan.ADAPTER.decode(reader)); break;
          // Each tag 2 record decodes one Error and appends it. A response with three errors
          // therefore arrives as three separate records and is rebuilt in that order.
          case 2: builder.errors.add(Error.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RetrievePlanResponse redact(RetrievePlanResponse value) {
      Builder builder = value.newBuilder();
      // plan is optional, so it is redacted only when present.
      if (builder.plan != null) {
        builder.plan = Plan.ADAPTER.redact(builder.plan);
      }
      Internal.redactElements(builder.errors, Error.ADAPTER);
      // The top-level unknown fields go after the nested values have been handled.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
