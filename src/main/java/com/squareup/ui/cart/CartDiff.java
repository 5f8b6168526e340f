package com.squareup.ui.cart;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * The change from one list of cart rows to the next: a row is the same row when its type and id
 * are, and unchanged when it is also equal.
 */
class CartDiff extends DiffUtil.Callback {
  private final List<CartAdapterItem> oldItems;
  private final List<CartAdapterItem> newItems;

  CartDiff(List<CartAdapterItem> oldItems, List<CartAdapterItem> newItems) {
    this.oldItems = oldItems;
    this.newItems = newItems;
  }

  @Override public int getOldListSize() {
    return oldItems.size();
  }

  @Override public int getNewListSize() {
    return newItems.size();
  }

  @Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    CartAdapterItem oldItem = oldItems.get(oldItemPosition);
    CartAdapterItem newItem = newItems.get(newItemPosition);
    return oldItem.getType() == newItem.getType() && oldItem.getId() == newItem.getId();
  }

  @Override public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
  }
}
