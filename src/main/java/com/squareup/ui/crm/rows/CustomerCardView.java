/*
 * Switches a customer's card between two modes: an editable card editor, and a read-only
 * name/number line with a remove button. setCardData enters read-only mode, while the remove
 * button or showCardEntry returns to editing and attaches a listener that forwards editor events
 * to three relays. An empty Optional on onCardValid means no card is held.
 */
package com.squareup.ui.crm.rows;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.Card;
import com.squareup.CountryCode;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.widgets.MarinGlyphTextView;
import com.squareup.register.widgets.card.CardEditor;
import com.squareup.register.widgets.card.CardPanValidationStrategy;
import com.squareup.register.widgets.card.OnCardListener;
import com.squareup.register.widgets.card.PartialCard;
import com.squareup.ui.crm.R;
import com.squareup.util.Optional;
import com.squareup.util.Views;

import io.reactivex.Observable;

import kotlin.Unit;

public class CustomerCardView extends LinearLayout {

  private final CardEditor cardEditor;
  private final MarinGlyphTextView cardNameNumberTextView;
  private final SquareGlyphView removeButton;

  /**
   * The relays exist from construction, so subscribers may attach at any time, but they only
   * receive events emitted after subscribing.
   */
  private final PublishRelay<Optional<Card>> onCardValid = PublishRelay.create();
  private final PublishRelay<Optional<Card.PanWarning>> onCardInvalid = PublishRelay.create();
  private final PublishRelay<Unit> onCardEntryDone = PublishRelay.create();

  public CustomerCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.VERTICAL);
    inflate(context, R.layout.crm_customer_card_view, this);
    cardEditor = Views.findById(this, R.id.crm_card_input_row_editor);
    cardNameNumberTextView = Views.findById(this, R.id.crm_save_card_name_number);
    removeButton = Views.findById(this, R.id.crm_save_card_remove_button);
  }

  public void initCardEditor(CountryCode countryCode) {
    // Configures the editor for the given country and checks PANs with CardPanValidationStrategy.
    cardEditor.init(countryCode, false, new CardPanValidationStrategy());
  }

  public void setHint(@StringRes int resId) {
    cardEditor.setCardInputHint(resId);
  }

  public void setCardData(GlyphTypeface.Glyph glyph, CharSequence cardNameAndNumber) {
    cardEditor.setVisibility(GONE);
    // Removing the listener first means that clearing the editor cannot push events to the relays.
    cardEditor.setOnCardListener(null);
    cardEditor.clear();

    cardNameNumberTextView.setVisibility(VISIBLE);
    removeButton.setVisibility(VISIBLE);

    cardNameNumberTextView.setGlyph(glyph, 0);
    cardNameNumberTextView.setText(cardNameAndNumber);
    // Each call replaces the click listener, so repeated setCardData calls do not stack handlers.
    removeButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override
      public void doClick(View view) {
        showCardEntry();
      }
    });
  }

  public void showCardEntry() {
    // When the editor holds no card, an empty Optional tells subscribers that no card is selected
    // before editing resumes.
    if (!cardEditor.hasCard()) {
      onCardValid.accept(Optional.empty());
    }

    cardEditor.setVisibility(VISIBLE);
    // A new listener is attached on each call and replaces the previous one.
    cardEditor.setOnCardListener(new CardListener());
    cardNameNumberTextView.setVisibility(GONE);
    removeButton.setVisibility(GONE);
  }

  public Observable<Optional<Card>> onCardValid() {
    return onCardValid;
  }

  public Observable<Optional<Card.PanWarning>> onCardInvalid() {
    return onCardInvalid;
  }

  public Observable<Unit> onCardEntryDone() {
    return onCardEntryDone;
  }

  private class CardListener implements OnCardListener {
    /**
     * Returns false for every PAN and publishes nothing here.
     */
    @Override public boolean onPanValid(Card card, boolean isChargeAttempt) {
      return false;
    }

    /**
     * A charge attempt counts as finishing entry. The card is published as valid before the done
     * signal, so a done subscriber has already been sent the card.
     */
    @Override public void onChargeCard(Card card) {
      onCardValid.accept(Optional.of(card));
      onCardEntryDone.accept(Unit.INSTANCE);
    }

    @Override public void onCardChanged(PartialCard card) {
      // do nothing
    }

    @Override public void onCardValid(Card card) {
      onCardValid.accept(Optional.of(card));
    }

    @Override public void onCardInvalid(Card.PanWarning panWarning) {
      // ofNullable turns a null warning into an empty Optional rather than failing.
      onCardInvalid.accept(Optional.ofNullable(panWarning));
    }
  }
}
