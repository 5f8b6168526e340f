/*
 * Holds the help applet's selected section in a string preference, read from RxSharedPreferences
 * under a fixed key with an empty default. Every Preference method is passed straight to that
 * preference, so the setting can be injected as a type of its own.
 */
package com.squareup.ui.help;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * The help applet's last selected section, kept as its class name in the shared preferences
 * (blank until a section is first selected).
 */
public class HelpAppletSelectedSectionSetting implements Preference<String> {
  private final Preference<String> preference;

  @Inject
  public HelpAppletSelectedSectionSetting(RxSharedPreferences preferences) {
    // Saved values are found by this key, so renaming it drops any section that was stored before.
    this.preference = preferences.getString("help-applet-selected-section", "");
  }

  @Override public String key() {
    return preference.key();
  }

  @Override public String defaultValue() {
    return preference.defaultValue();
  }

  @Override public String get() {
    return preference.get();
  }

  @Override public void set(String value) {
    preference.set(value);
  }

  @Override public boolean isSet() {
    return preference.isSet();
  }

  @Override public void delete() {
    preference.delete();
  }

  @Override public Observable<String> asObservable() {
    return preference.asObservable();
  }

  @Override public Consumer<? super String> asConsumer() {
    return preference.asConsumer();
  }
}
