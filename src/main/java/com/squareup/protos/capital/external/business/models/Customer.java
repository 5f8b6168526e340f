/*
 * A Wire message with one string id and four optional nested previews under tags 1 to 5, each null
 * when absent. Three nested message types carry the previews, and PlanPreview serves two fields,
 * tags 3 and 4. Each type has the same parts: final fields set in the constructor, a Builder whose
 * build calls that constructor, and a private adapter that sizes, writes and reads the fields in
 * tag order, keeping tags it does not read as unknown bytes. The outer adapter hands each nested
 * field to that type's ADAPTER. Redaction walks the same tree, clearing unknown bytes at every
 * level.
 */
package com.squareup.protos.capital.external.business.models;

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
import com.squareup.protos.common.Money;


/**
 * A capital customer with previews of its offer, plans and financing request.
 */
public final class Customer extends AndroidMessage<Customer, Customer.Builder> {
  /**
   * ADAPTER is declared before CREATOR because static fields are set in order and newCreator is
   * handed this adapter; the same holds in each nested type.
   */
  public static final ProtoAdapter<Customer> ADAPTER = new ProtoAdapter_Customer();

  public static final Parcelable.Creator<Customer> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String partner_id;

  /**
   * These adapter strings name each nested class after a $ and its static ADAPTER after a #; Wire
   * looks adapters up by this text, so renaming a nested class or its ADAPTER field means editing
   * the strings too.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.capital.external.business.models.Customer$OfferPreview#ADAPTER"
  )
  public final OfferPreview preview_main_offer;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.capital.external.business.models.Customer$PlanPreview#ADAPTER"
  )
  public final PlanPreview preview_active_plan;

  /**
   * Tag 4 shares the PlanPreview type with tag 3; the tag number, not the type, decides which
   * field a decoded plan fills.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.capital.external.business.models.Customer$PlanPreview#ADAPTER"
  )
  public final PlanPreview preview_latest_completed_plan;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.capital.external.business.models.Customer$FinancingRequestPreview#ADAPTER"
  )
  public final FinancingRequestPreview preview_financing_request_in_review;

  /**
   * Arguments are positional and two have the same type, so swapping the active and latest
   * completed plans still compiles; the Builder's named setters keep the two apart.
   */
  public Customer(String partner_id, OfferPreview preview_main_offer, PlanPreview preview_active_plan, PlanPreview preview_latest_completed_plan, FinancingRequestPreview preview_financing_request_in_review) {
    this(partner_id, preview_main_offer, preview_active_plan, preview_latest_completed_plan, preview_financing_request_in_review, ByteString.EMPTY);
  }

  public Customer(String partner_id, OfferPreview preview_main_offer, PlanPreview preview_active_plan, PlanPreview preview_latest_completed_plan, FinancingRequestPreview preview_financing_request_in_review, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.partner_id = partner_id;
    this.preview_main_offer = preview_main_offer;
    this.preview_active_plan = preview_active_plan;
    this.preview_latest_completed_plan = preview_latest_completed_plan;
    this.preview_financing_request_in_review = preview_financing_request_in_review;
  }

