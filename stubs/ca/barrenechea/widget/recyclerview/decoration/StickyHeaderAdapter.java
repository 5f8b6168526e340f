// Stand-in for the sticky-header decoration library's StickyHeaderAdapter (not on Maven Central):
// what a list gives its StickyHeaderDecoration to make, bind and group the headers of its items.
package ca.barrenechea.widget.recyclerview.decoration;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
  /** Items with the same id share one header; a negative id means the item has none. */
  long getHeaderId(int position);

  T onCreateHeaderViewHolder(ViewGroup parent);

  void onBindHeaderViewHolder(T holder, int position);
}
