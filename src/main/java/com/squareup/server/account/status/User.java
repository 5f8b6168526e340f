/*
 * Holds an immutable protocol-buffer message for an account user, plus four nested message types:
 * a locale, a receipt address, a merchant profile and a merchant key. Each type has a mutable
 * Builder and a ProtoAdapter. Data comes in through a Builder, or through an adapter's decode,
 * which reads tags into a Builder and calls build. Data goes out through encode, whose byte count
 * must equal encodedSize, or through the Parcelable CREATOR, which uses the same adapter. Every
 * type also offers populateDefaults, overlay and redaction, and both populateDefaults and overlay
 * hand back the same instance when nothing changes.
 */
package com.squareup.server.account.status;

import android.os.Parcelable;

import com.squareup.protos.common.CurrencyCode;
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

/**
 * Every field is final and any field may be null, which means absent on the wire. encode,
 * encodedSize and toString skip a null field, and equals and hashCode treat it as a null value. A
 * change is made by copying through newBuilder, editing and calling build. Both populateDefaults
 * and overlay work this way, and each returns the receiver itself when no field would change, so a
 * caller can detect "no change" by reference comparison.
 */
public final class User extends AndroidMessage<User, User.Builder> implements PopulatesDefaults<User>, OverlaysMessage<User> {
  /**
   * The one codec for User. It is declared before CREATOR on purpose: static fields initialise in
   * source order, and newCreator reads ADAPTER's value at that point, so swapping the two would
   * hand newCreator a null adapter.
   */
  public static final ProtoAdapter<User> ADAPTER = new UserAdapter();

  /**
   * Pinned at 0 so Java serialization's class-version check stays the same when members are added
   * or removed.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Android Parcelable factory built from ADAPTER, so a parcelled User is rebuilt by the same
   * decode shown in UserAdapter.
   */
  public static final Parcelable.Creator<User> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * The string defaults such as this one are declared for every string field, but populateDefaults
   * below never applies them, so a null string stays null after defaults are populated.
   */
  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_EMAIL = "";

  public static final String DEFAULT_TWITTER = "";

  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_WEBSITE = "";

  public static final String DEFAULT_SUBUNIT_NAME = "";

  /**
   * Applied by populateDefaults when mcc is null. It is the only numeric default User itself
   * fills.
   */
  public static final Integer DEFAULT_MCC = 0;

  public static final String DEFAULT_BUSINESS_ABN = "";

  public static final String DEFAULT_PROFILE_IMAGE_URL = "";

  public static final String DEFAULT_TOKEN = "";

  /**
   * Applied by populateDefaults when impersonating is null.
   */
  public static final Boolean DEFAULT_IMPERSONATING = false;

  public static final String DEFAULT_MERCHANT_TOKEN = "";

  public static final String DEFAULT_BUSINESS_TYPE = "";

  /**
   * Takes the value false by reading DEFAULT_IMPERSONATING. That constant is declared earlier, so
   * static initialisation has already set it when this line runs. Applied by populateDefaults when
   * is_new_merchant is null.
   */
  public static final Boolean DEFAULT_IS_NEW_MERCHANT = DEFAULT_IMPERSONATING;

  /**
   * Tag numbers in these annotations must match the numbers UserAdapter uses in encodedSize,
   * encode and decode. Changing one side alone makes decode file the value as an unknown field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  /**
   * Marked redacted. UserAdapter.redact sets it to null and toString prints a block placeholder in
   * place of its value. email, twitter, phone and website follow the same pattern.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String email;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String twitter;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String phone;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String website;

  /**
   * Not redacted, so it survives redact and toString prints its value.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String subunit_name;

  /**
   * Sent as INT32. A negative value costs ten value bytes on the wire, because INT32 varints are
   * sign-extended to 64 bits.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer mcc;

  /**
   * Nested message. redact keeps it but swaps in SquareLocale's redaction, which leaves its fields
   * as they are and drops only its unknown fields.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.server.account.status.User$SquareLocale#ADAPTER"
  )
  public final SquareLocale locale;

  /**
   * Redacted as a whole: UserAdapter.redact sets it to null instead of calling ReceiptAddress's
   * own redact, and toString masks it without descending into it.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.server.account.status.User$ReceiptAddress#ADAPTER",
      redacted = true
  )
  public final ReceiptAddress receipt_address;

  /**
   * Nested message with no redacted fields. redact passes it through MerchantProfile's adapter,
   * which only clears its unknown fields.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.server.account.status.User$MerchantProfile#ADAPTER"
  )
  public final MerchantProfile merchant_profile;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String business_abn;

  /**
   * Of the four nested types, the only one whose populateDefaults can return a different instance.
   * It is therefore the only nested field that can make User.populateDefaults rebuild for a nested
   * reason.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.server.account.status.User$MerchantKey#ADAPTER"
  )
  public final MerchantKey merchant_key;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String profile_image_url;

  /**
   * Not marked redacted, so it survives UserAdapter.redact and toString prints its value.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  /**
   * True, if this user is impersonating.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean impersonating;

  /**
   * Not redacted. It stays through redact and toString prints it plainly.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  /**
   * Not redacted, and populateDefaults never fills it, since DEFAULT_BUSINESS_TYPE is unused
   * there.
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String business_type;

  /**
   * Whether the merchant is a new seller.
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_new_merchant;

  /**
   * Reads every field from the builder once. Later edits to that builder do not reach this
   * instance. Nested messages are immutable, so sharing their references is enough. Unknown fields
   * go to the superclass, which returns them from unknownFields().
   */
  public User(User.Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = builder.id;
    this.name = builder.name;
    this.email = builder.email;
    this.twitter = builder.twitter;
    this.phone = builder.phone;
    this.website = builder.website;
    this.subunit_name = builder.subunit_name;
    this.mcc = builder.mcc;
    this.locale = builder.locale;
    this.receipt_address = builder.receipt_address;
    this.merchant_profile = builder.merchant_profile;
    this.business_abn = builder.business_abn;
    this.merchant_key = builder.merchant_key;
    this.profile_image_url = builder.profile_image_url;
    this.token = builder.token;
    this.impersonating = builder.impersonating;
    this.merchant_token = builder.merchant_token;
    this.business_type = builder.business_type;
    this.is_new_merchant = builder.is_new_merchant;
  }

