/*
 * Drives a RecyclerView list of buyer cart rows, where each row's layout resource id serves as its
 * view type and chooses the view holder class that binds it. setDisplayItems diffs the current
 * rows against a new list, swaps the list and sends the resulting change notifications to the
 * RecyclerView. Binding remembers the most recently bound branded header and footer views, and
 * tweakFooterVisibility uses the header's on-screen position to show or hide the footer.
 */
package com.squareup.ui.buyercart;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.comms.protos.seller.DisplayItem;

import java.util.ArrayList;
import java.util.List;

public class BuyerCartAdapter extends RecyclerView.Adapter<BuyerCartViewHolder> {

  /**
   * Rows currently displayed; every position argument indexes into this list, and only
   * setDisplayItems replaces its contents.
   */
  private final List<BuyerCartAdapterItem> displayItems = new ArrayList<>();
  /**
   * Item view of the most recently bound branded header holder; null until one is bound.
   */
  private View lastHeader;
  private View lastFooter;
  /**
   * Reused buffer for getLocationOnScreen: index 0 receives x and index 1 receives y.
   */
  private int[] lastHeaderLoc = new int[2];

  public BuyerCartAdapter() {
    // getItemId returns each row's getId, so ids should be unique among displayed rows.
    setHasStableIds(true);
  }

  public void setDisplayItems(List<BuyerCartAdapterItem> newDisplayItems) {
    // The diff must be computed before the list is cleared, because the callback compares against
    // this same list object.
    DiffUtil.DiffResult diffResult =
        DiffUtil.calculateDiff(new BuyerCartDiff(displayItems, newDisplayItems));
    displayItems.clear();
    displayItems.addAll(newDisplayItems);
    // Notifications are dispatched after the swap so that getItemCount already reports the new
    // size.
    diffResult.dispatchUpdatesTo(this);
  }

  @Override public BuyerCartViewHolder onCreateViewHolder(ViewGroup parent, int viewId) {
    // viewId is the layout id returned by getItemViewType; attachToRoot is false because
    // RecyclerView attaches the view itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(viewId, parent, false);

    if (viewId == R.layout.bran_cart_list_footer) {
      return new BuyerCartViewHolder.BranCartFooterViewHolder(view);
    } else if (viewId == R.layout.bran_cart_list_header) {
      return new BuyerCartViewHolder.BranCartHeaderViewHolder(view);
    } else if (viewId == R.layout.bran_cart_list_item) {
      return new CartItemViewHolder.BranCartItemViewHolder(view);
    } else if (viewId == R.layout.bran_cart_section_header) {
      return new BuyerCartViewHolder.BranSectionHeaderViewHolder(view);
    } else if (viewId == R.layout.buyer_cart_list_header
        || viewId == R.layout.buyer_cart_list_header_enlarged) {
      return new BuyerCartViewHolder.BuyerCartHeaderViewHolder(view);
    } else if (viewId == R.layout.buyer_cart_list_item) {
      return new CartItemViewHolder.BuyerCartItemViewHolder(view, R.style.Label_LightGray_BuyerCart);
    } else if (viewId == R.layout.buyer_cart_list_item_enlarged) {
      return new CartItemViewHolder.BuyerCartItemViewHolder(view,
          R.style.Label_LightGray_BuyerCart_Enlarged);
    }

    // Any layout id not matched above is rejected.
    throw new IllegalArgumentException("wrong id");
  }

  @Override public void onBindViewHolder(BuyerCartViewHolder holder, int position) {
    holder.bind(displayItems.get(position));

    if (holder instanceof BuyerCartViewHolder.BranCartHeaderViewHolder) {
      lastHeader = holder.itemView;
    } else if (holder instanceof BuyerCartViewHolder.BranCartFooterViewHolder) {
      lastFooter = holder.itemView;
      // Each time a footer is bound, its visibility is recomputed from the current header
      // position.
      tweakFooterVisibility();
    }
  }

  @Override public long getItemId(int position) {
    return displayItems.get(position).getId();
  }

  @Override public int getItemViewType(int position) {
    return displayItems.get(position).getLayoutId();
  }

  @Override public int getItemCount() {
    return displayItems.size();
  }

  public void tweakFooterVisibility() {
    // Nothing changes until both a header and a footer have been bound.
    if (lastFooter == null || lastHeader == null) {
      return;
    }

    // The footer is shown only while the header is detached or scrolled above the screen top.
    lastHeader.getLocationOnScreen(lastHeaderLoc);
    // For example, a header at y = -40 gives VISIBLE, a header at y = 120 gives GONE, and a
    // detached header gives VISIBLE.
    boolean lastItemTouchedTopOfScreen =
        lastHeader.isAttachedToWindow() ? lastHeaderLoc[1] < 0 : true;
    lastFooter.setVisibility(lastItemTouchedTopOfScreen ? View.VISIBLE : View.GONE);
  }

  /**
   * Performs a linear scan and returns the index of the first cart item row whose DisplayItem
   * client_id equals id; other row kinds are skipped, and the result is -1 if nothing matches.
   */
  public int getItemDataPositionById(String id) {
    for (int i = 0; i < displayItems.size(); i++) {
      if (displayItems.get(i) instanceof BuyerCartAdapterItem.AbstractBuyerCartItem) {
        DisplayItem displayItem =
            ((BuyerCartAdapterItem.AbstractBuyerCartItem) displayItems.get(i)).getDisplayItem();
        if (displayItem.client_id != null && displayItem.client_id.equals(id)) {
          return i;
        }
      }
    }
    return -1;
  }
}
