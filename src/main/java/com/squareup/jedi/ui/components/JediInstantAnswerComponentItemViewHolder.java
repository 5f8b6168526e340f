/*
 * Shows an instant answer: a title, a body with or without inline links depending on the screen
 * data, and an action row that opens the component's url when tapped.
 */
package com.squareup.jedi.ui.components;

import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.debounce.Debouncers;
import com.squareup.jedi.JediComponentInputHandler;
import com.squareup.jedi.JediHelpScreenData;
import com.squareup.jedi.impl.R;
import com.squareup.jedi.ui.JediComponentItemViewHolder;
import com.squareup.util.Views;

public class JediInstantAnswerComponentItemViewHolder extends JediComponentItemViewHolder<JediInstantAnswerComponentItem> {
  public JediInstantAnswerComponentItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.jedi_instant_answer_component_view);
  }

  @Override public void onBind(JediInstantAnswerComponentItem instantAnswerComponentItem,
      JediHelpScreenData.JediHelpPanelScreenData screenData, JediComponentInputHandler eventHandler) {
    TextView title = Views.findById(itemView, R.id.title);
    TextView body = Views.findById(itemView, R.id.text);
    TextView action = Views.findById(itemView, R.id.label);

    title.setText(instantAnswerComponentItem.title());
    // When showInlineLinks is false, link text ending in '>' is removed from the body rather than
    // shown as plain text.
    body.setText(screenData.showInlineLinks ? instantAnswerComponentItem.htmlText() : instantAnswerComponentItem.htmlTextWithoutLinks());

    // The action row is shown only when a url exists. Its text and click listener are also cleared
    // when there is none, so a reused view keeps neither the old label nor a handler for the
    // previous item's url.
    Views.setVisibleOrGone(action, instantAnswerComponentItem.hasUrl());
    action.setText(instantAnswerComponentItem.hasUrl() ? instantAnswerComponentItem.label() : "");
    action.setOnClickListener(instantAnswerComponentItem.hasUrl() ?
        Debouncers.debounce(v -> eventHandler.onLink(itemView.getContext(), instantAnswerComponentItem.url()))
        : null);
  }
}
