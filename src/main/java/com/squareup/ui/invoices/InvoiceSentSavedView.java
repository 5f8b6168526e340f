/*
 * Android view for the invoice confirmation screen that shows a title, subtitle, check-mark image
 * and optional share-link controls. It is injected in its constructor, finds its children in
 * onFinishInflate, and attaches to the presenter while in the window. The presenter fills it
 * through the package-level setters. Taps on the root, copy link and more options go to the
 * presenter through debounced listeners.
 */
package com.squareup.ui.invoices;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphDrawable;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marketfont.MarketButton;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class InvoiceSentSavedView extends FrameLayout implements HandlesBack {

  @Inject InvoiceSentSavedPresenter presenter;

  private ActionBarView actionBar;
  private ImageView customerImage;
  private MessageView title;
  private MessageView subtitle;
  private MarketButton copyLink;
  private MarketButton moreOptions;
  private MessageView shareLinkMessageView;

  public InvoiceSentSavedView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor so the presenter field is set before onFinishInflate
    // wires click handlers that call it.
    Components.component(context, InvoiceSentSavedScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    actionBar = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);

    SquareGlyphDrawable glyphDrawable = new SquareGlyphDrawable.Builder(getResources())
        .colorId(com.squareup.marin.R.color.marin_light_gray)
        .glyph(GlyphTypeface.Glyph.CIRCLE_CHECK)
        .build();

    customerImage = Views.findById(this, com.squareup.ui.buyerflow.R.id.customer_image);
    // The customer image always shows a light gray circle check, whatever the invoice's state.
    customerImage.setImageDrawable(glyphDrawable);

    title = Views.findById(this, com.squareup.ui.buyerflow.R.id.title);
    subtitle = Views.findById(this, com.squareup.ui.buyerflow.R.id.subtitle);

    copyLink = Views.findById(this, com.squareup.ui.buyerflow.R.id.copy_link);
    moreOptions = Views.findById(this, com.squareup.ui.buyerflow.R.id.more_options);
    shareLinkMessageView =
        Views.findById(this, com.squareup.ui.buyerflow.R.id.share_link_email_sent_helper);

    // A tap anywhere on the root view that no child handles ends the flow through finish.
    setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.finish();
      }
    });

    copyLink.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onCopyLinkClicked();
      }
    });

    moreOptions.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        presenter.onMoreOptionsClicked();
      }
    });
  }

  public void setActionBarConfig(MarinActionBar.Config actionBarConfig) {
    actionBar.getPresenter().setConfig(actionBarConfig);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // takeView lets the presenter's onLoad run, and onLoad calls the setters, which need the
    // children found in onFinishInflate.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detach so the presenter stops holding it first.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    // The presenter always consumes back, so back presses never leave this screen.
    return presenter.onBackPressed();
  }

  void setTitle(CharSequence titleStr) {
    title.setText(titleStr);
  }

  void clearSubtitle() {
    // INVISIBLE keeps the subtitle's space in the layout, unlike GONE.
    subtitle.setVisibility(INVISIBLE);
  }

  void setSubtitle(CharSequence subtitleStr) {
    subtitle.setText(subtitleStr);
  }

  void showShareLinkButtons(boolean visible) {
    // Both share buttons are shown or hidden together, and GONE removes them from the layout.
    Views.setVisibleOrGone(copyLink, visible);
    Views.setVisibleOrGone(moreOptions, visible);
  }

  void showShareLinkHelper() {
    // Only ever made visible here; nothing in the view hides it again.
    shareLinkMessageView.setVisibility(VISIBLE);
  }
}
