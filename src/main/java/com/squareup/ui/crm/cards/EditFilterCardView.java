/*
 * Hosts the card for editing one customer filter. The constructor injects the presenter from the
 * EditFilterScreen component reached through the context, and attach and detach hand the view to
 * that presenter and take it back. While it holds the view, the presenter drives the action bar,
 * the remove button and one of five content views. Each content view sits behind a ViewStub and is
 * inflated only when the presenter asks for it, so only the content for the filter being edited is
 * built.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketButton;
import com.squareup.ui.crm.cards.filters.EmptyFilterContentView;
import com.squareup.ui.crm.cards.filters.MultiOptionFilterContentView;
import com.squareup.ui.crm.cards.filters.SingleOptionFilterContentView;
import com.squareup.ui.crm.cards.filters.SingleTextFilterContentView;
import com.squareup.ui.crm.cards.filters.VisitFrequencyFilterContentView;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class EditFilterCardView extends LinearLayout {
  /**
   * Set by injection in the constructor, so it is ready before onAttachedToWindow calls takeView.
   */
  @Inject EditFilterScreen.Presenter presenter;
  MarketButton removeFilterButton;
  private EmptyFilterContentView emptyFilterContentView;
  private SingleOptionFilterContentView singleOptionFilterContentView;
  private SingleTextFilterContentView singleTextFilterContentView;
  private MultiOptionFilterContentView multiOptionFilterContentView;
  private VisitFrequencyFilterContentView visitFrequencyFilterContentView;

  public EditFilterCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The context must provide an EditFilterScreen.Component; injecting here means presenter is
    // set before any attach or detach callback runs.
    Components.component(context, EditFilterScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    // Bound after inflation because the child views do not exist yet while the constructor runs.
    removeFilterButton = Views.findById(this, R.id.crm_remove_filter_button);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // dropView runs before super, so the presenter lets go of the view while it is still attached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  MarinActionBar actionBar() {
    return ActionBarView.findIn(this);
  }

  void showRemoveFilterButton() {
    removeFilterButton.setVisibility(VISIBLE);
  }

  Observable<Unit> onRemoveFilterClicked() {
    return Rx2Views.debouncedOnClicked(removeFilterButton);
  }

  EmptyFilterContentView inflateEmptyFilterContent() {
    // The cached field is checked first because a ViewStub can be inflated only once: after
    // inflate the stub is removed from the hierarchy, so a second lookup by the stub id would find
    // nothing. Later calls return the same view.
    if (emptyFilterContentView == null) {
      ViewStub stub = Views.findById(this, R.id.crm_empty_filter_content_stub);
      stub.inflate();
      // The inflated root is found by the id the stub assigns to it, not by the stub's own id.
      emptyFilterContentView = Views.findById(this, stub.getInflatedId());
    }
    return emptyFilterContentView;
  }

  MultiOptionFilterContentView inflateMultiOptionFilterContent() {
    if (multiOptionFilterContentView == null) {
      ViewStub stub = Views.findById(this, R.id.crm_multi_option_filter_content_stub);
      stub.inflate();
      multiOptionFilterContentView = Views.findById(this, stub.getInflatedId());
    }
    return multiOptionFilterContentView;
  }

  SingleOptionFilterContentView inflateSingleOptionFilterContent() {
    if (singleOptionFilterContentView == null) {
      ViewStub stub = Views.findById(this, R.id.crm_single_option_filter_content_stub);
      stub.inflate();
      singleOptionFilterContentView = Views.findById(this, stub.getInflatedId());
    }
    return singleOptionFilterContentView;
  }

  SingleTextFilterContentView inflateSingleTextFilterContent() {
    if (singleTextFilterContentView == null) {
      ViewStub stub = Views.findById(this, R.id.crm_single_text_filter_content_stub);
      stub.inflate();
      singleTextFilterContentView = Views.findById(this, stub.getInflatedId());
    }
    return singleTextFilterContentView;
  }

  VisitFrequencyFilterContentView inflateVisitFrequencyFilterContent() {
    if (visitFrequencyFilterContentView == null) {
      ViewStub stub = Views.findById(this, R.id.crm_visit_frequency_filter_content_stub);
      stub.inflate();
      visitFrequencyFilterContentView = Views.findById(this, stub.getInflatedId());
    }
    return visitFrequencyFilterContentView;
  }
}
