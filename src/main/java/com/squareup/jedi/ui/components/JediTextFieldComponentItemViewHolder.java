/*
 * Binds a text field item into a label and an edit text, showing both in red when the item carries
 * an error. It reports the field's text to the input handler once at bind time and again after
 * each debounced edit. The single textWatcher field links successive binds: the previous watcher
 * is detached before new text is set, and a fresh one that captures the current item and handler
 * is attached afterward.
 */
package com.squareup.jedi.ui.components;

import android.content.res.Resources;
import android.text.Editable;
import android.text.InputType;
import android.view.ViewGroup;

import com.squareup.debounce.DebouncedTextWatcher;
import com.squareup.jedi.JediComponentInputHandler;
import com.squareup.jedi.JediHelpScreenData;
import com.squareup.jedi.impl.R;
import com.squareup.jedi.ui.JediComponentItemViewHolder;
import com.squareup.marketfont.MarketEditText;
import com.squareup.marketfont.MarketTextView;
import com.squareup.util.Views;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class JediTextFieldComponentItemViewHolder
    extends JediComponentItemViewHolder<JediTextFieldComponentItem> {

  /**
   * Maps each item InputType to an Android input class, and the three entries cover every
   * constant.
   */
  private static final Map<JediTextFieldComponentItem.InputType, Integer> inputTypeFlags;

  static {
    Map<JediTextFieldComponentItem.InputType, Integer> types = new HashMap<>();
    types.put(JediTextFieldComponentItem.InputType.TEXT, InputType.TYPE_CLASS_TEXT);
    types.put(JediTextFieldComponentItem.InputType.NUMBER, InputType.TYPE_CLASS_NUMBER);
    types.put(JediTextFieldComponentItem.InputType.DATE, InputType.TYPE_CLASS_DATETIME);
    inputTypeFlags = Collections.unmodifiableMap(types);
  }

  private DebouncedTextWatcher textWatcher;

  public JediTextFieldComponentItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.jedi_text_field_component_view);
  }

  @Override public void onBind(final JediTextFieldComponentItem item,
      JediHelpScreenData.JediHelpPanelScreenData screenData,
      JediComponentInputHandler inputHandler) {
    MarketTextView labelView = Views.findById(itemView, R.id.label);
    MarketEditText editText = Views.findById(itemView, R.id.text_field);
    Resources resources = itemView.getResources();
    labelView.setText(item.label());
    labelView.setTextColor(
        resources.getColor(item.hasError() ? com.squareup.marin.R.color.marin_red
            : com.squareup.marin.R.color.marin_dark_gray));
    // Detaching first stops setText below from firing the old watcher. That watcher would report
    // this item's text under the previous item's component name.
    editText.removeTextChangedListener(textWatcher);
    editText.setText(item.text());
    editText.setHint(item.placeholder());
    editText.setSingleLine(!item.multiline());
    editText.setBackground(resources.getDrawable(
        item.hasError() ? com.squareup.marin.R.drawable.marin_selector_edit_text_border_red
            : com.squareup.marin.R.drawable.marin_selector_edit_text_border));
    editText.setInputType(inputTypeFlags.get(item.type()));
    // The bound text is reported directly because no watcher is attached yet, so the handler
    // learns the value even if the user never types.
    updateText(item, inputHandler, item.text());
    textWatcher = new DebouncedTextWatcher() {
      @Override public void doAfterTextChanged(Editable text) {
        updateText(item, inputHandler, text.toString());
      }
    };
    editText.addTextChangedListener(textWatcher);
  }

  private void updateText(
      JediTextFieldComponentItem item, JediComponentInputHandler inputHandler, String text) {
    inputHandler.onTextInput(item.component.name, text);
    // Every change goes to onTextInput, and required fields also send the text with the minimum
    // length. For example, min_length 3 passes 3 alongside the current text.
    if (item.required()) {
      inputHandler.onRequiredTextInput(item.component.name, text, item.minLength());
    }
  }
}
