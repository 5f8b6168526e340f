/*
 * Shows the gift card choice rows and forwards each tap and the back press to
 * GiftCardSelectPresenter, which in turn drives the view through the GiftCardView interface. The
 * presenter is injected in the constructor. On attach the child views are looked up and the click
 * handlers are wired, and only then is the view handed to the presenter, which releases it on
 * detach.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinGlyphTextView;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class GiftCardSelectView extends LinearLayout
    implements HandlesBack, GiftCardSelectPresenter.GiftCardView {

  private ActionBarView actionBarView;
  private MarinGlyphTextView cardOnFileRowView;
  private MarinGlyphTextView scanGiftCardRowView;
  private MessageView helperTextView;
  /**
   * Filled in during the constructor through the screen's component, so it is set before any
   * attach callback.
   */
  @Inject GiftCardSelectPresenter presenter;

  /** Constructor used by the view framework. */
  public GiftCardSelectView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.<GiftCardSelectScreen.Component>component(context,
        GiftCardSelectScreen.Component.class).inject(this);
  }

  @Override public boolean onBackPressed() {
    // Back handling is left wholly to the presenter, and its boolean is returned unchanged.
    return presenter.onBackPressed();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Has to come first: the listener setup below dereferences these fields, and the presenter may
    // call getActionBar or setHelperText as soon as takeView hands it this view.
    bindViews();

    cardOnFileRowView.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.giftCardOnFileClicked();
      }
    });

    scanGiftCardRowView.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.scanOrEnterGiftCardClicked();
      }
    });

    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  private void bindViews() {
    actionBarView = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    cardOnFileRowView =
        Views.findById(this, com.squareup.ui.tender.legacy.R.id.choose_gift_card_on_file);
    scanGiftCardRowView =
        Views.findById(this, com.squareup.ui.tender.legacy.R.id.enter_card_number_or_swipe);
    helperTextView =
        Views.findById(this, com.squareup.ui.tender.legacy.R.id.gift_card_purchase_hint);
  }

  /**
   * Returns the presenter of the bound action bar view, so it only works after bindViews has run.
   */
  @Override public MarinActionBar getActionBar() {
    return actionBarView.getPresenter();
  }

  public void setHelperText(CharSequence helperText) {
    helperTextView.setText(helperText);
  }
}
