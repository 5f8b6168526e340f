/*
 * The layout view for the additional-info screen: an SSN field, a tappable birth date label and
 * its header. The constructor injects the presenter and creates three popups. onFinishInflate
 * finds the widgets and then attaches this view and the popups to the presenter and its three
 * popup presenters. onDetachedFromWindow releases them again. The presenter drives the view
 * through the public setters, getters and focus methods, and back presses are passed to it.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.caller.FailurePopup;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.flowlegacy.DateOfBirthPopup;
import com.squareup.flowlegacy.WarningPopup;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.BundleSavedState;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.text.TinFormatter;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.SelectableEditText;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class AdditionalInfoView extends LinearLayout implements HandlesBack {
  @Inject AdditionalInfoScreen.Presenter presenter;

  private MessageView subtitle;
  private SelectableEditText ssn;
  private TextView birthDateView;
  private View birthDateHeader;

  /**
   * These popups belong to this view for its whole life. They are attached to the presenter's
   * popup presenters in onFinishInflate and detached in onDetachedFromWindow.
   */
  private final DateOfBirthPopup dateOfBirthPopup;
  private final WarningPopup warningPopup;
  private final FailurePopup failurePopup;

  public AdditionalInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to happen here, before onFinishInflate, which uses presenter straight away.
    Components.component(context, AdditionalInfoScreen.Component.class).inject(this);
    dateOfBirthPopup = new DateOfBirthPopup(context);
    warningPopup = new WarningPopup(context);
    failurePopup = new FailurePopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    MessageView title = Views.findById(this, R.id.title);
    title.setText(R.string.personal_info_heading);

    subtitle = Views.findById(this, R.id.subtitle);

    ssn = Views.findById(this, R.id.full_ssn);
    // The watcher reformats the SSN text as it is typed, so getSsn returns the formatted text.
    ssn.addTextChangedListener(
        new ScrubbingTextWatcher(TinFormatter.createSsnFormatter(), ssn));

    birthDateView = Views.findById(this, R.id.birth_date);
    birthDateHeader = Views.findById(this, R.id.birth_date_header);
    birthDateView.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.showBirthDatePicker();
      }
    });

    // When the label is not yet focused, a finger lift focuses it and fires the click in the same
    // tap, then consumes the event. Other touches, or a lift on an already focused label, return
    // false so normal handling runs.
    birthDateView.setOnTouchListener((view, event) -> {
      if (event.getAction() != MotionEvent.ACTION_UP || view.hasFocus()) {
        return false;
      }
      view.requestFocus();
      view.performClick();
      return true;
    });

    // Attached only after every widget field is set, because the presenter's onLoad calls
    // setBirthDateViewGone or setBirthDateViewVisible, and both use subtitle, ssn and the birth
    // date views.
    presenter.takeView(this);
    presenter.dateOfBirthPopupPresenter.takeView(dateOfBirthPopup);
    presenter.warningPopupPresenter.takeView(warningPopup);
    presenter.serverCallPresenter.takeView(failurePopup);
  }

  /**
   * Detaches in the reverse order of onFinishInflate, with the popups first and the screen
   * presenter last.
   */
  @Override protected void onDetachedFromWindow() {
    presenter.serverCallPresenter.dropView(failurePopup);
    presenter.warningPopupPresenter.dropView(warningPopup);
    presenter.dateOfBirthPopupPresenter.dropView(dateOfBirthPopup);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  @Override protected Parcelable onSaveInstanceState() {
    Parcelable supe = super.onSaveInstanceState();
    // The popup's state is saved only while it is showing.
    if (dateOfBirthPopup.isShowing()) {
      return new BundleSavedState(supe, dateOfBirthPopup.onSaveInstanceState());
    } else {
      return supe;
    }
  }

  /**
   * Popup state is restored only if the popup is already showing at this point; otherwise the
   * saved bundle is ignored. The parent state is always restored.
   */
  @Override protected void onRestoreInstanceState(Parcelable state) {
    if (state instanceof BundleSavedState) {
      BundleSavedState ss = (BundleSavedState) state;
      if (dateOfBirthPopup.isShowing()) {
        dateOfBirthPopup.onRestoreInstanceState(ss.bundle);
      }
      super.onRestoreInstanceState(ss.getSuperState());
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  public void setBirthDateText(CharSequence text) {
    birthDateView.setText(text);
  }

  /**
   * In this mode the keyboard's Next action hides the keyboard and moves focus to the birth date,
   * and the user submits through the action bar.
   */
  public void setBirthDateViewVisible() {
    birthDateView.setVisibility(View.VISIBLE);
    birthDateHeader.setVisibility(View.VISIBLE);
    subtitle.setText(R.string.additional_info_subtitle_vague);
    ssn.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    ssn.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          // Hide the keyboard and move focus to the birth date.
          Views.hideSoftKeyboard(AdditionalInfoView.this);
          birthDateView.requestFocus();
          return true;
        }
        return false;
      }
    });
  }

  /**
   * With the birth date row hidden, the keyboard's Done action submits straight away through
   * presenter.onAdvanced.
   */
  public void setBirthDateViewGone() {
    birthDateView.setVisibility(View.GONE);
    birthDateHeader.setVisibility(View.GONE);
    subtitle.setText(R.string.additional_info_subtitle);
    ssn.setImeOptions(EditorInfo.IME_ACTION_DONE);
    ssn.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          presenter.onAdvanced();
          return true;
        }
        return false;
      }
    });
  }

  public String getSsn() {
    return Views.getValue(ssn);
  }

  public void requestBirthDateViewFocus() {
    birthDateView.requestFocus();
  }

  public void requestSsnFocus() {
    ssn.requestFocus();
  }

  /**
   * Looks up the shared action bar by its container-wide id on every call and returns its
   * presenter, which the screen presenter configures.
   */
  public MarinActionBar getActionBar() {
    return ((ActionBarView) Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar)).getPresenter();
  }
}
