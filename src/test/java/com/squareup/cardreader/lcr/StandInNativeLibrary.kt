/*
 * Replaces the reader library's JNI classes under Robolectric so that each call goes to one shared
 * StandInCardReader. Each forwarding entry point takes the long pointer a native caller passes and
 * rewraps it in the matching SWIG pointer type. It then calls the same-named method on the reader
 * and returns the result's swigValue(). The initialize methods do the reverse: they turn the SWIG
 * object the reader returns into a long with getCPtr. As a result, the longs the app holds are
 * only ever values the reader handed out, and later calls rebuild wrappers around them.
 */
package com.squareup.cardreader.lcr

import android.content.Context
import com.squareup.ms.Ms
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The reader library's native side under Robolectric, the app's host here (a test that starts the
 * app with a reader names the shadows below in its `@Config`): the app loads the library
 * ("register", through ReLinker) and its JNI entry points answer from [reader], the stand-in reader
 * device of stubs/. The entry points of a shadowed class that are not written here answer as an
 * idle library does (nothing, zero). Minesweeper's native checks start and stay quiet.
 */
object StandInNativeLibrary {
  /** The reader at the other end of the app's reader link. */
  @JvmStatic var reader = StandInCardReader()
}

/**
 * A getter, not a stored copy, so a test that assigns StandInNativeLibrary.reader before starting
 * the app is followed by every shadow call made after that.
 */
private val reader get() = StandInNativeLibrary.reader
/**
 * Native callers pass back the long that cardreader_initialize returned. This rebuilds a wrapper
 * over that same pointer for the reader's methods.
 */
private fun session(ptr: Long) = SWIGTYPE_p_cr_cardreader_t(ptr, false)

@Implements(className = "com.getkeepsafe.relinker.SystemLibraryLoader", isInAndroidSdk = false)
class ShadowSystemLibraryLoader {
  // Loading any named library does nothing, so the app's library load succeeds without native code
  // present.
  @Implementation fun loadLibrary(name: String) = Unit
}

@Implements(value = Ms::class, isInAndroidSdk = false)
class ShadowMs {
  companion object {
    /**
     * Returns 0 and does nothing with callback or ctx.
     */
    @JvmStatic @Implementation fun ms_init(callback: Ms, ctx: Context): Int = 0
  }
}

