/*
 * RecyclerView adapter for the groups list, mixing section header rows and group rows. The Item
 * list decides each row's view type, label and optional group. Tapping a group row calls back into
 * the list coordinator, either to show that group or to open group creation when the row has no
 * group.
 */
package com.squareup.ui.crm.v2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.crm.applet.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketTextView;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Views;

import java.util.List;

class ViewGroupsListAdapter extends RecyclerView.Adapter<ViewGroupsListAdapter.AbstractViewHolder> {

  /**
   * These are the only values onCreateViewHolder accepts in Item.type; any other value makes it
   * throw.
   */
  static final int VIEW_TYPE_HEADER = 0;
  static final int VIEW_TYPE_GROUP = 1;

  private List<Item> items;
  private ViewGroupsListCoordinator coordinator;

  ViewGroupsListAdapter(List<Item> items, ViewGroupsListCoordinator coordinator) {
    this.items = items;
    this.coordinator = coordinator;
  }

  /**
   * Replaces the list reference and rebinds every row. There is no item-level diffing, so all
   * visible rows are redrawn.
   */
  void updateItems(List<Item> newItems) {
    items = newItems;
    notifyDataSetChanged();
  }

  @Override public int getItemViewType(int position) {
    return items.get(position).type;
  }

  @Override public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case VIEW_TYPE_HEADER:
        return new HeaderViewHolder(parent);
      case VIEW_TYPE_GROUP:
        return new GroupViewHolder(parent);
      default:
        // Reached when an Item's type is neither header nor group.
        throw new IllegalStateException("viewType");
    }
  }

  @Override public void onBindViewHolder(AbstractViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * Holders are inner classes, so bind reads the adapter's current items list at bind time, which
   * may be a list swapped in by updateItems.
   */
  abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    protected AbstractViewHolder(@LayoutRes int layoutId, ViewGroup parent) {
      super(Views.inflate(layoutId, parent));
    }

    abstract void bind(int position);
  }

  class HeaderViewHolder extends AbstractViewHolder {
    HeaderViewHolder(ViewGroup parent) {
      super(com.squareup.crm.R.layout.crm_v2_list_header_row, parent);
    }

    @Override public void bind(int position) {
      MarketTextView headerTextView =
          Views.findById(itemView, com.squareup.crm.R.id.crm_list_header_row_text);
      headerTextView.setText(items.get(position).name);
    }
  }

  class GroupViewHolder extends AbstractViewHolder {
    GroupViewHolder(ViewGroup parent) {
      super(R.layout.crm_v2_groups_list_row, parent);
    }

    /**
     * A new listener is attached on every bind, capturing the group of the row at that moment. A
     * row whose group is null opens manual group creation instead of a group.
     */
    @Override public void bind(int position) {
      SmartLineRow smartLineRow = Views.findById(itemView, R.id.crm_group_row_name);
      Group group = items.get(position).group;
      smartLineRow.setTitleText(items.get(position).name);
      smartLineRow.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View view) {
          if (group == null) {
            coordinator.showCreateManualGroupScreen(true);
          } else {
            coordinator.showGroup(group);
          }
        }
      });
    }
  }

  /**
   * One row of the list. name is the text shown for both headers and groups, and group is only
   * used by group rows.
   */
  static class Item {
    final int type;
    final String name;

    // No group means it's the "Create a Manual Group" row.
    final Group group;

    Item(int type, String name, Group group) {
      this.type = type;
      this.name = name;
      this.group = group;
    }
  }
}
