// Stand-in for the sticky-header decoration library's StickyHeaderDecoration (not on Maven Central):
// draws each group's header above the group's first item and keeps the header of the group at the
// top of the list stuck there, pushed up by the next group's header as it comes.
package ca.barrenechea.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.HashMap;
import java.util.Map;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
  public static final long NO_HEADER_ID = -1L;

  private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();
  @SuppressWarnings("rawtypes")
  private final StickyHeaderAdapter adapter;
  private final boolean renderInline;

  public StickyHeaderDecoration(StickyHeaderAdapter<?> adapter) {
    this(adapter, false);
  }

  /** With renderInline the header is drawn over its first item instead of taking room above it. */
  public StickyHeaderDecoration(StickyHeaderAdapter<?> adapter, boolean renderInline) {
    this.adapter = adapter;
    this.renderInline = renderInline;
  }

  public void clearHeaderCache() {
    headerCache.clear();
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    int headerHeight = 0;
    if (position != RecyclerView.NO_POSITION && hasHeader(position) && showHeaderAbove(position)) {
      headerHeight = getHeaderHeight(getHeader(parent, position).itemView);
    }
    outRect.set(0, headerHeight, 0, 0);
  }

  @Override
  public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    int count = parent.getChildCount();
    long previousHeaderId = NO_HEADER_ID;
    for (int layoutPos = 0; layoutPos < count; layoutPos++) {
      View child = parent.getChildAt(layoutPos);
      int adapterPos = parent.getChildAdapterPosition(child);
      if (adapterPos == RecyclerView.NO_POSITION || !hasHeader(adapterPos)) continue;
      long headerId = adapter.getHeaderId(adapterPos);
      // The topmost child draws its group's header (stuck), the others only when they start a group.
      if (headerId == previousHeaderId || (layoutPos != 0 && !showHeaderAbove(adapterPos))) continue;
      previousHeaderId = headerId;
      View header = getHeader(parent, adapterPos).itemView;
      canvas.save();
      canvas.translate(child.getLeft(), getHeaderTop(parent, child, header, adapterPos, layoutPos));
      header.draw(canvas);
      canvas.restore();
    }
  }

  private boolean hasHeader(int position) {
    return adapter.getHeaderId(position) >= 0;
  }

  private boolean showHeaderAbove(int position) {
    return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
  }

  @SuppressWarnings("unchecked")
  private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
    long key = adapter.getHeaderId(position);
    RecyclerView.ViewHolder holder = headerCache.get(key);
    if (holder == null) {
      holder = adapter.onCreateHeaderViewHolder(parent);
      View header = holder.itemView;
      adapter.onBindHeaderViewHolder(holder, position);
      if (header.getLayoutParams() == null) {
        header.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      }
      int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
      int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
      int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
          parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
      int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
          parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
      header.measure(childWidth, childHeight);
      header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
      headerCache.put(key, holder);
    }
    return holder;
  }

  private int getHeaderHeight(View header) {
    return renderInline ? 0 : header.getHeight();
  }

  private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
    int headerHeight = getHeaderHeight(header);
    int top = (int) child.getY() - headerHeight;
    if (layoutPos == 0) {
      // Stick to the top, and let the next group's header push this one up.
      long currentId = adapter.getHeaderId(adapterPos);
      int count = parent.getChildCount();
      for (int i = 1; i < count; i++) {
        int nextPos = parent.getChildAdapterPosition(parent.getChildAt(i));
        if (nextPos == RecyclerView.NO_POSITION) continue;
        long nextId = adapter.getHeaderId(nextPos);
        if (nextId != currentId) {
          if (nextId >= 0) {
            View next = parent.getChildAt(i);
            int offset = (int) next.getY()
                - (headerHeight + getHeader(parent, nextPos).itemView.getHeight());
            if (offset < 0) return offset;
          }
          break;
        }
      }
      top = Math.max(0, top);
    }
    return top;
  }
}
