/*
 * Renders an editable postal address and keeps its fields in step with an injected
 * AddressLayoutRunner. The constructor wires listeners, and onAttachedToWindow subscribes to the
 * runner's streams: country changes rebuild hints and keyboards, a looked-up postal response fills
 * or offers city and state, and picker results write back into the fields. A US postal code that
 * passes the scrubber is sent to the runner for lookup. Every text edit, including programmatic
 * ones, pushes a fresh Address into a relay exposed by address(). The countryCode field, not the
 * country text, decides the keyboard mode and the country in getAddress().
 */
package com.squareup.address;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.CountryCode;
import com.squareup.accessibility.AccessibilityScrubber;
import com.squareup.dagger.Components;
import com.squareup.debounce.Debouncers;
import com.squareup.server.address.PostalCodeResponse;
import com.squareup.server.address.PostalLocation;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.text.PostalScrubber;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.util.Optional;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.SelectableEditText;

import flow.path.Path;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Address entry form laid out vertically.
 *
 * The view-state of this abstract address layout is driven by the injected
 * {@link AddressLayoutRunner}, which also handles navigation to the picker screens.
 *
 * Subclasses choose the layout resource.
 */
@Deprecated
public abstract class AddressLayout extends LinearLayout {
  /**
   * Country is display-only: it is made unfocusable with no key listener, and tapping it opens the
   * country picker through the runner.
   */
  final EditText country;
  final EditText street;
  final EditText apartment;
  final EditText city;
  final LinearLayout cityStateRow;
  final SelectableEditText state;
  final SelectableEditText postal;

  /**
   * Each scrubber's content description is set to the same string resource as its field's hint in
   * updateView, so the two change together per country.
   */
  final AccessibilityScrubber streetScrubber;
  final AccessibilityScrubber apartmentScrubber;
  final AccessibilityScrubber cityScrubber;
  final AccessibilityScrubber stateScrubber;
  final AccessibilityScrubber postalScrubber;

  /** Tracks postal code input changes */
  private TextWatcher watcher;
  /**
   * Forces the two-letter state format; added once in the constructor and removed when the world
   * keyboard is applied.
   */
  private TextWatcher scrubbingTextWatcher;
  /** Strips incidental formatting and prevents non-digits from being typed where needed. */
  private PostalScrubber scrubber;
  /**
   * Null means no country is chosen; notifyCountryCodeWasUpdated then falls through to the world
   * keyboard.
   */
  private CountryCode countryCode;

  /**
   * Cleared only for the length of a setPostal call, so text written by code can skip the postal
   * lookup while user typing always gets it.
   */
  private boolean shouldLookup = true;

  @Inject AddressLayoutRunner runner;
  /**
   * A PublishRelay keeps no value, so a subscriber sees only edits made after it subscribes.
   */
  private PublishRelay<Address> addressRelay = PublishRelay.create();

  public AddressLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs before any listener is created, so the lambdas below can rely on runner being
    // set.
    Components.component(context, Component.class).inject(this);

    setOrientation(LinearLayout.VERTICAL);

    // Inflation must come before the findById calls, which look up views inside the inflated
    // layout.
    inflate(context, layoutResId(), this);

    country = (EditText) Views.findById(this, com.squareup.address.legacy.ui.R.id.address_country);
    street = (EditText) Views.findById(this, com.squareup.address.legacy.ui.R.id.address_street);
    apartment = (EditText) Views.findById(this, com.squareup.address.legacy.ui.R.id.address_apartment);
    city = (EditText) Views.findById(this, com.squareup.address.legacy.ui.R.id.address_city);
    cityStateRow = (LinearLayout) Views.findById(this,
        com.squareup.address.legacy.ui.R.id.address_city_state_row);
    state = (SelectableEditText) Views.findById(this, com.squareup.address.legacy.ui.R.id.address_state);
    postal = (SelectableEditText) Views.findById(this, com.squareup.address.legacy.ui.R.id.address_postal);

