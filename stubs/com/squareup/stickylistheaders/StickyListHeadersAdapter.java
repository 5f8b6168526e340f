// Stand-in for the maker's sticky-list-headers library (not fetched): the adapter of a list whose
// rows fall into sections, each section shown under its header.
package com.squareup.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {
  /** The header of the section that the row at {@code position} is in. */
  View getHeaderView(int position, View convertView, ViewGroup parent);

  /** Rows with the same id are in one section; a section's rows sit next to each other. */
  long getHeaderId(int position);
}
