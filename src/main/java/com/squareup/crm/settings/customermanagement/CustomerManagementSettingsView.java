/*
 * Layout for the customer-management settings screen, holding four toggle rows with their hints,
 * dividers and a section header. The constructor gets the Presenter from the screen's Component
 * found through the Context. onFinishInflate looks up the child views, attaches a listener to each
 * toggle that reports to the presenter, and then calls takeView. onDetachedFromWindow calls
 * dropView. The presenter reads the toggles' checked states through the is-methods when saving,
 * and sets states and visibility through the set-methods when loading.
 */
package com.squareup.crm.settings.customermanagement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.noho.NohoActionBar;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class CustomerManagementSettingsView extends LinearLayout implements HasNohoActionBar,
    HandlesBack {
  /**
   * Each field is null until bindViews runs in onFinishInflate, so none of the other methods may
   * be called before inflation finishes.
   */
  private ToggleButtonRow collectInformationInCartToggle;
  private ToggleButtonRow collectInformationPostTransactionToggle;
  private MessageView collectInformationPostTransactionHint;

  private View saveCardSectionDivider;
  private ToggleButtonRow saveCardInProfileToggle;
  private MessageView saveCardInProfileHint;

  /**
   * Wraps the after-transaction save-card toggle, so hiding it hides that whole row.
   */
  private View saveCardPostTransactionContainer;
  private ToggleButtonRow saveCardPostTransactionToggle;

  private MessageView saveCardSectionHeader;
  private View saveCardHeaderDivider;

  /**
   * Set by Component.inject in the constructor. It is package-private so injection code in this
   * package can assign it.
   */
  @Inject CustomerManagementSettingsScreen.Presenter presenter;

  /**
   * Components.component must find CustomerManagementSettingsScreen.Component in this Context, so
   * the view must be inflated within that screen's scope.
   */
  public CustomerManagementSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    CustomerManagementSettingsScreen.Component component =
        Components.component(context, CustomerManagementSettingsScreen.Component.class);
    component.inject(this);
  }

  /**
   * bindViews must run before the listeners are attached, because the toggle fields are null until
   * then. takeView comes last, once every toggle is bound and wired.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    bindViews();

    // The listener ignores the button and its new state. The presenter re-reads every toggle
    // through the is-methods.
    collectInformationInCartToggle.setOnCheckedChangeListener((button, isChecked) -> {
      presenter.onInCartToggled();
    });

    collectInformationPostTransactionToggle.setOnCheckedChangeListener((button, isChecked) -> {
      presenter.onPostTransactionToggled();
    });

    saveCardInProfileToggle.setOnCheckedChangeListener((button, isChecked) -> {
      presenter.onSaveCardToggled();
    });

    saveCardPostTransactionToggle.setOnCheckedChangeListener((button, isChecked) -> {
      presenter.onSaveCardPostTransactionToggled();
    });

    presenter.takeView(this);
  }

  /**
   * Detaches from the presenter before the base class handles detachment.
   */
  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Returns the current checked state of the row, which saveSettings compares with the stored
   * value.
   */
  boolean isCollectInformationInCartEnabled() {
    return collectInformationInCartToggle.isChecked();
  }

  boolean isCollectInformationPostTransactionEnabled() {
    return collectInformationPostTransactionToggle.isChecked();
  }

  boolean isSaveCardInProfileEnabled() {
    return saveCardInProfileToggle.isChecked();
  }

  boolean isSaveCardPostTransactionEnabled() {
    return saveCardPostTransactionToggle.isChecked();
  }

  void setCollectInformationInCartEnabled(boolean enabled) {
    collectInformationInCartToggle.setChecked(enabled);
  }

  void setCollectInformationPostTransactionEnabled(boolean enabled) {
    collectInformationPostTransactionToggle.setChecked(enabled);
  }

  /**
   * Sets only the checked state. Visibility is handled separately by
   * setSaveCardInProfileVisibility.
   */
  public void setSaveCardInProfileEnabled(boolean enabled) {
    saveCardInProfileToggle.setChecked(enabled);
  }

  public void setSaveCardPostTransactionEnabled(boolean enabled) {
    saveCardPostTransactionToggle.setChecked(enabled);
  }

  /**
   * setVisibleOrGone hides the toggle and its hint together, so the row takes no space in the
   * layout while hidden.
   */
  void setCollectInformationPostTransactionVisibility(boolean visible) {
    Views.setVisibleOrGone(collectInformationPostTransactionToggle, visible);
    Views.setVisibleOrGone(collectInformationPostTransactionHint, visible);
  }

  void setSaveCardInProfileVisibility(boolean visible) {
    Views.setVisibleOrGone(saveCardInProfileToggle, visible);
    Views.setVisibleOrGone(saveCardInProfileHint, visible);
    // The section divider is shown together with the save card row.
    Views.setVisibleOrGone(this.saveCardSectionDivider, visible);
  }

  void setSaveCardSectionHeaderVisibility(boolean visible) {
    Views.setVisibleOrGone(saveCardSectionHeader, visible);
    // The header divider is shown together with the save card section header.
    Views.setVisibleOrGone(this.saveCardHeaderDivider, visible);
  }

  /**
   * Called by the presenter on load and again whenever the save-card toggle changes value.
   */
  void setSaveCardPostTransactionVisibility(boolean visible) {
    Views.setVisibleOrGone(saveCardPostTransactionContainer, visible);
  }

  /**
   * Looks up every child by id within this view. The lookups depend on
   * crm_customer_management_settings_view containing each of these ids.
   */
  private void bindViews() {
    collectInformationInCartToggle =
        Views.findById(this, R.id.customer_management_settings_collect_information_in_cart_toggle);
    collectInformationPostTransactionToggle =
        Views.findById(this, R.id.customer_management_settings_collect_information_post_transaction_toggle);
    collectInformationPostTransactionHint =
        Views.findById(this, R.id.customer_management_settings_collect_information_post_transaction_hint);

    saveCardSectionDivider =
        Views.findById(this, R.id.customer_management_settings_save_card_section_divider);
    saveCardInProfileToggle =
        Views.findById(this, R.id.customer_management_settings_save_card_in_profile_toggle);
    saveCardInProfileHint =
        Views.findById(this, R.id.customer_management_settings_save_card_in_profile_hint);

    saveCardPostTransactionContainer =
        Views.findById(this, R.id.customer_management_settings_save_card_post_transaction_container);
    saveCardPostTransactionToggle =
        Views.findById(this, R.id.customer_management_settings_save_card_post_transaction_toggle);

    saveCardSectionHeader =
        Views.findById(this, R.id.customer_management_settings_save_card_section_header);
    saveCardHeaderDivider =
        Views.findById(this, R.id.customer_management_settings_save_card_header_divider);
  }

  /**
   * Looks up the action bar on demand instead of keeping it in a field.
   */
  @Override public NohoActionBar getActionBar() {
    return NohoActionBar.findIn(this);
  }

  /**
   * Returning true marks the back press as handled here. The presenter's up action does the
   * navigation.
   */
  @Override public boolean onBackPressed() {
    presenter.onBackPressed();
    return true;
  }
}
