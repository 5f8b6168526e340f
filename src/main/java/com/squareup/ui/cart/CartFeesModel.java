/*
 * Builds the list of discount or tax rows shown while the cart's fees are edited, tracks pending
 * deletions, and applies them to the transaction. Session derives the rows from the Transaction:
 * discount rows are totalled per discount across non-voided items, and tax rows come from
 * DiscountRows. The resulting EditFeesState records deletions with one step of undo, and Session's
 * execute methods push the accumulated deletions into the transaction. Session is a Mortar
 * Bundler, so its flags and edit state are saved to and restored from the scope's bundle. A
 * prepare method must run, or state must be restored, before requireEditFeesState or either
 * execute method.
 */
package com.squareup.ui.cart;

import android.os.Bundle;

import com.squareup.BundleKey;
import com.squareup.checkout.Adjustment;
import com.squareup.checkout.CartItem;
import com.squareup.checkout.Discount;
import com.squareup.orderentry.R;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.payment.Transaction;
import com.squareup.prices.PricingEngineService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Objects;
import com.squareup.util.Res;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.Bundler;

public class CartFeesModel {

  public static class EditFeesState {
    /**
     * Keyed by fee id, so deleting the same fee twice keeps one entry. The execute methods in
     * Session read this map.
     */
    private Map<String, Adjustment> deletedFees = new HashMap<>();
    /**
     * List of fee rows for display, based on "pending" edits.  Changes with each "pending" edit.
     */
    private List<CartFeeRow> feeRows;
    /**
     * Most recently deleted fee, so it can be undeleted
     */
    private Adjustment lastDeletedFee;
    /**
     * Supports one-step undelete: the only previous {@link #feeRows} that can be restored.
     */
    private List<CartFeeRow> previousFeeRows;
    private Adjustment lastRestoredFee;

    private EditFeesState(List<CartFeeRow> feeRows) {
      this.feeRows = feeRows;
    }

    public List<CartFeeRow> getFeeRows() {
      return feeRows;
    }

    /**
     * Snapshots the list before removing, so undo restores the exact earlier order. A row absent
     * from the list, judged by CartFeeRow.equals, changes nothing. Each successful delete replaces
     * the snapshot, so only the latest one can be undone.
     */
    public void deleteFee(CartFeeRow row) {
      List<CartFeeRow> beforeDeleteRows = new ArrayList<>(feeRows);

      if (!feeRows.remove(row)) return;

      lastDeletedFee = row.fee;
      // A new delete supersedes any earlier undo, so the restored marker is cleared.
      lastRestoredFee = null;
      previousFeeRows = beforeDeleteRows;
      deletedFees.put(row.fee.id, row.fee);
    }

    /**
     * Precondition: a successful delete since the last undo. Otherwise lastDeletedFee is null and
     * reading its id throws. Example: delete A, then B, then undo; the list regains B, while A
     * stays deleted.
     */
    public void undoDeleteFee() {
      feeRows = previousFeeRows;
      previousFeeRows = null;
      deletedFees.remove(lastDeletedFee.id);
      // Kept until clearLastRestoredFee or the next delete, so callers can tell which fee just
      // came back.
      lastRestoredFee = lastDeletedFee;
      lastDeletedFee = null;
    }

    public Adjustment getLastRestoredFee() {
      return lastRestoredFee;
    }

    public void clearLastRestoredFee() {
      lastRestoredFee = null;
    }
  }

  /**
   * Snapshot taken per preparation. cartRowCount decides when a discount row reads as applying to
   * all items. notExactlyRuleBasedTaxes is set only by prepareTaxRows and read by
   * hasCustomizedTaxes.
   */
  public static class TaxRowsFlags {
    int cartRowCount;
    boolean notExactlyRuleBasedTaxes;
  }

  /**
   * A view model containing information necessary for an order entry fee row,
   * including presentation-layer-only state.
   */
  public static class CartFeeRow {
    public final Adjustment fee;

    String name;
    int count;
    private String warning;
    /**
     * Sum of this fee's adjustment amounts over the items it applies to; only discount preparation
     * fills it. It is not part of equals or hashCode.
     */
    long appliedAmount;

    public CartFeeRow(Adjustment fee) {
      this.fee = fee;
    }

