package com.squareup.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView.Adapter} that uses an underlying {@link Ranger} to determine what row type
 * appears at any given index. Generally, this includes mapping that row type into the corresponding
 * view holder type (see {@link RangerHolder}).
 */
public abstract class RangerRecyclerAdapter<R extends Enum & Ranger.RowType<H>, H extends Enum>
    extends RecyclerView.Adapter<RangerRecyclerAdapter<R, H>.RangerHolder> {

  /**
   * Cached holder type values, indexed by ordinal, used to map a view type back to its holder type.
   */
  private final H[] holderTypeValues;

  /** Should be set, though currently initialized by default as well. */
  protected Ranger<R, H> ranger;

  /**
   * <b>IMPORTANT!</b> Implementers of this class must be certain to properly set the
   * value of {@link #ranger} prior to the first binding of any {@link RecyclerView.ViewHolder}
   * maintained by this adapter. A good practice may be built such that implementers always pass
   * their implementation of {@link Ranger} to {@link #setRanger(Ranger)}.
   */
  public RangerRecyclerAdapter(Class<H> holderTypeClass) {
    super();
    // Calling holderTypeClass.getEnumConstants() generates an allocation each invocation; we don't
    // want this overhead when creating ViewHolders.
    holderTypeValues = holderTypeClass.getEnumConstants();
    // An empty Ranger, so getItemCount returns 0 until setRanger is called.
    ranger = new Ranger.Builder<R, H>().build();
  }

  @Override public final int getItemCount() {
    return ranger.count();
  }

  @Override public final int getItemViewType(int position) {
    // The view type is the holder-type ordinal. Row types that share a holder type therefore share
    // recycled views.
    return ranger.getHolderType(position).ordinal();
  }

  @Override
  public final RangerHolder onCreateViewHolder(ViewGroup parent, int rangerRowType) {
    // rangerRowType is a holder-type ordinal produced by getItemViewType, not a row-type ordinal.
    return onCreateViewHolder(parent, holderTypeValues[rangerRowType]);
  }

  public abstract RangerHolder onCreateViewHolder(ViewGroup parent, H rowType);

  @Override
  public final void onBindViewHolder(RangerHolder rangerHolder, int position) {

    R rowType = ranger.getRowType(position);
    // The count includes the current row, so subtracting 1 gives its zero-based index among rows
    // of the same row type. Example: SETTING rows at 1-3, position 2 gives 2 - 1 = 1.
    rangerHolder.bindRow(rowType, /* zero-based */ ranger.getRowTypeCountUpTo(rowType, position) - 1,
        position);
  }

  /**
   * Updates the {@link Ranger} used to drive this adapter. Triggers an update to
   * the adapter, which will result in a re-binding to all {@link RangerHolder view holders}.
   */
  public void setRanger(Ranger<R, H> ranger) {
    this.ranger = ranger;
    // A full rebind, because the old and new Ranger cannot be diffed here.
    notifyDataSetChanged();
  }

  /**
   * <p><b>NOTE:</b> Subclasses should override {@link #bindRow(Enum, int, int)} to provide
   * the necessary binding to the provided view.
   */
  public class RangerHolder extends RecyclerView.ViewHolder {
    protected RangerHolder(ViewGroup parent, int layoutId) {
      // attachToRoot is false because RecyclerView adds the view itself. The parent only supplies
      // layout params.
      super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("TypeParameterUnusedInFormals")
    protected final <V extends View> V itemView() {
      // Unchecked cast: a wrong V fails with ClassCastException at the caller.
      return (V) itemView;
    }

    protected void bindRow(R type, int typeIndex, int position) {
      // No default binding.
    }
  }
}