  /**
   * Preloads every field and the unknown fields, so calling build on an unchanged builder yields a
   * User equal to this one. populateDefaults and overlay start from here through requireBuilder.
   */
  @Override
  public User.Builder newBuilder() {
    User.Builder builder = new User.Builder();
    builder.id = id;
    builder.name = name;
    builder.email = email;
    builder.twitter = twitter;
    builder.phone = phone;
    builder.website = website;
    builder.subunit_name = subunit_name;
    builder.mcc = mcc;
    builder.locale = locale;
    builder.receipt_address = receipt_address;
    builder.merchant_profile = merchant_profile;
    builder.business_abn = business_abn;
    builder.merchant_key = merchant_key;
    builder.profile_image_url = profile_image_url;
    builder.token = token;
    builder.impersonating = impersonating;
    builder.merchant_token = merchant_token;
    builder.business_type = business_type;
    builder.is_new_merchant = is_new_merchant;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity shortcut, which also covers comparing an instance with itself without walking all
    // 19 fields.
    if (other == this) return true;
    // instanceof is false for null, so equals(null) returns false without a separate check.
    if (!(other instanceof User)) return false;
    User o = (User) other;
    // Unknown fields take part in equality, so two Users with identical known fields but different
    // preserved unknown bytes are unequal. Internal.equals treats two nulls as equal. The && chain
    // stops at the first difference.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(email, o.email)
        && Internal.equals(twitter, o.twitter)
        && Internal.equals(phone, o.phone)
        && Internal.equals(website, o.website)
        && Internal.equals(subunit_name, o.subunit_name)
        && Internal.equals(mcc, o.mcc)
        && Internal.equals(locale, o.locale)
        && Internal.equals(receipt_address, o.receipt_address)
        && Internal.equals(merchant_profile, o.merchant_profile)
        && Internal.equals(business_abn, o.business_abn)
        && Internal.equals(merchant_key, o.merchant_key)
        && Internal.equals(profile_image_url, o.profile_image_url)
        && Internal.equals(token, o.token)
        && Internal.equals(impersonating, o.impersonating)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(business_type, o.business_type)
        && Internal.equals(is_new_merchant, o.is_new_merchant);
  }

  @Override
  public int hashCode() {
    // hashCode is the superclass's cache field, with 0 meaning "not yet computed". Caching holds
    // because every field is final. If the computed hash happens to be 0, it is recomputed on each
    // call, which costs time but gives the same answer.
    int result = hashCode;
    if (result != 0) return result;
    // Starts from the unknown-field hash h0 and folds in each field as result*37 plus that field's
    // hash, using 0 for null. Example: if only id is set, with hash 5, the value after id is
    // h0*37+5. Each of the 18 later fields then multiplies by 37 and adds 0, so the final value is
    // (h0*37+5)*37^18, truncated to int.
    result = unknownFields().hashCode();
    result = result * 37 + (id != null ? id.hashCode() : 0);
    result = result * 37 + (name != null ? name.hashCode() : 0);
    result = result * 37 + (email != null ? email.hashCode() : 0);
    result = result * 37 + (twitter != null ? twitter.hashCode() : 0);
    result = result * 37 + (phone != null ? phone.hashCode() : 0);
    result = result * 37 + (website != null ? website.hashCode() : 0);
    result = result * 37 + (subunit_name != null ? subunit_name.hashCode() : 0);
    result = result * 37 + (mcc != null ? mcc.hashCode() : 0);
    result = result * 37 + (locale != null ? locale.hashCode() : 0);
    result = result * 37 + (receipt_address != null ? receipt_address.hashCode() : 0);
    result = result * 37 + (merchant_profile != null ? merchant_profile.hashCode() : 0);
    result = result * 37 + (business_abn != null ? business_abn.hashCode() : 0);
    result = result * 37 + (merchant_key != null ? merchant_key.hashCode() : 0);
    result = result * 37 + (profile_image_url != null ? profile_image_url.hashCode() : 0);
    result = result * 37 + (token != null ? token.hashCode() : 0);
    result = result * 37 + (impersonating != null ? impersonating.hashCode() : 0);
    result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
    result = result * 37 + (business_type != null ? business_type.hashCode() : 0);
    result = result * 37 + (is_new_merchant != null ? is_new_merchant.hashCode() : 0);
    hashCode = result;
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and the final replace swaps the first
    // two characters for "User{". With only mcc = 7 set, the buffer is ", mcc=7" and the result is
    // "User{mcc=7}". With nothing set, the buffer is empty, StringBuilder.replace clamps the end
    // index to length 0, and the result is "User{}".
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    // For redacted fields, only the fact that the field is present is shown. A fixed block
    // placeholder stands where the value would be.
    if (name != null) builder.append(", name=\u2588\u2588");
    if (email != null) builder.append(", email=\u2588\u2588");
    if (twitter != null) builder.append(", twitter=\u2588\u2588");
    if (phone != null) builder.append(", phone=\u2588\u2588");
    if (website != null) builder.append(", website=\u2588\u2588");
    if (subunit_name != null) builder.append(", subunit_name=").append(subunit_name);
    if (mcc != null) builder.append(", mcc=").append(mcc);
    if (locale != null) builder.append(", locale=").append(locale);
    // Masked whole here instead of being printed through ReceiptAddress.toString, so not even
    // which address parts are set is revealed.
    if (receipt_address != null) builder.append(", receipt_address=\u2588\u2588");
    // Nested messages that are not redacted print through their own toString, producing nested
    // braces such as "MerchantProfile{...}" inside the User text.
    if (merchant_profile != null) builder.append(", merchant_profile=").append(merchant_profile);
    if (business_abn != null) builder.append(", business_abn=").append(business_abn);
    if (merchant_key != null) builder.append(", merchant_key=").append(merchant_key);
    if (profile_image_url != null) builder.append(", profile_image_url=").append(profile_image_url);
    if (token != null) builder.append(", token=").append(token);
    if (impersonating != null) builder.append(", impersonating=").append(impersonating);
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    if (business_type != null) builder.append(", business_type=").append(business_type);
    if (is_new_merchant != null) builder.append(", is_new_merchant=").append(is_new_merchant);
    return builder.replace(0, 2, "User{").append('}').toString();
  }

