/*
 * Defines an immutable protocol-buffer employee record on the Wire runtime, with two nested
 * messages for a passcode credential and an open timecard. Instances come from a Builder, either
 * set up directly or filled by the adapter's decode, which reads tagged fields into a fresh
 * Builder and then calls build. encode and encodedSize walk the same tags in ascending order and
 * append any unknown bytes kept from decoding. newBuilder turns an instance back into a Builder,
 * and populateDefaults, overlay and redact use it to return a changed copy, or the same instance
 * when nothing changes. All three message types follow this one pattern.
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

/**
 * Every field is public final and set once in the constructor, so an instance does not change
 * after build. Any edit goes through newBuilder and yields a new object. A new field has to be
 * added to both constructors, the Builder, equals, hashCode, toString, all three codec methods,
 * and where it applies to populateDefaults, overlay and redact.
 */
public final class EmployeesEntity extends AndroidMessage<EmployeesEntity, EmployeesEntity.Builder> implements PopulatesDefaults<EmployeesEntity>, OverlaysMessage<EmployeesEntity> {
  private static final long serialVersionUID = 0L;

  /**
   * Shared codec for this type. It is declared before CREATOR because static fields initialise in
   * declaration order, and newCreator would receive null if the two lines were swapped.
   */
  public static final ProtoAdapter<EmployeesEntity> ADAPTER = new ProtoAdapter_EmployeesEntity();

  /**
   * Parcelable factory derived from ADAPTER, so Android parcelling goes through the same proto
   * codec as every other encode and decode.
   */
  public static final Parcelable.Creator<EmployeesEntity> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * populateDefaults fills only the Boolean and nested-message fields, so a string field such as
   * this one stays null when it is absent.
   */
  public static final String DEFAULT_FIRST_NAME = "";

  public static final String DEFAULT_LAST_NAME = "";

  public static final String DEFAULT_EMPLOYEE_NUMBER = "";

  public static final String DEFAULT_TOKEN = "";

  /**
   * This and the four other Boolean defaults are all false. populateDefaults writes them into any
   * Boolean field that is still null.
   */
  public static final Boolean DEFAULT_ACTIVE = false;

  public static final Boolean DEFAULT_CAN_ACCESS_REGISTER_WITH_PASSCODE = false;

  public static final Boolean DEFAULT_CAN_TRACK_TIME = false;

  public static final Boolean DEFAULT_IS_ACCOUNT_OWNER = false;

  public static final Boolean DEFAULT_IS_OWNER = false;

  public static final String DEFAULT_ACTIVE_BADGE_PAIRING_UUID = "";

  /**
   * Fields are declared out of tag order. The wire format follows only the tag numbers, which the
   * adapter below repeats by hand, so a tag must match in the annotation, encode, encodedSize and
   * decode.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean active;

  /**
   * Marked redacted, so the adapter's redact sets this field to null and toString prints a mask in
   * place of the value.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String first_name;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_track_time;

  /**
   * Null when the sender left it out. populateDefaults, overlay and redact each treat a present
   * value as a whole nested message.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.server.account.status.EmployeesEntity$PasscodeOnlyCredential#ADAPTER"
  )
  public final PasscodeOnlyCredential passcode_only_credential;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_owner;

  @WireField(
      tag = 10,
      adapter = "com.squareup.server.account.status.EmployeesEntity$CurrentTimecard#ADAPTER"
  )
  public final CurrentTimecard current_timecard;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String last_name;

  /**
   * Repeated field passed through Internal.immutableCopyOf in the constructor. equals, hashCode,
   * toString and overlay call methods on it without a null check, so an empty list, not null,
   * stands for absent.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> permissions;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_number;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_account_owner;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> employee_role_tokens;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_access_register_with_passcode;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String active_badge_pairing_uuid;

  /**
   * Convenience form for callers that have no unknown fields. It delegates with ByteString.EMPTY.
   */
  public EmployeesEntity(String first_name, String last_name, String employee_number, String token,
      Boolean active, PasscodeOnlyCredential passcode_only_credential, List<String> permissions,
      Boolean can_access_register_with_passcode, Boolean can_track_time,
      CurrentTimecard current_timecard, Boolean is_account_owner, Boolean is_owner,
      List<String> employee_role_tokens, String active_badge_pairing_uuid) {
    this(first_name, last_name, employee_number, token, active, passcode_only_credential, permissions, can_access_register_with_passcode, can_track_time, current_timecard, is_account_owner, is_owner, employee_role_tokens, active_badge_pairing_uuid, ByteString.EMPTY);
  }

