/*
 * Feeds a RecyclerView that lists wireless card readers during pairing: position 0 is a header,
 * the last position is a help footer, and each position in between maps to one entry of the
 * presenter's wireless connection list. When the presenter does not ask for manual reader
 * selection, only the header row exists. The header content's minimum height is derived from the
 * measured height of the pairing recycler view. The first time the presenter reports manual
 * selection, updateHeader animates that height down to COMPACT_SIZE and swaps the help view for
 * the retrying view. The showMultipleReaders flag is shared by the measure callback and
 * updateHeader so both size the header the same way.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.cardreader.WirelessConnection;
import com.squareup.cardreader.ble.BleScanResult;
import com.squareup.cardreader.ui.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.OnMeasuredCallback;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

class PairingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
   * onBindViewHolder.
   */
  private static final int HEADER_ROW = 0;
  private static final int ITEM_ROW = 1;
  private static final int FOOTER_ROW = 2;

  private static final int DELAY = 400; // start delay of the header animation in millis
  /**
   * Length of the header shrink animation in milliseconds.
   */
  private static final int DURATION = 800;
  // The percentage of the way to scale the header to when we switch from showing 1 reader to at least 2.
  private static final float COMPACT_SIZE = 1f / 1.5f;

  /**
   * Its measured height is the base of every header height computed here, both in the measure
   * callback and in the animation.
   */
  private final View pairingRecyclerView;
  private final PairingPresenter presenter;
  private final CardReaderMessages cardReaderMessages;
  /**
   * Assigned only in the constructor and in updateHeader, and updateHeader only ever sets it to
   * true, so once set it stays set for this adapter.
   */
  private boolean showMultipleReaders;

  PairingAdapter(PairingPresenter presenter, CardReaderMessages cardReaderMessages,
      View pairingRecyclerView) {
    this.presenter = presenter;
    this.cardReaderMessages = cardReaderMessages;
    this.pairingRecyclerView = pairingRecyclerView;
    // Seeded from the presenter so a list that already starts in manual selection mode gets the
    // compact header without running the animation.
    this.showMultipleReaders = presenter.shouldManuallySelectReader();
  }

  @Override public int getItemCount() {
    // Header plus footer plus one row per reader, so 3 readers give 5 rows; without manual
    // selection there is just the header.
    return presenter.shouldManuallySelectReader() ? getReaderCount() + 2 : 1;
  }

  private int getReaderCount() {
    return presenter.getWirelessConnections().size();
  }

  /**
   * Runs on every header bind, but the flag is flipped before the animator starts, so the shrink
   * plays at most once. Example: a measured height of 900 px animates the minimum height from 900
   * to 600 over 800 ms, after a 400 ms delay.
   */
  protected void updateHeader(final HeaderViewHolder holder) {
    if (!showMultipleReaders && presenter.shouldManuallySelectReader()) {
      showMultipleReaders = true;
      ValueAnimator animator = ValueAnimator.ofFloat(1f, COMPACT_SIZE);
      animator.setStartDelay(DELAY);
      animator.setDuration(DURATION);
      animator.addUpdateListener(animation -> {
        // The measured height is re-read on every frame, so a re-layout during the animation is
        // picked up.
        int height = (int) ((Float) animation.getAnimatedValue() * pairingRecyclerView.getMeasuredHeight());
        holder.setContentMinimumHeight(height);
      });
      animator.start();
    }
    holder.setShowMultipleReaders(showMultipleReaders);
  }

  protected WirelessConnection getWirelessConnectionForViewPosition(int adapterPosition) {
    // Subtracts one for the header, so adapter position 1 maps to list index 0.
    return presenter.getWirelessConnections().get(adapterPosition - 1);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case HEADER_ROW:
        return createHeaderViewHolder(parent);
      case ITEM_ROW:
        return createItemViewHolder(parent);
      case FOOTER_ROW:
        return createFooterViewHolder(parent);
      default:
        throw new IllegalArgumentException("Unknown ViewType: " + viewType);
    }
  }

  @Override public int getItemViewType(int position) {
    // Position 0 is checked before the footer test, so when the count is 1 the single row is a
    // header and never a footer.
    if (position == 0) {
      return HEADER_ROW;
    } else if (position == this.getItemCount() - 1) {
      return FOOTER_ROW;
    } else {
      return ITEM_ROW;
    }
  }

  @SuppressWarnings("ConstantConditions") @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int viewType = getItemViewType(position);
    switch (viewType) {
      case HEADER_ROW:
        updateHeader((HeaderViewHolder) holder);
        break;
      case ITEM_ROW:
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        WirelessConnection wirelessConnection = getWirelessConnectionForViewPosition(position);
        itemViewHolder.bind(wirelessConnection, cardReaderMessages);
        break;
      case FOOTER_ROW:
        // The footer is fully set up when it is created, so there is nothing to bind.
        break;
      default:
        throw new IllegalArgumentException("Unknown ViewType: " + viewType);
    }
  }

  private static class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final View helpView;
    private final View retryingView;
    private final View content;

    HeaderViewHolder(View itemView) {
      super(itemView);

      helpView = Views.findById(itemView, R.id.pairing_screen_content_help);
      retryingView = Views.findById(itemView, R.id.pairing_retrying_help);
      content = Views.findById(itemView, R.id.pairing_header_content);
    }

    void setContentMinimumHeight(int minHeight) {
      content.setMinimumHeight(minHeight);
    }

    /**
     * Exactly one of the two views is visible: help in single-reader mode, retrying in
     * multiple-reader mode.
     */
    void setShowMultipleReaders(boolean multipleReaders) {
      Views.setVisibleOrGone(helpView, !multipleReaders);
      Views.setVisibleOrGone(retryingView, multipleReaders);
    }
  }

  private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View rootView = inflater.inflate(R.layout.pairing_header_view, parent, false);
    ViewGroup contentContainer = Views.findById(rootView, R.id.pairing_screen_content_container);

    // Only the R12 reader type builds a header; any other value leaves the switch and reaches the
    // IllegalStateException below.
    switch (presenter.getReaderType()) {
      case R12:
        inflater.inflate(R.layout.r12_pairing_header_content_view, contentContainer, true);
        // Help taps are debounced before they reach the presenter's onHelpClicked.
        Views.findById(rootView, R.id.pairing_screen_content_help)
            .setOnClickListener(new DebouncedOnClickListener() {
              @Override public void doClick(View v) {
                presenter.onHelpClicked();
              }
            });

        HeaderViewHolder holder = new HeaderViewHolder(rootView);

        // once the recycler view is measured, size the header content from its height,
        // compacted when multiple readers are shown
        OnMeasuredCallback measuredCallback = (view, width, height) -> {
          // Uses the flag's value at measure time, e.g. a height of 900 gives 600 in
          // multiple-reader mode and 900 otherwise.
          int minHeight = showMultipleReaders ? (int) (height * COMPACT_SIZE) : height;
          holder.setContentMinimumHeight(minHeight);
        };

        // Waits for the recycler view's height, not the header's own, because the header is sized
        // relative to the whole list.
        Views.waitForHeightMeasure(pairingRecyclerView, measuredCallback);

        return holder;
    }

    throw new IllegalStateException("Unknown ReaderType: " + presenter.getReaderType());
  }

  private static class ItemViewHolder extends RecyclerView.ViewHolder {
    private final SmartLineRow itemView;

    ItemViewHolder(SmartLineRow itemView) {
      super(itemView);
      this.itemView = itemView;
    }

    void bind(WirelessConnection wirelessConnection, CardReaderMessages cardReaderMessages) {
      // The row click listener set in createItemViewHolder reads this tag, so a row reports
      // whichever connection was bound to it last.
      itemView.setTag(wirelessConnection);

      // The row title is built by cardReaderMessages from the connection, with the smart reader
      // product name string passed as the second argument.
      String name = cardReaderMessages.getScanResultRowTitle(wirelessConnection,
          itemView.getResources()
              .getString(com.squareup.cdx.blepairing.R.string.smart_reader_contactless_and_chip_name));

      itemView.setTitleText(name);
    }
  }

  private RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
    SmartLineRow row = SmartLineRow.inflateForListView(parent);
    // The connection is looked up from the view tag at click time rather than captured here,
    // because one holder is reused for many positions.
    row.setOnClickListener(
        view -> presenter.onWirelessConnectionSelected((BleScanResult) view.getTag()));
    updatePadding(row);
    return new ItemViewHolder(row);
  }

  private RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
    View footerView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.pairing_help_row_view, parent,
            false);

    Context context = footerView.getContext();

    MessageView help = Views.findById(footerView, R.id.pairing_screen_help);
    // Inside the verbose help pattern, the "having_trouble" placeholder is replaced by clickable
    // text whose tap calls the presenter's onHelpClicked.
    help.setText(new LinkSpan.Builder(context)
        .pattern(com.squareup.cdx.blepairing.R.string.pairing_screen_help_verbose, "having_trouble")
        .clickableText(com.squareup.cdx.blepairing.R.string.pairing_screen_help)
        .clickableSpan(new LinkSpan(context.getResources().getColor(LinkSpan.DEFAULT_COLOR_ID)) {
          @Override public void onClick(View widget) {
            presenter.onHelpClicked();
          }
        })
        .asCharSequence());

    // A bare anonymous holder is enough, since the footer is never rebound.
    return new RecyclerView.ViewHolder(footerView) {
    };
  }

  /**
   * Applies the standard gutter as left and right padding and clears the top and bottom padding.
   */
  private static void updatePadding(View view) {
    int gutter =
        view.getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter);
    view.setPadding(gutter, 0, gutter, 0);
  }
}