  /**
   * Because all five fields and the unknown bytes are carried over, newBuilder().build() gives a
   * message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.partner_id = partner_id;
    builder.preview_main_offer = preview_main_offer;
    builder.preview_active_plan = preview_active_plan;
    builder.preview_latest_completed_plan = preview_latest_completed_plan;
    builder.preview_financing_request_in_review = preview_financing_request_in_review;
    // The builder takes the same nested message objects, which cannot change since their fields
    // are final; redact replaces them on the builder only, never on this message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Customer)) return false;
    Customer o = (Customer) other;
    // Nested previews compare with their own equals, so two customers are equal only if every
    // preview matches, unknown bytes included.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(partner_id, o.partner_id)
        && Internal.equals(preview_main_offer, o.preview_main_offer)
        && Internal.equals(preview_active_plan, o.preview_active_plan)
        && Internal.equals(preview_latest_completed_plan, o.preview_latest_completed_plan)
        && Internal.equals(preview_financing_request_in_review, o.preview_financing_request_in_review);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds a field's hash, or 0 for null. Example: unknown bytes
      // hashing to 1, partner_id hashing to 2 and all four previews null give 39 * 37^4 =
      // 73092279.
      result = result * 37 + (partner_id != null ? partner_id.hashCode() : 0);
      result = result * 37 + (preview_main_offer != null ? preview_main_offer.hashCode() : 0);
      result = result * 37 + (preview_active_plan != null ? preview_active_plan.hashCode() : 0);
      result = result * 37 + (preview_latest_completed_plan != null ? preview_latest_completed_plan.hashCode() : 0);
      result = result * 37 + (preview_financing_request_in_review != null ? preview_financing_request_in_review.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (partner_id != null) builder.append(", partner_id=").append(Internal.sanitize(partner_id));
    if (preview_main_offer != null) builder.append(", preview_main_offer=").append(preview_main_offer);
    // Nested previews print with their own toString, so the output nests, as in
    // Customer{preview_active_plan=PlanPreview{plan_id=a}}.
    if (preview_active_plan != null) builder.append(", preview_active_plan=").append(preview_active_plan);
    if (preview_latest_completed_plan != null) builder.append(", preview_latest_completed_plan=").append(preview_latest_completed_plan);
    if (preview_financing_request_in_review != null) builder.append(", preview_financing_request_in_review=").append(preview_financing_request_in_review);
    // replace swaps the leading ", " of the first field for the prefix. With no fields set the
    // builder is empty, the end index 2 is cut back to the length 0, and the result is Customer{}.
    // Example: only partner_id p1 gives Customer{partner_id=p1}.
    return builder.replace(0, 2, "Customer{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Customer, Builder> {
    /**
     * Builder fields are public so the adapter and redact can read and replace them directly; the
     * setters below do the same, take null to clear a field, and return the builder for chaining.
     */
    public String partner_id;

    public OfferPreview preview_main_offer;

    public PlanPreview preview_active_plan;

    public PlanPreview preview_latest_completed_plan;

    public FinancingRequestPreview preview_financing_request_in_review;

    public Builder() {
    }

    public Builder partner_id(String partner_id) {
      this.partner_id = partner_id;
      return this;
    }

    public Builder preview_main_offer(OfferPreview preview_main_offer) {
      this.preview_main_offer = preview_main_offer;
      return this;
    }

    public Builder preview_active_plan(PlanPreview preview_active_plan) {
      this.preview_active_plan = preview_active_plan;
      return this;
    }

    public Builder preview_latest_completed_plan(PlanPreview preview_latest_completed_plan) {
      this.preview_latest_completed_plan = preview_latest_completed_plan;
      return this;
    }

    public Builder preview_financing_request_in_review(FinancingRequestPreview preview_financing_request_in_review) {
      this.preview_financing_request_in_review = preview_financing_request_in_review;
      return this;
    }