  @Override
  public User populateDefaults() {
    // Stays null until the first change, so an already-complete User returns without allocating a
    // builder.
    Builder Bdefaults = null;
    if (mcc == null) Bdefaults = requireBuilder(Bdefaults).mcc(DEFAULT_MCC);
    // A null nested message is left null: defaults are filled only inside sub-messages that are
    // present, never by creating new ones.
    if (locale != null) {
      SquareLocale maybeDefaultslocale = locale.populateDefaults();
      // Reference comparison. Nested populateDefaults returns the same instance when unchanged, so
      // only a genuinely rebuilt sub-message is swapped in.
      if (maybeDefaultslocale != locale) {
        Bdefaults = requireBuilder(Bdefaults).locale(maybeDefaultslocale);
      }
    }
    if (receipt_address != null) {
      ReceiptAddress maybeDefaultsreceipt_address = receipt_address.populateDefaults();
      if (maybeDefaultsreceipt_address != receipt_address) {
        Bdefaults = requireBuilder(Bdefaults).receipt_address(maybeDefaultsreceipt_address);
      }
    }
    if (merchant_profile != null) {
      MerchantProfile maybeDefaultsmerchant_profile = merchant_profile.populateDefaults();
      if (maybeDefaultsmerchant_profile != merchant_profile) {
        Bdefaults = requireBuilder(Bdefaults).merchant_profile(maybeDefaultsmerchant_profile);
      }
    }
    // SquareLocale, ReceiptAddress and MerchantProfile all return themselves from
    // populateDefaults, so of the four branches above only this one can actually set a builder
    // value.
    if (merchant_key != null) {
      MerchantKey maybeDefaultsmerchant_key = merchant_key.populateDefaults();
      if (maybeDefaultsmerchant_key != merchant_key) {
        Bdefaults = requireBuilder(Bdefaults).merchant_key(maybeDefaultsmerchant_key);
      }
    }
    if (impersonating == null) Bdefaults = requireBuilder(Bdefaults).impersonating(DEFAULT_IMPERSONATING);
    if (is_new_merchant == null) Bdefaults = requireBuilder(Bdefaults).is_new_merchant(DEFAULT_IS_NEW_MERCHANT);
    // Reaching here with no builder means no scalar needed a default and no nested message
    // changed, so the receiver itself is the answer.
    if (Bdefaults == null) return this;
    return Bdefaults.build();
  }

  @Override
  public User overlay(User we) {
    Builder Boverlay = null;
    if (we.id != null) Boverlay = requireBuilder(Boverlay).id(we.id);
    if (we.name != null) Boverlay = requireBuilder(Boverlay).name(we.name);
    if (we.email != null) Boverlay = requireBuilder(Boverlay).email(we.email);
    if (we.twitter != null) Boverlay = requireBuilder(Boverlay).twitter(we.twitter);
    if (we.phone != null) Boverlay = requireBuilder(Boverlay).phone(we.phone);
    if (we.website != null) Boverlay = requireBuilder(Boverlay).website(we.website);
    if (we.subunit_name != null) Boverlay = requireBuilder(Boverlay).subunit_name(we.subunit_name);
    if (we.mcc != null) Boverlay = requireBuilder(Boverlay).mcc(we.mcc);
    if (we.locale != null) Boverlay = requireBuilder(Boverlay).locale(we.locale);
    if (we.receipt_address != null) Boverlay = requireBuilder(Boverlay).receipt_address(we.receipt_address);
    if (we.merchant_profile != null) Boverlay = requireBuilder(Boverlay).merchant_profile(we.merchant_profile);
    if (we.business_abn != null) Boverlay = requireBuilder(Boverlay).business_abn(we.business_abn);
    if (we.merchant_key != null) Boverlay = requireBuilder(Boverlay).merchant_key(we.merchant_key);
    if (we.profile_image_url != null) Boverlay = requireBuilder(Boverlay).profile_image_url(we.profile_image_url);
    if (we.token != null) Boverlay = requireBuilder(Boverlay).token(we.token);
    if (we.impersonating != null) Boverlay = requireBuilder(Boverlay).impersonating(we.impersonating);
    if (we.merchant_token != null) Boverlay = requireBuilder(Boverlay).merchant_token(we.merchant_token);
    if (we.business_type != null) Boverlay = requireBuilder(Boverlay).business_type(we.business_type);
    if (we.is_new_merchant != null) Boverlay = requireBuilder(Boverlay).is_new_merchant(we.is_new_merchant);
    // Every field of we was null, so nothing changes and the receiver is returned as is.
    if (Boverlay == null) return this;
    return Boverlay.build();
  }

  /**
   * Creates the working builder from newBuilder on first use and returns the same one after that.
   * populateDefaults uses it as well, despite the parameter name. Each call site reassigns the
   * builder from the setter's return value, which is that same builder, so all edits land on one
   * copy.
   */
  private User.Builder requireBuilder(User.Builder Boverlay) {
    if (Boverlay == null) Boverlay = newBuilder();
    return Boverlay;
  }

  /**
   * Holds two optional country strings and a repeated currency list. equals, hashCode, toString
   * and overlay call methods on currency_codes without a null check, so a built instance needs a
   * non-null list; the Builder starts with an empty one. An empty list, not null, is what marks
   * the list as absent.
   */
  public static final class SquareLocale extends AndroidMessage<SquareLocale, SquareLocale.Builder> implements PopulatesDefaults<SquareLocale>, OverlaysMessage<SquareLocale> {
    /**
     * Declared before CREATOR for the same static-initialisation-order reason as User.ADAPTER.
     */
    public static final ProtoAdapter<SquareLocale> ADAPTER = new SquareLocaleAdapter();

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<SquareLocale> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Neither string default here is applied: populateDefaults in this class returns the receiver
     * unchanged.
     */
    public static final String DEFAULT_COUNTRY_CODE_GUESS = "";

    public static final String DEFAULT_COUNTRY_CODE = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String country_code_guess;

    /**
     * Country on file, if known
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String country_code;

    /**
     * Repeated enum field. Each occurrence of tag 3 in the input appends one element, in input
     * order.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.CurrencyCode#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<CurrencyCode> currency_codes;

    /**
     * Convenience form with no preserved unknown fields.
     */
    public SquareLocale(String country_code_guess, String country_code,
        List<CurrencyCode> currency_codes) {
      this(country_code_guess, country_code, currency_codes, ByteString.EMPTY);
    }

    public SquareLocale(String country_code_guess, String country_code,
        List<CurrencyCode> currency_codes, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.country_code_guess = country_code_guess;
      this.country_code = country_code;
      // The list is passed through Internal.immutableCopyOf together with the field name. The
      // methods below use the result directly, without null checks.
      this.currency_codes = Internal.immutableCopyOf("currency_codes", currency_codes);
    }

