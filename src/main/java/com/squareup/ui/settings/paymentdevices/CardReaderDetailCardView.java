/*
 * Renders the card reader details and forwards button taps to the presenter. The presenter is
 * injected from the screen's subcomponent when the view is constructed. On attach, the view binds
 * its child views, wires the identify and forget buttons, and only then registers itself with the
 * presenter; on detach it drops itself. The DetailDelegate.View setters toggle visibility and fill
 * rows, and the battery shows as a glyph, as text, or as both.
 */
package com.squareup.ui.settings.paymentdevices;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.cardreader.BatteryLevel;
import com.squareup.cardreader.BatteryLevelResources;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.R;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.XableEditText;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.PairLayout;
import com.squareup.widgets.list.NameValueRow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CardReaderDetailCardView extends PairLayout implements DetailDelegate.View {

  /**
   * Color resource passed to the battery drawable builder for every glyph this view draws.
   */
  private static int DEFAULT_GLYPH_COLOR_ID = R.color.marin_text_selector_list;

  @Inject CardReaderDetailCardScreen.Presenter presenter;

  private ActionBarView actionBarView;
  private TextView statusHeadline;
  private MessageView statusAdvice;
  private XableEditText nameRow;
  private NameValueRow statusRow;
  private ImageView batteryGlyph;
  private TextView batteryText;
  private NameValueRow connectionRow;
  private NameValueRow acceptsRow;
  private NameValueRow firmwareRow;
  private NameValueRow serialNumberRow;
  private MessageView helpMessage;
  private ViewGroup bleActions;
  private Button identifyButton;
  private ConfirmButton forgetButton;

  /**
   * Title, edit field, helper text and border of the nickname section, filled by bindViews so
   * setNickNameSectionVisible can toggle them together.
   */
  private final List<View> nameViews = new ArrayList<>();

  public CardReaderDetailCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor so the presenter is set before onAttachedToWindow uses
    // it.
    Components.<CardReaderDetailCardScreen.Component>component(context,
        CardReaderDetailCardScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Must run first: the listeners below use forgetButton, and takeView lets the presenter's
    // onLoad read the action bar and nickname field.
    bindViews();
    Views.findById(this, com.squareup.cardreader.ui.R.id.identify_reader_button)
        .setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            presenter.identifyReader();
          }
        });

    // Forget runs only after ConfirmButton's confirmation step, not on the first tap.
    forgetButton.setOnConfirmListener(() -> presenter.forgetReader());
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The presenter lets go of the view before the default detach handling runs.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Gives the action bar's presenter, which the screen presenter configures in onLoad.
   */
  MarinActionBar getActionBar() {
    return actionBarView.getPresenter();
  }

  @Override public void hideStatusSection() {
    Views.setVisibleOrGone(statusHeadline, false);
    Views.setVisibleOrGone(statusAdvice, false);
  }

  /**
   * Showing the headline also shows the advice, and hideStatusSection hides both, so the two stay
   * paired unless showStatusSectionAdvice is called alone.
   */
  @Override public void showStatusSection(CharSequence headline, CharSequence advice) {
    Views.setVisibleOrGone(statusHeadline, true);
    statusHeadline.setText(headline);
    showStatusSectionAdvice(advice);
  }

  @Override public void showStatusSectionAdvice(CharSequence advice) {
    Views.setVisibleOrGone(statusAdvice, true);
    statusAdvice.setText(advice);
  }

  /**
   * Nothing in this view hides the wireless actions again once they are shown.
   */
  @Override public void showWirelessActions() {
    bleActions.setVisibility(VISIBLE);
  }

  @Override public void setIdentifyButtonVisibility(boolean visible) {
    Views.setVisibleOrGone(identifyButton, visible);
  }

  @Override public void setNickNameSectionVisible(final boolean enabled) {
    for (View nameView : nameViews) {
      Views.setVisibleOrGone(nameView, enabled);
    }
  }

  @Override public void setNickNameEnabled(boolean enabled) {
    // Leaves the field visible but stops it from being edited; visibility is handled by
    // setNickNameSectionVisible.
    nameRow.setEnabled(enabled);
  }

  @Override public void setName(String name) {
    nameRow.setText(name);
  }

  @Override public void setStatusValue(CharSequence status) {
    statusRow.setValue(status);
  }

  @Override public void setConnectionValue(CharSequence connection) {
    connectionRow.setValue(connection);
  }

  @Override public void setAcceptsValue(CharSequence accepts) {
    acceptsRow.setValue(accepts);
  }

  @Override public void setFirmwareVersion(String firmwareVersion) {
    firmwareRow.setValue(firmwareVersion);
  }

  @Override public void setHelpMessage(CharSequence helpMessage) {
    this.helpMessage.setText(helpMessage);
  }

  /**
   * Glyph only; any percentage text is hidden.
   */
  @Override public void setBatteryLevel(BatteryLevel batteryLevel) {
    setBatteryGlyph(getBatteryGlyph(batteryLevel));
  }

  /**
   * Glyph and the given percentage text are both shown.
   */
  @Override public void setBatteryLevel(BatteryLevel batteryLevel, CharSequence percent) {
    setBatteryGlyphAndText(getBatteryGlyph(batteryLevel), percent);
  }

  /**
   * Replaces the glyph with the given text.
   */
  @Override public void blankBatteryLevel(String text) {
    setBatteryText(text);
  }

  @Override public void setSerialNumber(String serialNumber) {
    serialNumberRow.setValue(serialNumber);
  }

  /**
   * Read by the save action at tap time, so it reflects any edits the user has made.
   */
  public String getNickName() {
    return nameRow.getText().toString();
  }

  /**
   * Draws the level with DEFAULT_GLYPH_COLOR_ID using this view's resources.
   */
  private Drawable getBatteryGlyph(BatteryLevel batteryLevel) {
    return BatteryLevelResources.buildBatteryDrawableNormal(batteryLevel, DEFAULT_GLYPH_COLOR_ID,
        getResources());
  }

  private void setBatteryText(CharSequence text) {
    Views.setVisibleOrGone(batteryGlyph, false);
    Views.setVisibleOrGone(batteryText, true);
    batteryText.setText(text);
  }

  private void setBatteryGlyph(Drawable batteryGlyphDrawable) {
    Views.setVisibleOrGone(batteryGlyph, true);
    Views.setVisibleOrGone(batteryText, false);
    batteryGlyph.setImageDrawable(batteryGlyphDrawable);
  }

  private void setBatteryGlyphAndText(Drawable batteryGlyphDrawable, CharSequence text) {
    Views.setVisibleOrGone(batteryGlyph, true);
    Views.setVisibleOrGone(batteryText, true);
    batteryGlyph.setImageDrawable(batteryGlyphDrawable);
    batteryText.setText(text);
  }

  /**
   * Looks up every child by id in the inflated layout; the fields stay null until this runs on
   * attach.
   */
  private void bindViews() {
    actionBarView = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    statusHeadline = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_status_headline);
    statusAdvice = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_status_advice);
    nameRow = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_detail_name_row);
    statusRow = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_status_row);
    batteryGlyph = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_battery_glyph);
    batteryText = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_battery_text);
    connectionRow = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_connection_row);
    acceptsRow = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_accepts_row);
    firmwareRow = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_firmware_row);
    serialNumberRow =
        Views.findById(this, com.squareup.cardreader.ui.R.id.reader_serial_number_row);
    helpMessage =
        Views.findById(this, com.squareup.cardreader.ui.R.id.card_reader_details_help_message_row);
    bleActions = Views.findById(this, com.squareup.cardreader.ui.R.id.ble_actions);
    identifyButton = Views.findById(this, com.squareup.cardreader.ui.R.id.identify_reader_button);
    forgetButton = Views.findById(this, com.squareup.cardreader.ui.R.id.forget_reader_button);
    // The nickname group gets the field plus its title, helper and border views.
    nameViews.add(
        Views.findById(this, com.squareup.cardreader.ui.R.id.reader_detail_name_row_title));
    nameViews.add(nameRow);
    nameViews.add(
        Views.findById(this, com.squareup.cardreader.ui.R.id.reader_detail_name_row_helper));
    nameViews.add(
        Views.findById(this, com.squareup.cardreader.ui.R.id.reader_detail_name_row_border));
  }
}