    @Override
    public Customer build() {
      // The unknown bytes gathered by addUnknownFields are turned into one ByteString here and
      // handed to the new message.
      return new Customer(partner_id, preview_main_offer, preview_active_plan, preview_latest_completed_plan, preview_financing_request_in_review, super.buildUnknownFields());
    }
  }

  /**
   * The main offer a customer may take.
   */
  public static final class OfferPreview extends AndroidMessage<OfferPreview, OfferPreview.Builder> {
    public static final ProtoAdapter<OfferPreview> ADAPTER = new ProtoAdapter_OfferPreview();

    public static final Parcelable.Creator<OfferPreview> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String offer_set_id;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money max_financed_amount;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String rfc3986_offer_selection_url;

    public OfferPreview(String offer_set_id, Money max_financed_amount, String rfc3986_offer_selection_url) {
      this(offer_set_id, max_financed_amount, rfc3986_offer_selection_url, ByteString.EMPTY);
    }

    /**
     * All three fields may be null; the constructor stores them without checks.
     */
    public OfferPreview(String offer_set_id, Money max_financed_amount, String rfc3986_offer_selection_url, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.offer_set_id = offer_set_id;
      this.max_financed_amount = max_financed_amount;
      this.rfc3986_offer_selection_url = rfc3986_offer_selection_url;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.offer_set_id = offer_set_id;
      builder.max_financed_amount = max_financed_amount;
      builder.rfc3986_offer_selection_url = rfc3986_offer_selection_url;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof OfferPreview)) return false;
      OfferPreview o = (OfferPreview) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(offer_set_id, o.offer_set_id)
          && Internal.equals(max_financed_amount, o.max_financed_amount)
          && Internal.equals(rfc3986_offer_selection_url, o.rfc3986_offer_selection_url);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Same scheme as the outer hash: unknown bytes first, then tags 1 to 3 in order, with 0
        // for each null field.
        result = unknownFields().hashCode();
        result = result * 37 + (offer_set_id != null ? offer_set_id.hashCode() : 0);
        result = result * 37 + (max_financed_amount != null ? max_financed_amount.hashCode() : 0);
        result = result * 37 + (rfc3986_offer_selection_url != null ? rfc3986_offer_selection_url.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The strings go through Wire's sanitize, while max_financed_amount prints by Money's own
      // toString.
      if (offer_set_id != null) builder.append(", offer_set_id=").append(Internal.sanitize(offer_set_id));
      if (max_financed_amount != null) builder.append(", max_financed_amount=").append(max_financed_amount);
      if (rfc3986_offer_selection_url != null) builder.append(", rfc3986_offer_selection_url=").append(Internal.sanitize(rfc3986_offer_selection_url));
      return builder.replace(0, 2, "OfferPreview{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<OfferPreview, Builder> {
      public String offer_set_id;

      public Money max_financed_amount;

      public String rfc3986_offer_selection_url;

      public Builder() {
      }

      public Builder offer_set_id(String offer_set_id) {
        this.offer_set_id = offer_set_id;
        return this;
      }

      public Builder max_financed_amount(Money max_financed_amount) {
        this.max_financed_amount = max_financed_amount;
        return this;
      }

      public Builder rfc3986_offer_selection_url(String rfc3986_offer_selection_url) {
        this.rfc3986_offer_selection_url = rfc3986_offer_selection_url;
        return this;
      }

      @Override
      public OfferPreview build() {
        return new OfferPreview(offer_set_id, max_financed_amount, rfc3986_offer_selection_url, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_OfferPreview extends ProtoAdapter<OfferPreview> {
      public ProtoAdapter_OfferPreview() {
        // The type URL names the nested message with a dot where the Java class name uses a $.
        super(FieldEncoding.LENGTH_DELIMITED, OfferPreview.class, "type.googleapis.com/squareup.capital.external.business.models.Customer.OfferPreview", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(OfferPreview value) {
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.offer_set_id);
        // Money.ADAPTER sizes the amount with its tag; a null amount adds nothing.
        size += Money.ADAPTER.encodedSizeWithTag(2, value.max_financed_amount);
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.rfc3986_offer_selection_url);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, OfferPreview value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.offer_set_id);
        Money.ADAPTER.encodeWithTag(writer, 2, value.max_financed_amount);
        // Fields go out in tag order and the unknown bytes last; encodedSize above adds the same
        // parts, and the two must change together.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.rfc3986_offer_selection_url);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public OfferPreview decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated tag overwrites the earlier value, so the last one read wins; the amount
            // under tag 2 is decoded whole by Money.ADAPTER rather than merged.
            case 1: builder.offer_set_id(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.max_financed_amount(Money.ADAPTER.decode(reader)); break;
            case 3: builder.rfc3986_offer_selection_url(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public OfferPreview redact(OfferPreview value) {
        Builder builder = value.newBuilder();
        // Only max_financed_amount is handed to another adapter's redact, behind a null check
        // because the field is optional; the two strings are kept as they are.
        if (builder.max_financed_amount != null) {
          builder.max_financed_amount = Money.ADAPTER.redact(builder.max_financed_amount);
        }
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * A plan of the customer, with where it is serviced.
   */
  public static final class PlanPreview extends AndroidMessage<PlanPreview, PlanPreview.Builder> {
    public static final ProtoAdapter<PlanPreview> ADAPTER = new ProtoAdapter_PlanPreview();

    public static final Parcelable.Creator<PlanPreview> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String plan_id;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String rfc3986_plan_servicing_url;

    public PlanPreview(String plan_id, String rfc3986_plan_servicing_url) {
      this(plan_id, rfc3986_plan_servicing_url, ByteString.EMPTY);
    }

    public PlanPreview(String plan_id, String rfc3986_plan_servicing_url, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.plan_id = plan_id;
      this.rfc3986_plan_servicing_url = rfc3986_plan_servicing_url;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.plan_id = plan_id;
      builder.rfc3986_plan_servicing_url = rfc3986_plan_servicing_url;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PlanPreview)) return false;
      PlanPreview o = (PlanPreview) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(plan_id, o.plan_id)
          && Internal.equals(rfc3986_plan_servicing_url, o.rfc3986_plan_servicing_url);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (plan_id != null ? plan_id.hashCode() : 0);
        result = result * 37 + (rfc3986_plan_servicing_url != null ? rfc3986_plan_servicing_url.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (plan_id != null) builder.append(", plan_id=").append(Internal.sanitize(plan_id));
      if (rfc3986_plan_servicing_url != null) builder.append(", rfc3986_plan_servicing_url=").append(Internal.sanitize(rfc3986_plan_servicing_url));
      return builder.replace(0, 2, "PlanPreview{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PlanPreview, Builder> {
      public String plan_id;

      public String rfc3986_plan_servicing_url;

      public Builder() {
      }

      public Builder plan_id(String plan_id) {
        this.plan_id = plan_id;
        return this;
      }

      public Builder rfc3986_plan_servicing_url(String rfc3986_plan_servicing_url) {
        this.rfc3986_plan_servicing_url = rfc3986_plan_servicing_url;
        return this;
      }

      @Override
      public PlanPreview build() {
        return new PlanPreview(plan_id, rfc3986_plan_servicing_url, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_PlanPreview extends ProtoAdapter<PlanPreview> {
      public ProtoAdapter_PlanPreview() {
        super(FieldEncoding.LENGTH_DELIMITED, PlanPreview.class, "type.googleapis.com/squareup.capital.external.business.models.Customer.PlanPreview", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(PlanPreview value) {
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.plan_id);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.rfc3986_plan_servicing_url);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PlanPreview value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.plan_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.rfc3986_plan_servicing_url);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PlanPreview decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tags other than 1 and 2 are kept as unknown bytes, so a PlanPreview from a sender
            // with more fields re-encodes them unchanged.
            case 1: builder.plan_id(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.rfc3986_plan_servicing_url(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public PlanPreview redact(PlanPreview value) {
        // Neither string is marked redacted, so only the unknown bytes are dropped.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * A financing request under review.
   */
  public static final class FinancingRequestPreview extends AndroidMessage<FinancingRequestPreview, FinancingRequestPreview.Builder> {
    public static final ProtoAdapter<FinancingRequestPreview> ADAPTER = new ProtoAdapter_FinancingRequestPreview();

    public static final Parcelable.Creator<FinancingRequestPreview> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String financing_request_id;

    public FinancingRequestPreview(String financing_request_id) {
      this(financing_request_id, ByteString.EMPTY);
    }

    public FinancingRequestPreview(String financing_request_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.financing_request_id = financing_request_id;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.financing_request_id = financing_request_id;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FinancingRequestPreview)) return false;
      FinancingRequestPreview o = (FinancingRequestPreview) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(financing_request_id, o.financing_request_id);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Example: unknown bytes hashing to 3 and financing_request_id hashing to 4 give 3 * 37 +
        // 4 = 115.
        result = result * 37 + (financing_request_id != null ? financing_request_id.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (financing_request_id != null) builder.append(", financing_request_id=").append(Internal.sanitize(financing_request_id));
      // With financing_request_id null the builder is empty and the result is
      // FinancingRequestPreview{}.
      return builder.replace(0, 2, "FinancingRequestPreview{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<FinancingRequestPreview, Builder> {
      public String financing_request_id;

      public Builder() {
      }

      public Builder financing_request_id(String financing_request_id) {
        this.financing_request_id = financing_request_id;
        return this;
      }

      @Override
      public FinancingRequestPreview build() {
        return new FinancingRequestPreview(financing_request_id, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_FinancingRequestPreview extends ProtoAdapter<FinancingRequestPreview> {
      public ProtoAdapter_FinancingRequestPreview() {
        super(FieldEncoding.LENGTH_DELIMITED, FinancingRequestPreview.class, "type.googleapis.com/squareup.capital.external.business.models.Customer.FinancingRequestPreview", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(FinancingRequestPreview value) {
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.financing_request_id);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, FinancingRequestPreview value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.financing_request_id);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public FinancingRequestPreview decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag gives -1 when this message ends; the token from beginMessage must reach
        // endMessageAndGetUnknownFields, which closes the message and collects the skipped tags.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.financing_request_id(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public FinancingRequestPreview redact(FinancingRequestPreview value) {
        Builder builder = value.newBuilder();
        // With its one string kept, redaction here leaves financing_request_id as it is and only
        // drops unknown bytes.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_Customer extends ProtoAdapter<Customer> {
    public ProtoAdapter_Customer() {
      // LENGTH_DELIMITED is how a Customer is framed when it sits inside another message, and
      // PROTO_2 keeps every field optional and null when absent.
      super(FieldEncoding.LENGTH_DELIMITED, Customer.class, "type.googleapis.com/squareup.capital.external.business.models.Customer", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Customer value) {
      int size = 0;
      // Each nested preview's size counts its own tag, length prefix and body as its adapter works
      // them out; a null preview adds 0, so a Customer with only partner_id set costs just that
      // string plus the unknown bytes.
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.partner_id);
      size += OfferPreview.ADAPTER.encodedSizeWithTag(2, value.preview_main_offer);
      size += PlanPreview.ADAPTER.encodedSizeWithTag(3, value.preview_active_plan);
      size += PlanPreview.ADAPTER.encodedSizeWithTag(4, value.preview_latest_completed_plan);
      size += FinancingRequestPreview.ADAPTER.encodedSizeWithTag(5, value.preview_financing_request_in_review);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Customer value) throws IOException {
      // Writing follows tag order 1 to 5 and then the unknown bytes; decode accepts any order, but
      // encodedSize must stay equal to what is written here.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.partner_id);
      OfferPreview.ADAPTER.encodeWithTag(writer, 2, value.preview_main_offer);
      PlanPreview.ADAPTER.encodeWithTag(writer, 3, value.preview_active_plan);
      PlanPreview.ADAPTER.encodeWithTag(writer, 4, value.preview_latest_completed_plan);
      FinancingRequestPreview.ADAPTER.encodeWithTag(writer, 5, value.preview_financing_request_in_review);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Customer decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.partner_id(ProtoAdapter.STRING.decode(reader)); break;
          // Each nested preview is decoded by its own adapter, which reads only that field's
          // bytes, so unknown tags inside it stay in the preview, not in the Customer.
          case 2: builder.preview_main_offer(OfferPreview.ADAPTER.decode(reader)); break;
          case 3: builder.preview_active_plan(PlanPreview.ADAPTER.decode(reader)); break;
          case 4: builder.preview_latest_completed_plan(PlanPreview.ADAPTER.decode(reader)); break;
          case 5: builder.preview_financing_request_in_review(FinancingRequestPreview.ADAPTER.decode(reader)); break;
          default: {
            // Tags above 5 are kept here as unknown bytes and written back by encode.
            reader.readUnknownField(tag);
          }
        }
      }
      // Closing the message collects the unknown tags met in the loop, and build hands them to the
      // constructor.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Customer redact(Customer value) {
      // newBuilder gives a builder holding the same previews; each non-null one is swapped for its
      // redacted form, and partner_id is kept as it is.
      Builder builder = value.newBuilder();
      if (builder.preview_main_offer != null) {
        builder.preview_main_offer = OfferPreview.ADAPTER.redact(builder.preview_main_offer);
      }
      if (builder.preview_active_plan != null) {
        builder.preview_active_plan = PlanPreview.ADAPTER.redact(builder.preview_active_plan);
      }
      if (builder.preview_latest_completed_plan != null) {
        builder.preview_latest_completed_plan = PlanPreview.ADAPTER.redact(builder.preview_latest_completed_plan);
      }
      if (builder.preview_financing_request_in_review != null) {
        builder.preview_financing_request_in_review = FinancingRequestPreview.ADAPTER.redact(builder.preview_financing_request_in_review);
      }
      // Unknown bytes at this level are cleared last; each nested redact has already cleared its
      // own.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