    @Override
    public SquareLocale.Builder newBuilder() {
      SquareLocale.Builder builder = new SquareLocale.Builder();
      builder.country_code_guess = country_code_guess;
      builder.country_code = country_code;
      // The builder gets its list through Internal.copyOf instead of being handed this message's
      // field reference.
      builder.currency_codes = Internal.copyOf(currency_codes);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SquareLocale)) return false;
      SquareLocale o = (SquareLocale) other;
      // Lists compare with List.equals, so order and duplicates matter. A list holding A then B
      // differs from one holding B then A, and A, A differs from a single A.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(country_code_guess, o.country_code_guess)
          && Internal.equals(country_code, o.country_code)
          && currency_codes.equals(o.currency_codes);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result != 0) return result;
      result = unknownFields().hashCode();
      result = result * 37 + (country_code_guess != null ? country_code_guess.hashCode() : 0);
      result = result * 37 + (country_code != null ? country_code.hashCode() : 0);
      // The list contributes its own hash, which depends on element order. There is no null guard,
      // unlike the two string fields.
      result = result * 37 + currency_codes.hashCode();
      hashCode = result;
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (country_code_guess != null) builder.append(", country_code_guess=").append(country_code_guess);
      if (country_code != null) builder.append(", country_code=").append(country_code);
      // An empty list is left out of the text, just as null scalars are. A locale with only
      // country_code "X" prints "SquareLocale{country_code=X}".
      if (!currency_codes.isEmpty()) builder.append(", currency_codes=").append(currency_codes);
      return builder.replace(0, 2, "SquareLocale{").append('}').toString();
    }

    @Override
    public SquareLocale overlay(SquareLocale we) {
      Builder Boverlay = null;
      if (we.country_code_guess != null) Boverlay = requireBuilder(Boverlay).country_code_guess(we.country_code_guess);
      if (we.country_code != null) Boverlay = requireBuilder(Boverlay).country_code(we.country_code);
      // An empty currency list in we counts as absent. So overlay can only replace the list with a
      // non-empty one, never clear it, and a non-empty list replaces the whole list rather than
      // appending to it.
      if (!we.currency_codes.isEmpty()) Boverlay = requireBuilder(Boverlay).currency_codes(we.currency_codes);
      if (Boverlay == null) return this;
      return Boverlay.build();
    }

    private SquareLocale.Builder requireBuilder(SquareLocale.Builder Boverlay) {
      if (Boverlay == null) Boverlay = newBuilder();
      return Boverlay;
    }

    @Override
    public SquareLocale populateDefaults() {
      return this;
    }

    /**
     * Mutable and unsynchronised staging area. Its fields are public so newBuilder can assign them
     * directly, and each setter returns this for chaining.
     */
    public static final class Builder extends Message.Builder<SquareLocale, SquareLocale.Builder> {
      public String country_code_guess;

      public String country_code;

      public List<CurrencyCode> currency_codes;

      /**
       * Starts with an empty mutable list, so decode can append elements with add() as tag-3
       * values arrive.
       */
      public Builder() {
        currency_codes = Internal.newMutableList();
      }

      public Builder country_code_guess(String country_code_guess) {
        this.country_code_guess = country_code_guess;
        return this;
      }

      /**
       * Country on file, if known
       */
      public Builder country_code(String country_code) {
        this.country_code = country_code;
        return this;
      }

      /**
       * Rejects a list with any null element before storing it. The list object itself is stored
       * as given, so the caller's later changes to it show up in the next build().
       */
      public Builder currency_codes(List<CurrencyCode> currency_codes) {
        Internal.checkElementsNotNull(currency_codes);
        this.currency_codes = currency_codes;
        return this;
      }

      @Override
      public SquareLocale build() {
        // Unknown fields collected on the builder, through decode or newBuilder, become part of
        // the new message here.
        return new SquareLocale(country_code_guess, country_code, currency_codes, super.buildUnknownFields());
      }
    }

    /**
     * LENGTH_DELIMITED is the wire type for embedded messages, which lets UserAdapter nest this
     * message under tag 9 with a length prefix.
     */
    private static final class SquareLocaleAdapter extends ProtoAdapter<SquareLocale> {
      public SquareLocaleAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SquareLocale.class);
      }

      @Override
      public int encodedSize(SquareLocale value) {
        // Must count exactly the bytes encode writes, field for field. When this message is
        // nested, the parent writes this number as the length prefix before the nested bytes, so
        // any mismatch corrupts the parent's framing. Null strings and an empty list add 0.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.country_code_guess)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.country_code)
            + CurrencyCode.ADAPTER.asRepeated().encodedSizeWithTag(3, value.currency_codes)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, SquareLocale value) throws IOException {
        // Writes fields in tag order, then the preserved unknown bytes. Null values and an empty
        // list write nothing.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country_code_guess);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.country_code);
        CurrencyCode.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.currency_codes);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public SquareLocale decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage returns a token that must be handed back to endMessageAndGetUnknownFields
        // after the loop. nextTag returns -1 at the end of this message's bytes.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If a tag repeats, the setter overwrites the earlier value, so the last occurrence
            // wins.
            case 1: builder.country_code_guess(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.country_code(ProtoAdapter.STRING.decode(reader)); break;
            case 3: {
              try {
                // Appends rather than setting, so all currencies in the input accumulate in order.
                builder.currency_codes.add(CurrencyCode.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // A number with no matching CurrencyCode constant becomes an unknown varint field
                // under tag 3 instead of failing the whole decode. Re-encoding then writes it
                // back, but after the known fields.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            default: {
              // Tags not listed above are captured by the reader and returned with the token after
              // the loop.
              reader.readUnknownField(tag);
            }
          }
        }
        // Combines the reader's captured unknown fields with those added inside the loop, such as
        // unrecognised currency numbers.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public SquareLocale redact(SquareLocale value) {
        // No SquareLocale field is marked redacted, so redaction keeps every value and drops only
        // the unknown fields.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Address block in which all eight fields are redacted strings. populateDefaults returns the
   * receiver, toString masks every value, and redact empties it completely.
   */
  public static final class ReceiptAddress extends AndroidMessage<ReceiptAddress, ReceiptAddress.Builder> implements PopulatesDefaults<ReceiptAddress>, OverlaysMessage<ReceiptAddress> {
    /**
     * Declared before CREATOR so that newCreator receives an initialised adapter.
     */
    public static final ProtoAdapter<ReceiptAddress> ADAPTER = new ReceiptAddressAdapter();

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<ReceiptAddress> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * The address string defaults are never applied: populateDefaults returns the receiver
     * unchanged.
     */
    public static final String DEFAULT_STREET1 = "";

    public static final String DEFAULT_STREET2 = "";

    public static final String DEFAULT_ADDRESS_LINE_3 = "";

    public static final String DEFAULT_CITY = "";

    public static final String DEFAULT_STATE = "";

    public static final String DEFAULT_POSTAL_CODE = "";

    public static final String DEFAULT_COUNTRY_CODE = "";

    public static final String DEFAULT_NAME = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final String street1;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final String street2;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final String address_line_3;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final String city;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final String state;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final String postal_code;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final String country_code;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    public final String name;

    public ReceiptAddress(String street1, String street2, String address_line_3, String city,
        String state, String postal_code, String country_code, String name) {
      // Convenience form with no preserved unknown fields.
      this(street1, street2, address_line_3, city, state, postal_code, country_code, name, ByteString.EMPTY);
    }

    public ReceiptAddress(String street1, String street2, String address_line_3, String city,
        String state, String postal_code, String country_code, String name, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.street1 = street1;
      this.street2 = street2;
      this.address_line_3 = address_line_3;
      this.city = city;
      this.state = state;
      this.postal_code = postal_code;
      this.country_code = country_code;
      this.name = name;
    }

    @Override
    public ReceiptAddress.Builder newBuilder() {
      ReceiptAddress.Builder builder = new ReceiptAddress.Builder();
      builder.street1 = street1;
      builder.street2 = street2;
      builder.address_line_3 = address_line_3;
      builder.city = city;
      builder.state = state;
      builder.postal_code = postal_code;
      builder.country_code = country_code;
      builder.name = name;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ReceiptAddress)) return false;
      ReceiptAddress o = (ReceiptAddress) other;
      // Same rules as User.equals: unknown bytes count, and two nulls match.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(street1, o.street1)
          && Internal.equals(street2, o.street2)
          && Internal.equals(address_line_3, o.address_line_3)
          && Internal.equals(city, o.city)
          && Internal.equals(state, o.state)
          && Internal.equals(postal_code, o.postal_code)
          && Internal.equals(country_code, o.country_code)
          && Internal.equals(name, o.name);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result != 0) return result;
      // Same 37-multiplier fold as User.hashCode, cached in the superclass field, with 0 meaning
      // not yet computed.
      result = unknownFields().hashCode();
      result = result * 37 + (street1 != null ? street1.hashCode() : 0);
      result = result * 37 + (street2 != null ? street2.hashCode() : 0);
      result = result * 37 + (address_line_3 != null ? address_line_3.hashCode() : 0);
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (postal_code != null ? postal_code.hashCode() : 0);
      result = result * 37 + (country_code != null ? country_code.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      hashCode = result;
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Every field is redacted, so the text shows only which parts are present. With street1 and
      // city set, the result lists "street1=" and "city=", each followed by the block placeholder,
      // inside "ReceiptAddress{...}".
      if (street1 != null) builder.append(", street1=\u2588\u2588");
      if (street2 != null) builder.append(", street2=\u2588\u2588");
      if (address_line_3 != null) builder.append(", address_line_3=\u2588\u2588");
      if (city != null) builder.append(", city=\u2588\u2588");
      if (state != null) builder.append(", state=\u2588\u2588");
      if (postal_code != null) builder.append(", postal_code=\u2588\u2588");
      if (country_code != null) builder.append(", country_code=\u2588\u2588");
      if (name != null) builder.append(", name=\u2588\u2588");
      return builder.replace(0, 2, "ReceiptAddress{").append('}').toString();
    }

    @Override
    public ReceiptAddress overlay(ReceiptAddress we) {
      Builder Boverlay = null;
      // Same rule as User.overlay. Any non-null string in we, including an empty one, replaces
      // this message's value, so an empty string can overwrite a real value even though null
      // cannot.
      if (we.street1 != null) Boverlay = requireBuilder(Boverlay).street1(we.street1);
      if (we.street2 != null) Boverlay = requireBuilder(Boverlay).street2(we.street2);
      if (we.address_line_3 != null) Boverlay = requireBuilder(Boverlay).address_line_3(we.address_line_3);
      if (we.city != null) Boverlay = requireBuilder(Boverlay).city(we.city);
      if (we.state != null) Boverlay = requireBuilder(Boverlay).state(we.state);
      if (we.postal_code != null) Boverlay = requireBuilder(Boverlay).postal_code(we.postal_code);
      if (we.country_code != null) Boverlay = requireBuilder(Boverlay).country_code(we.country_code);
      if (we.name != null) Boverlay = requireBuilder(Boverlay).name(we.name);
      if (Boverlay == null) return this;
      return Boverlay.build();
    }

    private ReceiptAddress.Builder requireBuilder(ReceiptAddress.Builder Boverlay) {
      if (Boverlay == null) Boverlay = newBuilder();
      return Boverlay;
    }

    @Override
    public ReceiptAddress populateDefaults() {
      return this;
    }

    public static final class Builder extends Message.Builder<ReceiptAddress, ReceiptAddress.Builder> {
      public String street1;

      public String street2;

      public String address_line_3;

      public String city;

      public String state;

      public String postal_code;

      public String country_code;

      public String name;

      /**
       * All fields start null, so a fresh builder builds the empty address.
       */
      public Builder() {
      }

      public Builder street1(String street1) {
        this.street1 = street1;
        return this;
      }

      public Builder street2(String street2) {
        this.street2 = street2;
        return this;
      }

      public Builder address_line_3(String address_line_3) {
        this.address_line_3 = address_line_3;
        return this;
      }

      public Builder city(String city) {
        this.city = city;
        return this;
      }

      public Builder state(String state) {
        this.state = state;
        return this;
      }

      public Builder postal_code(String postal_code) {
        this.postal_code = postal_code;
        return this;
      }

      public Builder country_code(String country_code) {
        this.country_code = country_code;
        return this;
      }

      public Builder name(String name) {
        this.name = name;
        return this;
      }

      @Override
      public ReceiptAddress build() {
        // Unknown fields collected on the builder become part of the built address.
        return new ReceiptAddress(street1, street2, address_line_3, city, state, postal_code, country_code, name, super.buildUnknownFields());
      }
    }

    private static final class ReceiptAddressAdapter extends ProtoAdapter<ReceiptAddress> {
      public ReceiptAddressAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ReceiptAddress.class);
      }

      @Override
      public int encodedSize(ReceiptAddress value) {
        // Must match encode byte for byte, because UserAdapter uses this size as the length prefix
        // under tag 10. Each set string costs 1 key byte, since tags 1 to 8 fit one byte, plus a
        // length varint and its UTF-8 bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.street1)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.street2)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.address_line_3)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.city)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, value.state)
            + ProtoAdapter.STRING.encodedSizeWithTag(6, value.postal_code)
            + ProtoAdapter.STRING.encodedSizeWithTag(7, value.country_code)
            + ProtoAdapter.STRING.encodedSizeWithTag(8, value.name)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ReceiptAddress value) throws IOException {
        // Tag order, then unknown bytes. Null strings write nothing.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.street1);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.street2);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.address_line_3);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.city);
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.state);
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.postal_code);
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.country_code);
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.name);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReceiptAddress decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // Same token protocol as SquareLocaleAdapter.decode. A repeated tag overwrites, so the
        // last value read wins.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.street1(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.street2(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.address_line_3(ProtoAdapter.STRING.decode(reader)); break;
            case 4: builder.city(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.state(ProtoAdapter.STRING.decode(reader)); break;
            case 6: builder.postal_code(ProtoAdapter.STRING.decode(reader)); break;
            case 7: builder.country_code(ProtoAdapter.STRING.decode(reader)); break;
            case 8: builder.name(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              // Unmodelled tags are kept by the reader and attached to the builder after the loop.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ReceiptAddress redact(ReceiptAddress value) {
        // Clears all eight fields and the unknown fields, so every ReceiptAddress redacts to the
        // empty message, which encodes to zero bytes. UserAdapter.redact does not call this; it
        // nulls the whole field instead.
        Builder builder = value.newBuilder();
        builder.street1 = null;
        builder.street2 = null;
        builder.address_line_3 = null;
        builder.city = null;
        builder.state = null;
        builder.postal_code = null;
        builder.country_code = null;
        builder.name = null;
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Three optional, unredacted strings. populateDefaults returns the receiver, toString prints
   * every value, and redact drops only unknown fields.
   */
  public static final class MerchantProfile extends AndroidMessage<MerchantProfile, MerchantProfile.Builder> implements PopulatesDefaults<MerchantProfile>, OverlaysMessage<MerchantProfile> {
    /**
     * Declared before CREATOR for the same initialisation-order reason as the other adapters.
     */
    public static final ProtoAdapter<MerchantProfile> ADAPTER = new MerchantProfileAdapter();

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<MerchantProfile> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * These string defaults are never applied: populateDefaults returns the receiver unchanged.
     */
    public static final String DEFAULT_CURATED_IMAGE_URL = "";

    public static final String DEFAULT_PRINTED_RECEIPT_IMAGE_URL = "";

    public static final String DEFAULT_CUSTOM_RECEIPT_TEXT = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String curated_image_url;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String printed_receipt_image_url;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String custom_receipt_text;

    public MerchantProfile(String curated_image_url, String printed_receipt_image_url,
        String custom_receipt_text) {
      // Convenience form with no preserved unknown fields.
      this(curated_image_url, printed_receipt_image_url, custom_receipt_text, ByteString.EMPTY);
    }

    public MerchantProfile(String curated_image_url, String printed_receipt_image_url,
        String custom_receipt_text, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.curated_image_url = curated_image_url;
      this.printed_receipt_image_url = printed_receipt_image_url;
      this.custom_receipt_text = custom_receipt_text;
    }

    @Override
    public MerchantProfile.Builder newBuilder() {
      MerchantProfile.Builder builder = new MerchantProfile.Builder();
      builder.curated_image_url = curated_image_url;
      builder.printed_receipt_image_url = printed_receipt_image_url;
      builder.custom_receipt_text = custom_receipt_text;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MerchantProfile)) return false;
      MerchantProfile o = (MerchantProfile) other;
      // Unknown bytes count toward equality, and two nulls match.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(curated_image_url, o.curated_image_url)
          && Internal.equals(printed_receipt_image_url, o.printed_receipt_image_url)
          && Internal.equals(custom_receipt_text, o.custom_receipt_text);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result != 0) return result;
      result = unknownFields().hashCode();
      result = result * 37 + (curated_image_url != null ? curated_image_url.hashCode() : 0);
      result = result * 37 + (printed_receipt_image_url != null ? printed_receipt_image_url.hashCode() : 0);
      result = result * 37 + (custom_receipt_text != null ? custom_receipt_text.hashCode() : 0);
      hashCode = result;
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // No field is redacted, so every present value is printed as is.
      if (curated_image_url != null) builder.append(", curated_image_url=").append(curated_image_url);
      if (printed_receipt_image_url != null) builder.append(", printed_receipt_image_url=").append(printed_receipt_image_url);
      if (custom_receipt_text != null) builder.append(", custom_receipt_text=").append(custom_receipt_text);
      return builder.replace(0, 2, "MerchantProfile{").append('}').toString();
    }

    @Override
    public MerchantProfile overlay(MerchantProfile we) {
      Builder Boverlay = null;
      // A non-null string in we replaces this message's value, and null keeps it. The result keeps
      // this message's unknown fields.
      if (we.curated_image_url != null) Boverlay = requireBuilder(Boverlay).curated_image_url(we.curated_image_url);
      if (we.printed_receipt_image_url != null) Boverlay = requireBuilder(Boverlay).printed_receipt_image_url(we.printed_receipt_image_url);
      if (we.custom_receipt_text != null) Boverlay = requireBuilder(Boverlay).custom_receipt_text(we.custom_receipt_text);
      if (Boverlay == null) return this;
      return Boverlay.build();
    }

    private MerchantProfile.Builder requireBuilder(MerchantProfile.Builder Boverlay) {
      if (Boverlay == null) Boverlay = newBuilder();
      return Boverlay;
    }

    @Override
    public MerchantProfile populateDefaults() {
      // No defaults apply here, so User.populateDefaults sees the same reference and does not
      // rebuild on this account.
      return this;
    }

    public static final class Builder extends Message.Builder<MerchantProfile, MerchantProfile.Builder> {
      public String curated_image_url;

      public String printed_receipt_image_url;

      public String custom_receipt_text;

      public Builder() {
      }

      public Builder curated_image_url(String curated_image_url) {
        this.curated_image_url = curated_image_url;
        return this;
      }

      public Builder printed_receipt_image_url(String printed_receipt_image_url) {
        this.printed_receipt_image_url = printed_receipt_image_url;
        return this;
      }

      public Builder custom_receipt_text(String custom_receipt_text) {
        this.custom_receipt_text = custom_receipt_text;
        return this;
      }

      @Override
      public MerchantProfile build() {
        // Unknown fields collected on the builder become part of the built profile.
        return new MerchantProfile(curated_image_url, printed_receipt_image_url, custom_receipt_text, super.buildUnknownFields());
      }
    }

    private static final class MerchantProfileAdapter extends ProtoAdapter<MerchantProfile> {
      public MerchantProfileAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MerchantProfile.class);
      }

      @Override
      public int encodedSize(MerchantProfile value) {
        // Must match encode exactly, because UserAdapter writes this size as the length prefix
        // under tag 11.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.curated_image_url)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.printed_receipt_image_url)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.custom_receipt_text)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MerchantProfile value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.curated_image_url);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.printed_receipt_image_url);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.custom_receipt_text);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public MerchantProfile decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Same token protocol and last-occurrence-wins behaviour as the other decoders.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.curated_image_url(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.printed_receipt_image_url(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.custom_receipt_text(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public MerchantProfile redact(MerchantProfile value) {
        // Nothing here is redacted, so only unknown fields are removed. All three strings survive
        // User redaction.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Holds an int32, an int64 and a string. It is the only nested type whose populateDefaults can
   * change anything, filling the two numbers with 0 and leaving key null.
   */
  public static final class MerchantKey extends AndroidMessage<MerchantKey, MerchantKey.Builder> implements PopulatesDefaults<MerchantKey>, OverlaysMessage<MerchantKey> {
    /**
     * Declared before CREATOR so that newCreator receives an initialised adapter.
     */
    public static final ProtoAdapter<MerchantKey> ADAPTER = new MerchantKeyAdapter();

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<MerchantKey> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Applied by populateDefaults when master_key_id is null.
     */
    public static final Integer DEFAULT_MASTER_KEY_ID = 0;

    /**
     * Applied by populateDefaults when timestamp is null.
     */
    public static final Long DEFAULT_TIMESTAMP = 0L;

    /**
     * Never applied: populateDefaults fills only the two numeric fields.
     */
    public static final String DEFAULT_KEY = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer master_key_id;

    /**
     * A 64-bit value boxed as Long. Sent as INT64, a plain varint, so larger magnitudes take more
     * bytes, up to ten.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long timestamp;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String key;

    public MerchantKey(Integer master_key_id, Long timestamp, String key) {
      // Convenience form with no preserved unknown fields.
      this(master_key_id, timestamp, key, ByteString.EMPTY);
    }

    public MerchantKey(Integer master_key_id, Long timestamp, String key, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.master_key_id = master_key_id;
      this.timestamp = timestamp;
      this.key = key;
    }

    @Override
    public MerchantKey.Builder newBuilder() {
      MerchantKey.Builder builder = new MerchantKey.Builder();
      builder.master_key_id = master_key_id;
      builder.timestamp = timestamp;
      builder.key = key;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof MerchantKey)) return false;
      MerchantKey o = (MerchantKey) other;
      // Integer and Long compare by value through Internal.equals, so two keys with numerically
      // equal fields are equal.
      return Internal.equals(unknownFields(), o.unknownFields())
          && Internal.equals(master_key_id, o.master_key_id)
          && Internal.equals(timestamp, o.timestamp)
          && Internal.equals(key, o.key);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result != 0) return result;
      result = unknownFields().hashCode();
      // Integer's hash is its value and Long's folds its high and low 32 bits, so timestamp 9
      // contributes 9.
      result = result * 37 + (master_key_id != null ? master_key_id.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (key != null ? key.hashCode() : 0);
      hashCode = result;
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (master_key_id != null) builder.append(", master_key_id=").append(master_key_id);
      if (timestamp != null) builder.append(", timestamp=").append(timestamp);
      // key is not redacted, so toString prints its full value.
      if (key != null) builder.append(", key=").append(key);
      return builder.replace(0, 2, "MerchantKey{").append('}').toString();
    }

    @Override
    public MerchantKey populateDefaults() {
      Builder Bdefaults = null;
      if (master_key_id == null) Bdefaults = requireBuilder(Bdefaults).master_key_id(DEFAULT_MASTER_KEY_ID);
      if (timestamp == null) Bdefaults = requireBuilder(Bdefaults).timestamp(DEFAULT_TIMESTAMP);
      if (Bdefaults == null) return this;
      return Bdefaults.build();
    }

    @Override
    public MerchantKey overlay(MerchantKey we) {
      Builder Boverlay = null;
      // Each non-null field of we replaces this message's value. A null in we keeps the current
      // one.
      if (we.master_key_id != null) Boverlay = requireBuilder(Boverlay).master_key_id(we.master_key_id);
      if (we.timestamp != null) Boverlay = requireBuilder(Boverlay).timestamp(we.timestamp);
      if (we.key != null) Boverlay = requireBuilder(Boverlay).key(we.key);
      if (Boverlay == null) return this;
      return Boverlay.build();
    }

    private MerchantKey.Builder requireBuilder(MerchantKey.Builder Boverlay) {
      if (Boverlay == null) Boverlay = newBuilder();
      return Boverlay;
    }

    public static final class Builder extends Message.Builder<MerchantKey, MerchantKey.Builder> {
      public Integer master_key_id;

      public Long timestamp;

      public String key;

      public Builder() {
      }

      public Builder master_key_id(Integer master_key_id) {
        this.master_key_id = master_key_id;
        return this;
      }

      public Builder timestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
      }

      public Builder key(String key) {
        this.key = key;
        return this;
      }

      @Override
      public MerchantKey build() {
        // Unknown fields collected on the builder become part of the built key.
        return new MerchantKey(master_key_id, timestamp, key, super.buildUnknownFields());
      }
    }

    private static final class MerchantKeyAdapter extends ProtoAdapter<MerchantKey> {
      public MerchantKeyAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MerchantKey.class);
      }

      @Override
      public int encodedSize(MerchantKey value) {
        // Must match encode exactly, because this becomes the length prefix under User tag 13.
        // Example: master_key_id -1 alone costs 1 key byte plus 10 value bytes, since INT32
        // sign-extends negatives, so 11 bytes in all. master_key_id 5 alone costs 2 bytes.
        return ProtoAdapter.INT32.encodedSizeWithTag(1, value.master_key_id)
            + ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.key)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, MerchantKey value) throws IOException {
        // Tag order, then unknown bytes. Null values write nothing.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.master_key_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.key);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public MerchantKey decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Same token protocol as the other decoders. A repeated tag overwrites, so the last value
        // read wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.master_key_id(ProtoAdapter.INT32.decode(reader)); break;
            case 2: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
            case 3: builder.key(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public MerchantKey redact(MerchantKey value) {
        // No field is redacted, so redaction drops only unknown fields. master_key_id, timestamp
        // and key all survive User redaction.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable staging area for User. Its fields are public, so newBuilder and UserAdapter.redact
   * assign them directly, and each setter returns the same builder. No setter checks its value,
   * and any field may be left null.
   */
  public static final class Builder extends Message.Builder<User, User.Builder> {
    public String id;

    public String name;

    public String email;

    public String twitter;

    public String phone;

    public String website;

    public String subunit_name;

    public Integer mcc;

    public SquareLocale locale;

    public ReceiptAddress receipt_address;

    public MerchantProfile merchant_profile;

    public String business_abn;

    public MerchantKey merchant_key;

    public String profile_image_url;

    public String token;

    public Boolean impersonating;

    public String merchant_token;

    public String business_type;

    public Boolean is_new_merchant;

    public Builder() {
    }

    public User.Builder id(String id) {
      this.id = id;
      return this;
    }

    public User.Builder name(String name) {
      this.name = name;
      return this;
    }

    public User.Builder email(String email) {
      this.email = email;
      return this;
    }

    public User.Builder twitter(String twitter) {
      this.twitter = twitter;
      return this;
    }

    public User.Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public User.Builder website(String website) {
      this.website = website;
      return this;
    }

    public User.Builder subunit_name(String subunit_name) {
      this.subunit_name = subunit_name;
      return this;
    }

    public User.Builder mcc(Integer mcc) {
      this.mcc = mcc;
      return this;
    }

    public User.Builder locale(SquareLocale locale) {
      this.locale = locale;
      return this;
    }

    public User.Builder receipt_address(ReceiptAddress receipt_address) {
      this.receipt_address = receipt_address;
      return this;
    }

    public User.Builder merchant_profile(MerchantProfile merchant_profile) {
      this.merchant_profile = merchant_profile;
      return this;
    }

    public User.Builder business_abn(String business_abn) {
      this.business_abn = business_abn;
      return this;
    }

    public User.Builder merchant_key(MerchantKey merchant_key) {
      this.merchant_key = merchant_key;
      return this;
    }

    public User.Builder profile_image_url(String profile_image_url) {
      this.profile_image_url = profile_image_url;
      return this;
    }

    public User.Builder token(String token) {
      this.token = token;
      return this;
    }

    /**
     * True, if this user is impersonating.
     */
    public User.Builder impersonating(Boolean impersonating) {
      this.impersonating = impersonating;
      return this;
    }

    public User.Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public User.Builder business_type(String business_type) {
      this.business_type = business_type;
      return this;
    }

    /**
     * Whether the merchant is a new seller.
     */
    public User.Builder is_new_merchant(Boolean is_new_merchant) {
      this.is_new_merchant = is_new_merchant;
      return this;
    }

    @Override
    public User build() {
      // Hands itself to the User constructor, which reads each field once, together with the
      // unknown fields collected through addUnknownField(s).
      return new User(this, super.buildUnknownFields());
    }
  }

  /**
   * Codec for the top-level message. It handles scalars itself and delegates the nested messages
   * at tags 9, 10, 11 and 13 to their own ADAPTERs.
   */
  private static final class UserAdapter extends ProtoAdapter<User> {
    public UserAdapter() {
      // LENGTH_DELIMITED lets a User be embedded in an enclosing message with a length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, User.class);
    }

    @Override
    public int encodedSize(User value) {
      // Sums each field's tagged size, with 0 for null, plus the unknown bytes. Example: a User
      // with only id "ab" costs 1 key byte, 1 length byte and 2 data bytes, 4 in all. Tags 16 to
      // 19 need two-byte keys, so impersonating true alone costs 3 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.email)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.twitter)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.phone)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.website)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.subunit_name)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.mcc)
          + SquareLocale.ADAPTER.encodedSizeWithTag(9, value.locale)
          + ReceiptAddress.ADAPTER.encodedSizeWithTag(10, value.receipt_address)
          + MerchantProfile.ADAPTER.encodedSizeWithTag(11, value.merchant_profile)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.business_abn)
          + MerchantKey.ADAPTER.encodedSizeWithTag(13, value.merchant_key)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.profile_image_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(15, value.token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.impersonating)
          + ProtoAdapter.STRING.encodedSizeWithTag(17, value.merchant_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(18, value.business_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.is_new_merchant)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, User value) throws IOException {
      // Writes fields in tag order, and nested messages with their length prefixes. This must stay
      // in step with encodedSize, field for field.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.twitter);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.phone);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.website);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.subunit_name);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.mcc);
      SquareLocale.ADAPTER.encodeWithTag(writer, 9, value.locale);
      ReceiptAddress.ADAPTER.encodeWithTag(writer, 10, value.receipt_address);
      MerchantProfile.ADAPTER.encodeWithTag(writer, 11, value.merchant_profile);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.business_abn);
      MerchantKey.ADAPTER.encodeWithTag(writer, 13, value.merchant_key);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.profile_image_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 15, value.token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.impersonating);
      ProtoAdapter.STRING.encodeWithTag(writer, 17, value.merchant_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 18, value.business_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.is_new_merchant);
      // Unknown fields go last, after every known field, so a decode-then-encode cycle can move
      // them relative to where they sat in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public User decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage's token must be passed to endMessageAndGetUnknownFields once nextTag returns
      // -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.twitter(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.website(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.subunit_name(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.mcc(ProtoAdapter.INT32.decode(reader)); break;
          // The nested adapter decodes the whole sub-message. If tag 9 appears twice, the second
          // locale replaces the first rather than merging into it. Tags 10, 11 and 13 behave the
          // same.
          case 9: builder.locale(SquareLocale.ADAPTER.decode(reader)); break;
          case 10: builder.receipt_address(ReceiptAddress.ADAPTER.decode(reader)); break;
          case 11: builder.merchant_profile(MerchantProfile.ADAPTER.decode(reader)); break;
          case 12: builder.business_abn(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.merchant_key(MerchantKey.ADAPTER.decode(reader)); break;
          case 14: builder.profile_image_url(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          // Booleans arrive as varints through the BOOL adapter and are stored boxed. Absence
          // stays null until populateDefaults fills it.
          case 16: builder.impersonating(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 18: builder.business_type(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.is_new_merchant(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unmodelled tags are captured by the reader and attached after the loop, so they
            // survive re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public User redact(User value) {
      Builder builder = value.newBuilder();
      builder.name = null;
      builder.email = null;
      builder.twitter = null;
      builder.phone = null;
      builder.website = null;
      // Guarded because the nested redact calls newBuilder on its argument and would throw on
      // null. An absent sub-message stays null.
      if (builder.locale != null) builder.locale = SquareLocale.ADAPTER.redact(builder.locale);
      // Dropped outright because every ReceiptAddress field is redacted. Keeping it would only
      // leave an empty sub-message.
      builder.receipt_address = null;
      if (builder.merchant_profile != null) builder.merchant_profile = MerchantProfile.ADAPTER.redact(builder.merchant_profile);
      if (builder.merchant_key != null) builder.merchant_key = MerchantKey.ADAPTER.redact(builder.merchant_key);
      // Cleared so that no unmodelled bytes survive into the redacted copy. Each nested adapter
      // does the same for its own level.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
