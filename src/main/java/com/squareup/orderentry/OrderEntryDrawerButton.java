/*
 * Builds a drawer button by inflating into itself a layout chosen by the customLayout XML
 * attribute, defaulting to home_drawer_button. After inflation it finds the badge and glyph child
 * views and records their normal backgrounds and glyph color, so setShowingThroughScrim can later
 * restore them. While attached it is registered with the badge presenter, which drives the badge
 * through the Badgeable methods forwarded to the inner badge view, and a click toggles the applets
 * drawer.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.applet.BadgePresenter;
import com.squareup.appletsdrawer.AppletsDrawerRunner;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.marin.widgets.Badgeable;
import com.squareup.util.Views;
import com.squareup.widgets.CenteredFrameLayout;
import com.squareup.widgets.CheatSheet;
import com.squareup.widgets.MarinBadgeView;

import javax.inject.Inject;

/**
 * Handles runtime customization of a custom drawer button layout, shows badges through the
 * {@link BadgePresenter} and toggles the applets drawer when clicked.
 */
public class OrderEntryDrawerButton extends CenteredFrameLayout implements Badgeable {

  @Inject BadgePresenter badgePresenter;
  @Inject AppletsDrawerRunner appletsDrawerRunner;

  private MarinBadgeView badge;
  private SquareGlyphView glyphView;

  private Drawable normalBackground;
  private Drawable normalGlyphBackground;
  private int normalGlyphColor;

  public OrderEntryDrawerButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Fields are injected in the constructor, before the view is attached, because
    // onAttachedToWindow uses both of them.
    Components.component(context, OrderEntryScreen.BaseComponent.class).inject(this);

    TypedArray a =
        context.obtainStyledAttributes(attrs, R.styleable.OrderEntryDrawerButton, 0, 0);
    int customLayoutId =
        a.getResourceId(R.styleable.OrderEntryDrawerButton_customLayout, R.layout.home_drawer_button);
    // The TypedArray is recycled as soon as the one resource id it holds has been read.
    a.recycle();

    // bindViews later expects this layout to contain views with the ids badge_view and
    // applets_drawer_glyph.
    inflate(context, customLayoutId, this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    bindViews();

    CheatSheet.setup(this);

    // Captured once, before any scrim styling, so the false branch of setShowingThroughScrim
    // restores exactly these values.
    normalBackground = getBackground();
    normalGlyphBackground = glyphView.getBackground();

    normalGlyphColor = glyphView.getGlyphColor();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Paired with dropView in onDetachedFromWindow, so the presenter holds this view only between
    // attach and detach.
    badgePresenter.takeView(this);

    setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        appletsDrawerRunner.toggleDrawer();
      }
    });
  }

  @Override protected void onDetachedFromWindow() {
    badgePresenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public void hideBadge() {
    badge.hideBadge();
  }

  @Override public void showBadge(CharSequence priorityText) {
    badge.showBadge(priorityText);
  }

  @Override public void showHighPriorityBadge(CharSequence priorityText) {
    badge.showHighPriorityBadge(priorityText);
  }

  @Override public void showFatalPriorityBadge() {
    badge.showFatalPriorityBadge();
  }

  /**
   * True paints a white glyph on the scrim selector over a scrim-colored background. False
   * restores the values captured in onFinishInflate, so that method must have run first.
   */
  public void setShowingThroughScrim(boolean startingDrawer) {
    if (startingDrawer) {
      glyphView.setGlyphColorRes(com.squareup.marin.R.color.marin_white);
      glyphView.setBackgroundResource(com.squareup.marin.R.drawable.marin_selector_scrim);
      setBackgroundColor(getResources().getColor(com.squareup.marin.R.color.marin_screen_scrim));
    } else {
      glyphView.setGlyphColor(normalGlyphColor);
      glyphView.setBackground(normalGlyphBackground);
      setBackground(normalBackground);
    }
  }

  private void bindViews() {
    badge = Views.findById(this, R.id.badge_view);
    glyphView = Views.findById(this, R.id.applets_drawer_glyph);
  }
}
