// Stand-in for the consent SDK's location of the user: a country and a state (or region).
// Java, as the SDK is: its getters give platform types to Kotlin callers.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTGeolocationModel {
  private final String country;
  private final String state;

  public OTGeolocationModel(String country, String state) {
    this.country = country;
    this.state = state;
  }

  public String getCountry() {
    return country;
  }

  public String getState() {
    return state;
  }
}
