/*
 * The right side of the header is either a text action button or a drop-down view. After either
 * setter runs, the two are never visible together. Clicks on whichever one is showing arrive on a
 * single merged stream.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.crm.R;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import kotlin.Unit;

/** Shows the title and optional action button for a section on the customer profile. */
public class ProfileSectionHeader extends LinearLayout {
  /**
   * DISABLED keeps the button visible but disabled, while GONE hides it.
   */
  public enum ActionButtonState {
    ENABLED,
    DISABLED,
    GONE;
  }

  private final TextView titleView;
  private final TextView actionView;
  private final View dropDownView;
  private final View divider;
  private final Observable<Unit> actionClicked;

  public ProfileSectionHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.crm_v2_profile_section_header, this);
    titleView = Views.findById(this, R.id.crm_profile_section_header_title);
    actionView = Views.findById(this, R.id.crm_profile_section_header_action);
    dropDownView = Views.findById(this, R.id.crm_profile_section_header_dropdown);
    divider = Views.findById(this, R.id.crm_profile_section_header_divider);

    // Merged once at construction, so subscribers get clicks from both views without knowing which
    // mode is active.
    actionClicked = Observable.merge(
        Rx2Views.debouncedOnClicked(actionView), Rx2Views.debouncedOnClicked(dropDownView));
  }

  /** Sets the title displayed in this header. */
  public void setTitle(String title) {
    titleView.setText(title);
  }

  /** Configures the optional action button in this header. */
  public void setActionButton(String buttonText, ActionButtonState buttonState) {
    actionView.setText(buttonText);
    // For example, DISABLED gives enabled=false and VISIBLE, and GONE gives enabled=false and
    // hidden.
    actionView.setEnabled(buttonState == ActionButtonState.ENABLED);
    actionView.setVisibility(buttonState == ActionButtonState.GONE ? GONE : VISIBLE);
    // Choosing a button mode always hides the drop-down, which undoes setActionToDropDown.
    dropDownView.setVisibility(GONE);
  }

  /**
   * Only visibility changes; the action view keeps its text and enabled state.
   */
  public void setActionToDropDown() {
    actionView.setVisibility(GONE);
    dropDownView.setVisibility(VISIBLE);
  }

  public void setDividerVisible(boolean visible) {
    divider.setVisibility(visible ? VISIBLE : GONE);
  }

  /** Emits when the action button or the drop-down is clicked. */
  public Observable<Unit> onActionClicked() {
    return actionClicked;
  }
}
