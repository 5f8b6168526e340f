/*
 * Connects a native power feature for one card reader session to a Java listener. initialize must
 * run first: it stores the listener and creates the native handle from the session id, passing
 * itself in as the callback target. requestPowerStatus and powerOff then act on that handle.
 * onPowerStatus, the PowerFeature callback, turns the raw values into a CardReaderBatteryInfo and
 * passes it to the listener. resetPowerFeature terminates and frees the handle, after which
 * initialize may run again.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrsBatteryMode;
import com.squareup.cardreader.lcr.PowerFeatureNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_power_t;

import javax.inject.Provider;

import timber.log.Timber;

public class PowerFeatureLegacy implements PowerFeature {

  public interface PowerListener {
    void onPowerReceived(CardReaderBatteryInfo info);
  }

  private final Provider<CardReaderPointer> sessionProvider;
  private final PowerFeatureNativeInterface powerFeatureNative;

  /**
   * Native handle; it is non-null only between initialize and resetPowerFeature.
   */
  private SWIGTYPE_p_cr_power_t powerFeature;

  // this instance of the native PowerFeatureLegacy will report back to this listener
  private PowerListener apiListener;

  public PowerFeatureLegacy(Provider<CardReaderPointer> sessionProvider, PowerFeatureNativeInterface powerFeatureNative) {
    this.sessionProvider = sessionProvider;
    this.powerFeatureNative = powerFeatureNative;
  }

  public void initialize(PowerListener apiListener) {
    // A non-null handle means initialize already ran without a later reset.
    if (powerFeature != null) {
      throw new IllegalStateException("PowerService is already initialized!");
    }
    if (apiListener == null) {
      throw new IllegalArgumentException("apiListener cannot be null");
    }

    this.apiListener = apiListener;
    // The session id is read from the provider at this moment, so the handle is bound to whichever
    // session is current now.
    powerFeature = powerFeatureNative.power_initialize(sessionProvider.get().getId(), this);
  }

  public void resetPowerFeature() {
    if (powerFeature != null) {
      // The handle is terminated before it is freed, and the field is then nulled, so a second
      // reset does nothing and initialize is allowed again.
      powerFeatureNative.cr_power_term(powerFeature);
      powerFeatureNative.cr_power_free(powerFeature);
      powerFeature = null;
    }
  }

  public void requestPowerStatus() {
    powerFeatureNative.cr_power_get_battery_voltage(powerFeature);
  }

  public void powerOff() {
    powerFeatureNative.cr_power_off(powerFeature);
  }

  @Override
  public void onPowerStatus(int percentage, int current, int voltage, int temperature,
      boolean critical, int crsBatteryMode) {
    Timber.tag("PowerFeatureLegacy").d("Power Status is at %d", percentage);
    // Every raw value is copied as it came in, except the battery mode, which arrives as the
    // native int and is mapped to a CrsBatteryMode constant by swigToEnum.
    final CardReaderBatteryInfo info = new CardReaderBatteryInfo.Builder()
        .setPercentage(percentage)
        .setCurrent(current)
        .setVoltage(voltage)
        .setTemperature(temperature)
        .setCritical(critical)
        .setBatteryMode(CrsBatteryMode.swigToEnum(crsBatteryMode))
        .build();
    apiListener.onPowerReceived(info);
  }

}
