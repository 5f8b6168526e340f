/*
 * An up/down caret button that forwards debounced clicks to its injected presenter. It attaches
 * itself once inflation finishes and detaches when it leaves the window.
 */
package com.squareup.ui.cart.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marin.widgets.MarinVerticalCaretView;
import com.squareup.orderentry.OrderEntryScreen;
import com.squareup.orderentry.R;

import javax.inject.Inject;

public class CartMenuArrowButton extends MarinVerticalCaretView {

  @Inject CartMenuArrowButtonPresenter presenter;

  public CartMenuArrowButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Pulls the presenter from the tablet component, so this view only works inside a context that
    // provides it.
    Components.component(context, OrderEntryScreen.TabletComponent.class).inject(this);
    setContentDescription(
        getResources().getString(R.string.cart_menu_drop_down_button_content_description));
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // The debounced listener filters rapid repeat taps before they reach the presenter's toggle.
    setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onClick();
      }
    });

    // The view is attached in onFinishInflate rather than onAttachedToWindow. Its children and
    // listener are therefore in place before the presenter's onLoad runs.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropping the view here lets the presenter clear the drop-down listener it installed.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }
}