@Implements(value = CardreaderNativeJNI::class, isInAndroidSdk = false)
class ShadowCardreaderNativeJNI {
  companion object {
    /**
     * The backend long is dropped. The timer long is rewrapped as the timer API pointer handed to
     * the reader. The returned session becomes a long through getCPtr so that session() can
     * rebuild it later.
     */
    @JvmStatic @Implementation fun cardreader_initialize(backend: Long, timer: Long, callback: Any?): Long =
      SWIGTYPE_p_cr_cardreader_t.getCPtr(
        reader.cardreader_initialize(null, SWIGTYPE_p_crs_timer_api_t(timer, false), callback)
      )
    @JvmStatic @Implementation fun cr_cardreader_notify_reader_plugged(ptr: Long): Int =
      reader.cr_cardreader_notify_reader_plugged(session(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_cardreader_notify_reader_unplugged(ptr: Long): Int =
      reader.cr_cardreader_notify_reader_unplugged(session(ptr)).swigValue()
    /**
     * term and free reach the reader as two separate calls, in whatever order the app makes them.
     */
    @JvmStatic @Implementation fun cr_cardreader_term(ptr: Long): Int =
      reader.cr_cardreader_term(session(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_cardreader_free(ptr: Long): Int =
      reader.cr_cardreader_free(session(ptr)).swigValue()
  }
}

@Implements(value = SystemFeatureNativeJNI::class, isInAndroidSdk = false)
class ShadowSystemFeatureNativeJNI {
  companion object {
    /**
     * Does the same rewrapping as session(), but for the system feature's pointer.
     */
    private fun system(ptr: Long) = SWIGTYPE_p_cr_system_t(ptr, false)
    @JvmStatic @Implementation fun system_initialize(cardreader: Long, feature: Any?): Long =
      SWIGTYPE_p_cr_system_t.getCPtr(reader.system_initialize(session(cardreader), feature))
    @JvmStatic @Implementation fun cr_system_term(ptr: Long): Int = reader.cr_system_term(system(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_system_free(ptr: Long): Int = reader.cr_system_free(system(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_system_read_system_info(ptr: Long): Int =
      reader.cr_system_read_system_info(system(ptr)).swigValue()
    /**
     * The flag arrives as a name and a Short value, and both pass to the reader unchanged.
     */
    @JvmStatic @Implementation fun system_set_reader_feature_flag(ptr: Long, name: String?, value: Short): Int =
      reader.system_set_reader_feature_flag(system(ptr), name, value).swigValue()
    @JvmStatic @Implementation fun cr_system_mark_feature_flags_ready_to_send(ptr: Long): Int =
      reader.cr_system_mark_feature_flags_ready_to_send(system(ptr)).swigValue()
    /**
     * swigToEnum turns the raw int back into CrsHardwarePlatformFeature. For an int that matches
     * no constant it throws IllegalArgumentException, so the reader is never called.
     */
    @JvmStatic @Implementation fun cr_system_set_hardware_platform_feature(ptr: Long, feature: Int): Int =
      reader.cr_system_set_hardware_platform_feature(system(ptr), CrsHardwarePlatformFeature.swigToEnum(feature)).swigValue()
  }
}

@Implements(value = PowerFeatureNativeJNI::class, isInAndroidSdk = false)
class ShadowPowerFeatureNativeJNI {
  companion object {
    /**
     * Rewraps the power feature's long the same way.
     */
    private fun power(ptr: Long) = SWIGTYPE_p_cr_power_t(ptr, false)
    @JvmStatic @Implementation fun power_initialize(cardreader: Long, feature: Any?): Long =
      SWIGTYPE_p_cr_power_t.getCPtr(reader.power_initialize(session(cardreader), feature))
    @JvmStatic @Implementation fun cr_power_term(ptr: Long): Int = reader.cr_power_term(power(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_power_free(ptr: Long): Int = reader.cr_power_free(power(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_power_get_battery_voltage(ptr: Long): Int =
      reader.cr_power_get_battery_voltage(power(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_power_off(ptr: Long): Int = reader.cr_power_off(power(ptr)).swigValue()
  }
}

@Implements(value = TamperFeatureNativeJNI::class, isInAndroidSdk = false)
class ShadowTamperFeatureNativeJNI {
  companion object {
    /**
     * Rewraps the tamper feature's long the same way.
     */
    private fun tamper(ptr: Long) = SWIGTYPE_p_cr_tamper_t(ptr, false)
    @JvmStatic @Implementation fun tamper_initialize(cardreader: Long, feature: Any?): Long =
      SWIGTYPE_p_cr_tamper_t.getCPtr(reader.tamper_initialize(session(cardreader), feature))
    @JvmStatic @Implementation fun cr_tamper_term(ptr: Long): Int = reader.cr_tamper_term(tamper(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_tamper_free(ptr: Long): Int = reader.cr_tamper_free(tamper(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_tamper_get_tamper_status(ptr: Long): Int =
      reader.cr_tamper_get_tamper_status(tamper(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_tamper_get_tamper_data(ptr: Long): Int =
      reader.cr_tamper_get_tamper_data(tamper(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_tamper_reset_tag(ptr: Long): Int = reader.cr_tamper_reset_tag(tamper(ptr)).swigValue()
  }
}

@Implements(value = TimerNativeJNI::class, isInAndroidSdk = false)
class ShadowTimerNativeJNI {
  companion object {
    /**
     * The reader's timer API is returned as a long. cardreader_initialize above later rewraps a
     * timer long into the type the reader takes.
     */
    @JvmStatic @Implementation fun initialize_timer_api(timerApi: Any?): Long =
      SWIGTYPE_p_crs_timer_api_t.getCPtr(reader.initialize_timer_api(timerApi))
    /**
     * Passes the three longs to the reader as they are, with no SWIG wrapping, and returns
     * whatever the reader returns.
     */
    @JvmStatic @Implementation fun on_timer_expired(method: Long, context: Long, timerId: Long) =
      reader.on_timer_expired(method, context, timerId)
  }
}

@Implements(value = FirmwareUpdateFeatureNativeJNI::class, isInAndroidSdk = false)
class ShadowFirmwareUpdateFeatureNativeJNI {
  companion object {
    /**
     * Rewraps the firmware update feature's long the same way.
     */
    private fun fwup(ptr: Long) = SWIGTYPE_p_cr_firmware_update_feature_t(ptr, false)
    @JvmStatic @Implementation fun firmware_update_initialize(cardreader: Long, feature: Any?): Long =
      SWIGTYPE_p_cr_firmware_update_feature_t.getCPtr(reader.firmware_update_initialize(session(cardreader), feature))
    @JvmStatic @Implementation fun cr_firmware_update_feature_term(ptr: Long): Int =
      reader.cr_firmware_update_feature_term(fwup(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_firmware_update_feature_free(ptr: Long): Int =
      reader.cr_firmware_update_feature_free(fwup(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_firmware_update_feature_get_manifest(ptr: Long): Int =
      reader.cr_firmware_update_feature_get_manifest(fwup(ptr)).swigValue()
    /**
     * header, data and table may be null, and they are forwarded unchanged.
     */
    @JvmStatic @Implementation fun firmware_send_data(ptr: Long, header: ByteArray?, data: ByteArray?, table: ByteArray?): Int =
      reader.firmware_send_data(fwup(ptr), header, data, table).swigValue()
    @JvmStatic @Implementation fun cr_firmware_update_feature_stop_sending_data(ptr: Long): Int =
      reader.cr_firmware_update_feature_stop_sending_data(fwup(ptr)).swigValue()
  }
}

@Implements(value = SecureSessionFeatureNativeJNI::class, isInAndroidSdk = false)
class ShadowSecureSessionFeatureNativeJNI {
  companion object {
    private fun ss(ptr: Long) = SWIGTYPE_p_cr_securesession_feature_t(ptr, false)
    /**
     * The ticket is passed on untouched alongside the feature object.
     */
    @JvmStatic @Implementation fun securesession_initialize(cardreader: Long, feature: Any?, ticket: Any?): Long =
      SWIGTYPE_p_cr_securesession_feature_t.getCPtr(reader.securesession_initialize(session(cardreader), feature, ticket))
    @JvmStatic @Implementation fun cr_securesession_feature_establish_session(ptr: Long): Int =
      reader.cr_securesession_feature_establish_session(ss(ptr)).swigValue()
    @JvmStatic @Implementation fun set_kb(ptr: Long, part: ByteArray?): Int = reader.set_kb(ss(ptr), part).swigValue()
    /**
     * Unlike the other entry points, this returns the reader's CrSecureSessionResultError object
     * itself rather than an int from swigValue().
     */
    @JvmStatic @Implementation fun securesession_recv_server_message(ptr: Long, message: ByteArray?): CrSecureSessionResultError =
      reader.securesession_recv_server_message(ss(ptr), message)
    @JvmStatic @Implementation fun cr_securesession_feature_notify_server_error(ptr: Long): Int =
      reader.cr_securesession_feature_notify_server_error(ss(ptr)).swigValue()
    /**
     * PIN digits reach the reader one call at a time: a reset, one pin_add_digit per digit, then a
     * submit. Each call returns the reader's result code.
     */
    @JvmStatic @Implementation fun pin_reset(ptr: Long): Int = reader.pin_reset(ss(ptr)).swigValue()
    @JvmStatic @Implementation fun pin_add_digit(ptr: Long, digit: Int): Int = reader.pin_add_digit(ss(ptr), digit).swigValue()
    @JvmStatic @Implementation fun pin_submit(ptr: Long): Int = reader.pin_submit(ss(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_securesession_feature_pin_bypass(ptr: Long): Int =
      reader.cr_securesession_feature_pin_bypass(ss(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_securesession_feature_term(ptr: Long): Int =
      reader.cr_securesession_feature_term(ss(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_securesession_feature_free(ptr: Long): Int =
      reader.cr_securesession_feature_free(ss(ptr)).swigValue()
  }
}

@Implements(value = PaymentFeatureNativeJNI::class, isInAndroidSdk = false)
class ShadowPaymentFeatureNativeJNI {
  companion object {
    private fun pay(ptr: Long) = SWIGTYPE_p_cr_payment_t(ptr, false)
    /**
     * mcc and currency are forwarded to the reader as plain ints.
     */
    @JvmStatic @Implementation fun payment_initialize(cardreader: Long, feature: Any?, mcc: Int, currency: Int): Long =
      SWIGTYPE_p_cr_payment_t.getCPtr(reader.payment_initialize(session(cardreader), feature, mcc, currency))
    @JvmStatic @Implementation fun cr_payment_term(ptr: Long): Int = reader.cr_payment_term(pay(ptr)).swigValue()
    @JvmStatic @Implementation fun cr_payment_free(ptr: Long): Int = reader.cr_payment_free(pay(ptr)).swigValue()
    /**
     * The date and time arrive as six separate ints, y, mo, d, h, mi and s, and are passed to the
     * reader in that same order.
     */
    @JvmStatic @Implementation fun payment_start_payment(
      ptr: Long, amount: Long, account: Int, type: Int, y: Int, mo: Int, d: Int, h: Int, mi: Int, s: Int,
    ): Int = reader.payment_start_payment(pay(ptr), amount, account, type, y, mo, d, h, mi, s).swigValue()
    /**
     * Has the same shape as payment_start_payment, except that the third argument is named
     * currency and the call goes to the reader's v2 method.
     */
    @JvmStatic @Implementation fun payment_start_payment_v2(
      ptr: Long, amount: Long, currency: Int, type: Int, y: Int, mo: Int, d: Int, h: Int, mi: Int, s: Int,
    ): Int = reader.payment_start_payment_v2(pay(ptr), amount, currency, type, y, mo, d, h, mi, s).swigValue()
    /**
     * Takes the same six time fields but no amount.
     */
    @JvmStatic @Implementation fun payment_get_card_info(ptr: Long, y: Int, mo: Int, d: Int, h: Int, mi: Int, s: Int): Int =
      reader.payment_get_card_info(pay(ptr), y, mo, d, h, mi, s).swigValue()
    @JvmStatic @Implementation fun cr_payment_cancel_payment(ptr: Long): Int = reader.cr_payment_cancel_payment(pay(ptr)).swigValue()
    @JvmStatic @Implementation fun payment_process_server_response(ptr: Long, response: ByteArray?): Int =
      reader.payment_process_server_response(pay(ptr), response).swigValue()
    @JvmStatic @Implementation fun cr_payment_request_card_presence(ptr: Long): Int =
      reader.cr_payment_request_card_presence(pay(ptr)).swigValue()
  }
}

@Implements(value = LogNativeJNI::class, isInAndroidSdk = false) class ShadowLogNativeJNI
@Implements(value = BleBackendNativeJNI::class, isInAndroidSdk = false) class ShadowBleBackendNativeJNI
@Implements(value = AudioBackendNativeJNI::class, isInAndroidSdk = false) class ShadowAudioBackendNativeJNI
@Implements(value = EventlogFeatureNativeJNI::class, isInAndroidSdk = false) class ShadowEventlogFeatureNativeJNI
@Implements(value = CoredumpFeatureNativeJNI::class, isInAndroidSdk = false) class ShadowCoredumpFeatureNativeJNI
@Implements(value = SecureTouchFeatureNativeJNI::class, isInAndroidSdk = false) class ShadowSecureTouchFeatureNativeJNI
@Implements(value = UserInteractionFeatureNativeJNI::class, isInAndroidSdk = false) class ShadowUserInteractionFeatureNativeJNI