    // applicable quantity has the "(Some items)" style parenthesis phrase applied
    public String applicableQuantity;

    public String getName() {
      return name;
    }

    public String getWarning() {
      return warning;
    }

    /**
     * Rows are equal when fee, count, quantity label, name and warning all match. deleteFee's list
     * removal relies on this.
     */
    @Override
    public boolean equals(Object o) {
      if (!(o instanceof CartFeeRow)) {
        return false;
      }
      CartFeeRow row = (CartFeeRow) o;
      return Objects.equal(fee, row.fee) &&
          count == row.count &&
          Objects.equal(applicableQuantity, row.applicableQuantity) &&
          Objects.equal(name, row.name) &&
          Objects.equal(warning, row.warning);
    }

    @Override
    public int hashCode() {
      return Objects.hashCode(fee, applicableQuantity, name, count, warning);
    }

    /**
     * Orders rows by their fees under Adjustment.DISPLAY_COMPARATOR. prepareDiscountRows sorts
     * with it.
     */
    public static Comparator<CartFeeRow> getComparator() {
      return (rowA, rowB) -> Adjustment.DISPLAY_COMPARATOR.compare(rowA.fee, rowB.fee);
    }

    /** The comparison of {@link #getComparator()}: by the fees' display order. */
    static int compareByFeeDisplayOrder(CartFeeRow rowA, CartFeeRow rowB) {
      return Adjustment.DISPLAY_COMPARATOR.compare(rowA.fee, rowB.fee);
    }
  }

  /**
   * Prepares, saves and applies pending edits to the cart's discounts and taxes.
   */
  public static class Session implements Bundler {
    private final BundleKey<TaxRowsFlags> stateKey;
    private final BundleKey<EditFeesState> editFeesStateKey;
    private final Transaction transaction;
    private final Res res;
    private final VoidCompSettings voidCompSettings;
    private final PricingEngineService pricingEngineService;
    private final AccountStatusSettings accountStatusSettings;
    private TaxRowsFlags taxRowsFlags;
    private EditFeesState editFeesState;

    @Inject public Session(BundleKey<TaxRowsFlags> stateKey,
        BundleKey<EditFeesState> editFeesStateKey,
        Transaction transaction,
        Res res,
        VoidCompSettings voidCompSettings,
        PricingEngineService pricingEngineService,
        AccountStatusSettings accountStatusSettings) {
      this.stateKey = stateKey;
      this.editFeesStateKey = editFeesStateKey;
      this.transaction = transaction;
      this.res = res;
      this.voidCompSettings = voidCompSettings;
      this.pricingEngineService = pricingEngineService;
      this.accountStatusSettings = accountStatusSettings;
    }

    @Override public String getMortarBundleKey() {
      // The class name serves as the bundle key under which onSave and onLoad store this Session's
      // state.
      return getClass().getName();
    }

    @Override public void onEnterScope(MortarScope scope) {
      // Registers the pricing engine service in this Session's scope, so the service receives that
      // scope's lifecycle callbacks.
      scope.register(pricingEngineService);
    }

    /**
     * Only fields that are still null are restored, so state already in memory wins over the
     * bundle. taxRowsFlags always ends non-null here, while editFeesState may stay null until a
     * prepare method runs.
     */
    @Override public void onLoad(Bundle savedInstanceState) {
      if (savedInstanceState != null) {
        if (taxRowsFlags == null) {
          taxRowsFlags = stateKey.get(savedInstanceState);
        }
        if (editFeesState == null) {
          editFeesState = editFeesStateKey.get(savedInstanceState);
        }
      }
      if (taxRowsFlags == null) {
        taxRowsFlags = new TaxRowsFlags();
      }
    }

    @Override public void onSave(Bundle outState) {
      stateKey.put(outState, taxRowsFlags);
      // editFeesState is null here if no rows were prepared or restored.
      editFeesStateKey.put(outState, editFeesState);
    }

    @Override public void onExitScope() {
    }

    public EditFeesState requireEditFeesState() {
      if (editFeesState == null) throw new IllegalStateException("EditFeesState required but not "
          + "prepared.");
      return editFeesState;
    }

