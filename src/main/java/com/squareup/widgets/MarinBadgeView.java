/*
 * Shows a badge as a centered text view that fades in with a background chosen by priority, and
 * fades out to gone when hidden. Each show method sets the text, the background and a square size
 * taken from one dimension. The view starts hidden.
 */
package com.squareup.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.core.widget.TextViewCompat;

import com.squareup.marin.widgets.Badgeable;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.util.Strings;
import com.squareup.util.Views;

/**
 * MarinBadgeView is a special-purpose TextView rendered as a circle with inset text.
 * It can show various priorities and defaults to having no badge (gone).
 */
public class MarinBadgeView extends MarketTextView implements Badgeable {

  protected final int shortAnimTimeMs;

  public MarinBadgeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MarinBadgeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TextViewCompat.setTextAppearance(this,
        com.squareup.marin.R.style.TextAppearance_Marin_Badge_Hamburger);
    setWeight(MarketFont.Weight.MEDIUM);

    setGravity(Gravity.CENTER);
    setClickable(false);
    // Takes pressed and similar states from its parent rather than from its own touches, since it
    // is not clickable.
    setDuplicateParentStateEnabled(true);

    // The platform's short animation duration drives both the fade in and the fade out.
    shortAnimTimeMs = getResources().getInteger(android.R.integer.config_shortAnimTime);

    hideBadge();
  }

  @Override public void hideBadge() {
    Views.fadeOutToGone(this, shortAnimTimeMs);
  }

  @Override public void showBadge(CharSequence number) {
    Views.fadeIn(this, shortAnimTimeMs);
    setText(number);
    // Blank text gets a dot background with no number; other text gets the numbered badge
    // background.
    setBackgroundResource(
        Strings.isBlank(number) ? com.squareup.marin.R.drawable.icon_blue_dot_inset
            : com.squareup.marin.R.drawable.marin_badge_background);
    setSize(com.squareup.marin.R.dimen.priority_badge_size);
  }

  @Override public void showHighPriorityBadge(CharSequence message) {
    Views.fadeIn(this, shortAnimTimeMs);
    setText(message);
    setBackgroundResource(com.squareup.marin.R.drawable.marin_badge_background_red);
    setSize(com.squareup.marin.R.dimen.priority_badge_size);
  }

  @Override public void showFatalPriorityBadge() {
    Views.fadeIn(this, shortAnimTimeMs);
    setText((CharSequence) null);
    setBackgroundResource(com.squareup.marin.R.drawable.marin_badge_background_fatal);
    setSize(com.squareup.marin.R.dimen.priority_badge_size);
  }

  public void setSize(@DimenRes int sizdRes) {
    ViewGroup.LayoutParams params = getLayoutParams();
    // Width and height get the same pixel size, giving a square box for the round background. The
    // view must already have layout params, which are changed in place and set again so a new
    // layout is requested.
    params.width = params.height = getResources().getDimensionPixelSize(sizdRes);
    setLayoutParams(params);
  }
}
