/*
 * List view for choosing which tender gets a gift receipt. The constructor injects the formatter
 * and presenter from the screen's component. onFinishInflate binds the action bar and tender
 * container and hands the view to the presenter, and detaching from the window drops it again. The
 * presenter builds the rows through clearTenders and addTender, and each row's click reports its
 * tender id back to the presenter.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.ui.account.view.LineRow;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class SelectGiftReceiptTenderView extends LinearLayout implements HandlesBack {
  private ActionBarView actionBarView;
  private LinearLayout tendersContainer;
  @Inject Formatter<Money> moneyFormatter;
  @Inject SelectGiftReceiptTenderPresenter presenter;

  public SelectGiftReceiptTenderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.VERTICAL);
    // Injection happens in the constructor, so both presenter and moneyFormatter are set before
    // onFinishInflate or addTender use them.
    SelectGiftReceiptTenderScreen.Component component =
        Components.component(context, SelectGiftReceiptTenderScreen.Component.class);
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding must come before takeView, because the presenter's onLoad calls setActionBarConfig
    // and addTender, which use these bound fields.
    bindViews();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropping the view here also stops the presenter's history subscription, which is tied to the
    // view's detach.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBarView.getPresenter().setConfig(config);
  }

  @Override public boolean onBackPressed() {
    presenter.onBackPressed();
    // Always returns true, so back presses never pass beyond this view; the presenter decides what
    // happens.
    return true;
  }

  void clearTenders() {
    tendersContainer.removeAllViews();
  }

  void addTender(final String tenderId, GlyphTypeface.Glyph glyph, CharSequence description, Money amount) {
    // Each row shows the tender's glyph, its description and the amount formatted by the injected
    // money formatter, with a visible chevron.
    LineRow lineRow = new LineRow.Builder(getContext())
        .setGlyph(glyph)
        .setTitle(description)
        .setValue(moneyFormatter.format(amount))
        .setBackground(com.squareup.marin.R.drawable.marin_selector_ultra_light_gray_when_pressed)
        .setChevronVisibility(ChevronVisibility.VISIBLE).build();
    // Each row's listener captures its own final tenderId, so a click reports the tender that row
    // was built for.
    lineRow.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.tenderSelected(tenderId);
      }
    });
    tendersContainer.addView(lineRow);
  }

  private void bindViews() {
    actionBarView = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    tendersContainer = Views.findById(this, com.squareup.billhistoryui.R.id.tenders_container);
  }
}