    streetScrubber = (AccessibilityScrubber) Views.findById(this,
        com.squareup.address.legacy.ui.R.id.address_street_scrubber);
    apartmentScrubber = (AccessibilityScrubber) Views.findById(this,
        com.squareup.address.legacy.ui.R.id.address_apartment_scrubber);
    cityScrubber = (AccessibilityScrubber) Views.findById(this,
        com.squareup.address.legacy.ui.R.id.address_city_scrubber);
    stateScrubber = (AccessibilityScrubber) Views.findById(this,
        com.squareup.address.legacy.ui.R.id.address_state_scrubber);
    postalScrubber = (AccessibilityScrubber) Views.findById(this,
        com.squareup.address.legacy.ui.R.id.address_postal_scrubber);

    Views.setFocusableReally(country, false);
    country.setKeyListener(null);
    country.setOnClickListener(Debouncers.debounce(view -> runner.pickCountry()));

    // The state field starts in the two-letter, upper-case form used by the US and Canada until a
    // country mode replaces it.
    scrubbingTextWatcher = new ScrubbingTextWatcher(new StateScrubber(), state);
    state.addTextChangedListener(scrubbingTextWatcher);
    state.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
    state.setInputType(
        InputType.TYPE_CLASS_TEXT |
            InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS |
            InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE |
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    postal.setInputType(InputType.TYPE_CLASS_NUMBER
        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    // A lookup is sent only when the country is US, shouldLookup is not suppressed, a scrubber
    // exists and it accepts the text; the shortened code is what reaches the runner.
    postal.addTextChangedListener(new EmptyTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        if (shouldLookup() && scrubber != null && scrubber.isValid(s.toString())) {
          runner.onPostalCodeEntered(scrubber.shorten(s.toString()));
        }
      }
    });

