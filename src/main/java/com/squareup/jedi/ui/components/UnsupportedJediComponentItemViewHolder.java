/*
 * Fallback holder that accepts a component item of any kind and ignores the screen data and input
 * handler. It shows a formatted error string into which the component's toString output is
 * inserted under the component key.
 */
package com.squareup.jedi.ui.components;

import android.view.ViewGroup;

import com.squareup.jedi.JediComponentInputHandler;
import com.squareup.jedi.JediHelpScreenData;
import com.squareup.jedi.impl.R;
import com.squareup.jedi.ui.JediComponentItem;
import com.squareup.jedi.ui.JediComponentItemViewHolder;
import com.squareup.marketfont.MarketTextView;
import com.squareup.phrase.Phrase;
import com.squareup.util.Views;

public class UnsupportedJediComponentItemViewHolder
    extends JediComponentItemViewHolder<JediComponentItem> {

  public UnsupportedJediComponentItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.jedi_unsupported_component_view);
  }

  @Override
  public void onBind(
      final JediComponentItem item,
      JediHelpScreenData.JediHelpPanelScreenData screenData,
      JediComponentInputHandler inputHandler) {
    MarketTextView unsupportedTextView = Views.findById(itemView, R.id.unsupported_text_view);
    // The whole component is inserted through toString, so the message shows exactly which
    // component could not be rendered.
    unsupportedTextView.setText(
        Phrase.from(unsupportedTextView, R.string.jedi_unexpected_rendering_error)
            .put("component", item.component.toString())
            .format());
  }
}
