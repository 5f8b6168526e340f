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

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * Parcelling goes through ADAPTER, so a parcel holds the proto encoding, unknown fields
   * included.
   */
  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * On the wire this nested message sits under tag 187 of the enclosing message; changing the tag
   * breaks compatibility with existing data.
   */
  @WireField(
      tag = 187,
      adapter = "com.squareup.server.account.status.features.Payments#ADAPTER"
  )
  public final Payments payments;

  public static final class ExternalPayments extends AndroidMessage<ExternalPayments, ExternalPayments.Builder>
      implements PopulatesDefaults<ExternalPayments>, OverlaysMessage<ExternalPayments> {
    public static final ProtoAdapter<ExternalPayments> ADAPTER = new ProtoAdapter_ExternalPayments();

    /**
     * Parcelling goes through ADAPTER, so a parcel holds the proto encoding, unknown fields
     * included.
     */
    public static final Parcelable.Creator<ExternalPayments> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are applied only by populateDefaults. A decoded or built message leaves an
     * absent flag null, so callers must tell null apart from false.
     */
    public static final Boolean DEFAULT_PAY_WITH_CASH_APP = false;

    public static final Boolean DEFAULT_PWC_ANDROID_PREAUTH_TIP = false;

    public static final Boolean DEFAULT_AUTO_ADVANCE_BUYER_AUTH = false;

    public static final Boolean DEFAULT_PWC_ENABLE_SPLIT_PAYMENTS = false;

    public static final Boolean DEFAULT_SHOW_BRAN_QR_CODE_BUYER_INCENTIVE = false;

    public static final Boolean DEFAULT_INCLUDE_AMOUNT_IN_QR_SPOS = false;

    public static final Boolean DEFAULT_POLL_ON_TENDER_SELECTION_X2 = false;

    public static final Boolean DEFAULT_USE_SQUARE_DOTS_IN_QR = false;

    /**
     * Tag numbers 1 to 8 are the wire identity of each flag. They must stay in step with encode,
     * decode and encodedSize, and must not be reused.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean pay_with_cash_app;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean pwc_android_preauth_tip;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean auto_advance_buyer_auth;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean pwc_enable_split_payments;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_bran_qr_code_buyer_incentive;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean include_amount_in_qr_spos;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean poll_on_tender_selection_x2;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_square_dots_in_qr;

    /**
     * This constructor starts with no unknown fields. Use the other constructor to carry preserved
     * bytes.
     */
    public ExternalPayments(Boolean pay_with_cash_app, Boolean pwc_android_preauth_tip,
        Boolean auto_advance_buyer_auth, Boolean pwc_enable_split_payments,
        Boolean show_bran_qr_code_buyer_incentive, Boolean include_amount_in_qr_spos,
        Boolean poll_on_tender_selection_x2, Boolean use_square_dots_in_qr) {
      this(pay_with_cash_app, pwc_android_preauth_tip, auto_advance_buyer_auth, pwc_enable_split_payments, show_bran_qr_code_buyer_incentive, include_amount_in_qr_spos, poll_on_tender_selection_x2, use_square_dots_in_qr, ByteString.EMPTY);
    }

    public ExternalPayments(Boolean pay_with_cash_app, Boolean pwc_android_preauth_tip,
        Boolean auto_advance_buyer_auth, Boolean pwc_enable_split_payments,
        Boolean show_bran_qr_code_buyer_incentive, Boolean include_amount_in_qr_spos,
        Boolean poll_on_tender_selection_x2, Boolean use_square_dots_in_qr, ByteString unknownFields) {
      // The adapter passed here is what the message uses to serialise itself, including for
      // Parcelable.
      super(ADAPTER, unknownFields);
      this.pay_with_cash_app = pay_with_cash_app;
      this.pwc_android_preauth_tip = pwc_android_preauth_tip;
      this.auto_advance_buyer_auth = auto_advance_buyer_auth;
      this.pwc_enable_split_payments = pwc_enable_split_payments;
      this.show_bran_qr_code_buyer_incentive = show_bran_qr_code_buyer_incentive;
      this.include_amount_in_qr_spos = include_amount_in_qr_spos;
      this.poll_on_tender_selection_x2 = poll_on_tender_selection_x2;
      this.use_square_dots_in_qr = use_square_dots_in_qr;
    }

    @Override
    public Builder newBuilder() {
      // Unknown fields are copied too, so a rebuilt message encodes the same extra tags as the
      // original.
      Builder builder = new Builder();
      builder.pay_with_cash_app = pay_with_cash_app;
      builder.pwc_android_preauth_tip = pwc_android_preauth_tip;
      builder.auto_advance_buyer_auth = auto_advance_buyer_auth;
      builder.pwc_enable_split_payments = pwc_enable_split_payments;
      builder.show_bran_qr_code_buyer_incentive = show_bran_qr_code_buyer_incentive;
      builder.include_amount_in_qr_spos = include_amount_in_qr_spos;
      builder.poll_on_tender_selection_x2 = poll_on_tender_selection_x2;
      builder.use_square_dots_in_qr = use_square_dots_in_qr;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ExternalPayments)) return false;
      ExternalPayments o = (ExternalPayments) other;
      // The unknown fields take part in equality. Two messages with identical flags but different
      // preserved unknown bytes are not equal. Internal.equals treats two nulls as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(pay_with_cash_app, o.pay_with_cash_app)
          && Internal.equals(pwc_android_preauth_tip, o.pwc_android_preauth_tip)
          && Internal.equals(auto_advance_buyer_auth, o.auto_advance_buyer_auth)
          && Internal.equals(pwc_enable_split_payments, o.pwc_enable_split_payments)
          && Internal.equals(show_bran_qr_code_buyer_incentive, o.show_bran_qr_code_buyer_incentive)
          && Internal.equals(include_amount_in_qr_spos, o.include_amount_in_qr_spos)
          && Internal.equals(poll_on_tender_selection_x2, o.poll_on_tender_selection_x2)
          && Internal.equals(use_square_dots_in_qr, o.use_square_dots_in_qr);
    }

    @Override
    public int hashCode() {
      // A zero in the cached field means the hash has not been computed yet. A message whose real
      // hash is 0 is therefore recomputed on every call, which is still correct.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (pay_with_cash_app != null ? pay_with_cash_app.hashCode() : 0);
        result = result * 37 + (pwc_android_preauth_tip != null ? pwc_android_preauth_tip.hashCode() : 0);
        result = result * 37 + (auto_advance_buyer_auth != null ? auto_advance_buyer_auth.hashCode() : 0);
        result = result * 37 + (pwc_enable_split_payments != null ? pwc_enable_split_payments.hashCode() : 0);
        result = result * 37 + (show_bran_qr_code_buyer_incentive != null ? show_bran_qr_code_buyer_incentive.hashCode() : 0);
        result = result * 37 + (include_amount_in_qr_spos != null ? include_amount_in_qr_spos.hashCode() : 0);
        result = result * 37 + (poll_on_tender_selection_x2 != null ? poll_on_tender_selection_x2.hashCode() : 0);
        result = result * 37 + (use_square_dots_in_qr != null ? use_square_dots_in_qr.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (pay_with_cash_app != null) builder.append(", pay_with_cash_app=").append(pay_with_cash_app);
      if (pwc_android_preauth_tip != null) builder.append(", pwc_android_preauth_tip=").append(pwc_android_preauth_tip);
      if (auto_advance_buyer_auth != null) builder.append(", auto_advance_buyer_auth=").append(auto_advance_buyer_auth);
      if (pwc_enable_split_payments != null) builder.append(", pwc_enable_split_payments=").append(pwc_enable_split_payments);
      if (show_bran_qr_code_buyer_incentive != null) builder.append(", show_bran_qr_code_buyer_incentive=").append(show_bran_qr_code_buyer_incentive);
      if (include_amount_in_qr_spos != null) builder.append(", include_amount_in_qr_spos=").append(include_amount_in_qr_spos);
      if (poll_on_tender_selection_x2 != null) builder.append(", poll_on_tender_selection_x2=").append(poll_on_tender_selection_x2);
      if (use_square_dots_in_qr != null) builder.append(", use_square_dots_in_qr=").append(use_square_dots_in_qr);
      // Each present field adds a leading ", ", and the first two characters are swapped for the
      // type name. With only pay_with_cash_app=true this gives
      // "ExternalPayments{pay_with_cash_app=true}". With every field null the buffer is empty, the
      // replace just inserts, and the result is "ExternalPayments{}".
      return builder.replace(0, 2, "ExternalPayments{").append('}').toString();
    }

    @Override
    public ExternalPayments populateDefaults() {
      // The builder is created only on the first field that needs a default. When nothing is null,
      // the same instance is returned with no allocation.
      Builder _builder = null;
      if (pay_with_cash_app == null) _builder = requireBuilder(_builder).pay_with_cash_app(DEFAULT_PAY_WITH_CASH_APP);
      if (pwc_android_preauth_tip == null) _builder = requireBuilder(_builder).pwc_android_preauth_tip(DEFAULT_PWC_ANDROID_PREAUTH_TIP);
      if (auto_advance_buyer_auth == null) _builder = requireBuilder(_builder).auto_advance_buyer_auth(DEFAULT_AUTO_ADVANCE_BUYER_AUTH);
      if (pwc_enable_split_payments == null) _builder = requireBuilder(_builder).pwc_enable_split_payments(DEFAULT_PWC_ENABLE_SPLIT_PAYMENTS);
      if (show_bran_qr_code_buyer_incentive == null) _builder = requireBuilder(_builder).show_bran_qr_code_buyer_incentive(DEFAULT_SHOW_BRAN_QR_CODE_BUYER_INCENTIVE);
      if (include_amount_in_qr_spos == null) _builder = requireBuilder(_builder).include_amount_in_qr_spos(DEFAULT_INCLUDE_AMOUNT_IN_QR_SPOS);
      if (poll_on_tender_selection_x2 == null) _builder = requireBuilder(_builder).poll_on_tender_selection_x2(DEFAULT_POLL_ON_TENDER_SELECTION_X2);
      if (use_square_dots_in_qr == null) _builder = requireBuilder(_builder).use_square_dots_in_qr(DEFAULT_USE_SQUARE_DOTS_IN_QR);
      // Fields that were already set, and the unknown fields, are carried over unchanged, because
      // the builder starts from newBuilder().
      return _builder == null ? this : _builder.build();
    }

    @Override
    public ExternalPayments overlay(ExternalPayments other) {
      Builder _builder = null;
      if (other.pay_with_cash_app != null) _builder = requireBuilder(_builder).pay_with_cash_app(other.pay_with_cash_app);
      if (other.pwc_android_preauth_tip != null) _builder = requireBuilder(_builder).pwc_android_preauth_tip(other.pwc_android_preauth_tip);
      if (other.auto_advance_buyer_auth != null) _builder = requireBuilder(_builder).auto_advance_buyer_auth(other.auto_advance_buyer_auth);
      if (other.pwc_enable_split_payments != null) _builder = requireBuilder(_builder).pwc_enable_split_payments(other.pwc_enable_split_payments);
      if (other.show_bran_qr_code_buyer_incentive != null) _builder = requireBuilder(_builder).show_bran_qr_code_buyer_incentive(other.show_bran_qr_code_buyer_incentive);
      if (other.include_amount_in_qr_spos != null) _builder = requireBuilder(_builder).include_amount_in_qr_spos(other.include_amount_in_qr_spos);
      if (other.poll_on_tender_selection_x2 != null) _builder = requireBuilder(_builder).poll_on_tender_selection_x2(other.poll_on_tender_selection_x2);
      if (other.use_square_dots_in_qr != null) _builder = requireBuilder(_builder).use_square_dots_in_qr(other.use_square_dots_in_qr);
      return _builder == null ? this : _builder.build();
    }

    /**
     * This lazy creation lets populateDefaults and overlay return this unchanged when no field
     * differs, and share one builder otherwise.
     */
    private Builder requireBuilder(Builder _builder) {
      return _builder == null ? newBuilder() : _builder;
    }

    public static final class Builder extends Message.Builder<ExternalPayments, Builder> {
      public Boolean pay_with_cash_app;

      public Boolean pwc_android_preauth_tip;

      public Boolean auto_advance_buyer_auth;

      public Boolean pwc_enable_split_payments;

      public Boolean show_bran_qr_code_buyer_incentive;

      public Boolean include_amount_in_qr_spos;

      public Boolean poll_on_tender_selection_x2;

      public Boolean use_square_dots_in_qr;

      public Builder() {
      }

      public Builder pay_with_cash_app(Boolean pay_with_cash_app) {
        this.pay_with_cash_app = pay_with_cash_app;
        return this;
      }

      public Builder pwc_android_preauth_tip(Boolean pwc_android_preauth_tip) {
        this.pwc_android_preauth_tip = pwc_android_preauth_tip;
        return this;
      }

      public Builder auto_advance_buyer_auth(Boolean auto_advance_buyer_auth) {
        this.auto_advance_buyer_auth = auto_advance_buyer_auth;
        return this;
      }

      public Builder pwc_enable_split_payments(Boolean pwc_enable_split_payments) {
        this.pwc_enable_split_payments = pwc_enable_split_payments;
        return this;
      }

      public Builder show_bran_qr_code_buyer_incentive(Boolean show_bran_qr_code_buyer_incentive) {
        this.show_bran_qr_code_buyer_incentive = show_bran_qr_code_buyer_incentive;
        return this;
      }

      public Builder include_amount_in_qr_spos(Boolean include_amount_in_qr_spos) {
        this.include_amount_in_qr_spos = include_amount_in_qr_spos;
        return this;
      }

      public Builder poll_on_tender_selection_x2(Boolean poll_on_tender_selection_x2) {
        this.poll_on_tender_selection_x2 = poll_on_tender_selection_x2;
        return this;
      }

      public Builder use_square_dots_in_qr(Boolean use_square_dots_in_qr) {
        this.use_square_dots_in_qr = use_square_dots_in_qr;
        return this;
      }

      @Override
      public ExternalPayments build() {
        // Fields left unset stay null; no default is applied at build time.
        return new ExternalPayments(pay_with_cash_app, pwc_android_preauth_tip, auto_advance_buyer_auth, pwc_enable_split_payments, show_bran_qr_code_buyer_incentive, include_amount_in_qr_spos, poll_on_tender_selection_x2, use_square_dots_in_qr, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ExternalPayments extends ProtoAdapter<ExternalPayments> {
      public ProtoAdapter_ExternalPayments() {
        // The message is length-delimited because it is nested inside a parent message.
        super(FieldEncoding.LENGTH_DELIMITED, ExternalPayments.class);
      }

      @Override
      public int encodedSize(ExternalPayments value) {
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.pay_with_cash_app)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.pwc_android_preauth_tip)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.auto_advance_buyer_auth)
            + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.pwc_enable_split_payments)
            + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.show_bran_qr_code_buyer_incentive)
            + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.include_amount_in_qr_spos)
            + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.poll_on_tender_selection_x2)
            + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.use_square_dots_in_qr)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ExternalPayments value) throws IOException {
        // A null field produces no bytes, so absent flags stay absent on the wire and do not
        // become false.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.pay_with_cash_app);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.pwc_android_preauth_tip);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.auto_advance_buyer_auth);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.pwc_enable_split_payments);
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.show_bran_qr_code_buyer_incentive);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.include_amount_in_qr_spos);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.poll_on_tender_selection_x2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.use_square_dots_in_qr);
        // Unknown fields are written after the known ones, so a re-encoded message keeps every tag
        // it was decoded with.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ExternalPayments decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. If a tag repeats, the builder
        // setter keeps the last value read.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.pay_with_cash_app(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.pwc_android_preauth_tip(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.auto_advance_buyer_auth(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.pwc_enable_split_payments(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.show_bran_qr_code_buyer_incentive(ProtoAdapter.BOOL.decode(reader)); break;
            case 6: builder.include_amount_in_qr_spos(ProtoAdapter.BOOL.decode(reader)); break;
            case 7: builder.poll_on_tender_selection_x2(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.use_square_dots_in_qr(ProtoAdapter.BOOL.decode(reader)); break;
            // Unrecognised tags are kept, not discarded, so a newer sender's fields survive a
            // decode and re-encode here.
            default: reader.readUnknownField(tag); break;
          }
        }
        // This must run after the loop. The token ties the collected unknown bytes to this nested
        // message and not to an enclosing one.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ExternalPayments redact(ExternalPayments value) {
        // No field here is marked redacted, so all eight flags are kept. Only the unknown fields
        // are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
