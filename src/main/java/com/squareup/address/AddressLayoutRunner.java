/*
 * Keeps the address form's state in relays that the view subscribes to, and moves to the city,
 * state and country picker screens through Flow. The picker callbacks push results into those
 * relays, and a postal code sent by the view is looked up through AddressService with
 * switchMapSingle. initFor rebuilds every relay when the parent path changes, so values from an
 * earlier screen do not leak in. The view must call initFor before subscribing, because reset
 * replaces the relay objects.
 */
package com.squareup.address;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.CountryCode;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.server.address.AddressService;
import com.squareup.server.address.PostalCodeResponse;
import com.squareup.server.address.PostalLocation;
import com.squareup.text.PostalCodes;
import com.squareup.thread.Main;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Optional;

import flow.Flow;
import flow.path.Path;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Scope;

/**
 * Holds the view state of an {@link AddressLayout} and navigates to its picker screens.
 */
public class AddressLayoutRunner {

  /**
   * Marker pushed for codes that are not US ZIP codes; it yields an empty response without calling
   * the service.
   */
  private static final String NO_POSTAL_CODE = "";
  @SuppressWarnings("ConstantConditions")
  private static final PostalCodeResponse EMPTY_POSTAL_RESPONSE =
      new PostalCodeResponse(Collections.emptyList());

  private final AddressService addressService;
  private final Scheduler mainScheduler;
  private final MerchantCountryCodeProvider countryCodeProvider;
  private final Flow flow;

  private Path parentKey;

  private BehaviorRelay<Optional<PostalLocation>> city;
  private BehaviorRelay<String> state;
  private BehaviorRelay<CountryCode> country;
  private BehaviorRelay<String> postalCode;
  private Observable<PostalCodeResponse> postalCodeResponse;
  private String previousPostcode;

  @Inject public AddressLayoutRunner(
      AddressService addressService,
      @Main Scheduler mainScheduler, MerchantCountryCodeProvider countryCodeProvider,
      Flow flow) {
    this.addressService = addressService;
    this.mainScheduler = mainScheduler;
    this.countryCodeProvider = countryCodeProvider;
    this.flow = flow;

    reset();
  }

  /**
   * The country relay starts with the merchant's country, so a new subscriber gets a configuration
   * at once.
   */
  Observable<AddressConfiguration> viewData() {
    return country.map(AddressConfigurations::getAddressConfiguration);
  }

  public Observable<Optional<PostalLocation>> onCityChanged() {
    return city;
  }

  public Observable<String> onStateChanged() {
    return state;
  }

  public Observable<PostalCodeResponse> onPostalCodeChanged() {
    return postalCodeResponse;
  }

  // UI events flow from View into Runner
  public void pickCity(List<PostalLocation> postalLocations) {
    flow.set(new CityPickerScreen(postalLocations));
  }

  public void onPickCity(PostalLocation postalLocation) {
    city.accept(Optional.of(postalLocation));
  }

  /**
   * Emits an empty Optional, which the view reads as a request for manual city entry.
   */
  public void onPickOtherCity() {
    city.accept(Optional.empty());
  }

  public void pickState(CountryCode countryCode) {
    flow.set(new StatePickerScreen(countryCode));
  }

  public void onPickState(String state) {
    this.state.accept(state);
  }

  public void pickCountry() {
    flow.set(CountryPickerScreen.INSTANCE);
  }

  public void onPickCountry(CountryCode countryCode) {
    country.accept(countryCode);
  }

  /**
   * A code equal to the last one sent is dropped, so repeated text events do not repeat the
   * lookup; a non-ZIP code sends the empty marker, which leads the view to clear city and state.
   */
  public void onPostalCodeEntered(String postcode) {
    if (postcode.equals(previousPostcode)) {
      return;
    }
    previousPostcode = postcode;
    if (PostalCodes.isUsZipCode(postcode)) {
      postalCode.accept(postcode);
    } else {
      postalCode.accept(NO_POSTAL_CODE);
    }
  }

  /** Resets the state when attached under a different parent path. */
  public void initFor(Path parentKey) {
    // Compared by identity, so a distinct Path instance resets the state even if it is equal.
    if (this.parentKey != parentKey) {
      this.parentKey = parentKey;
      reset();
    }
  }

  private void reset() {
    previousPostcode = null;
    city = BehaviorRelay.create();
    state = BehaviorRelay.create();
    postalCode = BehaviorRelay.create();
    country = BehaviorRelay.createDefault(countryCodeProvider.getCountryCode());

    // switchMapSingle drops an in-flight lookup when a newer code arrives. Because postalCode
    // replays its latest code, each new subscriber runs the lookup again, and any failed result
    // becomes an empty response.
    postalCodeResponse = postalCode.switchMapSingle(code -> {
      if (NO_POSTAL_CODE.equals(code)) {
        return Single.just(EMPTY_POSTAL_RESPONSE)
            .observeOn(mainScheduler);
      } else {
        return addressService.lookUp(code).successOrFailure().map(
            successOrFailure -> {
              if (successOrFailure instanceof SuccessOrFailure.HandleSuccess) {
                return (PostalCodeResponse) ((SuccessOrFailure.HandleSuccess) successOrFailure).getResponse();
              } else {
                return EMPTY_POSTAL_RESPONSE;
              }
            });
      }
    });
  }

  @Scope
  public @interface SharedScope {
  }
}
