package com.squareup.server.account.status.features;

import android.os.Parcelable;

import com.squareup.server.account.status.AndroidNavigationLogs;
import com.squareup.server.account.status.Eventstream;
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

/**
 * Holds one optional submessage per feature area, each under its own tag. Any of them is null when
 * absent from the encoded data.
 */
public final class FlagsAndPermissions
    extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER =
      new ProtoAdapter_FlagsAndPermissions();

  /**
   * The tag number is this field's identity on the wire. The Java name can change freely, but
   * changing the tag breaks reading data written with the old one. Adapter strings name nested
   * classes with $, their binary name, so renaming a nested class means updating the string too.
   */
  @WireField(
      tag = 207,
      adapter = "com.squareup.server.account.status.AndroidNavigationLogs#ADAPTER"
  )
  public final AndroidNavigationLogs androidnavigationlogs;

  @WireField(
      tag = 130,
      adapter = "com.squareup.server.account.status.features.Cardreaders#ADAPTER"
  )
  public final Cardreaders cardreaders;

  @WireField(
      tag = 127,
      adapter = "com.squareup.server.account.status.features.Catalog#ADAPTER"
  )
  public final Catalog catalog;

  @WireField(
      tag = 144,
      adapter = "com.squareup.server.account.status.features.Consent#ADAPTER"
  )
  public final Consent consent;

  @WireField(
      tag = 202,
      adapter = "com.squareup.server.account.status.features.Conversations#ADAPTER"
  )
  public final Conversations conversations;

  @WireField(
      tag = 133,
      adapter = "com.squareup.server.account.status.features.Crm#ADAPTER"
  )
  public final Crm crm;

  @WireField(
      tag = 137,
      adapter = "com.squareup.server.account.status.features.Deposits#ADAPTER"
  )
  public final Deposits deposits;

  @WireField(
      tag = 204,
      adapter = "com.squareup.server.account.status.Eventstream#ADAPTER"
  )
  public final Eventstream eventstream;

  @WireField(
      tag = 140,
      adapter = "com.squareup.server.account.status.features.Giftcard#ADAPTER"
  )
  public final Giftcard giftcard;

  @WireField(
      tag = 208,
      adapter = "com.squareup.server.account.status.features.Inventory#ADAPTER"
  )
  public final Inventory inventory;

  @WireField(
      tag = 136,
      adapter = "com.squareup.server.account.status.features.Invoices#ADAPTER"
  )
  public final Invoices invoices;

  @WireField(
      tag = 129,
      adapter = "com.squareup.server.account.status.features.Loyalty#ADAPTER"
  )
  public final Loyalty loyalty;

  @WireField(
      tag = 132,
      adapter = "com.squareup.server.account.status.features.Onboard#ADAPTER"
  )
  public final Onboard onboard;

  @WireField(
      tag = 141,
      adapter = "com.squareup.server.account.status.features.PaymentFlow#ADAPTER"
  )
  public final PaymentFlow paymentflow;

  @WireField(
      tag = 148,
      adapter = "com.squareup.server.account.status.features.Pos#ADAPTER"
  )
  public final Pos pos;

  @WireField(
      tag = 135,
      adapter = "com.squareup.server.account.status.features.RegEx#ADAPTER"
  )
  public final RegEx regex;

  @WireField(
      tag = 134,
      adapter = "com.squareup.server.account.status.features.Reports#ADAPTER"
  )
  public final Reports reports;

  @WireField(
      tag = 142,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Employee#ADAPTER"
  )
  public final Employee employee;

  @WireField(
      tag = 145,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Terminal#ADAPTER"
  )
  public final Terminal terminal;

  @WireField(
      tag = 147,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Timecards#ADAPTER"
  )
  public final Timecards timecards;

  @WireField(
      tag = 149,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Devplatmobile#ADAPTER"
  )
  public final Devplatmobile devplatmobile;

  @WireField(
      tag = 153,
      adapter = "com.squareup.server.account.status.features.Bizbank#ADAPTER"
  )
  public final Bizbank bizbank;

  @WireField(
      tag = 154,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Fees#ADAPTER"
  )
  public final Fees fees;

  @WireField(
      tag = 156,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$ReaderFw#ADAPTER"
  )
  public final ReaderFw readerfw;

  @WireField(
      tag = 157,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Support#ADAPTER"
  )
  public final Support support;

  @WireField(
      tag = 158,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Billing#ADAPTER"
  )
  public final Billing billing;

  @WireField(
      tag = 159,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Items#ADAPTER"
  )
  public final Items items;

  @WireField(
      tag = 160,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$SquareDevice#ADAPTER"
  )
  public final SquareDevice squaredevice;

  @WireField(
      tag = 162,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$EmployeeJobs#ADAPTER"
  )
  public final EmployeeJobs employeejobs;

  @WireField(
      tag = 164,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Restaurants#ADAPTER"
  )
  public final Restaurants restaurants;

  @WireField(
      tag = 168,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Appointments#ADAPTER"
  )
  public final Appointments appointments;

  private static final class ProtoAdapter_FlagsAndPermissions
      extends ProtoAdapter<FlagsAndPermissions> {

    /**
     * Redacts each present submessage through its own adapter, then drops this message's unknown
     * fields. Absent submessages stay null rather than being replaced by empty ones.
     */
    @Override
    public FlagsAndPermissions redact(FlagsAndPermissions value) {
      Builder builder = value.newBuilder();
      if (builder.appointments != null) {
        builder.appointments = Appointments.ADAPTER.redact(builder.appointments);
      }
      if (builder.restaurants != null) {
        builder.restaurants = Restaurants.ADAPTER.redact(builder.restaurants);
      }
      if (builder.employeejobs != null) {
        builder.employeejobs = EmployeeJobs.ADAPTER.redact(builder.employeejobs);
      }
      if (builder.squaredevice != null) {
        builder.squaredevice = SquareDevice.ADAPTER.redact(builder.squaredevice);
      }
      if (builder.items != null) {
        builder.items = Items.ADAPTER.redact(builder.items);
      }
      if (builder.billing != null) {
        builder.billing = Billing.ADAPTER.redact(builder.billing);
      }
      if (builder.support != null) {
        builder.support = Support.ADAPTER.redact(builder.support);
      }
      if (builder.fees != null) {
        builder.fees = Fees.ADAPTER.redact(builder.fees);
      }
      if (builder.readerfw != null) {
        builder.readerfw = ReaderFw.ADAPTER.redact(builder.readerfw);
      }
      if (builder.devplatmobile != null) {
        builder.devplatmobile = Devplatmobile.ADAPTER.redact(builder.devplatmobile);
      }
      if (builder.timecards != null) {
        builder.timecards = Timecards.ADAPTER.redact(builder.timecards);
      }
      if (builder.terminal != null) {
        builder.terminal = Terminal.ADAPTER.redact(builder.terminal);
      }
      if (builder.employee != null) {
        builder.employee = Employee.ADAPTER.redact(builder.employee);
      }
      if (builder.consent != null) {
        builder.consent = Consent.ADAPTER.redact(builder.consent);
      }
      if (builder.paymentflow != null) {
        builder.paymentflow = PaymentFlow.ADAPTER.redact(builder.paymentflow);
      }
      if (builder.catalog != null) {
        builder.catalog = Catalog.ADAPTER.redact(builder.catalog);
      }
      if (builder.loyalty != null) {
        builder.loyalty = Loyalty.ADAPTER.redact(builder.loyalty);
      }
      if (builder.cardreaders != null) {
        builder.cardreaders = Cardreaders.ADAPTER.redact(builder.cardreaders);
      }
      if (builder.onboard != null) {
        builder.onboard = Onboard.ADAPTER.redact(builder.onboard);
      }
      if (builder.crm != null) {
        builder.crm = Crm.ADAPTER.redact(builder.crm);
      }
      if (builder.reports != null) {
        builder.reports = Reports.ADAPTER.redact(builder.reports);
      }
      if (builder.regex != null) {
        builder.regex = RegEx.ADAPTER.redact(builder.regex);
      }
      if (builder.invoices != null) {
        builder.invoices = Invoices.ADAPTER.redact(builder.invoices);
      }
      if (builder.deposits != null) {
        builder.deposits = Deposits.ADAPTER.redact(builder.deposits);
      }
      if (builder.giftcard != null) {
        builder.giftcard = Giftcard.ADAPTER.redact(builder.giftcard);
      }
      if (builder.pos != null) {
        builder.pos = Pos.ADAPTER.redact(builder.pos);
      }
      if (builder.bizbank != null) {
        builder.bizbank = Bizbank.ADAPTER.redact(builder.bizbank);
      }
      if (builder.discount != null) {
        builder.discount = Discount.ADAPTER.redact(builder.discount);
      }
      if (builder.spoc != null) {
        builder.spoc = SPoC.ADAPTER.redact(builder.spoc);
      }
      if (builder.retailer != null) {
        builder.retailer = Retailer.ADAPTER.redact(builder.retailer);
      }
      if (builder.prices != null) {
        builder.prices = Prices.ADAPTER.redact(builder.prices);
      }
      if (builder.orderhub != null) {
        builder.orderhub = OrderHub.ADAPTER.redact(builder.orderhub);
      }
      if (builder.payments != null) {
        builder.payments = Payments.ADAPTER.redact(builder.payments);
      }
      if (builder.ecom != null) {
        builder.ecom = Ecom.ADAPTER.redact(builder.ecom);
      }
      if (builder.printers != null) {
        builder.printers = Printers.ADAPTER.redact(builder.printers);
      }
      if (builder.capital != null) {
        builder.capital = Capital.ADAPTER.redact(builder.capital);
      }
      if (builder.inventory != null) {
        builder.inventory = Inventory.ADAPTER.redact(builder.inventory);
      }
      if (builder.marketing != null) {
        builder.marketing = Marketing.ADAPTER.redact(builder.marketing);
      }
      if (builder.conversations != null) {
        builder.conversations = Conversations.ADAPTER.redact(builder.conversations);
      }
      if (builder.eventstream != null) {
        builder.eventstream = Eventstream.ADAPTER.redact(builder.eventstream);
      }
      if (builder.auth != null) {
        builder.auth = Auth.ADAPTER.redact(builder.auth);
      }
      if (builder.externalpayments != null) {
        builder.externalpayments = ExternalPayments.ADAPTER.redact(builder.externalpayments);
      }
      if (builder.ackpush != null) {
        builder.ackpush = AckPush.ADAPTER.redact(builder.ackpush);
      }
      if (builder.kds != null) {
        builder.kds = Kds.ADAPTER.redact(builder.kds);
      }
      if (builder.androidnavigationlogs != null) {
        builder.androidnavigationlogs =
            AndroidNavigationLogs.ADAPTER.redact(builder.androidnavigationlogs);
      }
      if (builder.regis != null) {
        builder.regis = Regis.ADAPTER.redact(builder.regis);
      }
      if (builder.coupons != null) {
        builder.coupons = Coupons.ADAPTER.redact(builder.coupons);
      }
      if (builder.identities != null) {
        builder.identities = Identities.ADAPTER.redact(builder.identities);
      }
      if (builder.buyersubs != null) {
        builder.buyersubs = BuyerSubscriptions.ADAPTER.redact(builder.buyersubs);
      }
      if (builder.addons != null) {
        builder.addons = Addons.ADAPTER.redact(builder.addons);
      }
      if (builder.banking != null) {
        builder.banking = Banking.ADAPTER.redact(builder.banking);
      }
      if (builder.orderssdk != null) {
        builder.orderssdk = OrdersSdk.ADAPTER.redact(builder.orderssdk);
      }
      if (builder.bbqualifier != null) {
        builder.bbqualifier = BbQualifier.ADAPTER.redact(builder.bbqualifier);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Addons
      extends AndroidMessage<Addons, Addons.Builder>
      implements PopulatesDefaults<Addons>, OverlaysMessage<Addons> {

    public static final ProtoAdapter<Addons> ADAPTER = new ProtoAdapter_Addons();

    private static final long serialVersionUID = 0L;

    /**
     * ADAPTER must stay declared above this line. Static fields initialise in order, so moving
     * CREATOR first would hand newCreator a null adapter.
     */
    public static final Parcelable.Creator<Addons> CREATOR = newCreator(ADAPTER);

    /**
     * Applied only by populateDefaults. Until then the field stays null, and null means the value
     * was not present.
     */
    public static final Boolean DEFAULT_CAN_USE_NEW_ADD_ON_INSTALLATION_FLOW = false;

    /**
     * Set when the feature to use the new add-on installation flow should be enabled.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_use_new_add_on_installation_flow;

    /**
     * Starts with no unknown fields.
     */
    public Addons(Boolean can_use_new_add_on_installation_flow) {
      this(can_use_new_add_on_installation_flow, ByteString.EMPTY);
    }

    /**
     * The flag may be null, meaning not present.
     */
    public Addons(Boolean can_use_new_add_on_installation_flow, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.can_use_new_add_on_installation_flow = can_use_new_add_on_installation_flow;
    }

    @Override
    public Addons.Builder newBuilder() {
      Builder builder = new Builder();
      builder.can_use_new_add_on_installation_flow = can_use_new_add_on_installation_flow;
      // Copying unknown fields keeps unrecognised data through a newBuilder and build round trip.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Addons)) return false;
      Addons o = (Addons) other;
      // Unknown fields take part in equality, so two messages with the same flag but different
      // unrecognised bytes are not equal. Internal.equals treats two nulls as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(can_use_new_add_on_installation_flow, o.can_use_new_add_on_installation_flow);
    }

    @Override
    public int hashCode() {
      // The hash is computed once and cached in hashCode, where zero means not yet computed. A
      // message whose hash really is zero is therefore recomputed on every call. For example,
      // unknown fields hashing to 2 and a true flag give 2 * 37 + 1231 = 1305.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode() * 37;
        result += (can_use_new_add_on_installation_flow != null ? can_use_new_add_on_installation_flow.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (can_use_new_add_on_installation_flow != null) builder.append(", can_use_new_add_on_installation_flow=").append(can_use_new_add_on_installation_flow);
      // Each present field appended a leading ", ", and replacing the first two characters swaps
      // it for the class prefix. With the flag true the result is
      // "Addons{can_use_new_add_on_installation_flow=true}". With nothing set, the empty buffer
      // becomes "Addons{}".
      return builder.replace(0, 2, "Addons{").append('}').toString();
    }

    /**
     * Fills only fields that are still null, so an explicit true or false is never replaced.
     * Unknown fields are carried over, and this same instance is returned when nothing was
     * missing.
     */
    @Override
    public Addons populateDefaults() {
      Builder builder = null;
      if (this.can_use_new_add_on_installation_flow == null) {
        builder = requireBuilder(builder).can_use_new_add_on_installation_flow(DEFAULT_CAN_USE_NEW_ADD_ON_INSTALLATION_FLOW);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Fields set in overlay replace this message's values, and a null in overlay keeps the current
     * value. The result keeps this message's unknown fields, not the overlay's. When overlay sets
     * nothing, this same instance is returned. overlay must not be null.
     */
    @Override
    public Addons overlay(Addons overlay) {
      Builder builder = null;
      if (overlay.can_use_new_add_on_installation_flow != null) {
        builder = requireBuilder(builder).can_use_new_add_on_installation_flow(overlay.can_use_new_add_on_installation_flow);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder only for the first field that needs changing, so the unchanged path
     * allocates nothing.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    /**
     * Setters return the builder so calls can be chained. Nothing is validated until build, and
     * build accepts a null flag.
     */
    public static final class Builder extends Message.Builder<Addons, Builder> {
      public Boolean can_use_new_add_on_installation_flow;

      public Builder can_use_new_add_on_installation_flow(Boolean can_use_new_add_on_installation_flow) {
        this.can_use_new_add_on_installation_flow = can_use_new_add_on_installation_flow;
        return this;
      }

      @Override
      public Addons build() {
        // Passes the builder's collected unknown fields, including those added by newBuilder or
        // decode.
        return new Addons(can_use_new_add_on_installation_flow, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Addons extends ProtoAdapter<Addons> {
      public ProtoAdapter_Addons() {
        super(FieldEncoding.LENGTH_DELIMITED, Addons.class);
      }

      /**
       * This must agree byte for byte with encode. A null flag adds nothing. A set flag costs two
       * bytes, one for the key of tag 1 and one for the varint value, plus the raw length of any
       * unknown fields.
       */
      @Override
      public int encodedSize(Addons value) {
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_use_new_add_on_installation_flow)
          + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Addons value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_use_new_add_on_installation_flow);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Addons decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The same token must be handed to endMessageAndGetUnknownFields below, which closes this
        // nested message.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. If tag 1 appears more than once, the last
        // value wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.can_use_new_add_on_installation_flow(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Unrecognised tags are kept rather than dropped, so re-encoding this message
              // reproduces fields this class does not know.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Addons has no field marked for redaction, so redacting only drops the unknown fields.
       */
      @Override
      public Addons redact(Addons value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
