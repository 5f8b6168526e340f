/*
 * Holds a set of optional on/off flags as an immutable protocol-buffer message on the Wire
 * runtime, with a mutable Builder to assemble it and a private adapter that turns it into and out
 * of bytes. Each flag is a nullable Boolean, so a message can tell a flag that was never set
 * (null) apart from an explicit false. Values enter through the Builder, or through the adapter's
 * decode, which feeds a Builder tag by tag; build() then freezes them into a new instance.
 * populateDefaults fills every null flag with false, and overlay merges in the non-null flags of a
 * second message; both return the same instance when nothing changes. Tags the adapter does not
 * recognise are kept as unknown fields and written back out on encode.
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

/**
 * Contains feature flags for cardreaders.
 */
public final class Cardreaders extends AndroidMessage<Cardreaders, Cardreaders.Builder> implements
    PopulatesDefaults<Cardreaders>, OverlaysMessage<Cardreaders> {
  /**
   * Shared codec for this message type. The constructor hands it to the superclass and CREATOR is
   * built from it, so encodedSize, encode and decode below define every byte form of the message.
   */
  public static final ProtoAdapter<Cardreaders> ADAPTER = new ProtoAdapter_Cardreaders();

  /**
   * Lets Android parcel the message by passing it through ADAPTER, so a parcel carries the same
   * bytes as encode, unknown fields included.
   */
  public static final Parcelable.Creator<Cardreaders> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Value that populateDefaults puts in place of a null r12_early_k400_powerup; every DEFAULT_
   * constant in this class is false. decode never applies these, so a flag absent from the bytes
   * stays null until populateDefaults runs.
   */
  public static final Boolean DEFAULT_R12_EARLY_K400_POWERUP = false;

  public static final Boolean DEFAULT_REORDER_IN_APP_EMAIL_CONFIRM = false;

  public static final Boolean DEFAULT_SHOW_ORDER_READER_STATUS_IN_APP = false;

  public static final Boolean DEFAULT_USE_V2_BLE_STATE_MACHINE = false;

  public static final Boolean DEFAULT_DISABLE_MAGSTRIPE_PROCESSING = false;

  public static final Boolean DEFAULT_RECORD_TMN_TIMINGS = false;

  public static final Boolean DEFAULT_VERBOSE_TMN_TIMINGS = false;

  public static final Boolean DEFAULT_ENABLE_EMONEY_SPEEDTEST = false;

  public static final Boolean DEFAULT_USE_V2_CARDREADERS = false;

  public static final Boolean DEFAULT_USE_V2_PAIRING_SCREEN = false;

  public static final Boolean DEFAULT_MULTIPLE_VERTICALS_R12_LOCKING = false;

  public static final Boolean DEFAULT_ENABLE_SQUID_EMONEY_SPEEDTEST = false;

  public static final Boolean DEFAULT_CAN_USE_ECR = false;

  public static final Boolean DEFAULT_LOG_SQUID_SPE_MANIFEST = false;

  public static final Boolean DEFAULT_RUN_KEY_IMPORT_TESTS = false;

  public static final Boolean DEFAULT_VERBOSE_CARDREADER_LOGS = false;

  public static final Boolean DEFAULT_ECR_EDUCATION = false;

  public static final Boolean DEFAULT_ENABLE_READER_MODE = false;

  public static final Boolean DEFAULT_ENABLE_HOURLY_FIRMWARE_UPDATE_POLLING = false;

  /**
   * Whether to set the power state in K400 early after power on.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 1
  )
  public final Boolean r12_early_k400_powerup;

  /**
   * As with every flag here, null means unset: decode leaves it null when tag 5 is absent, equals
   * treats null and false as different, and overlay skips a null.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 5
  )
  public final Boolean reorder_in_app_email_confirm;

  /**
   * Whether to show order reader status in-app
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 6
  )
  public final Boolean show_order_reader_status_in_app;

  /**
   * Whether to use the version 2 BLE state machine
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 7
  )
  public final Boolean use_v2_ble_state_machine;

  /**
   * Disable magstripe processing.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 8
  )
  public final Boolean disable_magstripe_processing;

  /**
   * Whether to record TMN timing metrics.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 9
  )
  public final Boolean record_tmn_timings;

  /**
   * Whether to print verbose TMN timings.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 10
  )
  public final Boolean verbose_tmn_timings;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 11
  )
  public final Boolean enable_emoney_speedtest;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 12
  )
  public final Boolean use_v2_cardreaders;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 13
  )
  public final Boolean use_v2_pairing_screen;

  /**
   * Whether to enable locking multiple verticals to one R12.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 14
  )
  public final Boolean multiple_verticals_r12_locking;

  /**
   * Enable emoney speedtest for squid.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 15
  )
  public final Boolean enable_squid_emoney_speedtest;

  /**
   * Tags 16 and above need a two-byte key on the wire, so when this flag or any later one is set
   * it costs one byte more than a flag with a tag from 1 to 15.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 16
  )
  public final Boolean can_use_ecr;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 17
  )
  public final Boolean log_squid_spe_manifest;

  /**
   * Run key import tests.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 18
  )
  public final Boolean run_key_import_tests;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 19
  )
  public final Boolean verbose_cardreader_logs;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 20
  )
  public final Boolean ecr_education;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 21
  )
  public final Boolean enable_reader_mode;

  /**
   * Whether to poll for firmware updates hourly.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 22
  )
  public final Boolean enable_hourly_firmware_update_polling;

  /**
   * Copies each flag from the builder. The fields are final and Boolean is immutable, so later
   * changes to the builder do not reach this instance. build() is the usual caller and supplies
   * the unknown fields passed to the superclass.
   */
  public Cardreaders(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.r12_early_k400_powerup = builder.r12_early_k400_powerup;
    this.reorder_in_app_email_confirm = builder.reorder_in_app_email_confirm;
    this.show_order_reader_status_in_app = builder.show_order_reader_status_in_app;
    this.use_v2_ble_state_machine = builder.use_v2_ble_state_machine;
    this.disable_magstripe_processing = builder.disable_magstripe_processing;
    this.record_tmn_timings = builder.record_tmn_timings;
    this.verbose_tmn_timings = builder.verbose_tmn_timings;
    this.enable_emoney_speedtest = builder.enable_emoney_speedtest;
    this.use_v2_cardreaders = builder.use_v2_cardreaders;
    this.use_v2_pairing_screen = builder.use_v2_pairing_screen;
    this.multiple_verticals_r12_locking = builder.multiple_verticals_r12_locking;
    this.enable_squid_emoney_speedtest = builder.enable_squid_emoney_speedtest;
    this.can_use_ecr = builder.can_use_ecr;
    this.log_squid_spe_manifest = builder.log_squid_spe_manifest;
    this.run_key_import_tests = builder.run_key_import_tests;
    this.verbose_cardreader_logs = builder.verbose_cardreader_logs;
    this.ecr_education = builder.ecr_education;
    this.enable_reader_mode = builder.enable_reader_mode;
    this.enable_hourly_firmware_update_polling = builder.enable_hourly_firmware_update_polling;
  }

  /**
   * Starts a builder that holds this message's flags and unknown fields, so newBuilder().build()
   * gives an equal message. requireBuilder uses it as the starting point for populateDefaults and
   * overlay.
   */
  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.r12_early_k400_powerup = r12_early_k400_powerup;
    builder.reorder_in_app_email_confirm = reorder_in_app_email_confirm;
    builder.show_order_reader_status_in_app = show_order_reader_status_in_app;
    builder.use_v2_ble_state_machine = use_v2_ble_state_machine;
    builder.disable_magstripe_processing = disable_magstripe_processing;
    builder.record_tmn_timings = record_tmn_timings;
    builder.verbose_tmn_timings = verbose_tmn_timings;
    builder.enable_emoney_speedtest = enable_emoney_speedtest;
    builder.use_v2_cardreaders = use_v2_cardreaders;
    builder.use_v2_pairing_screen = use_v2_pairing_screen;
    builder.multiple_verticals_r12_locking = multiple_verticals_r12_locking;
    builder.enable_squid_emoney_speedtest = enable_squid_emoney_speedtest;
    builder.can_use_ecr = can_use_ecr;
    builder.log_squid_spe_manifest = log_squid_spe_manifest;
    builder.run_key_import_tests = run_key_import_tests;
    builder.verbose_cardreader_logs = verbose_cardreader_logs;
    builder.ecr_education = ecr_education;
    builder.enable_reader_mode = enable_reader_mode;
    builder.enable_hourly_firmware_update_polling = enable_hourly_firmware_update_polling;
    // Without this step, newBuilder().build() would lose the tags decode could not match, and
    // overlay and populateDefaults would drop them too.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares the unknown fields first, then each flag with a null-aware check. null and false
   * differ, so a message with all flags null is not equal to the result of its populateDefaults.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    // instanceof is false for null, so equals(null) returns false without reaching the field
    // checks.
    if (!(other instanceof Cardreaders)) return false;
    Cardreaders o = (Cardreaders) other;
    // Unknown fields are part of equality: two messages with the same flags but different
    // unrecognised bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(r12_early_k400_powerup, o.r12_early_k400_powerup)
        && Internal.equals(reorder_in_app_email_confirm, o.reorder_in_app_email_confirm)
        && Internal.equals(show_order_reader_status_in_app, o.show_order_reader_status_in_app)
        && Internal.equals(use_v2_ble_state_machine, o.use_v2_ble_state_machine)
        && Internal.equals(disable_magstripe_processing, o.disable_magstripe_processing)
        && Internal.equals(record_tmn_timings, o.record_tmn_timings)
        && Internal.equals(verbose_tmn_timings, o.verbose_tmn_timings)
        && Internal.equals(enable_emoney_speedtest, o.enable_emoney_speedtest)
        && Internal.equals(use_v2_cardreaders, o.use_v2_cardreaders)
        && Internal.equals(use_v2_pairing_screen, o.use_v2_pairing_screen)
        && Internal.equals(multiple_verticals_r12_locking, o.multiple_verticals_r12_locking)
        && Internal.equals(enable_squid_emoney_speedtest, o.enable_squid_emoney_speedtest)
        && Internal.equals(can_use_ecr, o.can_use_ecr)
        && Internal.equals(log_squid_spe_manifest, o.log_squid_spe_manifest)
        && Internal.equals(run_key_import_tests, o.run_key_import_tests)
        && Internal.equals(verbose_cardreader_logs, o.verbose_cardreader_logs)
        && Internal.equals(ecr_education, o.ecr_education)
        && Internal.equals(enable_reader_mode, o.enable_reader_mode)
        && Internal.equals(enable_hourly_firmware_update_polling, o.enable_hourly_firmware_update_polling);
  }

  /**
   * Caches the result in the superclass's hashCode field, where 0 means not yet computed. If the
   * computed hash is itself 0, it is recomputed on every call. Every input is final, so a stored
   * value stays correct.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the flag's hash, or 0 for null. Boolean.hashCode gives
      // 1231 for true and 1237 for false. For example, with unknown-fields hash h and
      // r12_early_k400_powerup true, result becomes h*37+1231 before the next flag is folded in.
      result = result * 37 + (r12_early_k400_powerup != null ? r12_early_k400_powerup.hashCode() : 0);
      result = result * 37 + (reorder_in_app_email_confirm != null ? reorder_in_app_email_confirm.hashCode() : 0);
      result = result * 37 + (show_order_reader_status_in_app != null ? show_order_reader_status_in_app.hashCode() : 0);
      result = result * 37 + (use_v2_ble_state_machine != null ? use_v2_ble_state_machine.hashCode() : 0);
      result = result * 37 + (disable_magstripe_processing != null ? disable_magstripe_processing.hashCode() : 0);
      result = result * 37 + (record_tmn_timings != null ? record_tmn_timings.hashCode() : 0);
      result = result * 37 + (verbose_tmn_timings != null ? verbose_tmn_timings.hashCode() : 0);
      result = result * 37 + (enable_emoney_speedtest != null ? enable_emoney_speedtest.hashCode() : 0);
      result = result * 37 + (use_v2_cardreaders != null ? use_v2_cardreaders.hashCode() : 0);
      result = result * 37 + (use_v2_pairing_screen != null ? use_v2_pairing_screen.hashCode() : 0);
      result = result * 37 + (multiple_verticals_r12_locking != null ? multiple_verticals_r12_locking.hashCode() : 0);
      result = result * 37 + (enable_squid_emoney_speedtest != null ? enable_squid_emoney_speedtest.hashCode() : 0);
      result = result * 37 + (can_use_ecr != null ? can_use_ecr.hashCode() : 0);
      result = result * 37 + (log_squid_spe_manifest != null ? log_squid_spe_manifest.hashCode() : 0);
      result = result * 37 + (run_key_import_tests != null ? run_key_import_tests.hashCode() : 0);
      result = result * 37 + (verbose_cardreader_logs != null ? verbose_cardreader_logs.hashCode() : 0);
      result = result * 37 + (ecr_education != null ? ecr_education.hashCode() : 0);
      result = result * 37 + (enable_reader_mode != null ? enable_reader_mode.hashCode() : 0);
      result = result * 37 + (enable_hourly_firmware_update_polling != null ? enable_hourly_firmware_update_polling.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Only non-null flags appear, each prefixed by ", ". Unknown fields are never shown.
   */
  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    if (r12_early_k400_powerup != null) builder.append(", r12_early_k400_powerup=").append(r12_early_k400_powerup);
    if (reorder_in_app_email_confirm != null) builder.append(", reorder_in_app_email_confirm=").append(reorder_in_app_email_confirm);
    if (show_order_reader_status_in_app != null) builder.append(", show_order_reader_status_in_app=").append(show_order_reader_status_in_app);
    if (use_v2_ble_state_machine != null) builder.append(", use_v2_ble_state_machine=").append(use_v2_ble_state_machine);
    if (disable_magstripe_processing != null) builder.append(", disable_magstripe_processing=").append(disable_magstripe_processing);
    if (record_tmn_timings != null) builder.append(", record_tmn_timings=").append(record_tmn_timings);
    if (verbose_tmn_timings != null) builder.append(", verbose_tmn_timings=").append(verbose_tmn_timings);
    if (enable_emoney_speedtest != null) builder.append(", enable_emoney_speedtest=").append(enable_emoney_speedtest);
    if (use_v2_cardreaders != null) builder.append(", use_v2_cardreaders=").append(use_v2_cardreaders);
    if (use_v2_pairing_screen != null) builder.append(", use_v2_pairing_screen=").append(use_v2_pairing_screen);
    if (multiple_verticals_r12_locking != null) builder.append(", multiple_verticals_r12_locking=").append(multiple_verticals_r12_locking);
    if (enable_squid_emoney_speedtest != null) builder.append(", enable_squid_emoney_speedtest=").append(enable_squid_emoney_speedtest);
    if (can_use_ecr != null) builder.append(", can_use_ecr=").append(can_use_ecr);
    if (log_squid_spe_manifest != null) builder.append(", log_squid_spe_manifest=").append(log_squid_spe_manifest);
    if (run_key_import_tests != null) builder.append(", run_key_import_tests=").append(run_key_import_tests);
    if (verbose_cardreader_logs != null) builder.append(", verbose_cardreader_logs=").append(verbose_cardreader_logs);
    if (ecr_education != null) builder.append(", ecr_education=").append(ecr_education);
    if (enable_reader_mode != null) builder.append(", enable_reader_mode=").append(enable_reader_mode);
    if (enable_hourly_firmware_update_polling != null) builder.append(", enable_hourly_firmware_update_polling=").append(enable_hourly_firmware_update_polling);
    // Swaps the leading ", " for "Cardreaders{". With only can_use_ecr true, the buffer ",
    // can_use_ecr=true" becomes "Cardreaders{can_use_ecr=true}". With no flag set the buffer is
    // empty, replace clamps its end to length 0, and the result is "Cardreaders{}".
    return builder.replace(0, 2, "Cardreaders{").append('}').toString();
  }

  /**
   * Returns a copy in which every null flag becomes false, while explicit values are kept. The
   * builder is created only at the first null flag, so a message with all flags set returns itself
   * and allocates nothing. Unknown fields carry over through newBuilder.
   */
  @Override public Cardreaders populateDefaults() {
    // Stays null until requireBuilder creates it. Each branch assigns the returned builder back,
    // so all later branches keep writing into that same builder.
    Builder builder = null;
    // Each check is independent of the others, so their order does not change the result.
    if (r12_early_k400_powerup == null) {
      builder = requireBuilder(builder).r12_early_k400_powerup(DEFAULT_R12_EARLY_K400_POWERUP);
    }
    if (reorder_in_app_email_confirm == null) {
      builder = requireBuilder(builder).reorder_in_app_email_confirm(DEFAULT_REORDER_IN_APP_EMAIL_CONFIRM);
    }
    if (show_order_reader_status_in_app == null) {
      builder = requireBuilder(builder).show_order_reader_status_in_app(DEFAULT_SHOW_ORDER_READER_STATUS_IN_APP);
    }
    if (use_v2_ble_state_machine == null) {
      builder = requireBuilder(builder).use_v2_ble_state_machine(DEFAULT_USE_V2_BLE_STATE_MACHINE);
    }
    if (disable_magstripe_processing == null) {
      builder = requireBuilder(builder).disable_magstripe_processing(DEFAULT_DISABLE_MAGSTRIPE_PROCESSING);
    }
    if (record_tmn_timings == null) {
      builder = requireBuilder(builder).record_tmn_timings(DEFAULT_RECORD_TMN_TIMINGS);
    }
    if (verbose_tmn_timings == null) {
      builder = requireBuilder(builder).verbose_tmn_timings(DEFAULT_VERBOSE_TMN_TIMINGS);
    }
    if (enable_emoney_speedtest == null) {
      builder = requireBuilder(builder).enable_emoney_speedtest(DEFAULT_ENABLE_EMONEY_SPEEDTEST);
    }
    if (use_v2_cardreaders == null) {
      builder = requireBuilder(builder).use_v2_cardreaders(DEFAULT_USE_V2_CARDREADERS);
    }
    if (use_v2_pairing_screen == null) {
      builder = requireBuilder(builder).use_v2_pairing_screen(DEFAULT_USE_V2_PAIRING_SCREEN);
    }
    if (multiple_verticals_r12_locking == null) {
      builder = requireBuilder(builder).multiple_verticals_r12_locking(DEFAULT_MULTIPLE_VERTICALS_R12_LOCKING);
    }
    if (enable_squid_emoney_speedtest == null) {
      builder = requireBuilder(builder).enable_squid_emoney_speedtest(DEFAULT_ENABLE_SQUID_EMONEY_SPEEDTEST);
    }
    if (can_use_ecr == null) {
      builder = requireBuilder(builder).can_use_ecr(DEFAULT_CAN_USE_ECR);
    }
    if (log_squid_spe_manifest == null) {
      builder = requireBuilder(builder).log_squid_spe_manifest(DEFAULT_LOG_SQUID_SPE_MANIFEST);
    }
    if (run_key_import_tests == null) {
      builder = requireBuilder(builder).run_key_import_tests(DEFAULT_RUN_KEY_IMPORT_TESTS);
    }
    if (verbose_cardreader_logs == null) {
      builder = requireBuilder(builder).verbose_cardreader_logs(DEFAULT_VERBOSE_CARDREADER_LOGS);
    }
    if (ecr_education == null) {
      builder = requireBuilder(builder).ecr_education(DEFAULT_ECR_EDUCATION);
    }
    if (enable_reader_mode == null) {
      builder = requireBuilder(builder).enable_reader_mode(DEFAULT_ENABLE_READER_MODE);
    }
    if (enable_hourly_firmware_update_polling == null) {
      builder = requireBuilder(builder).enable_hourly_firmware_update_polling(DEFAULT_ENABLE_HOURLY_FIRMWARE_UPDATE_POLLING);
    }
    // Returns this when no flag was null; otherwise a new message built from the copy.
    return builder == null ? this : builder.build();
  }

  /**
   * Merges the argument onto this message. A flag that is non-null in pired replaces this
   * message's value, and a null in pired keeps this message's value. Example: this has can_use_ecr
   * false and ecr_education true, and pired has only can_use_ecr true; the result has both true.
   * Unknown fields come only from this message, because pired's are never read. A null argument
   * throws NullPointerException at the first field access.
   */
  @Override public Cardreaders overlay(Cardreaders pired) {
    Builder builder = null;
    // Only pired's value is tested here. When it is null, this message's own value stays in place
    // because the builder started from newBuilder.
    if (pired.r12_early_k400_powerup != null) {
      builder = requireBuilder(builder).r12_early_k400_powerup(pired.r12_early_k400_powerup);
    }
    if (pired.reorder_in_app_email_confirm != null) {
      builder = requireBuilder(builder).reorder_in_app_email_confirm(pired.reorder_in_app_email_confirm);
    }
    if (pired.show_order_reader_status_in_app != null) {
      builder = requireBuilder(builder).show_order_reader_status_in_app(pired.show_order_reader_status_in_app);
    }
    if (pired.use_v2_ble_state_machine != null) {
      builder = requireBuilder(builder).use_v2_ble_state_machine(pired.use_v2_ble_state_machine);
    }
    if (pired.disable_magstripe_processing != null) {
      builder = requireBuilder(builder).disable_magstripe_processing(pired.disable_magstripe_processing);
    }
    if (pired.record_tmn_timings != null) {
      builder = requireBuilder(builder).record_tmn_timings(pired.record_tmn_timings);
    }
    if (pired.verbose_tmn_timings != null) {
      builder = requireBuilder(builder).verbose_tmn_timings(pired.verbose_tmn_timings);
    }
    if (pired.enable_emoney_speedtest != null) {
      builder = requireBuilder(builder).enable_emoney_speedtest(pired.enable_emoney_speedtest);
    }
    if (pired.use_v2_cardreaders != null) {
      builder = requireBuilder(builder).use_v2_cardreaders(pired.use_v2_cardreaders);
    }
    if (pired.use_v2_pairing_screen != null) {
      builder = requireBuilder(builder).use_v2_pairing_screen(pired.use_v2_pairing_screen);
    }
    if (pired.multiple_verticals_r12_locking != null) {
      builder = requireBuilder(builder).multiple_verticals_r12_locking(pired.multiple_verticals_r12_locking);
    }
    if (pired.enable_squid_emoney_speedtest != null) {
      builder = requireBuilder(builder).enable_squid_emoney_speedtest(pired.enable_squid_emoney_speedtest);
    }
    if (pired.can_use_ecr != null) {
      builder = requireBuilder(builder).can_use_ecr(pired.can_use_ecr);
    }
    if (pired.log_squid_spe_manifest != null) {
      builder = requireBuilder(builder).log_squid_spe_manifest(pired.log_squid_spe_manifest);
    }
    if (pired.run_key_import_tests != null) {
      builder = requireBuilder(builder).run_key_import_tests(pired.run_key_import_tests);
    }
    if (pired.verbose_cardreader_logs != null) {
      builder = requireBuilder(builder).verbose_cardreader_logs(pired.verbose_cardreader_logs);
    }
    if (pired.ecr_education != null) {
      builder = requireBuilder(builder).ecr_education(pired.ecr_education);
    }
    if (pired.enable_reader_mode != null) {
      builder = requireBuilder(builder).enable_reader_mode(pired.enable_reader_mode);
    }
    if (pired.enable_hourly_firmware_update_polling != null) {
      builder = requireBuilder(builder).enable_hourly_firmware_update_polling(pired.enable_hourly_firmware_update_polling);
    }
    // Returns the same instance when pired has no flag set, so a caller may get this back rather
    // than a copy.
    return builder == null ? this : builder.build();
  }

  /**
   * Returns a builder from the current message if 'builder' is null.
   */
  private Builder requireBuilder(Builder builder) {
    // newBuilder copies this message's original values, not the ones set so far. For that reason
    // the builder must be created at most once per populateDefaults or overlay call, and both
    // callers ensure this by passing the current builder back in each time.
    if (builder == null) {
      builder = newBuilder();
    }
    return builder;
  }

  /**
   * Mutable collector for the flags. Every field starts null, and build() makes a new message from
   * whatever values are current when it is called.
   */
  public static final class Builder extends Message.Builder<Cardreaders, Builder> {
    /**
     * Public and assignable directly, with the same effect as the matching setter; a null here
     * leaves the flag unset in the built message.
     */
    public Boolean r12_early_k400_powerup;

    public Boolean reorder_in_app_email_confirm;

    public Boolean show_order_reader_status_in_app;

    public Boolean use_v2_ble_state_machine;

    public Boolean disable_magstripe_processing;

    public Boolean record_tmn_timings;

    public Boolean verbose_tmn_timings;

    public Boolean enable_emoney_speedtest;

    public Boolean use_v2_cardreaders;

    public Boolean use_v2_pairing_screen;

    public Boolean multiple_verticals_r12_locking;

    public Boolean enable_squid_emoney_speedtest;

    public Boolean can_use_ecr;

    public Boolean log_squid_spe_manifest;

    public Boolean run_key_import_tests;

    public Boolean verbose_cardreader_logs;

    public Boolean ecr_education;

    public Boolean enable_reader_mode;

    public Boolean enable_hourly_firmware_update_polling;

    /**
     * Leaves every flag null. decode and newBuilder fill it afterwards.
     */
    public Builder() {
    }

    /**
     * Whether to set the power state in K400 early after power on.
     */
    public Builder r12_early_k400_powerup(Boolean r12_early_k400_powerup) {
      // Assigns the value as given, null included, and returns this builder for chaining. Every
      // setter below works the same way, and setting a flag twice keeps the last value.
      this.r12_early_k400_powerup = r12_early_k400_powerup;
      return this;
    }

    public Builder reorder_in_app_email_confirm(Boolean reorder_in_app_email_confirm) {
      this.reorder_in_app_email_confirm = reorder_in_app_email_confirm;
      return this;
    }

    /**
     * Whether to show order reader status in-app
     */
    public Builder show_order_reader_status_in_app(Boolean show_order_reader_status_in_app) {
      this.show_order_reader_status_in_app = show_order_reader_status_in_app;
      return this;
    }

    /**
     * Whether to use the version 2 BLE state machine
     */
    public Builder use_v2_ble_state_machine(Boolean use_v2_ble_state_machine) {
      this.use_v2_ble_state_machine = use_v2_ble_state_machine;
      return this;
    }

    /**
     * Disable magstripe processing.
     */
    public Builder disable_magstripe_processing(Boolean disable_magstripe_processing) {
      this.disable_magstripe_processing = disable_magstripe_processing;
      return this;
    }

    /**
     * Whether to record TMN timing metrics.
     */
    public Builder record_tmn_timings(Boolean record_tmn_timings) {
      this.record_tmn_timings = record_tmn_timings;
      return this;
    }

    /**
     * Whether to print verbose TMN timings.
     */
    public Builder verbose_tmn_timings(Boolean verbose_tmn_timings) {
      this.verbose_tmn_timings = verbose_tmn_timings;
      return this;
    }

    public Builder enable_emoney_speedtest(Boolean enable_emoney_speedtest) {
      this.enable_emoney_speedtest = enable_emoney_speedtest;
      return this;
    }

    public Builder use_v2_cardreaders(Boolean use_v2_cardreaders) {
      this.use_v2_cardreaders = use_v2_cardreaders;
      return this;
    }

    public Builder use_v2_pairing_screen(Boolean use_v2_pairing_screen) {
      this.use_v2_pairing_screen = use_v2_pairing_screen;
      return this;
    }

    /**
     * Whether to enable locking multiple verticals to one R12.
     */
    public Builder multiple_verticals_r12_locking(Boolean multiple_verticals_r12_locking) {
      this.multiple_verticals_r12_locking = multiple_verticals_r12_locking;
      return this;
    }

    /**
     * Enable emoney speedtest for squid.
     */
    public Builder enable_squid_emoney_speedtest(Boolean enable_squid_emoney_speedtest) {
      this.enable_squid_emoney_speedtest = enable_squid_emoney_speedtest;
      return this;
    }

    public Builder can_use_ecr(Boolean can_use_ecr) {
      this.can_use_ecr = can_use_ecr;
      return this;
    }

    public Builder log_squid_spe_manifest(Boolean log_squid_spe_manifest) {
      this.log_squid_spe_manifest = log_squid_spe_manifest;
      return this;
    }

    /**
     * Run key import tests.
     */
    public Builder run_key_import_tests(Boolean run_key_import_tests) {
      this.run_key_import_tests = run_key_import_tests;
      return this;
    }

    public Builder verbose_cardreader_logs(Boolean verbose_cardreader_logs) {
      this.verbose_cardreader_logs = verbose_cardreader_logs;
      return this;
    }

    public Builder ecr_education(Boolean ecr_education) {
      this.ecr_education = ecr_education;
      return this;
    }

    public Builder enable_reader_mode(Boolean enable_reader_mode) {
      this.enable_reader_mode = enable_reader_mode;
      return this;
    }

    /**
     * Whether to poll for firmware updates hourly.
     */
    public Builder enable_hourly_firmware_update_polling(
        Boolean enable_hourly_firmware_update_polling) {
      this.enable_hourly_firmware_update_polling = enable_hourly_firmware_update_polling;
      return this;
    }

    @Override
    public Cardreaders build() {
      // Passes the unknown fields collected by Message.Builder so they survive into the message;
      // the constructor then copies each flag.
      return new Cardreaders(this, super.buildUnknownFields());
    }
  }

  /**
   * Codec for the message body. It is LENGTH_DELIMITED because, when this message is nested in
   * another, its bytes are written as a length-prefixed run.
   */
  private static final class ProtoAdapter_Cardreaders extends ProtoAdapter<Cardreaders> {
    public ProtoAdapter_Cardreaders() {
      super(FieldEncoding.LENGTH_DELIMITED, Cardreaders.class);
    }

    /**
     * Must agree byte for byte with encode, because the writer relies on this size. A null flag
     * counts 0 bytes. A set flag with a tag from 1 to 15 costs 2 bytes: a one-byte key and a
     * one-byte value. Tags 16 to 22 cost 3 bytes, because the key (16<<3 = 128) needs two varint
     * bytes. Unknown fields add their raw length.
     */
    @Override
    public int encodedSize(Cardreaders value) {
      // Example: with only r12_early_k400_powerup and can_use_ecr set and no unknown fields, the
      // sum is 2 + 3 = 5 bytes.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.r12_early_k400_powerup)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.reorder_in_app_email_confirm)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.show_order_reader_status_in_app)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.use_v2_ble_state_machine)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.disable_magstripe_processing)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.record_tmn_timings)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.verbose_tmn_timings)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.enable_emoney_speedtest)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.use_v2_cardreaders)
          + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.use_v2_pairing_screen)
          + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.multiple_verticals_r12_locking)
          + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.enable_squid_emoney_speedtest)
          + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.can_use_ecr)
          + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.log_squid_spe_manifest)
          + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.run_key_import_tests)
          + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.verbose_cardreader_logs)
          + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.ecr_education)
          + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.enable_reader_mode)
          + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.enable_hourly_firmware_update_polling)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Cardreaders value) throws IOException {
      // Writes the flags in ascending tag order. encodeWithTag skips a null, but an explicit false
      // is still written, which is what lets a reader tell it apart from unset.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.r12_early_k400_powerup);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.reorder_in_app_email_confirm);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.show_order_reader_status_in_app);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.use_v2_ble_state_machine);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.disable_magstripe_processing);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.record_tmn_timings);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.verbose_tmn_timings);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.enable_emoney_speedtest);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.use_v2_cardreaders);
      ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.use_v2_pairing_screen);
      ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.multiple_verticals_r12_locking);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.enable_squid_emoney_speedtest);
      ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.can_use_ecr);
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.log_squid_spe_manifest);
      ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.run_key_import_tests);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.verbose_cardreader_logs);
      ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.ecr_education);
      ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.enable_reader_mode);
      ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.enable_hourly_firmware_update_polling);
      // Unknown fields captured at decode are appended unchanged after the known ones, so a
      // message round-trips tags this class does not recognise.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tag by tag until nextTag returns -1 at the end of this message, passing each known
     * tag's value to a fresh Builder. If a tag appears twice, the later value wins, because the
     * setters overwrite.
     */
    @Override
    public Cardreaders decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields below to
      // close this message and collect what readUnknownField buffered.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            // Wire's BOOL.decode accepts only 0 or 1 and throws IOException for any other value,
            // which aborts the decode of the whole message.
            builder.r12_early_k400_powerup(ProtoAdapter.BOOL.decode(reader));
            break;
          case 5:
            builder.reorder_in_app_email_confirm(ProtoAdapter.BOOL.decode(reader));
            break;
          case 6:
            builder.show_order_reader_status_in_app(ProtoAdapter.BOOL.decode(reader));
            break;
          case 7:
            builder.use_v2_ble_state_machine(ProtoAdapter.BOOL.decode(reader));
            break;
          case 8:
            builder.disable_magstripe_processing(ProtoAdapter.BOOL.decode(reader));
            break;
          case 9:
            builder.record_tmn_timings(ProtoAdapter.BOOL.decode(reader));
            break;
          case 10:
            builder.verbose_tmn_timings(ProtoAdapter.BOOL.decode(reader));
            break;
          case 11:
            builder.enable_emoney_speedtest(ProtoAdapter.BOOL.decode(reader));
            break;
          case 12:
            builder.use_v2_cardreaders(ProtoAdapter.BOOL.decode(reader));
            break;
          case 13:
            builder.use_v2_pairing_screen(ProtoAdapter.BOOL.decode(reader));
            break;
          case 14:
            builder.multiple_verticals_r12_locking(ProtoAdapter.BOOL.decode(reader));
            break;
          case 15:
            builder.enable_squid_emoney_speedtest(ProtoAdapter.BOOL.decode(reader));
            break;
          case 16:
            builder.can_use_ecr(ProtoAdapter.BOOL.decode(reader));
            break;
          case 17:
            builder.log_squid_spe_manifest(ProtoAdapter.BOOL.decode(reader));
            break;
          case 18:
            builder.run_key_import_tests(ProtoAdapter.BOOL.decode(reader));
            break;
          case 19:
            builder.verbose_cardreader_logs(ProtoAdapter.BOOL.decode(reader));
            break;
          case 20:
            builder.ecr_education(ProtoAdapter.BOOL.decode(reader));
            break;
          case 21:
            builder.enable_reader_mode(ProtoAdapter.BOOL.decode(reader));
            break;
          case 22:
            builder.enable_hourly_firmware_update_polling(ProtoAdapter.BOOL.decode(reader));
            break;
          default: {
            // Any other tag, including 2, 3 and 4, is read and saved as an unknown field rather
            // than dropped or rejected.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop, because it closes the message opened above and attaches the
      // buffered unknown fields; encode later writes those back out.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy with the same flag values and no unknown fields. No flag is cleared, so
     * redacting removes only the bytes this class cannot interpret.
     */
    @Override
    public Cardreaders redact(Cardreaders value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