    public void prepareDiscountRows() {
      // Fresh flags each time, so notExactlyRuleBasedTaxes reads false after discounts are
      // prepared.
      taxRowsFlags = new TaxRowsFlags();
      taxRowsFlags.cartRowCount = transaction.getCartRowCount();

      Map<String, Adjustment> feesById = new HashMap<>();
      // Missing keys read as zero and are stored on first access.
      Map<String, Integer> countsById = new HashMap<String, Integer>() {
        @Override public Integer get(Object key) {
          if (!containsKey(key) && key instanceof String) {
            put((String) key, 0);
            return 0;
          }
          return super.get(key);
        }
      };
      Map<String, Long> amountsById = new HashMap<String, Long>() {
        @Override public Long get(Object key) {
          if (!containsKey(key) && key instanceof String) {
            put((String) key, 0L);
            return 0L;
          }
          return super.get(key);
        }
      };

      // Coupons and cart-scope discounts are seeded at zero, so they get a row even when no item
      // carries them. That zero count is what yields the none suffix and the no-matching-item
      // warning.
      for (Discount discount : transaction.getAddedCouponsAndCartScopeDiscounts().values()) {
        String id = discount.id;
        countsById.put(id, 0);
        amountsById.put(id, 0L);
        feesById.put(id, discount);
      }

      // Configure the discount rows.  The algorithm is linear in line items.
      for (CartItem item : transaction.getNotVoidedItems()) {
        Map<String, Long> adjustmentAmounts =
            transaction.getOrderAdjustmentAmountsByIdForItemization(item);
        for (Discount discount : item.appliedDiscounts.values()) {
          // Comps are skipped only while comps are enabled. A skipped comp then adds neither count
          // nor amount, and gets a row only if it was seeded above.
          if (voidCompSettings.isCompEnabled() && discount.isComp()) {
            continue;
          }
          String id = discount.id;
          // Because get stores zero for an unseen id, a discount found only on items still starts
          // from zero. Example: a discount on 2 of 5 cart rows ends with count 2.
          countsById.put(id, countsById.get(id) + 1);
          // Adds this item's amount for the discount, taken from the transaction's per-item order
          // adjustment amounts.
          amountsById.put(id, amountsById.get(id) + adjustmentAmounts.get(id));
          feesById.put(id, discount);
        }
      }

      // Set each row state and apply sorters after map is complete.
      List<CartFeeRow> rows = new ArrayList<>(countsById.size());
      for (Map.Entry<String, Integer> entry : countsById.entrySet()) {
        String id = entry.getKey();
        // The cast holds because feesById only ever receives Discount values.
        Discount discount = (Discount) feesById.get(id);

        CartFeeRow row = new CartFeeRow(discount);
        row.count = entry.getValue();
        row.name = discount.name;
        row.appliedAmount = amountsById.get(id);

        CharSequence suffix;
        // The order of checks matters. Zero wins over all, so an empty cart still reads none; all
        // wins over one, so a one-row cart whose item has the discount reads all. Example: count 3
        // with 5 rows falls through to the some phrase with number 3.
        if (row.count == 0) {
          suffix = res.getString(R.string.cart_items_none);
        } else if (row.count == taxRowsFlags.cartRowCount) {
          suffix = res.getString(R.string.cart_items_all);
        } else if (row.count == 1) {
          suffix = res.getString(R.string.cart_items_one);
        } else {
          suffix = res.phrase(R.string.cart_items_some)
              .put("number", NumberFormat.getIntegerInstance().format(row.count))
              .format()
              .toString();
        }

        // The suffix is wrapped in the shared parenthesis phrase, giving the label that
        // CartFeeRowView shows as its preserved label.
        row.applicableQuantity =
            res.phrase(com.squareup.billhistoryui.R.string.parenthesis)
                .put("content", suffix)
                .format()
                .toString();

        // The warning is set only for a zero-count discount that can be applied to just one item;
        // every other row keeps a null warning.
        if (row.count == 0 && discount.canOnlyBeAppliedToOneItem()) {
          row.warning = res.getString(R.string.discount_warning_no_matching_item);
        }

        rows.add(row);
      }

      // Sorted only after all rows exist, because the HashMap iteration order above is arbitrary.
      Collections.sort(rows, CartFeeRow.getComparator());
      // Replaces any earlier edit state, dropping its pending deletes and undo.
      editFeesState = new EditFeesState(rows);
    }

