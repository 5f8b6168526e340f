/*
 * Adapter that shows each ReaderState as a CardReaderRow. updateReaderList replaces the whole list
 * but does not notify observers, so callers must call notifyDataSetChanged afterwards for the list
 * to redraw. getView reuses recycled rows and fills in the name and status text from
 * CardReaderMessages. It shows a warning glyph for updating, failed and permission-missing levels.
 */
package com.squareup.ui.settings.paymentdevices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.cardreader.ui.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.ui.settings.paymentdevices.pairing.CardReaderMessages;
import com.squareup.ui.widgets.CardReaderRow;

import java.util.ArrayList;
import java.util.List;

public class ReaderStateAdapter extends BaseAdapter {
  private final CardReaderMessages cardReaderMessages;

  private final List<ReaderState> readerStateList;

  ReaderStateAdapter(CardReaderMessages cardReaderMessages) {
    this.cardReaderMessages = cardReaderMessages;
    this.readerStateList = new ArrayList<>();
  }

  void updateReaderList(List<ReaderState> newReaderStates) {
    readerStateList.clear();
    readerStateList.addAll(newReaderStates);
  }

  @Override public int getCount() {
    return readerStateList.size();
  }

  @Override public Object getItem(int position) {
    return readerStateList.get(position);
  }

  /**
   * Position doubles as the id, so ids are not stable when the list is replaced.
   */
  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    Context context = parent.getContext();
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.card_reader_status_row, parent,
          false);
    }

    // The cast holds only while card_reader_status_row has a CardReaderRow root.
    CardReaderRow row = (CardReaderRow) convertView;
    ReaderState info = readerStateList.get(position);
    row.setName(cardReaderMessages.getCardReaderRowName(info));
    row.setDescription(cardReaderMessages.getCardReaderStatusDescription(info.type));

    // info.type must be non-null here, or reading level throws.
    switch (info.type.level) {
      case READER_UPDATING:
      case READER_FAILED:
      case READER_PERMISSION_MISSING:
        row.setGlyph(GlyphTypeface.Glyph.WARNING_SMALL);
        row.setGlyphColorRes(com.squareup.marin.R.color.marin_orange);
        break;
      default:
        // Clearing the glyph matters because a recycled row may still show a warning from an
        // earlier state.
        row.setGlyph(null);
    }

    return convertView;
  }
}
