/*
 * Binds a section header's label into a TextView and changes only its top padding. The layout's
 * base top padding is captured once per holder. Each bind starts from that base and adds extra
 * space when the item asks for padding.
 */
package com.squareup.jedi.ui.components;

import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.jedi.JediComponentInputHandler;
import com.squareup.jedi.JediHelpScreenData;
import com.squareup.jedi.impl.R;
import com.squareup.jedi.ui.JediComponentItemViewHolder;
import com.squareup.util.Views;

public class JediSectionHeaderComponentItemViewHolder
    extends JediComponentItemViewHolder<JediSectionHeaderComponentItem> {

  private final int baseTopPadding;

  public JediSectionHeaderComponentItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.jedi_section_header_component_view);
    TextView sectionHeaderText = Views.findById(itemView, R.id.section_header);
    // The padding is captured before any bind alters it, so rebinding a recycled holder never
    // stacks the extra gap onto an already padded value.
    baseTopPadding = sectionHeaderText.getPaddingTop();
  }

  @Override public void onBind(final JediSectionHeaderComponentItem item,
      final JediHelpScreenData.JediHelpPanelScreenData screenData,
      JediComponentInputHandler inputHandler) {
    TextView sectionHeaderText = Views.findById(itemView, R.id.section_header);
    sectionHeaderText.setText(item.label());
    int paddingTop = baseTopPadding;
    if (item.applyPadding()) {
      // This adds the difference between the large and small gaps to the base top padding. For
      // example, a 32px large gap and a 16px small gap add 16px.
      int paddingDelta = itemView.getResources()
          .getDimensionPixelOffset(com.squareup.marin.R.dimen.marin_gap_large)
          - itemView.getResources()
          .getDimensionPixelOffset(com.squareup.marin.R.dimen.marin_gap_small);
      paddingTop += paddingDelta;
    }
    // Left, right and bottom padding are read back from the view, so only the top changes.
    sectionHeaderText.setPadding(
        sectionHeaderText.getPaddingLeft(),
        paddingTop,
        sectionHeaderText.getPaddingRight(),
        sectionHeaderText.getPaddingBottom());
  }
}
