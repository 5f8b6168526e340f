/*
 * Holds the card-on-file screen's customer label, card row container and help text, and forwards
 * user actions to the shared Presenter. The constructor injects the presenter from the screen
 * component found in the context, and onFinishInflate binds the child views. Attaching to the
 * window hands this view to the presenter, whose onLoad then calls the show, add and hide methods;
 * detaching drops it. Back presses run the presenter's cancel.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.Card;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.HasActionBar;
import com.squareup.ui.tender.legacy.R;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class ChooseCardOnFileView extends LinearLayout implements HasActionBar, HandlesBack {
  @Inject ChooseCardOnFileScreen.Presenter presenter;

  private TextView customerCardsLabel;
  private ChooseCardOnFileRowView cardOnFileRowView;
  private MessageView helpTextView;

  public ChooseCardOnFileView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to happen here, before onAttachedToWindow calls presenter.takeView.
    Components.component(context, ChooseCardOnFileScreen.Component.class).inject(this);
  }

  @Override public MarinActionBar getActionBar() {
    return ActionBarView.findIn(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Children must be bound before attachment, since the presenter's onLoad writes to them.
    bindViews();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void showCustomerCardsLabel(CharSequence label) {
    customerCardsLabel.setText(label);
  }

  void addCardOnFileCard(int instrumentIndex, boolean enabled, Card.Brand cardBrand,
      String nameAndNumber, boolean isExpired) {
    // A null brand or blank text marks the presenter's empty placeholder; the presenter's card
    // type picks between the gift card and general empty row.
    if (cardBrand == null || Strings.isBlank(nameAndNumber)) {
      if (presenter.cardType() == ChooseCardOnFileScreen.CardType.GIFT_CARD) {
        cardOnFileRowView.addNoGiftCardsRow();
      } else {
        cardOnFileRowView.addNoCardsRow();
      }
    } else {
      cardOnFileRowView.addCardRow(instrumentIndex, enabled, cardBrand, nameAndNumber, isExpired);
    }
  }

  void showHelpText(CharSequence helpText) {
    helpTextView.setText(helpText);
  }

  private void bindViews() {
    customerCardsLabel = Views.findById(this, R.id.choose_card_on_file_cards_label);
    cardOnFileRowView = Views.findById(this, R.id.choose_card_on_file_cards);
    helpTextView = Views.findById(this, R.id.choose_card_on_file_help_text);
  }

  void hideHelperText() {
    helpTextView.setVisibility(View.GONE);
  }

  @Override public boolean onBackPressed() {
    presenter.cancel();
    // Returning true consumes the back press, so cancel alone decides where navigation goes.
    return true;
  }
}
