/*
 * Linear layout that holds the device name text field and wires it to the device name presenter.
 * The constructor injects the presenter. onFinishInflate finds the field, routes the keyboard's
 * Done action to the presenter and then attaches the view, and onDetachedFromWindow detaches it.
 * The presenter reads and writes the field through the package-private getter and setter and asks
 * for initial focus. Back presses go straight to the presenter.
 */
package com.squareup.ui.settings.devicename;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.noho.NohoActionBar;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.ui.XableEditText;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

/**
 * Root view for the Device Name configuration screen
 */
public class DeviceNameView extends LinearLayout implements HandlesBack, HasNohoActionBar {
  @Inject DeviceNameScreen.Presenter presenter;

  private XableEditText deviceNameField;

  public DeviceNameView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // In the layout editor there is no component to inject from, so injection is skipped and
    // presenter stays null.
    if (isInEditMode()) return;
    Components.component(context, DeviceNameScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // The same editor-mode guard; without it the field lookup and the presenter calls would run
    // with no presenter.
    if (isInEditMode()) return;

    deviceNameField = Views.findById(this, com.squareup.settingsapplet.R.id.device_name_field);
    deviceNameField.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override
      public boolean doOnEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Only the Done action is consumed; any other action returns false and is left to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          presenter.onDoneKeyPressed();
          return true;
        }
        return false;
      }
    });

    // The field is found and wired before the presenter gets the view, because the presenter's
    // load step reads and writes the field.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);

    super.onDetachedFromWindow();
  }

  @Override
  public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  void requestInitialFocus() {
    deviceNameField.getEditText().focusAndShowKeyboard();
  }

  void setDeviceNameValue(CharSequence deviceNameValue) {
    deviceNameField.setText(deviceNameValue);
    // Puts the cursor after the last character; for "Front" the selection index is 5.
    deviceNameField.getEditText().setSelection(getDeviceNameValue().length());
  }

  /**
   * Returns the raw text without trimming; the presenter trims it on save.
   */
  String getDeviceNameValue() {
    return deviceNameField.getText().toString();
  }

  @Override
  public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }
}
