/*
 * A navigation key for the Adjust Inventory flow. It carries one catalog variation's starting
 * inventory state: stock count, sold-out status and its expiry, tracking flag, cost, precision and
 * unit. The screens under this key read those values. When entered, it registers its scoped
 * controller with Mortar's BundleService, so the controller can save and restore its state. Its
 * component is created from a ParentComponent found on the parent scope. The key can be written to
 * and rebuilt from a Parcel, and CREATOR must read fields in the exact order doWriteToParcel
 * writes them.
 */
package com.squareup.ui.inventory;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.dagger.SingleIn;
import com.squareup.money.MoneyBuilder;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

import java.math.BigDecimal;

import mortar.MortarScope;
import mortar.bundler.BundleService;

import org.threeten.bp.Instant;

/** Top-level scope for Adjust Inventory workflow. */
@WithComponent.FromFactory(AdjustInventoryScope.ComponentFactory.class)
public final class AdjustInventoryScope extends RegisterTreeKey implements RegistersInScope {
  /**
   * Rebuilds the key in the write order: parent key, stock-count flag, id, name, token, sold-out
   * flag, expiry, tracking flag, count, precision, unit, then cost. The values are then passed to
   * the constructor in its own parameter order, which differs, so serverCount, cost, precision and
   * unit are rearranged here.
   */
  public static final Parcelable.Creator<AdjustInventoryScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        RegisterTreeKey parentKey = in.readParcelable(RegisterTreeKey.class.getClassLoader());
        // Booleans are parceled as ints, with 1 for true and 0 for false. Any other value reads
        // back as false.
        boolean hasServerStockCount = in.readInt() == 1;
        String variationId = in.readString();
        String variationName = in.readString();
        String merchantCatalogToken = in.readString();
        boolean isInitiallySoldOut = in.readInt() == 1;
        Instant initialSoldOutExpirationTime = (Instant) in.readSerializable();
        boolean isInitiallyInventoryTracked = in.readInt() == 1;
        // readValue pairs with writeValue, so a null serverCount survives the round trip as null.
        BigDecimal serverCount = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        int precision = in.readInt();
        String unitAbbreviation = in.readString();

