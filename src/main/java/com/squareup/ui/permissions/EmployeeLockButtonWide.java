/*
 * A text-only variant of the lock button, injected from OrderEntryScreen.TabletComponent rather
 * than BaseComponent. It shares the presenter and the LockButtonView contract with
 * EmployeeLockButton but draws every state as its own text. Its attach/detach pairing with
 * takeView and dropView, and its debounced click forwarding, match the framed button.
 */
package com.squareup.ui.permissions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketTextView;
import com.squareup.orderentry.OrderEntryScreen;
import com.squareup.phrase.Phrase;

import javax.inject.Inject;

public class EmployeeLockButtonWide extends MarketTextView
    implements EmployeeLockButtonPresenter.LockButtonView {
  @Inject EmployeeLockButtonPresenter presenter;

  public EmployeeLockButtonWide(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, OrderEntryScreen.TabletComponent.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.lockButtonClicked();
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  // LockButtonView

  @Override public void showButton() {
    setVisibility(VISIBLE);
  }

  @Override public void setDescription(String description) {

  }

  @Override public void showClock() {
    // The clock state is shown as a clock in/out label rather than a glyph.
    setText(R.string.employee_management_clock_in_out);
  }

  @Override public void showLoginOut(String text) {
    setText(text);
  }

  @Override public void showLegacyGuest() {
    setText(com.squareup.orderentry.R.string.employee_management_lock_button_guest);
  }

  @Override public void showLegacyLoginOut(String text) {
    setText(getEmployeeButtonText());
  }

  private String getEmployeeButtonText() {
    String firstName = presenter.getEmployeeFirstName();
    String initials = presenter.getEmployeeInitials();
    Phrase phrase = Phrase.from(getContext(),
        com.squareup.orderentry.R.string.employee_management_lock_button_full);
    // The same Phrase is reused, so the second put replaces the first_name value with the initials
    // and both strings come from one pattern.
    String potentialText = phrase.put("first_name", firstName).format().toString();
    String alternateText = phrase.put("first_name", initials).format().toString();
    // Initials are used only when the full first-name text measures wider than the view's current
    // width in pixels; for example, text 180 wide against a width of 150 picks the initials.
    return getPaint().measureText(potentialText) > getWidth() ? alternateText : potentialText;
  }

  @Override public View asView() {
    return this;
  }
}