    // One shared watcher, so any edit to the five text fields emits a complete Address built by
    // getAddress().
    TextWatcher changeWatcher = new EmptyTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        dispatchAddressChanged();
      }
    };

    street.addTextChangedListener(changeWatcher);
    apartment.addTextChangedListener(changeWatcher);
    city.addTextChangedListener(changeWatcher);
    state.addTextChangedListener(changeWatcher);
    postal.addTextChangedListener(changeWatcher);

    setLayoutTransition(new LayoutTransition());
  }

  /** Provides the layout resource to inflate. */
  protected abstract int layoutResId();

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Called before subscribing because initFor may reset the runner and replace its relays;
    // subscribing first would attach to relays that are then discarded.
    runner.initFor(Path.get(getContext()));

    Rx2Views.disposeOnDetach(this, () -> runner.viewData().subscribe(this::updateView));
    Rx2Views.disposeOnDetach(this, () -> runner.onCityChanged().subscribe(this::onLocationUpdate));
    // Picked state values are written straight into the field, which also triggers the change
    // watcher.
    Rx2Views.disposeOnDetach(this, () -> runner.onStateChanged().subscribe(state::setText));
    Rx2Views.disposeOnDetach(this,
        () -> runner.onPostalCodeChanged().subscribe(this::onPostalCodeResponse));

    // show manual city if state or city isn't empty
    if (Views.isSet(city) || Views.isSet(state)) {
      // False keeps the screen from scrolling on attach; the row is shown only so the saved values
      // are visible.
      showManualCityEntry(false);
    }
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    country.setEnabled(enabled);
    street.setEnabled(enabled);
    apartment.setEnabled(enabled);
    city.setEnabled(enabled);
    state.setEnabled(enabled);
    postal.setEnabled(enabled);
  }

  /**
   * Text fields are read from the views, but the country comes from countryCode, so the country
   * text plays no part.
   */
  public Address getAddress() {
    return new Address(
        Views.getValue(street),
        Views.getValue(apartment),
        Views.getValue(city),
        Views.getValue(state),
        Views.getValue(postal),
        countryCode);
  }

  /**
   * Postal is cleared with lookup suppressed so the empty text cannot start a lookup;
   * setCountry(null) then switches to the world keyboard.
   */
  private void clearAddress() {
    country.setText(null);
    street.setText(null);
    apartment.setText(null);
    city.setText("");
    state.setText("");
    setPostal(null, false);
    setCountry(null);
  }

  public void disableAddress() {
    country.setEnabled(false);
    street.setEnabled(false);
    apartment.setEnabled(false);
    city.setEnabled(false);
    state.setEnabled(false);
    postal.setEnabled(false);
  }

  public void enableAddress() {
    country.setEnabled(true);
    street.setEnabled(true);
    apartment.setEnabled(true);
    city.setEnabled(true);
    state.setEnabled(true);
    postal.setEnabled(true);
  }

  /**
   * Applied for each configuration the runner emits; the country is set first so the keyboard mode
   * matches before hints change.
   */
  private void updateView(AddressConfiguration viewState) {
    setCountry(viewState.getCountryCode());

    street.setHint(viewState.getStreetHintId());
    apartment.setHint(viewState.getApartmentHintId());
    city.setHint(viewState.getCityHintId());
    state.setHint(viewState.getStateHintId());
    postal.setHint(viewState.getPostalHintId());

    streetScrubber.setContentDescription(viewState.getStreetHintId());
    apartmentScrubber.setContentDescription(viewState.getApartmentHintId());
    cityScrubber.setContentDescription(viewState.getCityHintId());
    stateScrubber.setContentDescription(viewState.getStateHintId());
    postalScrubber.setContentDescription(viewState.getPostalHintId());
  }

  /**
   * Chooses one of four input modes from countryCode; any other country, including null, gets the
   * world keyboard.
   */
  private void notifyCountryCodeWasUpdated() {
    if (countryCode == CountryCode.CA) {
      setPostalCanadaKeyboard();
    } else if (countryCode == CountryCode.US) {
      setPostalUsKeyboard();
    } else if (countryCode == CountryCode.IE) {
      setPostalIrelandKeyboard();
    } else {
      setWorldKeyboard();
    }
  }

  /**
   * Zero results clear city and state for manual entry, one result fills them directly, and
   * several results fill the default choice and turn the city field into a picker.
   */
  private void onPostalCodeResponse(PostalCodeResponse response) {
    List<PostalLocation> allResults = response.getAllResults();

    if (allResults.size() == 0) {
      showEmptyManualEntry();
    } else if (allResults.size() == 1) {
      city.setText(allResults.get(0).city);
      state.setText(allResults.get(0).state_abbreviation);
      showManualCityEntry();
    } else {
      // A negative default index is clamped to zero; for example a default of -1 with three
      // results selects the first location.
      int defaultCityIndex = Math.max(response.getDefaultCityIndex(), 0);

      PostalLocation postalLocation = allResults.get(defaultCityIndex);
      city.setText(postalLocation.city);
      state.setText(postalLocation.state_abbreviation);
      showCityPicker(allResults);
    }
  }

  /**
   * An empty Optional means the user picked another city, so manual entry opens and the cursor
   * moves to the end of the city text.
   */
  private void onLocationUpdate(Optional<PostalLocation> location) {
    if (location.isPresent()) {
      city.setText(location.getValue().city);
      state.setText(location.getValue().state_abbreviation);
    } else {
      showManualCityEntry();
      selectCity();
    }
  }

  /**
   * State becomes free, word-capitalised text with no length limit or picker, and postal accepts
   * any upper-case text with the postal watcher removed.
   */
  private void setWorldKeyboard() {
    Views.setFocusableReally(state, true);
    state.setFilters(new InputFilter[] { });
    state.setOnClickListener(null);
    state.removeTextChangedListener(scrubbingTextWatcher);
    state.setInputType(InputType.TYPE_CLASS_TEXT
      | InputType.TYPE_TEXT_FLAG_CAP_WORDS
      | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    postal.removeTextChangedListener(watcher);
    postal.setInputType(InputType.TYPE_CLASS_TEXT
        | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    apartment.setNextFocusDownId(com.squareup.address.legacy.ui.R.id.address_city);
    showManualCityEntry(false);
  }

  /**
   * US state is chosen from a picker, and postal gets a fresh US scrubbing watcher; the old
   * watcher is removed first so two never stack.
   */
  private void setPostalUsKeyboard() {
    Views.setFocusableReally(state, false);
    state.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
    state.setKeyListener(null);
    state.setOnClickListener(Debouncers.debounce(view -> runner.pickState(CountryCode.US)));

    postal.removeTextChangedListener(watcher);
    scrubber = PostalScrubber.forUs();
    watcher = new ScrubbingTextWatcher(scrubber, postal);
    postal.setInputType(InputType.TYPE_CLASS_NUMBER
        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    // Only digits and a hyphen can be typed into the US postal field.
    postal.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
    postal.addTextChangedListener(watcher);

    // Focus jumps from apartment to postal, since the city row is filled by the lookup.
    apartment.setNextFocusDownId(com.squareup.address.legacy.ui.R.id.address_postal);
  }

  /**
   * Canada uses a state picker and a Canadian postal scrubber; focus moves to city because the
   * manual city row is shown.
   */
  private void setPostalCanadaKeyboard() {
    Views.setFocusableReally(state, false);
    state.setFilters(new InputFilter[] { new InputFilter.LengthFilter(2) });
    state.setKeyListener(null);
    state.setOnClickListener(Debouncers.debounce(view -> runner.pickState(CountryCode.CA)));

    // Postal code: uppercase, alphanumeric
    postal.removeTextChangedListener(watcher);
    scrubber = PostalScrubber.forCanada();
    watcher = new ScrubbingTextWatcher(scrubber, postal);
    postal.setInputType(InputType.TYPE_CLASS_TEXT
        | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    postal.addTextChangedListener(watcher);

    apartment.setNextFocusDownId(com.squareup.address.legacy.ui.R.id.address_city);
    showManualCityEntry(false);
  }

  /**
   * Ireland keeps a picker for the state field but removes the postal watcher and any length
   * filter.
   */
  private void setPostalIrelandKeyboard() {
    Views.setFocusableReally(state, false);
    state.setFilters(new InputFilter[] {});
    state.setKeyListener(null);
    state.setOnClickListener(Debouncers.debounce(view -> runner.pickState(CountryCode.IE)));

    // Postal code input is not restricted
    postal.removeTextChangedListener(watcher);
    postal.setInputType(InputType.TYPE_CLASS_TEXT
        | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    apartment.setNextFocusDownId(com.squareup.address.legacy.ui.R.id.address_city);
    showManualCityEntry(false);
  }

  /**
   * Builds a whole Address on each call, so several programmatic edits in a row emit several
   * addresses.
   */
  private void dispatchAddressChanged() {
    addressRelay.accept(getAddress());
  }

  /**
   * Observable that will emit a new address when it changes.
   */
  public Observable<Address> address() {
    return addressRelay;
  }

  /**
   * Scrolls the city and state row into view when it is shown.
   */
  public void setAddress(Address address) {
    setAddress(address, true);
  }

  /**
   * Populates the current address from a {@link Address}. Useful
   * when loading an address from saved settings.
   *
   * @param address to initialize view with
   * @param scrollToVisible scrolls to city and state row if true
   */
  public void setAddress(Address address, boolean scrollToVisible) {
    if (address == null) {
      clearAddress();
      return;
    }

    // Applied first, so switching between two non-null countries clears only the old state and
    // postal, not the values written below.
    setCountry(address.getCountry());

    if (countryCode != null) {
      // This uses the country just selected from address.country.
      country.setText(CountryResources.countryName(countryCode));
    } else {
      country.setText(null);
    }

    street.setText(address.getStreet());
    city.setText(address.getCity());
    apartment.setText(address.getApartment());
    state.setText(address.getState());

    // Lookup is allowed only when the saved city and state are both blank; otherwise the saved
    // values are kept and the manual row is shown without a lookup overwriting them.
    if (Strings.isBlank(address.getCity()) && Strings.isBlank(address.getState())) {
      setPostal(address.getPostalCode(), true);
    } else {
      setPostal(address.getPostalCode(), false);
      showManualCityEntry(scrollToVisible);
    }

  }

  public CountryCode getCountry() {
    return countryCode;
  }

  /**
   * Does nothing when the country is unchanged. Moving between two non-null countries clears state
   * and postal; moving from null keeps them, and moving to null clears the country text. The
   * keyboard is reset after the field is updated.
   */
  public void setCountry(CountryCode countryCode) {
    if (this.countryCode != countryCode) {
      if (countryCode != null) country.setText(CountryResources.countryName(countryCode));
      if (this.countryCode != null && countryCode != null) {
        state.setText("");
        postal.setText("");
      }

      if (countryCode == null) country.setText(null);

      this.countryCode = countryCode;
      notifyCountryCodeWasUpdated();
    }
  }

  /**
   * The city field turns into a button that opens the city picker with the given locations, and
   * the field is scrolled into view.
   */
  public void showCityPicker(List<PostalLocation> postalLocations) {
    cityStateRow.setVisibility(VISIBLE);
    city.setVisibility(VISIBLE);

    Views.setFocusableReally(city, false);
    city.setKeyListener(null);
    city.setOnClickListener(Debouncers.debounce(view -> {
      runner.pickCity(postalLocations);
    }));

    Views.scrollToVisible(city);
  }

  /**
   * Manual entry is shown before the fields are cleared, so the user gets an empty, editable row.
   */
  public void showEmptyManualEntry() {
    showManualCityEntry();
    city.setText("");
    state.setText("");
  }

  void showManualCityEntry() {
    showManualCityEntry(true);
  }

  /**
   * Puts focus in the city field with the cursor after its last character.
   */
  void selectCity() {
    city.requestFocus();
    city.setSelection(city.length());
  }

  /**
   * Turns the city back into a typed field, undoing showCityPicker, and sends apartment's next
   * focus to city. When not scrolling, focus leaves the row.
   */
  public void showManualCityEntry(boolean scrollToVisible) {
    cityStateRow.setVisibility(VISIBLE);
    city.setVisibility(VISIBLE);
    apartment.setNextFocusDownId(com.squareup.address.legacy.ui.R.id.address_city);

    Views.setFocusableReally(city, true);
    city.setFilters(new InputFilter[] {});
    city.setOnClickListener(null);
    city.setInputType(InputType.TYPE_CLASS_TEXT
        | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        | InputType.TYPE_TEXT_FLAG_CAP_WORDS
        | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

    if (scrollToVisible) {
      Views.scrollToVisible(cityStateRow);
    } else {
      cityStateRow.clearFocus();
    }
  }

  /**
   * Hides the row and the city field, but leaves their text in place.
   */
  public void hideManualCityEntry() {
    cityStateRow.setVisibility(GONE);
    city.setVisibility(GONE);
  }

  public boolean isSet() {
    return Views.isSet(street, city, state, postal);
  }

  public TextView getEmptyField() {
    return Views.getEmptyView(street, postal, city, state);
  }

  public EditText getStreet() {
    return street;
  }

  public EditText getPostal() {
    return postal;
  }

  public EditText getCity() {
    return city;
  }

  public EditText getState() {
    return state;
  }

  /**
   * A lookup needs both the flag and a US country, so other countries never query the postal
   * service.
   */
  private boolean shouldLookup() {
    return shouldLookup && countryCode == CountryCode.US;
  }

  /**
   * setText fires the postal listeners at once, so the flag is set only for that call and then
   * restored to true.
   */
  private void setPostal(String input, boolean shouldLookup) {
    this.shouldLookup = shouldLookup;
    postal.setText(input);
    this.shouldLookup = true;
  }

  /**
   * The parent components of the three picker screens are combined, so one component both injects
   * this layout and serves the pickers.
   */
  public interface Component
      extends CityPickerScreen.ParentComponent,
      CountryPickerScreen.ParentComponent,
      StatePickerScreen.ParentComponent {
    void inject(AddressLayout addressLayout);
  }
}
