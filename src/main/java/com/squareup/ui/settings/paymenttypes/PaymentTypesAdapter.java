package com.squareup.ui.settings.paymenttypes;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.squareup.protos.client.devicesettings.TenderSettings.TenderType.CARD;
import static com.squareup.protos.client.devicesettings.TenderSettings.TenderType.CARD_ON_FILE;
import static com.squareup.protos.client.devicesettings.TenderSettings.TenderType.CASH;
import static com.squareup.protos.client.devicesettings.TenderSettings.TenderType.CHECKOUT_LINK;
import static com.squareup.protos.client.devicesettings.TenderSettings.TenderType.CHECKOUT_LINK_QR_CODE;
import static com.squareup.protos.client.devicesettings.TenderSettings.TenderType.E_MONEY;
import static com.squareup.protos.client.devicesettings.TenderSettings.TenderType.GIFT_CARD;
import static com.squareup.protos.client.devicesettings.TenderSettings.TenderType.INVOICE;
import static com.squareup.protos.client.devicesettings.TenderSettings.TenderType.PUSH;
import static com.squareup.settingsapplet.R.string.payment_types_settings_label_card;
import static com.squareup.settingsapplet.R.string.payment_types_settings_label_card_on_file;
import static com.squareup.settingsapplet.R.string.payment_types_settings_label_cash;
import static com.squareup.settingsapplet.R.string.payment_types_settings_label_cash_app;
import static com.squareup.settingsapplet.R.string.payment_types_settings_label_emoney;
import static com.squareup.settingsapplet.R.string.payment_types_settings_label_gift_card;
import static com.squareup.settingsapplet.R.string.payment_types_settings_label_invoice;
import static com.squareup.settingsapplet.R.string.payment_types_settings_label_record_card_payment;
import static com.squareup.settingsapplet.R.string.payment_types_settings_label_send_payment_link;
import static com.squareup.settingsapplet.R.string.payment_types_settings_label_soc_qr_code;
import static com.squareup.tenderpayment.TenderSettingsManager.THIRD_PARTY_CARD;
import static com.squareup.tenderpayment.TenderSettingsManager.TenderSettingsCategory.DISABLED;
import static com.squareup.tenderpayment.TenderSettingsManager.TenderSettingsCategory.PRIMARY;
import static com.squareup.tenderpayment.TenderSettingsManager.TenderSettingsCategory.SECONDARY;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.marketfont.MarketTextView;
import com.squareup.protos.client.devicesettings.TenderSettings;
import com.squareup.settingsapplet.R;
import com.squareup.tenderpayment.TenderSettingsManager;
import com.squareup.ui.library.PaymentTypeListRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Adapter for the payment types list. */
public class PaymentTypesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Receives drag and check events. The adapter changes its list only when moveTender is called.
   */
  public interface Listener {
    void onTenderMovedToPosition(TenderSettings.Tender tender, //
        TenderSettingsManager.TenderSettingsIndex targetIndex,
        TenderSettingsManager.TenderSettingsIndex initialIndex);

    void onTenderMovedToCategory(TenderSettings.Tender tender, //
        TenderSettingsManager.TenderSettingsCategory targetCategory,
        TenderSettingsManager.TenderSettingsCategory enableCategory);

    void onTenderDragFinished(int finalPosition, boolean shouldEnable);
  }

  /**
   * These map tender types and legacy ids to their display-name string resources.
   */
  private static final Map<TenderSettings.TenderType, Integer> tenderTypeToNameStringResMap =
      new HashMap<>();

  private static final Map<Integer, Integer> legacyTenderIdToNameStringResMap = new HashMap<>();

  static {
    tenderTypeToNameStringResMap.put(CARD, payment_types_settings_label_card);
    tenderTypeToNameStringResMap.put(INVOICE, payment_types_settings_label_invoice);
    tenderTypeToNameStringResMap.put(CHECKOUT_LINK, payment_types_settings_label_send_payment_link);
    tenderTypeToNameStringResMap.put(CHECKOUT_LINK_QR_CODE,
        payment_types_settings_label_soc_qr_code);
    tenderTypeToNameStringResMap.put(GIFT_CARD, payment_types_settings_label_gift_card);
    tenderTypeToNameStringResMap.put(CARD_ON_FILE, payment_types_settings_label_card_on_file);
    tenderTypeToNameStringResMap.put(CASH, payment_types_settings_label_cash);
    tenderTypeToNameStringResMap.put(E_MONEY, payment_types_settings_label_emoney);
    tenderTypeToNameStringResMap.put(PUSH, payment_types_settings_label_cash_app);
    legacyTenderIdToNameStringResMap.put(THIRD_PARTY_CARD.legacy_other_tender_type_id,
        payment_types_settings_label_record_card_payment);
  }

  private final Context context;
  private final Map<Integer, String> legacyTenderNamesMap;
  /**
   * When set, the Info row is added and the last primary tender cannot be dragged away.
   */
  private final boolean atLeastOnePrimary;
  private TenderSettings settings;
  private Listener listener;
  private List<Object> items = new ArrayList<>();
  private static final int HEADER_VIEW_TYPE = 0;
  private static final int PAYMENT_TYPE_VIEW_TYPE = 1;
  private static final int AT_LEAST_ONE_PRIMARY_MSG_VIEW_TYPE = 2;

  public PaymentTypesAdapter(
      Context context,
      Map<Integer, String> legacyTenderNamesMap,
      boolean atLeastOnePrimary) {
    this.context = context;
    this.legacyTenderNamesMap = legacyTenderNamesMap;
    this.atLeastOnePrimary = atLeastOnePrimary;
  }

  /**
   * Drag runs up and down only. The swipe directions are 0, so swiping is never started.
   */
  ItemTouchHelper itemTouchHelper =
      new ItemTouchHelper(
          new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                RecyclerView.ViewHolder target) {
              // onMove itself never changes items. It only reports the intended index to the
              // listener, so setListener and setTenderSettings must have been called before any
              // drag.
              int from = source.getAdapterPosition();
              int to = target.getAdapterPosition();

              // Did the user actually move the item?
              if (from != to) {
                // Only tenders move. Dragging a Header, placeholder or Info row is refused.
                if (getItem(from) instanceof TenderSettings.Tender) {

                  TenderSettings.Tender tenderToMove = (TenderSettings.Tender) getItem(from);
                  // If the element to be moved to in the list is a EmptyPaymentType,
                  // pass the location of this section to the presenter so we can
                  // insert the tender at the beginning of the section.
                  if (getItem(to) instanceof EmptyPaymentType) {
                    EmptyPaymentType empty = (EmptyPaymentType) getItem(to);
                    // The section is empty, so the tender becomes its first entry.
                    listener.onTenderMovedToPosition(tenderToMove,
                        new TenderSettingsManager.TenderSettingsIndex(empty.category, 0),
                        TenderSettingsManager.getTenderIndex(tenderToMove, settings));
                  } else if (getItem(to) instanceof Header) {
                    // If the target is a header, moving down puts the tender at the start of
                    // the next section, moving up puts it at the end of the previous section.
                    Header header = (Header) getItem(to);
                    if (from < to) {
                      // Moving from top to bottom
                      listener.onTenderMovedToPosition(tenderToMove,
                          new TenderSettingsManager.TenderSettingsIndex(header.nextCat, 0),
                          TenderSettingsManager.getTenderIndex(tenderToMove, settings));
                    } else {
                      // Moving from bottom to top
                      if (header.prevCat != null) {
                        // Dragging up onto a header appends the tender at index size() of the
                        // section above, one past its current last tender.
                        listener.onTenderMovedToPosition(tenderToMove,
                            new TenderSettingsManager.TenderSettingsIndex(header.prevCat,
                                TenderSettingsManager.getTenderForCategory(settings, header.prevCat)
                                    .size()),
                            TenderSettingsManager.getTenderIndex(tenderToMove, settings));
                      } else {
                        // Do nothing, can't move tenderToMove here
                        return false;
                      }
                    }
                  } else if (getItem(to) instanceof TenderSettings.Tender) {
                    // Inform the presenter to actually move this item
                    TenderSettings.Tender tenderToReplace = (TenderSettings.Tender) getItem(to);
                    listener.onTenderMovedToPosition(tenderToMove,
                        TenderSettingsManager.getTenderIndex(tenderToReplace, settings),
                        TenderSettingsManager.getTenderIndex(tenderToMove, settings));
                  } else {
                    // An Info row is not a drop target.
                    return false;
                  }
                  // Returning true tells ItemTouchHelper the move was accepted.
                  return true;
                }
              }
              return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
              // This is unreachable while the swipe directions above stay 0.
              throw new UnsupportedOperationException("PaymentTypesAdapter only supports drag.");
            }
          });

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * Rebuilds the whole list in a fixed order: header, primary, optional Info, header, secondary,
   * header, disabled. getBeginningOfSection and getEndOfSection assume exactly this order.
   */
  public void setTenderSettings(TenderSettings settings) {
    this.settings = settings;
    items.clear();

    items.add(
        new Header(
            context.getResources().getString(R.string.uppercase_payment_types_settings_primary),
            null,
            PRIMARY));
    // An empty section shows one EmptyPaymentType so that it still has a row to drop onto.
    if (settings.primary_tender.size() > 0) {
      items.addAll(settings.primary_tender);
    } else {
      items.add(new EmptyPaymentType(PRIMARY));
    }

    // The Info row sits between the primary rows and the secondary header. getBeginningOfSection
    // adds one for it when atLeastOnePrimary is set.
    if (atLeastOnePrimary) {
      items.add(
          new Info(
              context
                  .getResources()
                  .getString(
                      R.string.payment_types_settings_minimum_1_payment_type_required)));
    }

    items.add(
        new Header(
            context.getResources().getString(R.string.uppercase_payment_types_settings_secondary),
            PRIMARY,
            TenderSettingsManager.TenderSettingsCategory.SECONDARY));
    if (settings.secondary_tender.size() > 0) {
      items.addAll(settings.secondary_tender);
    } else {
      items.add(new EmptyPaymentType(TenderSettingsManager.TenderSettingsCategory.SECONDARY));
    }

    items.add(
        new Header(
            context.getResources().getString(R.string.uppercase_payment_types_settings_disabled),
            TenderSettingsManager.TenderSettingsCategory.SECONDARY,
            DISABLED));
    if (settings.disabled_tender.size() > 0) {
      items.addAll(settings.disabled_tender);
    } else {
      items.add(new EmptyPaymentType(DISABLED));
    }
    notifyDataSetChanged();
  }

  /** Moves the given tender to the desired category within the tender_settings list */
  public void moveTender(TenderSettingsManager.TenderSettingsUpdate tenderUpdate) {

    // The tender is located by equals. The result is used as a list index without checking it.
    int position = items.indexOf(tenderUpdate.tender);

    // This is computed from this.settings, which still describes the list before the update,
    // because items has not been rebuilt yet.
    int targetIndex = getBeginningOfSection(tenderUpdate.destCat, settings);

    int targetOffset;

    // The offset is the tender's position in the updated destination list. indexOf gives -1 when
    // the tender is not in that list.
    switch (tenderUpdate.destCat) {
      case PRIMARY:
        targetOffset = tenderUpdate.settings.primary_tender.indexOf(tenderUpdate.tender);
        break;
      case SECONDARY:
        targetOffset = tenderUpdate.settings.secondary_tender.indexOf(tenderUpdate.tender);
        break;
      case DISABLED:
        targetOffset = tenderUpdate.settings.disabled_tender.indexOf(tenderUpdate.tender);
        break;
      default:
        targetOffset = 0;
        break;
    }

    // if the tender will exist in the new category once the model has updated,
    // then move the tender based on the targetOffset.
    // Otherwise the tender is not enabled so settings payment type row will reside
    // in the position immediately before the targetIndex.
    if (targetOffset >= 0) {
      targetIndex = targetIndex + targetOffset;
    } else {
      targetIndex = targetIndex - 1;
    }

    // The section start counts the source row when it lies above the destination section, and
    // that row is removed before the insertion below.
    if (tenderUpdate.srcCat != tenderUpdate.destCat && position < targetIndex) {
      targetIndex = targetIndex - 1;
    }

    if (tenderUpdate.isDragUpdate) {
      // After the removal the list is one shorter. A target one past the new end is pulled back by
      // one, so add() appends instead of throwing.
      items.remove(position);
      // if moving to DISABLED section, display it in the second row of the section.
      if (targetIndex == items.size() + 1) {
        targetIndex = targetIndex - 1;
      }

      items.add(targetIndex, tenderUpdate.tender);
      // The same row object is moved, so this path reports a single move. The other path reports a
      // removal and then an insertion.
      notifyItemMoved(position, targetIndex);
    } else {
      items.remove(position);
      notifyItemRemoved(position);
      if (targetIndex == items.size() + 1) {
        // if moving to DISABLED section, display it in the second row of the section.
        targetIndex = targetIndex - 1;
      }

      items.add(targetIndex, tenderUpdate.tender);
      notifyItemInserted(targetIndex);
    }

    // The category this tender has moved from may now have no enabled tenders in it, in this case
    // we need to add an old fashioned empty row back into the recycler view.
    boolean empty = TenderSettingsManager.getTenderForCategory(tenderUpdate.settings, tenderUpdate
        .srcCat).isEmpty();
    // srcCat is checked against the updated settings. An emptied section gets its placeholder back
    // so it can still take a drop.
    if (empty) {
      // disabled tenders have no empty space row between itself and the first tender after it
      // so just add one to the end of its section
      if (tenderUpdate.srcCat == DISABLED) {
        // DISABLED is the last section, so its placeholder always goes at the end of the list.
        items.add(new EmptyPaymentType(tenderUpdate.srcCat));
        notifyItemInserted(items.size() - 1);
      } else {
        // Insert the empty payment type at the beginning of the source category.
        int srcIndex = getBeginningOfSection(tenderUpdate.srcCat, tenderUpdate.settings);
        items.add(srcIndex, new EmptyPaymentType(tenderUpdate.srcCat));
        notifyItemInserted(srcIndex);
      }
    }

    // this.settings is not reassigned until later, so this asks whether the destination was empty
    // before the move.
    empty = TenderSettingsManager.getTenderForCategory(settings, tenderUpdate.destCat).isEmpty();

    // If the destination category was empty, it no longer needs its empty row.
    if (empty) {
      // This finds the placeholder through EmptyPaymentType.equals, which compares only the
      // category.
      int emptyIndex = items.indexOf(new EmptyPaymentType(tenderUpdate.destCat));
      items.remove(emptyIndex);
      notifyItemRemoved(emptyIndex);
      // Account for the removed row.
      if (targetIndex > emptyIndex) {
        targetIndex = targetIndex - 1;
      }
    }
    // The settings are swapped only here, because every index computed above relies on the old
    // layout.
    settings = tenderUpdate.settings;
    if (atLeastOnePrimary) {
      // The Info row sits right after the primary tenders (header at 0). Rebinding it refreshes
      // its visibility, which depends on the primary count.
      notifyItemChanged(settings.primary_tender.size() + 1);
    }
    if (tenderUpdate.isDragUpdate) {
      // targetIndex has already been corrected for any removed placeholder. The boolean reports
      // whether the tender ended up outside DISABLED.
      listener.onTenderDragFinished(targetIndex,
          TenderSettingsManager.getTenderCategory(tenderUpdate.tender, this.settings) != DISABLED);
    }
  }

  public Object getItem(int position) {
    return items.get(position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    switch (viewType) {
      case HEADER_VIEW_TYPE:
        View headerView =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_types_settings_header_row, parent, false);
        viewHolder = new HeaderViewHolder(headerView);
        break;
      case PAYMENT_TYPE_VIEW_TYPE:
        PaymentTypeListRow paymentTypeListRow = new PaymentTypeListRow(parent.getContext());
        paymentTypeListRow.setLayoutParams(
            new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        viewHolder = new PaymentTypeViewHolder(paymentTypeListRow);
        break;
      case AT_LEAST_ONE_PRIMARY_MSG_VIEW_TYPE:
        View infoView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.payment_types_settings_info_row, parent, false);
        viewHolder = new InfoViewHolder(infoView);
        break;
      default:
        throw new IllegalArgumentException("View type invalid.");
    }
    return viewHolder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (getItemViewType(position)) {
      case HEADER_VIEW_TYPE:
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        Header header = (Header) items.get(position);
        headerViewHolder.textView.setText(header.title);
        break;
      case PAYMENT_TYPE_VIEW_TYPE:
        PaymentTypeViewHolder vh = (PaymentTypeViewHolder) holder;
        if (items.get(position) instanceof TenderSettings.Tender) {
          final TenderSettings.Tender tender = (TenderSettings.Tender) items.get(position);

          PaymentTypeListRow row = vh.row;
          // Rows are recycled, so earlier state is cleared before binding.
          row.resetRow();
          // Naming order: a typed tender uses the static map, a known legacy id uses its string
          // resource, and any other legacy id uses the injected name map.
          if (tender.tender_type != null) {
            row.setText(
                context.getResources().getString(tenderTypeToNameStringResMap.get(tender.tender_type)));
          } else if (legacyTenderIdToNameStringResMap.containsKey(tender.legacy_other_tender_type_id)) {
            row.setText(context.getResources().getString(legacyTenderIdToNameStringResMap.get(
                tender.legacy_other_tender_type_id)));
          } else {
            row.setText(legacyTenderNamesMap.get(tender.legacy_other_tender_type_id));
          }

          row.setChecked(TenderSettingsManager.getTenderCategory(tender, this.settings) != DISABLED);
          row.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // This reverts the user's toggle. The checked state is then set from the settings on
            // the next bind, after the listener moves the tender to PRIMARY or DISABLED.
            buttonView.toggle();
            listener.onTenderMovedToCategory(tender,
                isChecked ? PRIMARY : DISABLED,
                TenderSettingsManager.getTenderCategory(tender, this.settings));
          });

          // Returning false leaves the touch unconsumed and starts no drag.
          row.getDragHandle().setOnTouchListener((v, event) -> {
            // Prevent dragging the last enabled primary tender away.
            if (TenderSettingsManager.getTenderCategory(tender, this.settings)
                == PRIMARY
                && !TenderSettingsManager.moreThanOnePrimaryPaymentMethodEnabled(settings)
                && atLeastOnePrimary) {
              return false;
            }
            itemTouchHelper.startDrag(holder);
            return true;
          });
        } else {
          // DISABLED is built last, so a placeholder at the final position always belongs to that
          // section.
          if (position == items.size() - 1) {

            // Since we are using header, we need to dynamically set
            // the visibility state of the text, divider, and drag icon
            vh.row.setEmptyDisabledRow();
          } else {
            vh.row.setEmptyRow();
          }
        }
        vh.row.setBackgroundColor(
            context.getResources().getColor(com.squareup.marin.R.color.marin_window_background));
        break;
      case AT_LEAST_ONE_PRIMARY_MSG_VIEW_TYPE:
        InfoViewHolder infoViewHolder = (InfoViewHolder) holder;
        infoViewHolder.textView.setText(((Info)items.get(position)).message);
        // The minimum notice shows only while exactly one primary tender remains.
        infoViewHolder.textView.setVisibility(settings.primary_tender.size() == 1 ? VISIBLE : GONE);
        break;
    }
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * Tenders and placeholders share one view type, so both bind to a PaymentTypeListRow. Any other
   * object throws.
   */
  @Override public int getItemViewType(int position) {
    Object viewObj = items.get(position);
    if (viewObj instanceof Header) {
      return HEADER_VIEW_TYPE;
    } else if (viewObj instanceof TenderSettings.Tender || viewObj instanceof EmptyPaymentType) {
      return PAYMENT_TYPE_VIEW_TYPE;
    } else if (viewObj instanceof Info) {
      return AT_LEAST_ONE_PRIMARY_MSG_VIEW_TYPE;
    }
    throw new IllegalStateException("View type not found.");
  }

  private static class InfoViewHolder extends RecyclerView.ViewHolder {
    private MarketTextView textView;

    InfoViewHolder(View itemLayoutView) {
      super(itemLayoutView);
      textView = itemLayoutView.findViewById(R.id.payment_types_settings_info_message);
    }
  }

  private static class HeaderViewHolder extends RecyclerView.ViewHolder {
    private MarketTextView textView;

    HeaderViewHolder(View itemLayoutView) {
      super(itemLayoutView);
      textView = itemLayoutView.findViewById(R.id.payment_types_settings_header_title);
    }
  }

  static class PaymentTypeViewHolder extends RecyclerView.ViewHolder {
    PaymentTypeListRow row;

    PaymentTypeViewHolder(PaymentTypeListRow row) {
      super(row);
      this.row = row;
    }

    public void setEnabled(boolean enabled) {
      row.setChecked(enabled);
    }
  }

  /**
   * Helper class that represents a header in the tender list.
   */
  private static class Header {
    String title;
    TenderSettingsManager.TenderSettingsCategory prevCat;
    TenderSettingsManager.TenderSettingsCategory nextCat;
    /**
     * prevCat and nextCat are the sections above and below the header. The first header has no
     * section above, so its prevCat is null.
     */
    private Header(String title,
        TenderSettingsManager.TenderSettingsCategory prevCat, //
        TenderSettingsManager.TenderSettingsCategory nextCat) {
      this.title = title;
      this.prevCat = prevCat;
      this.nextCat = nextCat;
    }
  }

  /**
    Placeholder class that shows up as a PaymentTypeListRow in the list so that we know how far
    to move the tender being dragged.
   */
  private static class EmptyPaymentType {
    TenderSettingsManager.TenderSettingsCategory category;

    private EmptyPaymentType(TenderSettingsManager.TenderSettingsCategory category) {
      this.category = category;
    }

    /**
     * Equality ignores identity, so indexOf with a new instance finds the single placeholder of
     * that category.
     */
    @Override public boolean equals(Object o) {
      return o instanceof EmptyPaymentType && category == ((EmptyPaymentType) o).category;
    }
  }

  private static class Info {
    String message;

    private Info(String message) {
      this.message = message;
    }
  }

  /**
   * Returns the index of the last row of the section. An empty section still counts as one row
   * because it holds its EmptyPaymentType, so with no primary tenders the end of PRIMARY is 1.
   */
  private int getEndOfSection(TenderSettingsManager.TenderSettingsCategory category,
      TenderSettings settings) {
    int offset = getBeginningOfSection(category, settings);
    switch (category) {
      case PRIMARY:
        offset += Math.max(settings.primary_tender.size(), 1);
        break;
      case SECONDARY:
        offset += Math.max(settings.secondary_tender.size(), 1);
        break;
      case DISABLED:
        offset += Math.max(settings.disabled_tender.size(), 1);
        break;
      default:
        throw new IllegalArgumentException("Invalid category.");
    }

    return offset - 1;
  }

  /**
   * Returns the index of where the section of the adapter for the given {@code category} begins
   * in {@link #items}. For example, the index of the first tender_settings item in the
   * {@link TenderSettingsManager.TenderSettingsCategory#SECONDARY} section.
   *
   * Because the {@link RecyclerView} does not use the same index system as the
   * {@link com.squareup.protos.client.devicesettings.TenderSettings}, the indices
   * must be offset by the number of Header/EmptyPaymentType elements prior to the
   * beginning of the {@code category} section.
   */
  private int getBeginningOfSection(TenderSettingsManager.TenderSettingsCategory category,
      TenderSettings settings) {
    // Worked example with 2 primary tenders, the Info row and 3 secondary tenders. PRIMARY begins
    // at 1, SECONDARY at 1 + 2 + 1 + 1 = 5, and DISABLED at 1 + 7 + 1 = 9, where 7 is the end of
    // SECONDARY (5 + 3 - 1).
    int beginning = 1; // Skip initial header

    switch (category) {
      case PRIMARY:
        return beginning;
      case SECONDARY:
        beginning += getEndOfSection(PRIMARY, settings);
        // add one to beginning for Info message
        return beginning + (atLeastOnePrimary ? 1 : 0) + 1; // Skip second Header
      case DISABLED:
        beginning += getEndOfSection(SECONDARY, settings);
        return beginning + 1; // Skip third Header
      default:
        throw new IllegalArgumentException("Invalid category.");
    }
  }
}
