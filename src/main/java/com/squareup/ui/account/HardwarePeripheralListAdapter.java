/*
 * Lays out a list of hardware peripherals as a fixed sequence of rows: a section header, then the
 * available items or a single none-found row, then a second header and the unsupported items only
 * when there are any, and finally one help-message row. Subclasses supply the two counts, the
 * items, the strings and the item-row views. getCount and getItemViewType derive every row
 * position from those two counts, and getView dispatches on that type to the matching build
 * method, passing on any recycled convertView.
 */
package com.squareup.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.settingsapplet.R;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.list.SectionHeaderRow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Builds headers and list item rows for a list of hardware peripherals.
 */
public abstract class HardwarePeripheralListAdapter<T> extends BaseAdapter {
  /**
   * These row kinds are also the adapter's view types, so they must stay the contiguous values 0
   * to 5 that getViewTypeCount reports.
   */
  public static final int HEADER_ROW = 0;
  public static final int ITEM_ROW = 1;
  public static final int MESSAGE_ROW = 2;
  public static final int NONE_FOUND_ROW = 3;
  public static final int UNSUPPORTED_HEADER_ROW = 4;
  public static final int UNSUPPORTED_ITEM_ROW = 5;

  @Retention(RetentionPolicy.SOURCE)
  public @interface RowType {
  }

  /**
   * The strings whose resource IDs are needed to bind certain types of rows. Contains
   * {@link #UNUSED_STRING} when that string is not used by the adapter.
   */
  public static class StringHolder {
    public static final int UNUSED_STRING = 0;

    public final int availableSection;
    public final int emptyRow;
    public final int unsupportedSection;
    public final int itemHelpMessage;

    /**
     * Arguments come in the order available, unsupported, empty, help, which differs from the
     * field order above.
     */
    public StringHolder(int availableSection, int unsupportedSection, int emptyRow,
        int itemHelpMessage) {
      this.availableSection = availableSection;
      this.emptyRow = emptyRow;
      this.unsupportedSection = unsupportedSection;
      this.itemHelpMessage = itemHelpMessage;
    }
  }

  protected HardwarePeripheralListAdapter() {
  }

  @Override public int getCount() {
    // Example: 3 available and 2 unsupported give 3 + 2 + 2 + 1 = 8 rows. With neither, the count
    // is 1 + 0 + 1 + 1 = 3: header, none-found and help.
    int titleRowCount = getUnsupportedCount() == 0 ? 1 : 2;
    // An empty available section still takes one row, the none-found row.
    int availableRowCount = Math.max(1, getAvailableCount());
    return availableRowCount + getUnsupportedCount() + titleRowCount + 1; // For the help row.
  }

  @Override public abstract T getItem(final int position);

  /**
   * Ids are plain positions, so an item's id shifts whenever the counts before it change.
   */
  @Override public long getItemId(final int position) {
    return position;
  }

  public abstract int getAvailableCount();

  public abstract int getUnsupportedCount();

  protected abstract StringHolder getStrings();

  protected View buildAndBindEmptyRow(final View convertView, final ViewGroup parent) {
    View row = convertView;
    if (row == null) {
      row = Views.inflate(R.layout.hardware_peripheral_empty_row, parent);
    }

    TextView title = (TextView) row.findViewById(R.id.title);
    title.setText(getStrings().emptyRow);
    return row;
  }

  protected abstract View buildAndBindItemRow(final SmartLineRow row, final T item,
      final ViewGroup parent);

  protected abstract View buildAndBindUnsupportedItemRow(final SmartLineRow row, final T item,
      final ViewGroup parent);

  protected View buildAndBindHeaderRow(final View headerRow, final ViewGroup parent) {
    // A recycled header is returned untouched; the section title is set only when a new row is
    // created.
    return headerRow == null ? new SectionHeaderRow(parent.getContext(),
        parent.getContext().getString(getStrings().availableSection))
                             : headerRow;
  }

  protected View buildAndBindUnsupportedHeaderRow(final SectionHeaderRow row,
      final ViewGroup parent) {
    return row == null ? new SectionHeaderRow(parent.getContext(),
        parent.getContext().getString(getStrings().unsupportedSection))
                       : row;
  }

  protected LinearLayout buildAndBindHelpRow(final LinearLayout row, final ViewGroup parent) {
    if (row == null) {
      // Inflates against the parent to get layout params, but leaves attaching to the list.
      LinearLayout messageRow = (LinearLayout) LayoutInflater.from(parent.getContext())
          .inflate(R.layout.hardware_settings_message, parent, false);

      MessageView message = Views.findById(messageRow, R.id.message_text);
      // The help string's support_center placeholder becomes clickable link text that opens the
      // supported-hardware URL.
      message.setText(new LinkSpan.Builder(parent.getContext()) //
          .pattern(getStrings().itemHelpMessage, "support_center") //
          .url(com.squareup.cardreader.ui.R.string.supported_hardware_url) //
          .clickableText(com.squareup.cardreader.ui.R.string.support_center)
          .asCharSequence());
      return messageRow;
    }

    return row;
  }

  @Override public int getViewTypeCount() {
    return 6;
  }

  @Override public boolean isEnabled(final int position) {
    // Only available item rows respond to taps; headers, the none-found row, unsupported items and
    // the help row do not.
    return getItemViewType(position) == ITEM_ROW;
  }

  @Override
  public View getView(int position, View convertView, final ViewGroup parent) {
    @RowType int type = getItemViewType(position);
    switch (type) {
      case HEADER_ROW:
        return buildAndBindHeaderRow(convertView, parent);
      case MESSAGE_ROW:
        return buildAndBindHelpRow((LinearLayout) convertView, parent);
      case ITEM_ROW:
        // getItem receives the raw list position, header rows included, not an index into the
        // available items.
        return buildAndBindItemRow((SmartLineRow) convertView, getItem(position), parent);
      case NONE_FOUND_ROW:
        return buildAndBindEmptyRow(convertView, parent);
      case UNSUPPORTED_HEADER_ROW:
        return buildAndBindUnsupportedHeaderRow((SectionHeaderRow) convertView, parent);
      case UNSUPPORTED_ITEM_ROW:
        return buildAndBindUnsupportedItemRow((SmartLineRow) convertView, getItem(position), parent);
      default:
        throw new IllegalStateException("Unknown type: " + type);
    }
  }

  @Override @RowType public int getItemViewType(int position) {
    // The header and help rows sit at the first and last positions, so these are checked before
    // the counts are consulted.
    if (position == 0) return HEADER_ROW;
    if (position == this.getCount() - 1) return MESSAGE_ROW;

    int unsupportedCount = getUnsupportedCount();
    int availableCount = getAvailableCount();

    // With no unsupported section, position 1 is the none-found row when nothing is available, and
    // otherwise every middle position is an item.
    if (unsupportedCount == 0) { // No separate Unsupported section.
      if (availableCount == 0) return NONE_FOUND_ROW;
      return ITEM_ROW;
    }

    // Here position 1 is none-found, 2 is the unsupported header, and everything up to the help
    // row is an unsupported item.
    if (availableCount == 0) { // No items in the Available section.
      if (position == 1) return NONE_FOUND_ROW;
      if (position == 2) return UNSUPPORTED_HEADER_ROW;
      return UNSUPPORTED_ITEM_ROW;
    }

    // With 3 available, positions 1 to 3 are items, 4 is the unsupported header, and later
    // positions before the help row are unsupported items.
    if (position < availableCount + 1) return ITEM_ROW;
    if (position < availableCount + 2) return UNSUPPORTED_HEADER_ROW;
    return UNSUPPORTED_ITEM_ROW;
  }
}
