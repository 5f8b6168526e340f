/*
 * Backs the merge proposal list by asking the presenter for the item count and each view type, and
 * creating either a proposal card or the progress/error footer. All binding is deferred to attach
 * time and handed to the presenter along with the holder's current adapter position.
 */
package com.squareup.ui.crm.cards.dedupe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

class MergeProposalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final MergeProposalListPresenter presenter;

  MergeProposalListAdapter(MergeProposalListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public int getItemCount() {
    return presenter.getItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    return presenter.getItemViewType(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
    View itemView;
    switch(viewType) {
      case MergeProposalListPresenter.ITEM_TYPE_MERGE_PROPOSAL:
        itemView = new MergeProposalItemView(container.getContext());
        break;

      case MergeProposalListPresenter.ITEM_TYPE_PROGRESS_ERROR:
        itemView = new ProgressErrorItemView(container.getContext());
        break;

      default:
        throw new IllegalStateException("viewType");
    }
    // Views built in code have no layout params, so each item gets full width and its own content
    // height.
    itemView.setLayoutParams(new RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // ViewHolder is abstract, hence the empty anonymous subclass.
    return new RecyclerView.ViewHolder(itemView) {};
  }

  /**
   * Binding on every attach matches the presenter tying its item subscriptions to the view through
   * Rx2Views.disposeOnDetach, so a view scrolled away and back gets fresh subscriptions for its
   * current position.
   */
  @Override public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    switch (holder.getItemViewType()) {
      case MergeProposalListPresenter.ITEM_TYPE_MERGE_PROPOSAL:
        presenter.bind((MergeProposalItemView) holder.itemView, holder.getAdapterPosition());
        break;

      case MergeProposalListPresenter.ITEM_TYPE_PROGRESS_ERROR:
        presenter.bind((ProgressErrorItemView) holder.itemView);
        break;

      default:
        throw new IllegalStateException("viewType");
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Do nothing, handled by onViewAttachedToWindow().
  }
}