  /**
   * Main constructor, which Builder.build calls. unknownFields holds the raw bytes of tags this
   * class does not recognise, so encoding the instance again writes them back out.
   */
  public EmployeesEntity(String first_name, String last_name, String employee_number, String token,
      Boolean active, PasscodeOnlyCredential passcode_only_credential, List<String> permissions,
      Boolean can_access_register_with_passcode, Boolean can_track_time,
      CurrentTimecard current_timecard, Boolean is_account_owner, Boolean is_owner,
      List<String> employee_role_tokens, String active_badge_pairing_uuid, ByteString unknownFields) {
    // Must run first in the constructor because of Java's rules. It hands the shared ADAPTER and
    // the unknown bytes to the base message.
    super(ADAPTER, unknownFields);
    this.first_name = first_name;
    this.last_name = last_name;
    this.employee_number = employee_number;
    this.token = token;
    this.active = active;
    this.passcode_only_credential = passcode_only_credential;
    // Lists go through Internal.immutableCopyOf instead of being stored as given. The string
    // argument names the field in any error the helper reports.
    this.permissions = Internal.immutableCopyOf("permissions", permissions);
    this.can_access_register_with_passcode = can_access_register_with_passcode;
    this.can_track_time = can_track_time;
    this.current_timecard = current_timecard;
    this.is_account_owner = is_account_owner;
    this.is_owner = is_owner;
    this.employee_role_tokens = Internal.immutableCopyOf("employee_role_tokens", employee_role_tokens);
    this.active_badge_pairing_uuid = active_badge_pairing_uuid;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field, including unknown fields, into a new Builder. populateDefaults, overlay
    // and redact all start from this copy, so a change to one field leaves the rest as they were.
    Builder builder = new Builder();
    builder.first_name = first_name;
    builder.last_name = last_name;
    builder.employee_number = employee_number;
    builder.token = token;
    builder.active = active;
    builder.passcode_only_credential = passcode_only_credential;
    // Lists go through Internal.copyOf, so the builder holds lists it may change, rather than the
    // instance's own lists.
    builder.permissions = Internal.copyOf(permissions);
    builder.can_access_register_with_passcode = can_access_register_with_passcode;
    builder.can_track_time = can_track_time;
    builder.current_timecard = current_timecard;
    builder.is_account_owner = is_account_owner;
    builder.is_owner = is_owner;
    builder.employee_role_tokens = Internal.copyOf(employee_role_tokens);
    builder.active_badge_pairing_uuid = active_badge_pairing_uuid;
    // Without this, the unknown tags kept by decode would be lost from every copy that
    // populateDefaults or overlay makes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // The identity check is a shortcut. instanceof also rejects null, because null is never an
    // instance.
    if (other == this) return true;
    if (!(other instanceof EmployeesEntity)) return false;
    EmployeesEntity o = (EmployeesEntity) other;
    // Unknown fields are compared first, so two messages with equal known fields but different
    // kept unknown bytes are not equal. Internal.equals covers the nullable fields, while the two
    // lists are compared directly and must therefore be non-null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(first_name, o.first_name)
        && Internal.equals(last_name, o.last_name)
        && Internal.equals(employee_number, o.employee_number)
        && Internal.equals(token, o.token)
        && Internal.equals(active, o.active)
        && Internal.equals(passcode_only_credential, o.passcode_only_credential)
        && permissions.equals(o.permissions)
        && Internal.equals(can_access_register_with_passcode, o.can_access_register_with_passcode)
        && Internal.equals(can_track_time, o.can_track_time)
        && Internal.equals(current_timecard, o.current_timecard)
        && Internal.equals(is_account_owner, o.is_account_owner)
        && Internal.equals(is_owner, o.is_owner)
        && employee_role_tokens.equals(o.employee_role_tokens)
        && Internal.equals(active_badge_pairing_uuid, o.active_badge_pairing_uuid);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, which is valid because the fields
    // never change. A cached 0 means not yet computed, so a hash that truly works out to 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step computes result*37 plus the field's hash, with null counting as 0. For example,
      // if unknown fields hash to h and first_name hashes to 5, this step gives h*37+5, and each
      // later null field only multiplies the running value by 37.
      result = result * 37 + (first_name != null ? first_name.hashCode() : 0);
      result = result * 37 + (last_name != null ? last_name.hashCode() : 0);
      result = result * 37 + (employee_number != null ? employee_number.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (active != null ? active.hashCode() : 0);
      result = result * 37 + (passcode_only_credential != null ? passcode_only_credential.hashCode() : 0);
      // A list adds its own hash directly. Under the java.util.List contract an empty list hashes
      // to 1, not 0, so an empty list and a null field change the result differently.
      result = result * 37 + permissions.hashCode();
      result = result * 37 + (can_access_register_with_passcode != null ? can_access_register_with_passcode.hashCode() : 0);
      result = result * 37 + (can_track_time != null ? can_track_time.hashCode() : 0);
      result = result * 37 + (current_timecard != null ? current_timecard.hashCode() : 0);
      result = result * 37 + (is_account_owner != null ? is_account_owner.hashCode() : 0);
      result = result * 37 + (is_owner != null ? is_owner.hashCode() : 0);
      result = result * 37 + employee_role_tokens.hashCode();
      result = result * 37 + (active_badge_pairing_uuid != null ? active_badge_pairing_uuid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each field that is present appends a piece starting with ", ". The closing replace(0, 2,
    // ...) swaps the first separator for the type name.
    StringBuilder builder = new StringBuilder();
    // The name fields print only a mask, and only when set, so the output still shows which names
    // are present without their text.
    if (first_name != null) builder.append(", first_name=██");
    if (last_name != null) builder.append(", last_name=██");
    if (employee_number != null) builder.append(", employee_number=").append(employee_number);
    if (token != null) builder.append(", token=").append(token);
    if (active != null) builder.append(", active=").append(active);
    if (passcode_only_credential != null) builder.append(", passcode_only_credential=").append(passcode_only_credential);
    // Empty lists count as absent and are left out, the same as null scalars.
    if (!permissions.isEmpty()) builder.append(", permissions=").append(permissions);
    if (can_access_register_with_passcode != null) builder.append(", can_access_register_with_passcode=").append(can_access_register_with_passcode);
    if (can_track_time != null) builder.append(", can_track_time=").append(can_track_time);
    if (current_timecard != null) builder.append(", current_timecard=").append(current_timecard);
    if (is_account_owner != null) builder.append(", is_account_owner=").append(is_account_owner);
    if (is_owner != null) builder.append(", is_owner=").append(is_owner);
    if (!employee_role_tokens.isEmpty()) builder.append(", employee_role_tokens=").append(employee_role_tokens);
    if (active_badge_pairing_uuid != null) builder.append(", active_badge_pairing_uuid=").append(active_badge_pairing_uuid);
    // With no field set, the builder is empty and replace cuts the end index down to length 0. The
    // result is then EmployeesEntity{} with no leading comma.
    return builder.replace(0, 2, "EmployeesEntity{").append('}').toString();
  }

  /**
   * Returns a copy in which each null Boolean field holds its DEFAULT constant and each present
   * nested message has had its own defaults filled. Strings, lists and absent nested messages are
   * left alone. The builder is made only on the first change, so a message that needs nothing
   * comes back as the same object, and a caller can check that by identity.
   */
  @Override public EmployeesEntity populateDefaults() {
    Builder builder = null;
    if (active == null) {
      builder = requireBuilder(builder).active(DEFAULT_ACTIVE);
    }
    // The credential is swapped only when its populateDefaults returned a different object. In the
    // shown code that happens only when its iterations field is null.
    if (passcode_only_credential != null) {
      PasscodeOnlyCredential new_passcode_only_credential = passcode_only_credential.populateDefaults();
      if (new_passcode_only_credential != passcode_only_credential) {
          builder = requireBuilder(builder).passcode_only_credential(new_passcode_only_credential);
      }
    }
    if (can_access_register_with_passcode == null) {
      builder = requireBuilder(builder).can_access_register_with_passcode(DEFAULT_CAN_ACCESS_REGISTER_WITH_PASSCODE);
    }
    if (can_track_time == null) {
      builder = requireBuilder(builder).can_track_time(DEFAULT_CAN_TRACK_TIME);
    }
    // CurrentTimecard.populateDefaults always returns its receiver, so with that code this
    // identity check never finds a change.
    if (current_timecard != null) {
      CurrentTimecard new_current_timecard = current_timecard.populateDefaults();
      if (new_current_timecard != current_timecard) {
          builder = requireBuilder(builder).current_timecard(new_current_timecard);
      }
    }
    if (is_account_owner == null) {
      builder = requireBuilder(builder).is_account_owner(DEFAULT_IS_ACCOUNT_OWNER);
    }
    if (is_owner == null) {
      builder = requireBuilder(builder).is_owner(DEFAULT_IS_OWNER);
    }
    // A null builder means no field was touched, so no new instance is made.
    return (builder != null) ? builder.build() : this;
  }

  /**
   * Returns this message with every field that newInstance sets written over it. A non-null scalar
   * or nested message wins, and a non-empty list replaces the whole list. Fields that are null or
   * empty in newInstance keep this message's values, so overlay cannot clear a field. Nested
   * messages are taken whole, not merged field by field. Unknown fields come only from this
   * message, through newBuilder. newInstance must not be null. For example, if this has
   * active=true and newInstance has active=null and is_owner=true, the result has both set to
   * true.
   */
  @Override public EmployeesEntity overlay(EmployeesEntity newInstance) {
    Builder builder = null;
    if (newInstance.first_name != null) {
      builder = requireBuilder(builder).first_name(newInstance.first_name);
    }
    if (newInstance.last_name != null) {
      builder = requireBuilder(builder).last_name(newInstance.last_name);
    }
    if (newInstance.employee_number != null) {
      builder = requireBuilder(builder).employee_number(newInstance.employee_number);
    }
    if (newInstance.token != null) {
      builder = requireBuilder(builder).token(newInstance.token);
    }
    if (newInstance.active != null) {
      builder = requireBuilder(builder).active(newInstance.active);
    }
    if (newInstance.passcode_only_credential != null) {
      builder = requireBuilder(builder).passcode_only_credential(newInstance.passcode_only_credential);
    }
    // Lists are replaced, not joined. If this holds permissions [a, b] and newInstance holds [c],
    // the result holds only [c].
    if (!newInstance.permissions.isEmpty()) {
      builder = requireBuilder(builder).permissions(newInstance.permissions);
    }
    if (newInstance.can_access_register_with_passcode != null) {
      builder = requireBuilder(builder).can_access_register_with_passcode(newInstance.can_access_register_with_passcode);
    }
    if (newInstance.can_track_time != null) {
      builder = requireBuilder(builder).can_track_time(newInstance.can_track_time);
    }
    if (newInstance.current_timecard != null) {
      builder = requireBuilder(builder).current_timecard(newInstance.current_timecard);
    }
    if (newInstance.is_account_owner != null) {
      builder = requireBuilder(builder).is_account_owner(newInstance.is_account_owner);
    }
    if (newInstance.is_owner != null) {
      builder = requireBuilder(builder).is_owner(newInstance.is_owner);
    }
    if (!newInstance.employee_role_tokens.isEmpty()) {
      builder = requireBuilder(builder).employee_role_tokens(newInstance.employee_role_tokens);
    }
    if (newInstance.active_badge_pairing_uuid != null) {
      builder = requireBuilder(builder).active_badge_pairing_uuid(newInstance.active_badge_pairing_uuid);
    }
    return (builder != null) ? builder.build() : this;
  }

  /**
   * Lazy copy-on-write. The first change calls newBuilder and later changes reuse that builder, so
   * each call site must assign the return value back to builder, as the methods above do.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable staging area for one message. Its fields are public so the adapter's decode and redact
   * can read and set them without the fluent setters.
   */
  public static final class Builder extends Message.Builder<EmployeesEntity, Builder> {
    public String first_name;

    public String last_name;

    public String employee_number;

    public String token;

    public Boolean active;

    public PasscodeOnlyCredential passcode_only_credential;

    public List<String> permissions;

    public Boolean can_access_register_with_passcode;

    public Boolean can_track_time;

    public CurrentTimecard current_timecard;

    public Boolean is_account_owner;

    public Boolean is_owner;

    public List<String> employee_role_tokens;

    public String active_badge_pairing_uuid;

    /**
     * Both repeated fields start as empty mutable lists, so decode can append with add straight
     * away without a null check.
     */
    public Builder() {
      permissions = Internal.newMutableList();
      employee_role_tokens = Internal.newMutableList();
    }

    public Builder first_name(String first_name) {
      this.first_name = first_name;
      return this;
    }

    public Builder last_name(String last_name) {
      this.last_name = last_name;
      return this;
    }

    public Builder employee_number(String employee_number) {
      this.employee_number = employee_number;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder active(Boolean active) {
      this.active = active;
      return this;
    }

    public Builder passcode_only_credential(PasscodeOnlyCredential passcode_only_credential) {
      this.passcode_only_credential = passcode_only_credential;
      return this;
    }

    /**
     * Rejects null elements through Internal.checkElementsNotNull, then keeps the caller's list
     * itself. Changes made to that list before build still show up in the built message.
     */
    public Builder permissions(List<String> permissions) {
      Internal.checkElementsNotNull(permissions);
      this.permissions = permissions;
      return this;
    }

    public Builder can_access_register_with_passcode(Boolean can_access_register_with_passcode) {
      this.can_access_register_with_passcode = can_access_register_with_passcode;
      return this;
    }

    public Builder can_track_time(Boolean can_track_time) {
      this.can_track_time = can_track_time;
      return this;
    }

    public Builder current_timecard(CurrentTimecard current_timecard) {
      this.current_timecard = current_timecard;
      return this;
    }

    public Builder is_account_owner(Boolean is_account_owner) {
      this.is_account_owner = is_account_owner;
      return this;
    }

    public Builder is_owner(Boolean is_owner) {
      this.is_owner = is_owner;
      return this;
    }

    /**
     * Same rule as permissions. Null elements are rejected, and the caller's list is kept by
     * reference until build.
     */
    public Builder employee_role_tokens(List<String> employee_role_tokens) {
      Internal.checkElementsNotNull(employee_role_tokens);
      this.employee_role_tokens = employee_role_tokens;
      return this;
    }

    public Builder active_badge_pairing_uuid(String active_badge_pairing_uuid) {
      this.active_badge_pairing_uuid = active_badge_pairing_uuid;
      return this;
    }

    @Override
    public EmployeesEntity build() {
      // buildUnknownFields hands over whatever addUnknownFields gathered, whether from decode or
      // from newBuilder.
      return new EmployeesEntity(first_name, last_name, employee_number, token, active, passcode_only_credential, permissions, can_access_register_with_passcode, can_track_time, current_timecard, is_account_owner, is_owner, employee_role_tokens, active_badge_pairing_uuid, super.buildUnknownFields());
    }
  }

  /**
   * Codec for this type as a length-delimited value, the form it takes when nested inside another
   * message.
   */
  private static final class ProtoAdapter_EmployeesEntity extends ProtoAdapter<EmployeesEntity> {
    public ProtoAdapter_EmployeesEntity() {
      super(FieldEncoding.LENGTH_DELIMITED, EmployeesEntity.class);
    }

    @Override
    public int encodedSize(EmployeesEntity value) {
      // Must stay in step with encode. It adds up each field's tagged size using the same tags and
      // adapters, then the raw unknown bytes. A nested message's length prefix is taken from this
      // total.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.first_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.last_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.employee_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.token)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.active)
          + PasscodeOnlyCredential.ADAPTER.encodedSizeWithTag(6, value.passcode_only_credential)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.permissions)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.can_access_register_with_passcode)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.can_track_time)
          + CurrentTimecard.ADAPTER.encodedSizeWithTag(10, value.current_timecard)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_account_owner)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.is_owner)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.employee_role_tokens)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.active_badge_pairing_uuid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EmployeesEntity value) throws IOException {
      // Writes fields in ascending tag order, then the kept unknown bytes unchanged. A
      // decode-then-encode round trip therefore keeps tags this class does not know, though they
      // end up after the known fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.first_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.last_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.employee_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.token);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.active);
      PasscodeOnlyCredential.ADAPTER.encodeWithTag(writer, 6, value.passcode_only_credential);
      // asRepeated writes each list element as its own tag-7 record, so an empty list adds no
      // bytes.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.permissions);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.can_access_register_with_passcode);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.can_track_time);
      CurrentTimecard.ADAPTER.encodeWithTag(writer, 10, value.current_timecard);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_account_owner);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_owner);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.employee_role_tokens);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.active_badge_pairing_uuid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EmployeesEntity decode(ProtoReader reader) throws IOException {
      // Reads tag by tag until nextTag returns -1 at the end of this message. If a single-value
      // tag appears twice, the later value overwrites the earlier one, while tags 7 and 13 append
      // every occurrence. For example, the records tag 7 "a", tag 4 "x", tag 7 "b", tag 4 "y"
      // decode to permissions [a, b] and token y.
      Builder builder = new Builder();
      // The value from beginMessage must be passed back to endMessageAndGetUnknownFields to close
      // this message correctly when it is nested. This local token has nothing to do with the
      // token field.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.first_name(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.last_name(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            builder.employee_number(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 4: {
            builder.token(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 5: {
            builder.active(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 6: {
            builder.passcode_only_credential(PasscodeOnlyCredential.ADAPTER.decode(reader));
            break;
          }
          case 7: {
            // Appends straight to the builder's list, because the setter would replace the whole
            // list on each occurrence.
            builder.permissions.add(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 8: {
            builder.can_access_register_with_passcode(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 9: {
            builder.can_track_time(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 10: {
            builder.current_timecard(CurrentTimecard.ADAPTER.decode(reader));
            break;
          }
          case 11: {
            builder.is_account_owner(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 12: {
            builder.is_owner(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 13: {
            builder.employee_role_tokens.add(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 14: {
            builder.active_badge_pairing_uuid(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // An unrecognised tag is recorded by the reader instead of failing, and collected
            // below through endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // Must come after the loop, because the unknown bytes are complete only once the end of the
      // message is reached.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EmployeesEntity redact(EmployeesEntity value) {
      // Returns a copy with both redacted name fields set to null, each present nested message
      // passed through its own adapter's redact, and all unknown fields dropped. Every other
      // field, including token and the lists, keeps its value.
      Builder builder = value.newBuilder();
      builder.first_name = null;
      builder.last_name = null;
      if (builder.passcode_only_credential != null) builder.passcode_only_credential = PasscodeOnlyCredential.ADAPTER.redact(builder.passcode_only_credential);
      if (builder.current_timecard != null) builder.current_timecard = CurrentTimecard.ADAPTER.redact(builder.current_timecard);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Nested message holding three credential values. It follows the same immutable-instance,
   * Builder, copy-on-write and codec pattern as the outer type.
   */
  public static final class PasscodeOnlyCredential extends AndroidMessage<PasscodeOnlyCredential, PasscodeOnlyCredential.Builder> implements PopulatesDefaults<PasscodeOnlyCredential>, OverlaysMessage<PasscodeOnlyCredential> {
    private static final long serialVersionUID = 0L;

    /**
     * Declared before CREATOR for the same static-initialisation-order reason as in the outer
     * type.
     */
    public static final ProtoAdapter<PasscodeOnlyCredential> ADAPTER = new ProtoAdapter_PasscodeOnlyCredential();

    public static final Parcelable.Creator<PasscodeOnlyCredential> CREATOR = AndroidMessage.newCreator(ADAPTER);

    public static final String DEFAULT_HASHED_PASSCODE = "";

    public static final String DEFAULT_SALT = "";

    /**
     * The only default this type's populateDefaults applies.
     */
    public static final Integer DEFAULT_ITERATIONS = 0;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String hashed_passcode;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String salt;

    /**
     * Encoded with INT32, so a negative value such as -1 takes a ten-byte varint on the wire.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer iterations;

    public PasscodeOnlyCredential(String hashed_passcode, String salt, Integer iterations) {
      this(hashed_passcode, salt, iterations, ByteString.EMPTY);
    }

    /**
     * Main constructor, which Builder.build calls. unknownFields keeps unrecognised bytes so they
     * can be written back out.
     */
    public PasscodeOnlyCredential(String hashed_passcode, String salt, Integer iterations,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.hashed_passcode = hashed_passcode;
      this.salt = salt;
      this.iterations = iterations;
    }

    @Override
    public Builder newBuilder() {
      // Copies the three fields and the unknown bytes, so overlay and populateDefaults start from
      // a full copy.
      Builder builder = new Builder();
      builder.hashed_passcode = hashed_passcode;
      builder.salt = salt;
      builder.iterations = iterations;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PasscodeOnlyCredential)) return false;
      PasscodeOnlyCredential o = (PasscodeOnlyCredential) other;
      // Unknown fields take part in equality, as in the outer type.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(hashed_passcode, o.hashed_passcode)
          && Internal.equals(salt, o.salt)
          && Internal.equals(iterations, o.iterations);
    }

    @Override
    public int hashCode() {
      // Cached the same way as the outer hashCode, with 0 meaning not yet computed.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (hashed_passcode != null ? hashed_passcode.hashCode() : 0);
        result = result * 37 + (salt != null ? salt.hashCode() : 0);
        result = result * 37 + (iterations != null ? iterations.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      // Unlike the outer name fields, none of these values is masked. All present fields print as
      // they are.
      StringBuilder builder = new StringBuilder();
      if (hashed_passcode != null) builder.append(", hashed_passcode=").append(hashed_passcode);
      if (salt != null) builder.append(", salt=").append(salt);
      if (iterations != null) builder.append(", iterations=").append(iterations);
      // With nothing set, this yields PasscodeOnlyCredential{}, for the same reason as in the
      // outer toString.
      return builder.replace(0, 2, "PasscodeOnlyCredential{").append('}').toString();
    }

    /**
     * Only iterations is defaulted, to 0. When it is already set, the same instance is returned,
     * and the outer populateDefaults then keeps its reference unchanged.
     */
    @Override public PasscodeOnlyCredential populateDefaults() {
      Builder builder = null;
      if (iterations == null) {
        builder = requireBuilder(builder).iterations(DEFAULT_ITERATIONS);
      }
      return (builder != null) ? builder.build() : this;
    }

    /**
     * Same rule as the outer overlay: fields that are non-null in newInstance win, null ones keep
     * this value, and only this message's unknown fields survive.
     */
    @Override public PasscodeOnlyCredential overlay(PasscodeOnlyCredential newInstance) {
      Builder builder = null;
      if (newInstance.hashed_passcode != null) {
        builder = requireBuilder(builder).hashed_passcode(newInstance.hashed_passcode);
      }
      if (newInstance.salt != null) {
        builder = requireBuilder(builder).salt(newInstance.salt);
      }
      if (newInstance.iterations != null) {
        builder = requireBuilder(builder).iterations(newInstance.iterations);
      }
      return (builder != null) ? builder.build() : this;
    }

    /**
     * Lazy builder creation. Each caller must reassign the return value back to builder.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    /**
     * Has no list fields, so unlike the outer Builder its constructor has nothing to set up.
     */
    public static final class Builder extends Message.Builder<PasscodeOnlyCredential, Builder> {
      public String hashed_passcode;

      public String salt;

      public Integer iterations;

      public Builder() {
      }

      public Builder hashed_passcode(String hashed_passcode) {
        this.hashed_passcode = hashed_passcode;
        return this;
      }

      public Builder salt(String salt) {
        this.salt = salt;
        return this;
      }

      public Builder iterations(Integer iterations) {
        this.iterations = iterations;
        return this;
      }

      @Override
      public PasscodeOnlyCredential build() {
        // Uses buildUnknownFields to carry over bytes added through addUnknownFields.
        return new PasscodeOnlyCredential(hashed_passcode, salt, iterations, super.buildUnknownFields());
      }
    }

    /**
     * Length-delimited codec for the credential, used by the outer adapter for tag 6.
     */
    private static final class ProtoAdapter_PasscodeOnlyCredential extends ProtoAdapter<PasscodeOnlyCredential> {
      public ProtoAdapter_PasscodeOnlyCredential() {
        super(FieldEncoding.LENGTH_DELIMITED, PasscodeOnlyCredential.class);
      }

      @Override
      public int encodedSize(PasscodeOnlyCredential value) {
        // Must stay in step with encode, using the same three tags plus the unknown bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.hashed_passcode)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.salt)
            + ProtoAdapter.INT32.encodedSizeWithTag(3, value.iterations)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PasscodeOnlyCredential value) throws IOException {
        // Writes tags 1 to 3 in order, then the unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hashed_passcode);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.salt);
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.iterations);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PasscodeOnlyCredential decode(ProtoReader reader) throws IOException {
        // If a tag repeats, the last value wins. Other tags are kept as unknown fields.
        Builder builder = new Builder();
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields after
        // the loop.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              builder.hashed_passcode(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 2: {
              builder.salt(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 3: {
              builder.iterations(ProtoAdapter.INT32.decode(reader));
              break;
            }
            default: {
              reader.readUnknownField(tag);
              break;
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public PasscodeOnlyCredential redact(PasscodeOnlyCredential value) {
        // No field of this type is marked redacted, so this keeps all three values and only drops
        // unknown fields.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Nested message holding two string values. It uses the same builder, codec and copy-on-write
   * pattern as the other two types.
   */
  public static final class CurrentTimecard extends AndroidMessage<CurrentTimecard, CurrentTimecard.Builder> implements PopulatesDefaults<CurrentTimecard>, OverlaysMessage<CurrentTimecard> {
    private static final long serialVersionUID = 0L;

    /**
     * Declared before CREATOR so newCreator receives an initialised adapter.
     */
    public static final ProtoAdapter<CurrentTimecard> ADAPTER = new ProtoAdapter_CurrentTimecard();

    public static final Parcelable.Creator<CurrentTimecard> CREATOR = AndroidMessage.newCreator(ADAPTER);

    public static final String DEFAULT_ID = "";

    public static final String DEFAULT_CLOCKIN_TIME = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String id;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String clockin_time;

    public CurrentTimecard(String id, String clockin_time) {
      this(id, clockin_time, ByteString.EMPTY);
    }

    /**
     * Main constructor, which Builder.build calls, keeping unrecognised bytes in unknownFields.
     */
    public CurrentTimecard(String id, String clockin_time, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.id = id;
      this.clockin_time = clockin_time;
    }

    @Override
    public Builder newBuilder() {
      // Copies both fields and the unknown bytes, so overlay keeps whatever it does not replace.
      Builder builder = new Builder();
      builder.id = id;
      builder.clockin_time = clockin_time;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CurrentTimecard)) return false;
      CurrentTimecard o = (CurrentTimecard) other;
      // Unknown fields take part in equality here as well.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(id, o.id)
          && Internal.equals(clockin_time, o.clockin_time);
    }

    @Override
    public int hashCode() {
      // Cached hash in which 0 means not yet computed, so a true result of 0 is recomputed on
      // every call.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (id != null ? id.hashCode() : 0);
        result = result * 37 + (clockin_time != null ? clockin_time.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (id != null) builder.append(", id=").append(id);
      if (clockin_time != null) builder.append(", clockin_time=").append(clockin_time);
      // With neither field set, this yields CurrentTimecard{}.
      return builder.replace(0, 2, "CurrentTimecard{").append('}').toString();
    }

    /**
     * Neither field has a default to apply, so the instance is always returned as it is.
     */
    @Override public CurrentTimecard populateDefaults() {
      return this;
    }

    /**
     * Non-null fields in newInstance replace this message's values, and null ones keep them. The
     * same instance comes back when newInstance sets nothing.
     */
    @Override public CurrentTimecard overlay(CurrentTimecard newInstance) {
      Builder builder = null;
      if (newInstance.id != null) {
        builder = requireBuilder(builder).id(newInstance.id);
      }
      if (newInstance.clockin_time != null) {
        builder = requireBuilder(builder).clockin_time(newInstance.clockin_time);
      }
      return (builder != null) ? builder.build() : this;
    }

    /**
     * Lazy builder creation. Each caller must reassign the result back to builder.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<CurrentTimecard, Builder> {
      public String id;

      public String clockin_time;

      public Builder() {
      }

      public Builder id(String id) {
        this.id = id;
        return this;
      }

      public Builder clockin_time(String clockin_time) {
        this.clockin_time = clockin_time;
        return this;
      }

      @Override
      public CurrentTimecard build() {
        // Carries over unknown bytes gathered through addUnknownFields.
        return new CurrentTimecard(id, clockin_time, super.buildUnknownFields());
      }
    }

    /**
     * Length-delimited codec for the timecard, used by the outer adapter for tag 10.
     */
    private static final class ProtoAdapter_CurrentTimecard extends ProtoAdapter<CurrentTimecard> {
      public ProtoAdapter_CurrentTimecard() {
        super(FieldEncoding.LENGTH_DELIMITED, CurrentTimecard.class);
      }

      @Override
      public int encodedSize(CurrentTimecard value) {
        // Must stay in step with encode: tags 1 and 2 plus the unknown bytes.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.clockin_time)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CurrentTimecard value) throws IOException {
        // Writes id, then clockin_time, then the kept unknown bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.clockin_time);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CurrentTimecard decode(ProtoReader reader) throws IOException {
        // Reads until nextTag returns -1. If a tag repeats, the last value wins, and other tags
        // are kept as unknown fields.
        Builder builder = new Builder();
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields once
        // the loop ends.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              builder.id(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 2: {
              builder.clockin_time(ProtoAdapter.STRING.decode(reader));
              break;
            }
            default: {
              reader.readUnknownField(tag);
              break;
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CurrentTimecard redact(CurrentTimecard value) {
        // Neither field is marked redacted, so only the unknown fields are dropped.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
