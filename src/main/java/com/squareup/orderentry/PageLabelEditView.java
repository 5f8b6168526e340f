/*
 * Renaming view for a favorites page, shown below its parent. When attached, it binds its action
 * bar and text field and hands itself to the injected presenter. It sends the keyboard's done
 * action and the back button to the presenter's save and finish. The presenter reads and writes
 * the name through the accessors here.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketEditText;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class PageLabelEditView extends LinearLayout implements HandlesBack, HasSpot {

  @Inject PageLabelEditScreen.Presenter presenter;

  private ActionBarView actionBarView;
  private MarketEditText labelEditText;

  public PageLabelEditView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, PageLabelEditScreen.Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Must run before takeView, since the presenter's onLoad calls getActionBar and setPageName,
    // which use these fields.
    bindViews();

    // Since this is in a card we have to manage the keyboard ourself
    labelEditText.setOnEditorActionListener(new DebouncedOnEditorActionListener() {
      @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every editor action is reported as handled, but only the done action saves.
        if (actionId == EditorInfo.IME_ACTION_DONE) presenter.save();
        return true;
      }
    });

    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped from the presenter first, mirroring takeView in onAttachedToWindow.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    presenter.finish();
    // Returning true marks back as handled here, leaving the navigation to finish.
    return true;
  }

  void setPageName(String pageName) {
    labelEditText.setText(pageName);
  }

  String getPageName() {
    return labelEditText.getText().toString();
  }

  void hideKeyboard() {
    Views.hideSoftKeyboard(this);
  }

  MarinActionBar getActionBar() {
    return actionBarView.getPresenter();
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  public void requestInitialFocus() {
    labelEditText.focusAndShowKeyboard();
  }

  private void bindViews() {
    actionBarView = (ActionBarView) Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    labelEditText = (MarketEditText) Views.findById(this, R.id.page_label);
  }
}
