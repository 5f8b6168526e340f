/*
 * Lays out and wires the onboarding personal info form: name, phone, address, birth date and last
 * four SSN fields. User input goes on to PersonalInfoPresenter. The constructor injects its fields
 * and builds four popups. onFinishInflate then looks up the fields, attaches watchers and keyboard
 * actions, and hands the view and each popup to its presenter; onDetachedFromWindow drops them in
 * reverse order. The presenter reads values and set-state through the getters and is-set checks,
 * and moves focus with the focus methods. Of the popups, only the birth date popup's state is
 * saved with the view.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.address.Address;
import com.squareup.address.AddressLayout;
import com.squareup.caller.FailurePopup;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedChangeOnceTextWatcher;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.flowlegacy.ConfirmationPopup;
import com.squareup.flowlegacy.DateOfBirthPopup;
import com.squareup.flowlegacy.WarningPopup;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.BundleSavedState;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.text.PhoneNumberScrubber;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.ui.SquareDate;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.SelectableEditText;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class PersonalInfoView extends LinearLayout implements HandlesBack {
  @Inject PersonalInfoPresenter presenter;
  @Inject PhoneNumberScrubber phoneNumberScrubber;
  @Inject SSNStrings ssnStrings;

  private EditText firstName;
  private EditText lastName;
  private SelectableEditText phoneNumber;
  private AddressLayout personalAddress;
  private TextView birthDateView;
  private EditText lastSsn;

  /**
   * Created once per view and handed to the matching presenters in onFinishInflate, so each popup
   * lives exactly as long as this view.
   */
  private final DateOfBirthPopup dateOfBirthPopup;
  private final WarningPopup warningPopup;
  private final FailurePopup failurePopup;
  private final ConfirmationPopup confirmLaterPopup;

  public PersonalInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Must run before onFinishInflate, which reads presenter, phoneNumberScrubber and ssnStrings.
    Components.component(context, PersonalInfoScreen.Component.class).inject(this);
    dateOfBirthPopup = new DateOfBirthPopup(context);
    warningPopup = new WarningPopup(context);
    failurePopup = new FailurePopup(context);
    confirmLaterPopup = new ConfirmationPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    MessageView title = (MessageView) Views.findById(this, R.id.title);
    title.setText(R.string.personal_info_heading);

    MessageView subtitle = (MessageView) Views.findById(this, R.id.subtitle);
    subtitle.setText(R.string.personal_info_subheading);

    firstName = (EditText) Views.findById(this, R.id.personal_info_first_name);
    // Calls the presenter from the watcher's first-change callback and passes no text, so it
    // reports only that the field was edited; the other fields use the same pattern.
    firstName.addTextChangedListener(new DebouncedChangeOnceTextWatcher() {
      @Override public void doOnFirstTextChange(Editable s) {
        presenter.onFirstNameChanged();
      }
    });

    lastName = (EditText) Views.findById(this, R.id.personal_info_last_name);
    lastName.addTextChangedListener(new DebouncedChangeOnceTextWatcher() {
      @Override public void doOnFirstTextChange(Editable s) {
        presenter.onLastNameChanged();
      }
    });

    phoneNumber = (SelectableEditText) Views.findById(this, R.id.personal_info_phone_number);
    // Added before the change watcher below, so the scrubber reformats the number before that
    // watcher runs on the same edit.
    phoneNumber.addTextChangedListener(new ScrubbingTextWatcher(phoneNumberScrubber, phoneNumber));
    phoneNumber.addTextChangedListener(new DebouncedChangeOnceTextWatcher() {
      @Override public void doOnFirstTextChange(Editable s) {
        presenter.onPhoneNumberChanged();
      }
    });

    birthDateView = (TextView) Views.findById(this, R.id.personal_info_birth_date);
    // Next on the phone keyboard hides the keyboard and jumps to the birth date, which is filled
    // from a picker instead of by typing.
    phoneNumber.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override
      public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          Views.hideSoftKeyboard(v);
          birthDateView.requestFocus();
          return true;
        }
        return false;
      }
    });
    // A click opens the picker through the presenter, which holds the birth date popup's
    // presenter.
    birthDateView.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.showBirthDatePicker();
      }
    });
    // On the first touch without focus, take focus and open the picker right away.
    birthDateView.setOnTouchListener((view, event) -> {
      // Returning true keeps the view's own touch handling from firing a second click; when the
      // view already has focus, false lets the normal click path run.
      if (event.getAction() == MotionEvent.ACTION_UP && !view.hasFocus()) {
        view.requestFocus();
        view.performClick();
        return true;
      }
      return false;
    });

    personalAddress = (AddressLayout) Views.findById(this, R.id.personal_info_personal_address);
    // Postal shows Next, and Next moves focus to the phone number, so the keyboard order runs
    // address, phone, then birth date.
    personalAddress.getPostal().setImeOptions(EditorInfo.IME_ACTION_NEXT);
    personalAddress.getPostal().setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          phoneNumber.requestFocus();
          return true;
        }
        return false;
      }
    });
    personalAddress.getStreet().addTextChangedListener(new DebouncedChangeOnceTextWatcher() {
      @Override public void doOnFirstTextChange(Editable s) {
        presenter.onStreetChanged();
      }
    });
    personalAddress.getPostal().addTextChangedListener(new DebouncedChangeOnceTextWatcher() {
      @Override public void doOnFirstTextChange(Editable s) {
        presenter.onPostalChanged();
      }
    });

    TextView lastSsnLabel = (TextView) Views.findById(this, R.id.personal_info_last_4_header);
    // The label text comes from the injected SSNStrings, not from a layout string.
    lastSsnLabel.setText(ssnStrings.uppercase_header_last_4_ssn);
    lastSsn = (EditText) Views.findById(this, R.id.personal_info_last_ssn);
    // The last SSN field is the end of the form: Go there submits it.
    bindAdvanceOnDone(lastSsn);
    lastSsn.addTextChangedListener(new DebouncedChangeOnceTextWatcher() {
      @Override public void doOnFirstTextChange(Editable s) {
        presenter.onLastSsnChanged();
      }
    });

    // The presenter gets the view first, then each popup presenter gets its popup;
    // onDetachedFromWindow drops them in the reverse of this order.
    presenter.takeView(this);
    presenter.dateOfBirthPopupPresenter.takeView(dateOfBirthPopup);
    presenter.warningPopupPresenter.takeView(warningPopup);
    presenter.serverCallPresenter.takeView(failurePopup);
    presenter.confirmLaterPopupPresenter.takeView(confirmLaterPopup);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.confirmLaterPopupPresenter.dropView(confirmLaterPopup);
    presenter.serverCallPresenter.dropView(failurePopup);
    presenter.warningPopupPresenter.dropView(warningPopup);
    presenter.dateOfBirthPopupPresenter.dropView(dateOfBirthPopup);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    // Leaves back handling entirely to the presenter and returns its answer unchanged.
    return presenter.onBackPressed();
  }

  @Override protected Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    // Only an open birth date popup adds state; otherwise the plain superclass state is saved and
    // nothing of the popup is kept.
    if (dateOfBirthPopup.isShowing()) {
      return new BundleSavedState(superState, dateOfBirthPopup.onSaveInstanceState());
    }
    return superState;
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    // A wrapped state is unwrapped so the superclass always receives its own state; the popup
    // bundle is applied only if the popup is showing at restore time, and is dropped otherwise.
    if (state instanceof BundleSavedState) {
      BundleSavedState bss = (BundleSavedState) state;
      if (dateOfBirthPopup.isShowing()) {
        dateOfBirthPopup.onRestoreInstanceState(bss.bundle);
      }
      super.onRestoreInstanceState(bss.getSuperState());
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  public void focusBirthDate() {
    birthDateView.requestFocus();
  }

  public void focusLastSsn() {
    lastSsn.requestFocus();
  }

  public void focusFirstName() {
    firstName.requestFocus();
  }

  public void focusPersonalAddress() {
    personalAddress.requestFocus();
  }

  public void focusPhoneNumber() {
    phoneNumber.requestFocus();
  }

  /**
   * Last four SSN as entered by the user.
   */
  public String getLastSsn() {
    return Views.getValue(lastSsn);
  }

  public String getFirstName() {
    return Views.getValue(firstName);
  }

  public void setFirstName(String firstName) {
    this.firstName.setText(firstName);
  }

  public String getLastName() {
    return Views.getValue(lastName);
  }

  public void setLastName(String lastName) {
    this.lastName.setText(lastName);
  }

  public Address getPersonalAddress() {
    return personalAddress.getAddress();
  }

  public String getPhoneNumber() {
    return Views.getValue(phoneNumber);
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber.setText(phoneNumber);
  }

  /**
   * True only when birth date, SSN, both names, phone and the address all report set; the single
   * checks below test the same fields one group at a time.
   */
  public boolean fieldsAreSet() {
    return Views.isSet(birthDateView, lastSsn, firstName, lastName, phoneNumber)
        && personalAddress.isSet();
  }

  public boolean isBirthDateSet() {
    return Views.isSet(birthDateView);
  }

  public boolean isLastSsnSet() {
    return Views.isSet(lastSsn);
  }

  public boolean isNameSet() {
    return Views.isSet(firstName, lastName);
  }

  public boolean isPhoneNumberSet() {
    return Views.isSet(phoneNumber);
  }

  public boolean isPersonalAddressSet() {
    return personalAddress.isSet();
  }

  /**
   * Checks the address as four separate parts, city and state included, where fieldsAreSet asks
   * the address layout as a whole.
   */
  public View getEmptyView() {
    return Views.getEmptyView(firstName, lastName, phoneNumber, personalAddress.getStreet(),
        personalAddress.getPostal(), personalAddress.getCity(), personalAddress.getState(),
        birthDateView, lastSsn);
  }

  public void setBirthDateDebug(SquareDate birthDate) {
    // Goes through the presenter instead of writing birthDateView directly.
    presenter.setBirthDate(birthDate);
  }

  /**
   * Protected, so the presenter in this package can show the date text; the view itself never
   * formats a date.
   */
  protected void setBirthDateText(CharSequence birthDate) {
    birthDateView.setText(birthDate);
  }

  /**
   * Sets Go as the keyboard action and binds it; any other action returns false, so the field's
   * default handling runs.
   */
  private void bindAdvanceOnDone(final EditText view) {
    view.setImeOptions(EditorInfo.IME_ACTION_GO);
    view.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
          Views.hideSoftKeyboard(view);
          presenter.onAdvanced();
          return true;
        }
        return false;
      }
    });
  }

  public MarinActionBar getActionBar() {
    // The action bar is found by a shared container id, not by one of this layout's ids.
    return ((ActionBarView) Views.findById(this,
        com.squareup.containerconstants.R.id.stable_action_bar)).getPresenter();
  }
}
