/*
 * A LinearLayout that renders one reader's details and implements the DetailDelegate.View setters
 * the delegate uses to fill it. The constructor injects the presenter from the context's screen
 * component. After inflation, the view binds its child views, wires the identify and forget
 * buttons to the presenter, and hands itself over with takeView, and it drops itself on detach.
 * The battery is shown as a glyph, as text, or as both. The four nickname views are toggled as one
 * group.
 */
package com.squareup.ui.settings.paymentdevices;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.cardreader.BatteryLevel;
import com.squareup.cardreader.BatteryLevelResources;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.R;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketTextView;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.HasActionBar;
import com.squareup.ui.XableEditText;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.list.NameValueRow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CardReaderDetailScreenView extends LinearLayout
    implements HasSpot, DetailDelegate.View, HasActionBar {
  /**
   * The color resource passed to the battery drawable builder for every glyph this view draws.
   */
  private static int DEFAULT_GLYPH_COLOR_ID = R.color.marin_text_selector_list;

  /**
   * Assigned during the constructor by the members injector, so it is set before onFinishInflate
   * uses it.
   */
  @Inject CardReaderDetailScreen.Presenter presenter;

  private MarketTextView statusHeadline;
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

  private ViewGroup wirelessActions;

  private Button identifyButton;
  private ConfirmButton forgetButton;

  /**
   * Holds the title, edit field, helper and border of the nickname section, so
   * setNickNameSectionVisible can toggle them together. The list stays empty until bindViews runs.
   */
  private List<View> nameViews = new ArrayList<>();

  public CardReaderDetailScreenView(Context context, AttributeSet attrs) {
    super(context, attrs);
    CardReaderDetailScreen.Component component =
        Components.component(context, CardReaderDetailScreen.Component.class);
    // Injection happens in the constructor, so presenter is non-null by the time onFinishInflate
    // runs.
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Must come first, because the rows and forgetButton are null until bound, and takeView below
    // can lead the presenter to update the view right away.
    bindViews();

    // A debounced listener, so quick repeated taps do not send several identify requests.
    Views.findById(this, com.squareup.cardreader.ui.R.id.identify_reader_button)
        .setOnClickListener(new DebouncedOnClickListener() {
          @Override public void doClick(View v) {
            presenter.identifyReader();
          }
        });
    // Forget acts only after the ConfirmButton's confirm step, not on a first tap.
    forgetButton.setOnConfirmListener(() -> presenter.forgetReader());

    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropping the view before super detaches it means the presenter stops treating this view as
    // current.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public void hideStatusSection() {
    Views.setVisibleOrGone(statusHeadline, false);
    Views.setVisibleOrGone(statusAdvice, false);
  }

  @Override public void showStatusSection(CharSequence headline, CharSequence statusAdviceText) {
    Views.setVisibleOrGone(statusHeadline, true);
    statusHeadline.setText(headline);
    // Advice is shown through the same method that shows it alone, so both the headline and the
    // advice become visible.
    showStatusSectionAdvice(statusAdviceText);
  }

  /**
   * Makes the advice visible and leaves the headline's visibility as it is.
   */
  @Override public void showStatusSectionAdvice(CharSequence statusAdviceText) {
    Views.setVisibleOrGone(statusAdvice, true);
    statusAdvice.setText(statusAdviceText);
  }

  @Override public void showWirelessActions() {
    // Nothing in this view hides the wireless actions again once they are shown.
    wirelessActions.setVisibility(VISIBLE);
  }

  @Override public void setIdentifyButtonVisibility(boolean visible) {
    Views.setVisibleOrGone(identifyButton, visible);
  }

  @Override public void setNickNameSectionVisible(final boolean visible) {
    for (View nameView : nameViews) {
      Views.setVisibleOrGone(nameView, visible);
    }
  }

  /**
   * Only the edit field is enabled or disabled. The title, helper and border keep their state.
   */
  @Override public void setNickNameEnabled(boolean nickNameEnabled) {
    nameRow.setEnabled(nickNameEnabled);
  }

  @Override public void setName(String name) {
    nameRow.setText(name);
  }

  @Override public void setStatusValue(CharSequence statusText) {
    statusRow.setValue(statusText);
  }

  @Override public void setConnectionValue(CharSequence connectionText) {
    connectionRow.setValue(connectionText);
  }

  @Override public void setAcceptsValue(CharSequence acceptsText) {
    acceptsRow.setValue(acceptsText);
  }

  @Override public void setFirmwareVersion(String firmwareText) {
    firmwareRow.setValue(firmwareText);
  }

  @Override public void setHelpMessage(CharSequence helpMessageText) {
    helpMessage.setText(helpMessageText);
  }

  @Override public void setBatteryLevel(BatteryLevel batteryLevel) {
    // Glyph only; the battery text is hidden.
    setBatteryGlyph(getBatteryGlyph(batteryLevel));
  }

  @Override public void setBatteryLevel(BatteryLevel batteryLevel, CharSequence batteryText) {
    // Shows both the glyph and the text, for example a charging label next to the icon.
    setBatteryGlyphAndText(getBatteryGlyph(batteryLevel), batteryText);
  }

  @Override public void blankBatteryLevel(String blankText) {
    // Text only; the glyph is hidden.
    setBatteryText(blankText);
  }

  @Override public void setSerialNumber(String serialNumberText) {
    serialNumberRow.setValue(serialNumberText);
  }

  public String getNickName() {
    // The presenter's save button reads this to get the nickname the user typed.
    return nameRow.getText().toString();
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  @Override public MarinActionBar getActionBar() {
    // Finds the action bar inside this view's hierarchy. The presenter sets its config there
    // during load.
    return ActionBarView.findIn(this);
  }

  private Drawable getBatteryGlyph(BatteryLevel battery) {
    // Draws the glyph for the given level in the default list-text color.
    return BatteryLevelResources.buildBatteryDrawableNormal(battery, DEFAULT_GLYPH_COLOR_ID, getResources());
  }

  private void setBatteryText(CharSequence text) {
    Views.setVisibleOrGone(batteryGlyph, false);
    Views.setVisibleOrGone(batteryText, true);
    batteryText.setText(text);
  }

  private void setBatteryGlyph(Drawable drawable) {
    Views.setVisibleOrGone(batteryGlyph, true);
    Views.setVisibleOrGone(batteryText, false);
    batteryGlyph.setImageDrawable(drawable);
  }

  private void setBatteryGlyphAndText(Drawable d, CharSequence boltText) {
    Views.setVisibleOrGone(batteryGlyph, true);
    Views.setVisibleOrGone(batteryText, true);
    batteryGlyph.setImageDrawable(d);
    batteryText.setText(boltText);
  }

  /**
   * Finds each child by id. This must finish before any setter is called, or the fields are still
   * null.
   */
  private void bindViews() {
    statusHeadline = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_status_headline);
    statusAdvice = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_status_advice);
    nameRow = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_detail_name_row);
    statusRow = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_status_row);
    batteryGlyph = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_battery_glyph);
    batteryText = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_battery_text);
    connectionRow = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_connection_row);
    acceptsRow = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_accepts_row);
    firmwareRow = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_firmware_row);
    serialNumberRow = Views.findById(this, com.squareup.cardreader.ui.R.id.reader_serial_number_row);
    helpMessage = Views.findById(this, com.squareup.cardreader.ui.R.id.card_reader_details_help_message_row);
    wirelessActions = Views.findById(this, com.squareup.cardreader.ui.R.id.ble_actions);
    identifyButton = Views.findById(this, com.squareup.cardreader.ui.R.id.identify_reader_button);
    forgetButton = Views.findById(this, com.squareup.cardreader.ui.R.id.forget_reader_button);

    // All four name views go into one list, so visibility is toggled as a unit; their order has no
    // effect.
    nameViews.add(Views.findById(this, com.squareup.cardreader.ui.R.id.reader_detail_name_row_title));
    nameViews.add(Views.findById(this, com.squareup.cardreader.ui.R.id.reader_detail_name_row));
    nameViews.add(Views.findById(this, com.squareup.cardreader.ui.R.id.reader_detail_name_row_helper));
    nameViews.add(Views.findById(this, com.squareup.cardreader.ui.R.id.reader_detail_name_row_border));
  }
}
