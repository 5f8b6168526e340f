/*
 * Shows a search message with an optional tappable line under it, stacked vertically from an
 * inflated layout. The constructor inflates the layout into this view, binds both children and
 * sends debounced taps on the second line to fireOnTextViewClicked, which forwards them to the
 * most recently set listener. setClickableText and setTextViewClickable both make that line
 * visible, and hideClickableTextView removes it from the layout.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.billhistoryui.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketTextView;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

public class ActivityAppletSearchMessageView extends LinearLayout {
  private final MessageView messageView;
  private final MarketTextView clickableTextView;
  private OnTextViewClickedListener textViewClickedListener;

  public ActivityAppletSearchMessageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.activity_applet_sidebar_search_message, this);
    setOrientation(LinearLayout.VERTICAL);
    messageView = Views.findById(this, R.id.activity_applet_search_message);
    clickableTextView = Views.findById(this, R.id.activity_applet_search_clickable_text);
    // Debouncing collapses rapid repeated taps into a single callback.
    clickableTextView.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        fireOnTextViewClicked();
      }
    });
  }

  public void setOnTextViewClickedListener(OnTextViewClickedListener textViewClickedListener) {
    this.textViewClickedListener = textViewClickedListener;
  }

  public void setMessage(CharSequence text) {
    messageView.setText(text);
  }

  public void setClickableText(CharSequence text) {
    clickableTextView.setVisibility(View.VISIBLE);
    clickableTextView.setText(text);
  }

  /**
   * This only changes styling. Taps still reach the listener when clickable is false, because the
   * click handler set in the constructor is never removed.
   */
  public void setTextViewClickable(boolean clickable) {
    clickableTextView.setVisibility(View.VISIBLE);
    if (clickable) {
      clickableTextView.setTextColor(
          getResources().getColor(com.squareup.marin.R.color.marin_blue));
      clickableTextView.setWeight(MarketFont.Weight.MEDIUM);
    } else {
      clickableTextView.setTextColor(
          getResources().getColor(com.squareup.marin.R.color.marin_medium_gray));
      clickableTextView.setWeight(MarketFont.Weight.REGULAR);
    }
  }

  public void hideClickableTextView() {
    // GONE frees the line's space in the vertical layout, unlike INVISIBLE.
    clickableTextView.setVisibility(View.GONE);
  }

  /**
   * With no listener set, a tap does nothing. Setting a new listener replaces the old one.
   */
  private void fireOnTextViewClicked() {
    if (textViewClickedListener != null) {
      textViewClickedListener.onTextViewClicked();
    }
  }

  public interface OnTextViewClickedListener {
    void onTextViewClicked();
  }
}
