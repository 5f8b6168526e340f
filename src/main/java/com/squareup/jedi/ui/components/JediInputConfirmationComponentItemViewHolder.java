/*
 * Shows an input confirmation component by copying its label and text into two text views. Both
 * are set on every bind, so a reused view never shows the previous item's strings.
 */
package com.squareup.jedi.ui.components;

import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.jedi.JediComponentInputHandler;
import com.squareup.jedi.JediHelpScreenData;
import com.squareup.jedi.impl.R;
import com.squareup.jedi.ui.JediComponentItemViewHolder;
import com.squareup.util.Views;

public class JediInputConfirmationComponentItemViewHolder extends JediComponentItemViewHolder<JediInputConfirmationComponentItem> {

  public JediInputConfirmationComponentItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.jedi_input_confirmation_component_view);
  }

  @Override public void onBind(JediInputConfirmationComponentItem componentItem, JediHelpScreenData.JediHelpPanelScreenData screenData, JediComponentInputHandler eventHandler) {
    TextView label = Views.findById(itemView, R.id.label);
    TextView text = Views.findById(itemView, R.id.text);

    label.setText(componentItem.label());
    text.setText(componentItem.text());
  }
}
