/*
 * Draws a vertical list of saved-card rows, or one placeholder or customer row, and passes taps on
 * a row's charge button to the subclass through onChargeCardOnFileClicked. Card rows build up over
 * calls to addCardRow: index 0 clears the list and each later index adds a row below. The other
 * add methods replace the whole content with a single row. The injected currency code is read only
 * when a card row's brand glyph is drawn, so injection has to happen before the first addCardRow.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.Card;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marin.widgets.MarinGlyphTextView;
import com.squareup.marketfont.MarketTextView;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.Features;
import com.squareup.ui.tender.legacy.R;
import com.squareup.util.Device;
import com.squareup.util.ProtoGlyphs;
import com.squareup.util.Views;

import javax.inject.Inject;

public abstract class AbstractCardOnFileRowView extends NohoLinearLayout {
  /**
   * Used with the card brand to pick the glyph on each card row; it is null until the injector has
   * run.
   */
  @Inject CurrencyCode currencyCode;
  @Inject Device device;
  @Inject Features features;

  public AbstractCardOnFileRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Each add call appends a child, so a vertical orientation stacks the rows top to bottom.
    setOrientation(VERTICAL);
  }

  /**
   * Receives the index and label that were passed to addCardRow for the row whose charge button
   * was tapped.
   */
  protected abstract void onChargeCardOnFileClicked(int idx,
      String cardNameAndNumberForChargeConfirmation);

  /**
   * Callers add rows in index order starting at 0; for example, indexes 0, 1, 2 give three rows,
   * and a later call with 0 starts a fresh list. A disabled row shows its label as a greyed hint
   * and gets no click listener. An expired row shows the expired text in place of the charge
   * button.
   */
  void addCardRow(final int idx, boolean enabled, Card.Brand brand,
      final String cardNameAndNumberForChargeConfirmation, boolean expired) {
    View row = Views.inflate(R.layout.pay_card_on_file_card_row, this);

    // Clear the old rows if we are starting over.
    if (idx <= 0) {
      removeAllViews();
    }

    // This comes after the clear so that the new row is not removed with the old ones.
    addView(row);

    MarinGlyphTextView nameAndNumberView =
        Views.findById(row, R.id.card_on_file_card_name_number);
    View chargeButton = Views.findById(row, R.id.card_on_file_charge_button);
    View expiredText = Views.findById(row, R.id.card_on_file_card_expired_text);

    nameAndNumberView.setGlyph(ProtoGlyphs.card(brand, currencyCode), 0);

    // Exactly one of the expired text and the charge button is visible.
    Views.setVisibleOrGone(expiredText, expired);
    Views.setVisibleOrGone(chargeButton, !expired);

    // Returning here means a disabled row never gets a click listener, so tapping it charges
    // nothing.
    if (!enabled) {
      nameAndNumberView.setHint(cardNameAndNumberForChargeConfirmation);
      nameAndNumberView.setEnabled(false);
      chargeButton.setEnabled(false);
      return;
    }

    nameAndNumberView.setText(cardNameAndNumberForChargeConfirmation);

    // idx and the label are final captures, so each row reports its own values no matter how many
    // rows are added later.
    chargeButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        Views.hideSoftKeyboard(AbstractCardOnFileRowView.this);
        onChargeCardOnFileClicked(idx, cardNameAndNumberForChargeConfirmation);
      }
    });
  }

  void addNoCardsRow() {
    removeAllViews();
    inflate(getContext(), R.layout.customer_no_cards_on_file_row, this);
  }

  /**
   * Reuses the no-cards layout and replaces its text with the gift-card message.
   */
  void addNoGiftCardsRow() {
    removeAllViews();
    inflate(getContext(), R.layout.customer_no_cards_on_file_row, this);
    MarketTextView hint = Views.findById(this, R.id.customer_cards_on_file);
    hint.setText(R.string.customer_no_gift_cards_on_file);
  }

  void addOfflineRow() {
    removeAllViews();
    inflate(getContext(), R.layout.card_on_file_offline_not_available, this);
  }

  /**
   * Builds a disabled row that shows only a hint; the text is cleared so that the hint is what
   * appears.
   */
  MarinGlyphTextView addCustomerRow(CharSequence hint) {
    MarinGlyphTextView row = newCustomerRow();
    row.removeAllGlyphs();
    row.setChevronVisibility(ChevronVisibility.GONE);
    row.setHint(hint);
    row.setText(null);
    row.setEnabled(false);
    return row;
  }

  /**
   * Unlike the hint variant, this leaves the glyphs, chevron and enabled state as the layout
   * defines them.
   */
  MarinGlyphTextView addCustomerRow(int hintId) {
    MarinGlyphTextView row = newCustomerRow();
    row.setText(hintId);
    return row;
  }

  /**
   * Removes every existing row first, so a customer row always stands alone; the cast requires the
   * layout's root to be a MarinGlyphTextView.
   */
  private MarinGlyphTextView newCustomerRow() {
    View row = Views.inflate(R.layout.customer_card_on_file_row, this);
    removeAllViews();
    addView(row);
    return (MarinGlyphTextView) row;
  }
}