        Money cost;
        // The cost is read as a long first, and the currency int is read only when that long is
        // not the sentinel. For example, a cost of 250 in some currency is written as the long 250
        // followed by the currency's int value. A null cost is written as the long Long.MIN_VALUE
        // alone, with no int after it.
        long costAmount = in.readLong();
        // Long.MIN_VALUE marks a missing cost; otherwise the currency code follows.
        if (costAmount != Long.MIN_VALUE) {
          CurrencyCode costCurrencyCode = CurrencyCode.fromValue(in.readInt());
          cost = MoneyBuilder.of(costAmount, costCurrencyCode);
        } else {
          cost = null;
        }
        return new AdjustInventoryScope(parentKey, hasServerStockCount, variationId, variationName,
            merchantCatalogToken, isInitiallySoldOut, initialSoldOutExpirationTime,
            isInitiallyInventoryTracked, serverCount, cost, precision, unitAbbreviation);
      });

  private final RegisterTreeKey parentKey;
  /**
   * Records whether the server reported a stock count. It is kept separate from serverCount.
   */
  final boolean hasServerStockCount;
  final String variationName;
  final String variationId;
  final String variationMerchantCatalogToken;
  final boolean isInitiallySoldOut;
  final Instant initialSoldOutExpirationTime;
  final boolean isInitiallyInventoryTracked;
  /**
   * May be null. It is parceled with writeValue, which allows that.
   */
  final BigDecimal serverCount;
  final Money currentCost;
  final int precision;
  final String unitAbbreviation;

  /**
   * initiallySoldOut and isInitiallyInventoryTracked are boxed Booleans, but they are stored in
   * primitive fields. Passing null for either throws a NullPointerException during unboxing.
   */
  public AdjustInventoryScope(RegisterTreeKey parentKey,
      boolean hasServerStockCount,
      String variationId,
      String variationName,
      String variationMerchantCatalogToken,
      Boolean initiallySoldOut,
      Instant initialSoldOutExpirationTime,
      Boolean isInitiallyInventoryTracked,
      BigDecimal serverCount,
      Money currentCost,
      int precision,
      String unitAbbreviation) {
    this.parentKey = parentKey;
    this.hasServerStockCount = hasServerStockCount;
    this.variationId = variationId;
    this.variationName = variationName;
    this.variationMerchantCatalogToken = variationMerchantCatalogToken;
    this.isInitiallySoldOut = initiallySoldOut;
    this.initialSoldOutExpirationTime = initialSoldOutExpirationTime;
    this.isInitiallyInventoryTracked = isInitiallyInventoryTracked;
    this.serverCount = serverCount;
    this.currentCost = currentCost;
    this.precision = precision;
    this.unitAbbreviation = unitAbbreviation;
  }

  /**
   * Runs when the scope is entered. The scope's Component must already be reachable from that
   * scope. The controller is registered as a bundler, so it takes part in saving and restoring the
   * scope's state.
   */
  @Override public void register(MortarScope scope) {
    Component component = Components.component(scope, Component.class);
    BundleService bundleService = BundleService.getBundleService(scope);
    bundleService.register(component.adjustInventoryController());
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  /**
   * The write order here is the contract with CREATOR. Any field added or reordered must be
   * changed in both places.
   */
  @Override public void doWriteToParcel(Parcel outParcel, int flags) {
    outParcel.writeParcelable(parentKey, flags);
    outParcel.writeInt(hasServerStockCount ? 1 : 0);
    outParcel.writeString(variationId);
    outParcel.writeString(variationName);
    outParcel.writeString(variationMerchantCatalogToken);
    outParcel.writeInt(isInitiallySoldOut ? 1 : 0);
    outParcel.writeSerializable(initialSoldOutExpirationTime);
    outParcel.writeInt(isInitiallyInventoryTracked ? 1 : 0);
    outParcel.writeValue(serverCount);
    outParcel.writeInt(precision);
    outParcel.writeString(unitAbbreviation);
    // When there is a cost, both its amount and its currency code are written. When there is none,
    // only the Long.MIN_VALUE sentinel is written, and CREATOR uses it to skip the currency read.
    if (currentCost != null) {
      outParcel.writeLong(currentCost.amount);
      outParcel.writeInt(currentCost.currency_code.getValue());
    } else {
      outParcel.writeLong(Long.MIN_VALUE);
    }
  }

  /** Creates the component for this key from the parent scope's {@link ParentComponent}. */
  public static class ComponentFactory implements WithComponent.Factory {
    /**
     * The parent scope must expose a component implementing ParentComponent. The path argument is
     * not used.
     */
    @Override public Object create(MortarScope parentScope, ContainerTreeKey path) {
      ParentComponent parentComponent = Components.component(parentScope, ParentComponent.class);
      return parentComponent.adjustInventoryComponent();
    }
  }

  /** Implemented by parent components that can create a {@link Component}. */
  public interface ParentComponent {
    Component adjustInventoryComponent();
  }

  /**
   * The component scoped to this key.
   */
  @SingleIn(AdjustInventoryScope.class)
  @Subcomponent
  public interface Component {

    /** Returns scoped {@link AdjustInventoryController}. */
    AdjustInventoryController adjustInventoryController();

    /** Returns scoped {@link AdjustInventoryHost}. */
    AdjustInventoryHost getAdjustInventoryHost();

    /** Returns scoped {@link AdjustInventorySelectReasonCoordinator}. */
    AdjustInventorySelectReasonCoordinator getAdjustInventorySelectReasonCoordinator();

    /** Returns scoped {@link AdjustInventorySpecifyNumberCoordinator}. */
    AdjustInventorySpecifyNumberCoordinator getAdjustInventorySpecifyNumberCoordinator();
  }
}