    /**
     * Sends every pending deleted id in one call, tagged as a manual change. Requires a prepared
     * or restored edit state.
     */
    public void executeDiscountDeletes() {
      List<String> discountIds = new ArrayList<>();
      for (Adjustment adjustment : editFeesState.deletedFees.values()) {
        discountIds.add(adjustment.id);
      }
      transaction.removeDiscountsFromAllItems(discountIds, OrderEntryEvents.ChangeSource.MANUAL);
    }

    public void prepareTaxRows() {
      taxRowsFlags = new TaxRowsFlags();
      taxRowsFlags.cartRowCount = transaction.getCartRowCount();

      // The current flag, which is false on these fresh flags, is passed along with the
      // transaction.
      taxRowsFlags.notExactlyRuleBasedTaxes =
          DiscountRows.notExactlyRuleBasedTaxes(transaction,
              taxRowsFlags.notExactlyRuleBasedTaxes);
      // Like discount preparation, this replaces any earlier edit state and its pending deletes.
      editFeesState = new EditFeesState(DiscountRows.getCartFeeRows(transaction, res));
    }

    public boolean hasCustomizedTaxes() {
      // Any pending deletion counts as customization. A null edit state simply counts as no
      // deletions.
      boolean hasRemovedTaxes = editFeesState != null && !editFeesState.deletedFees.isEmpty();

      // With the tax engine, blocklisted taxes on the transaction decide the rest; otherwise the
      // flag from prepareTaxRows does. The flag is non-null once onLoad or a prepare method has
      // run.
      if (accountStatusSettings.getTaxSettings().isTaxEngineEnabled()) {
        return hasRemovedTaxes || transaction.hasBlocklistedTaxes();
      } else {
        return hasRemovedTaxes || taxRowsFlags.notExactlyRuleBasedTaxes;
      }
    }

    public void resetTaxes() {
      int cartRowCount = transaction.getCartRowCount();
      for (int i = 0; i < cartRowCount; ++i) {
        CartItem itemAs = transaction.getOrderItem(i);
        // Only items that are not on exactly rule-based taxes, or that carry merchant-edited tax
        // ids, are replaced with their rule-based version.
        if (!itemAs.usingExactlyRuleBasedTaxes() || !itemAs.merchantEditedTaxIds.isEmpty()) {
          CartItem rebasedItem = itemAs.withRuleBasedTaxes();
          transaction.replaceItem(i, rebasedItem, false);
        }
      }
      // One tax-changed event follows the whole loop. The rows are then rebuilt, which also clears
      // pending deletes.
      transaction.postTaxChanged(OrderEntryEvents.ItemChangeType.EDIT);
      prepareTaxRows();
    }

    public void resetTaxesWithTaxEngine(Runnable onSave) {
      int cartRowCount = transaction.getCartRowCount();
      for (int i = 0; i < cartRowCount; i++) {
        // Each item loses its user-edited and blocklisted tax ids and its manually applied taxes,
        // and cart-level blocklists are cleared below, all before repricing.
        CartItem builderItem = transaction.getOrderItem(i).buildUpon()
            .clearUserEditedTaxIds()
            .clearBlocklistedTaxIds()
            .removeManuallyAppliedTaxes()
            .build();
        transaction.replaceItem(i, builderItem, false);
      }
      transaction.clearCartLevelBlocklistedTaxes();

      // The event, the row rebuild and onSave run only inside the reprice callback, so onSave sees
      // the rebuilt rows. A null onSave is allowed.
      pricingEngineService.repriceTransaction(() -> {
        transaction.postTaxChanged(OrderEntryEvents.ItemChangeType.EDIT);
        prepareTaxRows();
        if (onSave != null) {
          onSave.run();
        }
        return null;
      });
    }

    public void executeTaxDeletes() {
      // Passes the whole id-to-fee map of pending deletes at once. Requires a prepared or restored
      // edit state.
      transaction.removeTaxesFromAllItemsAndSurcharges(editFeesState.deletedFees);
    }
  }
}
