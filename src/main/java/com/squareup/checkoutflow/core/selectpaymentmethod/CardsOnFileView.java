/*
 * Builds, in the constructor, a horizontal row for either credit cards or gift cards on file. The
 * row shows each card separately when the view is enabled and the count fits the device limit,
 * collapses to a single summary label otherwise, and shows a placeholder when the list is empty.
 * Taps leave through three streams: onCardOnFileSelected for a specific card,
 * onNumberOfCardsClicked for the summary label, and onAddNewCardClicked for the gift-card "new
 * card" button.
 */
package com.squareup.checkoutflow.core.selectpaymentmethod;

import android.content.Context;
import android.widget.LinearLayout;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.checkoutflow.core.selectpaymentmethod.impl.R;
import com.squareup.debounce.Debouncers;
import com.squareup.marketfont.MarketTextView;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;

/** View to show the customer's saved cards (if any) on the payment methods screen. */
public class CardsOnFileView extends LinearLayout {
  /**
   * Emits only when an unexpired card row is tapped; expired rows never get a listener.
   */
  private final PublishRelay<CardOnFile> onCardOnFileSelected = PublishRelay.create();

  /** For subscribing outside class */
  public Observable<CardOnFile> onCardOnFileSelected() {
    return onCardOnFileSelected;
  }

  /**
   * Assigned once in the constructor. It is empty unless the summary label is shown and the view
   * is enabled.
   */
  private Observable<Unit> onNumberOfCardsClicked;
  /**
   * Only the gift-card path assigns this. For a credit-card row it stays null, so its getter
   * returns null.
   */
  private Observable<Unit> onAddNewCardClicked;
  private static final int MAX_VISIBLE_CARDS_ON_FILE_TABLET = 3;
  private static final int MAX_VISIBLE_GIFT_CARDS_ON_FILE_TABLET = 2;
  private static final int MAX_VISIBLE_CARDS_ON_FILE_PHONE = 1;
  private final boolean isEnabled;
  private final int maxVisible;

  public Observable<Unit> onNumberOfCardsClicked() {
    return onNumberOfCardsClicked;
  }

  public Observable<Unit> onAddNewCardClicked() {
    return onAddNewCardClicked;
  }

  /**
   * A gift card row also offers a button to add a new gift card; a credit card row does not.
   */
  public CardsOnFileView(
      Context context,
      List<CardOnFileSummary> cardsOnFile,
      String numberOfCardsOnFileTitle,
      boolean isEnabled,
      boolean giftCardRow,
      boolean isTablet
  ) {
    super(context, null);
    this.isEnabled = isEnabled;
    // Phone rows allow 1 card whatever the row type. Tablet gift rows allow 2, leaving room for
    // the new-card button, and tablet credit rows allow 3. For example, 3 gift cards on a tablet
    // exceed 2, so the row collapses to the summary label.
    maxVisible = !isTablet ? MAX_VISIBLE_CARDS_ON_FILE_PHONE
        : giftCardRow ? MAX_VISIBLE_GIFT_CARDS_ON_FILE_TABLET
            : MAX_VISIBLE_CARDS_ON_FILE_TABLET;

    // The chosen setter both populates the child views and returns the summary-label click stream.
    onNumberOfCardsClicked =
        giftCardRow ? setGiftCardsOnFile(cardsOnFile, numberOfCardsOnFileTitle)
            : setCreditCardsOnFile(cardsOnFile, numberOfCardsOnFileTitle);

    setOrientation(HORIZONTAL);
  }

  private Observable<Unit> setGiftCardsOnFile(
      List<CardOnFileSummary> cards,
      String labelText
  ) {
    // With no cards, the placeholder comes first and the add button is appended after it, so both
    // stay visible.
    if (cards.isEmpty()) {
      addNoCardsOnFile();
      onAddNewCardClicked = addAddGiftCard();
      return Observable.empty();
    }

    // A disabled view always collapses to the summary label, even with a single card, so
    // individual card rows are only clickable when enabled.
    if (isEnabled && (cards.size() <= maxVisible)) {
      removeAllViews();
      for (int i = 0; i < cards.size(); i++) {
        addCardOnFileOption(i, cards.get(i));
      }
      onAddNewCardClicked = addAddGiftCard();
      return Observable.empty();
    } else {
      // The summary must be added before the add button, because addNumberOfCardsOnFile calls
      // removeAllViews and would otherwise wipe the button.
      Observable<Unit> click = addNumberOfCardsOnFile(labelText);
      onAddNewCardClicked = addAddGiftCard();
      return click;
    }
  }

  private Observable<Unit> addAddGiftCard() {
    MarketTextView cardView = (MarketTextView) Views.inflate(R.layout.customer_card_on_file, this);
    cardView.setText(R.string.new_card);
    cardView.setEnabled(isEnabled);
    addView(cardView);

    return Rx2Views.debouncedOnClicked(cardView);
  }

  private Observable<Unit> setCreditCardsOnFile(
      List<CardOnFileSummary> cards,
      String labelText
  ) {
    if (cards.isEmpty()) {
      addNoCardsOnFile();
      return Observable.empty();
    }

    // Same fit rule as the gift path, but with no add button. For example, 2 credit cards on a
    // tablet (limit 3) are listed one by one.
    if (isEnabled && (cards.size() <= maxVisible)) {
      removeAllViews();
      for (int i = 0; i < cards.size(); i++) {
        addCardOnFileOption(i, cards.get(i));
      }
      return Observable.empty();
    } else {
      return addNumberOfCardsOnFile(labelText);
    }
  }

  private void addCardOnFileOption(
      int cardPosition,
      CardOnFileSummary cardOnFile
  ) {
    MarketTextView cardView = (MarketTextView) Views.inflate(R.layout.customer_card_on_file, this);
    // Expired cards are still listed but disabled, so they cannot be selected.
    if (cardOnFile.isExpired) {
      cardView.setEnabled(false);
    } else {
      cardView.setOnClickListener(Debouncers.debounce(
          (view) -> onCardOnFileSelected.accept(new CardOnFile(cardOnFile.instrumentToken,
              cardOnFile.cardNameAndNumber))));
    }
    cardView.setText(cardOnFile.cardNameAndNumber);
    // The tag holds the card's index in the input list.
    cardView.setTag(cardPosition);
    addView(cardView);
  }

  private Observable<Unit> addNumberOfCardsOnFile(String labelText) {
    MarketTextView cardsOnFileView = (MarketTextView) Views.inflate(
        R.layout.customer_card_on_file,
        this
    );
    cardsOnFileView.setText(labelText);
    cardsOnFileView.setEnabled(isEnabled);
    // Clears earlier children so the summary is the row's only card entry.
    removeAllViews();
    addView(cardsOnFileView);
    // When disabled, no click stream is exposed, matching the disabled label.
    if (isEnabled) {
      return Rx2Views.debouncedOnClicked(cardsOnFileView);
    } else {
      return Observable.empty();
    }
  }

  private void addNoCardsOnFile() {
    removeAllViews();
    // Passing this as the root attaches the placeholder layout as a child.
    inflate(getContext(), R.layout.customer_no_cards_on_file, this);
  }

  /**
   * Immutable pair emitted on selection: the card's instrument token and the text shown on its
   * row.
   */
  static public class CardOnFile {
    CardOnFile(String instrumentToken, String cardNameAndNumber) {
      this.instrumentToken = instrumentToken;
      this.cardNameAndNumber = cardNameAndNumber;
    }

    public final String instrumentToken;
    public final String cardNameAndNumber;
  }
}
