/*
 * Base Android view for manual card entry screens. It looks up its card editor, action bar and
 * helper text children, forwards each card editor callback to the presenter from getPresenter(),
 * and turns the subclass's charge button on or off as card validity changes. On attach it binds
 * views, sets up the editor when the PAN editor is enabled, and hands its warning popup to the
 * presenter's invalidCardPresenter. On detach it hides the keyboard and takes the popup back.
 * Subclasses decide whether the PAN editor is active and how the charge button is drawn.
 */
package com.squareup.checkoutflow.legacymanualcardentry;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.squareup.Card;
import com.squareup.CountryCode;
import com.squareup.flowlegacy.WarningPopup;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.register.widgets.card.CardEditor;
import com.squareup.register.widgets.card.OnCardListener;
import com.squareup.register.widgets.card.PanValidationStrategy;
import com.squareup.register.widgets.card.PartialCard;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

public abstract class AbstractPayCardScreenView extends NohoLinearLayout implements //
    OnCardListener, HandlesBack, PayCardPresenter.PayCardView {
  private ActionBarView actionBarView;
  private CardEditor editor;
  private MessageView helperTextView;
  /**
   * Computed once in the constructor from the context, so it reflects the orientation at the time
   * this view was built.
   */
  final boolean portrait;
  /**
   * Created once per view and lent to the presenter's popup presenter only between attach and
   * detach.
   */
  final WarningPopup invalidCardPopup;

  public AbstractPayCardScreenView(Context context, AttributeSet attrs) {
    super(context, attrs);
    portrait = Views.isPortrait(context);
    invalidCardPopup = new WarningPopup(context);
  }

  abstract PayCardPresenter<?> getPresenter();

  abstract boolean isPanEditorEnabled();

  abstract void updateChargeButton(boolean enabled);

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Views are looked up on attach, or earlier when saved state is restored first, so editor,
    // actionBarView and helperTextView stay null until then.
    bindViews();

    // When the PAN editor is disabled, this step neither focuses the editor nor registers this
    // view as its card listener, so the callbacks below are not wired up here.
    if (isPanEditorEnabled()) {
      editor.focusAndShowKeyboard();
      editor.setStrategy(getPresenter().getStrategy());
      editor.setOnCardListener(this);
    }

    getPresenter().invalidCardPresenter.takeView(invalidCardPopup);
  }

  @Override protected void onDetachedFromWindow() {
    // The keyboard is hidden and the popup released before super runs, while the view is still
    // attached.
    hideSoftKeyboard();
    getPresenter().invalidCardPresenter.dropView(invalidCardPopup);
    super.onDetachedFromWindow();
  }

  MarinActionBar getActionBar() {
    return actionBarView.getPresenter();
  }

  boolean isCardBlank() {
    return editor.getPartialCard().isBlank();
  }

  @Override public void onChargeCard(Card card) {
    // The charge button is turned off before the presenter starts the payment, and only a later
    // onCardValid turns it back on.
    updateChargeButton(false);
    hideSoftKeyboard();
    getPresenter().onChargeCard(card);
  }

  @Override
  public boolean onPanValid(Card card, boolean featureCheckPassed) {
    return getPresenter().onPanValid(card, featureCheckPassed);
  }

  @Override public void onCardValid(Card card) {
    // The button is changed only while the editor is visible; with a hidden editor its state is
    // left alone, but the presenter is still told.
    if (editor.getVisibility() == VISIBLE) {
      updateChargeButton(true);
    }
    getPresenter().onCardValid(card);
  }

  @Override public void onCardInvalid(Card.PanWarning warning) {
    if (editor.getVisibility() == VISIBLE) {
      updateChargeButton(false);
    }
    getPresenter().onCardInvalid(warning);
  }

  @Override public void onCardChanged(PartialCard card) {
    getPresenter().onCardChanged(card);
  }

  @Override public boolean onBackPressed() {
    // The editor ignores focus changes before the keyboard is hidden and the presenter cancels;
    // returning true marks the back press as handled.
    editor.ignoreFocusChange();
    hideSoftKeyboard();
    getPresenter().onCanceled();
    return true;
  }

  @Override public void clearCard() {
    // Setting a null partial card empties the editor; the presenter calls this after a card type
    // warning is shown.
    editor.setPartialCard(null);
  }

  @Override public void initCardEditor(
      CountryCode countryCode, boolean postalCodeRequired, PanValidationStrategy strategy) {
    editor.init(countryCode, postalCodeRequired, strategy);
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(state);
    if (editor == null) {
      bindViews();
    }
    // The strategy is applied again after restore whether or not the PAN editor is enabled, unlike
    // the attach path.
    editor.setStrategy(getPresenter().getStrategy());
  }

  Card getCard() {
    return editor.getCard();
  }

  boolean hasCard() {
    return editor.hasCard();
  }

  void hideGlyphBasedOnHint(boolean hideGlyph) {
    editor.hideGlyphBasedOnHint(hideGlyph);
  }

  void requestInitialFocus() {
    // Posting delays the focus request to a later message, and visibility is checked when it runs,
    // not when it is posted.
    editor.post(() -> {
      if (editor.getVisibility() == VISIBLE) {
        editor.requestFocus();
      }
    });
  }

  void hideSoftKeyboard() {
    Views.hideSoftKeyboard(this);
  }

  void setHint(CharSequence string) {
    editor.setCardInputHint(string);
  }

  void setHelperText(CharSequence text) {
    helperTextView.setTextAndVisibility(text);
  }

  /**
   * The action bar id comes from the shared container constants, the other two from this module's
   * resources; each cast fails if the id resolves to a different view type.
   */
  private void bindViews() {
    actionBarView = (ActionBarView) Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    editor = (CardEditor) Views.findById(this, R.id.card_editor);
    helperTextView = (MessageView) Views.findById(this, R.id.pay_card_screen_helper_text);
  }
}
