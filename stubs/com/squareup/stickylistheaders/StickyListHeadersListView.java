// Stand-in for the maker's sticky-list-headers library (not fetched): a ListView (this layout's
// first child) that shows each section's header above the section's first row and, while headers
// are sticky, keeps the header of the topmost row pinned over the list.
package com.squareup.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

public class StickyListHeadersListView extends FrameLayout {
  /** The header id of rows outside any section (the adapters' top, bottom and banner rows). */
  private static final long NO_HEADER = -1;

  private final ListView list;
  private StickyListHeadersAdapter adapter;
  private AbsListView.OnScrollListener onScrollListener;
  private View stickyHeader;
  private long stickyHeaderId = Long.MIN_VALUE;
  private boolean areHeadersSticky = true;
  private boolean drawingListUnderStickyHeader = true;

  public StickyListHeadersListView(Context context) {
    this(context, null);
  }

  public StickyListHeadersListView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    list = new ListView(context);
    addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    list.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) onScrollListener.onScrollStateChanged(view, scrollState);
      }

      @Override public void onScroll(AbsListView view, int first, int visible, int total) {
        updateStickyHeader(first);
        if (onScrollListener != null) onScrollListener.onScroll(view, first, visible, total);
      }
    });
  }

  public void setAdapter(StickyListHeadersAdapter adapter) {
    this.adapter = adapter;
    list.setAdapter(adapter == null ? null : new SectionedAdapter(adapter));
    updateStickyHeader(list.getFirstVisiblePosition());
  }

  public StickyListHeadersAdapter getAdapter() {
    return adapter;
  }

  public void setAreHeadersSticky(boolean areHeadersSticky) {
    this.areHeadersSticky = areHeadersSticky;
    updateStickyHeader(list.getFirstVisiblePosition());
  }

  /** When false, the list starts below the pinned header instead of scrolling under it. */
  public void setDrawingListUnderStickyHeader(boolean drawingListUnderStickyHeader) {
    this.drawingListUnderStickyHeader = drawingListUnderStickyHeader;
    updateStickyHeader(list.getFirstVisiblePosition());
  }

  /** Insets the row selector by {@code padding} on the left and right. */
  public void setSelectorPadding(int padding) {
    list.setSelector(new InsetDrawable(list.getSelector(), padding, 0, padding, 0));
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    list.setOnItemClickListener(listener);
  }

  public void setOnScrollListener(AbsListView.OnScrollListener listener) {
    onScrollListener = listener;
  }

  public void setDivider(Drawable divider) {
    list.setDivider(divider);
  }

  public void setDividerHeight(int height) {
    list.setDividerHeight(height);
  }

  public void setSelection(int position) {
    list.setSelection(position);
  }

  /** A row whose header id is {@link #NO_HEADER} has no header, pinned or above it. */
  private boolean startsSection(int position) {
    long headerId = adapter.getHeaderId(position);
    return headerId != NO_HEADER
        && (position == 0 || headerId != adapter.getHeaderId(position - 1));
  }

  /**
   * The pinned header is swapped at once when the top row's header id changes. Unlike the library,
   * the next section's header never pushes it up.
   */
  private void updateStickyHeader(int firstVisible) {
    boolean show = areHeadersSticky && adapter != null && firstVisible < adapter.getCount();
    long headerId = show ? adapter.getHeaderId(firstVisible) : Long.MIN_VALUE;
    show = show && headerId != NO_HEADER;
    if (stickyHeader != null && (!show || headerId != stickyHeaderId)) {
      removeView(stickyHeader);
      stickyHeader = null;
    }
    if (show && stickyHeader == null) {
      stickyHeader = adapter.getHeaderView(firstVisible, null, this);
      addView(stickyHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
    stickyHeaderId = headerId;
    int top = 0;
    if (stickyHeader != null && !drawingListUnderStickyHeader) {
      stickyHeader.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 0),
          MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      top = stickyHeader.getMeasuredHeight();
    }
    list.setPadding(list.getPaddingLeft(), top, list.getPaddingRight(), list.getPaddingBottom());
  }

  /** A row: the section's header when the row starts a section, then the adapter's row. */
  private static final class Row extends LinearLayout {
    View header;
    View item;

    Row(Context context) {
      super(context);
      setOrientation(VERTICAL);
    }

    void show(View header, View item) {
      removeAllViews();
      this.header = header != null ? header : this.header;
      if (header != null) addView(header);
      this.item = item;
      addView(item);
    }
  }

  /** Hands the list each adapter row wrapped in a {@link Row}. */
  private final class SectionedAdapter extends BaseAdapter {
    private final StickyListHeadersAdapter delegate;

    SectionedAdapter(StickyListHeadersAdapter delegate) {
      this.delegate = delegate;
    }

    @Override public int getCount() {
      return delegate.getCount();
    }

    @Override public Object getItem(int position) {
      return delegate.getItem(position);
    }

    @Override public long getItemId(int position) {
      return delegate.getItemId(position);
    }

    @Override public boolean hasStableIds() {
      return delegate.hasStableIds();
    }

    @Override public int getItemViewType(int position) {
      return delegate.getItemViewType(position);
    }

    @Override public int getViewTypeCount() {
      return delegate.getViewTypeCount();
    }

    @Override public boolean isEnabled(int position) {
      return delegate.isEnabled(position);
    }

    @Override public boolean areAllItemsEnabled() {
      return delegate.areAllItemsEnabled();
    }

    @Override public void registerDataSetObserver(DataSetObserver observer) {
      super.registerDataSetObserver(observer);
      delegate.registerDataSetObserver(observer);
    }

    @Override public void unregisterDataSetObserver(DataSetObserver observer) {
      super.unregisterDataSetObserver(observer);
      delegate.unregisterDataSetObserver(observer);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext());
      View oldItem = row.item;
      View oldHeader = row.header;
      row.removeAllViews();
      View item = delegate.getView(position, oldItem, row);
      View header = startsSection(position) ? delegate.getHeaderView(position, oldHeader, row) : null;
      row.show(header, item);
      return row;
    }
  }
}
