package com.squareup.protos.client.estimate;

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

import okio.ByteString;

/**
 * How an estimate shows to the merchant: its display state, the package the buyer chose and the
 * estimate itself. Only these fields are here so far; field and enum numbers follow the order the
 * callers name them, nothing else is known of them.
 */
public final class EstimateDisplayDetails extends AndroidMessage<EstimateDisplayDetails, EstimateDisplayDetails.Builder> {
  public static final ProtoAdapter<EstimateDisplayDetails> ADAPTER = new ProtoAdapter_EstimateDisplayDetails();

  public static final Parcelable.Creator<EstimateDisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.estimate.EstimateDisplayDetails$DisplayState#ADAPTER"
  )
  public final DisplayState display_state;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String selected_package_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.estimate.Estimate#ADAPTER"
  )
  public final Estimate estimate;

  public EstimateDisplayDetails(DisplayState display_state, String selected_package_token,
      Estimate estimate) {
    this(display_state, selected_package_token, estimate, ByteString.EMPTY);
  }

  public EstimateDisplayDetails(DisplayState display_state, String selected_package_token,
      Estimate estimate, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.display_state = display_state;
    this.selected_package_token = selected_package_token;
    this.estimate = estimate;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.display_state = display_state;
    builder.selected_package_token = selected_package_token;
    builder.estimate = estimate;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EstimateDisplayDetails)) return false;
    EstimateDisplayDetails o = (EstimateDisplayDetails) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(display_state, o.display_state)
        && Internal.equals(selected_package_token, o.selected_package_token)
        && Internal.equals(estimate, o.estimate);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (display_state != null ? display_state.hashCode() : 0);
      result = result * 37 + (selected_package_token != null ? selected_package_token.hashCode() : 0);
      result = result * 37 + (estimate != null ? estimate.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (display_state != null) builder.append(", display_state=").append(display_state);
    if (selected_package_token != null) {
      builder.append(", selected_package_token=").append(Internal.sanitize(selected_package_token));
    }
    if (estimate != null) builder.append(", estimate=").append(estimate);
    return builder.replace(0, 2, "EstimateDisplayDetails{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EstimateDisplayDetails, Builder> {
    public DisplayState display_state;

    public String selected_package_token;

    public Estimate estimate;

    public Builder() {
    }

    public Builder display_state(DisplayState display_state) {
      this.display_state = display_state;
      return this;
    }

    public Builder selected_package_token(String selected_package_token) {
      this.selected_package_token = selected_package_token;
      return this;
    }

    public Builder estimate(Estimate estimate) {
      this.estimate = estimate;
      return this;
    }

    @Override
    public EstimateDisplayDetails build() {
      return new EstimateDisplayDetails(display_state, selected_package_token, estimate,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EstimateDisplayDetails extends ProtoAdapter<EstimateDisplayDetails> {
    public ProtoAdapter_EstimateDisplayDetails() {
      super(FieldEncoding.LENGTH_DELIMITED, EstimateDisplayDetails.class,
          "type.googleapis.com/squareup.client.estimate.EstimateDisplayDetails", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(EstimateDisplayDetails value) {
      int size = 0;
      size += DisplayState.ADAPTER.encodedSizeWithTag(1, value.display_state);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.selected_package_token);
      size += Estimate.ADAPTER.encodedSizeWithTag(3, value.estimate);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EstimateDisplayDetails value) throws IOException {
      DisplayState.ADAPTER.encodeWithTag(writer, 1, value.display_state);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.selected_package_token);
      Estimate.ADAPTER.encodeWithTag(writer, 3, value.estimate);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EstimateDisplayDetails decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.display_state(DisplayState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.selected_package_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.estimate(Estimate.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EstimateDisplayDetails redact(EstimateDisplayDetails value) {
      Builder builder = value.newBuilder();
      if (builder.estimate != null) {
        builder.estimate = Estimate.ADAPTER.redact(builder.estimate);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum DisplayState implements WireEnum {
    UNKNOWN(0),

    DRAFT(1),

    SCHEDULED(2),

    UNDELIVERED(3),

    DELIVERED(4),

    ACCEPTED(5),

    EXPIRED(6),

    INVOICED(7),

    CANCELED(8),

    UNPUBLISHED(9);

    public static final ProtoAdapter<DisplayState> ADAPTER = new ProtoAdapter_DisplayState();

    private final int value;

    DisplayState(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static DisplayState fromValue(int value) {
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return DRAFT;
        case 2: return SCHEDULED;
        case 3: return UNDELIVERED;
        case 4: return DELIVERED;
        case 5: return ACCEPTED;
        case 6: return EXPIRED;
        case 7: return INVOICED;
        case 8: return CANCELED;
        case 9: return UNPUBLISHED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_DisplayState extends EnumAdapter<DisplayState> {
      ProtoAdapter_DisplayState() {
        super(DisplayState.class);
      }

      @Override
      protected DisplayState fromValue(int value) {
        return DisplayState.fromValue(value);
      }
    }
  }
}
