package com.squareup.analytics;

/**
 * A field the merchant selected, logged as a select event. The value is the logged name, so editing
 * one changes the recorded events.
 */
public enum RegisterSelectName implements NamedEvent {
  ONBOARDING_BUSINESS_NAME("Onboarding: Business Name"),
  ONBOARDING_CONFIRM_EMAIL("Onboarding: Confirm Email"),
  ONBOARDING_COUNTRY_PICKER("Onboarding: Country Picker"),
  ONBOARDING_EIN("Onboarding: Ein"),
  ONBOARDING_EMAIL("Onboarding: Email"),
  ONBOARDING_FIRST_NAME("Onboarding: First Name"),
  ONBOARDING_LAST_NAME("Onboarding: Last Name"),
  ONBOARDING_LAST_SSN("Onboarding: Last Ssn"),
  ONBOARDING_PASSWORD("Onboarding: Password"),
  ONBOARDING_PHONE_NUMBER("Onboarding: Phone Number"),
  ONBOARDING_POSTAL("Onboarding: Postal"),
  ONBOARDING_STREET("Onboarding: Street");

  public final String value;

  RegisterSelectName(String value) {
    this.value = value;
  }

  @Override public String getName() {
    return value;
  }
}
