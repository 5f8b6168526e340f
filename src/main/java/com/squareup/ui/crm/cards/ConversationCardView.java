/*
 * Card view for the conversation screen: a LinearLayout holding an action bar and a
 * ConversationView. It injects its presenter in the constructor, hands itself to the presenter on
 * attach and takes itself back on detach, and offers small methods through which the presenter
 * sets the action bar and conversation token.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.ui.crm.ConversationView;
import com.squareup.util.Views;

import javax.inject.Inject;

public class ConversationCardView extends LinearLayout {
  @Inject ConversationCardScreen.Presenter presenter;

  private ActionBarView actionBar;
  private ConversationView conversationView;

  public ConversationCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor, so the presenter is ready before onAttachedToWindow
    // calls takeView.
    Components.component(context, ConversationCardScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Both children are looked up only after inflation; the setters below fail if called before
    // this.
    actionBar = Views.findById(this, R.id.stable_action_bar);

    conversationView = Views.findById(this, com.squareup.crmscreens.R.id.crm_conversation);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Taking the view is what makes the presenter run onLoad and open its subscriptions.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // The view is dropped before the superclass detach so the presenter stops using it first.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override protected Parcelable onSaveInstanceState() {
    // Any attempt to save view state throws, so the layout must set saveEnabled to false for this
    // view.
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    actionBar.getPresenter().setConfig(config);
  }

  void setActionBarUpButtonTextBackArrow(String text) {
    actionBar.getPresenter().setUpButtonTextBackArrow(text);
  }

  void setActionBarUpButtonEnabled(boolean enabled) {
    actionBar.getPresenter().setUpButtonEnabled(enabled);
  }

  void setConversationToken(String conversationToken) {
    conversationView.setConversationToken(conversationToken);
  }

  /**
   * Exposes the nested view so the presenter can subscribe to its streams directly.
   */
  ConversationView conversationView() {
    return conversationView;
  }
}
