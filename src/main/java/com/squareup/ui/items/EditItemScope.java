/*
 * A navigation key for the screen that edits a catalog item or creates a new one. It carries the
 * starting data for that screen, writes it to a Parcel and reads it back through CREATOR in the
 * same field order. Its name ends with an idempotence token, so two keys built with the same
 * fields still differ, while a restored key keeps its token. On entering the scope, register pulls
 * EditItemScopeRunner from Component and ties it to the scope's lifecycle.
 */
package com.squareup.ui.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.api.items.Item;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.inventory.AdjustInventoryScope;
import com.squareup.ui.items.option.AddSingleVariationWithOptionsScope;
import com.squareup.ui.items.option.AssignOptionToItemScope;
import com.squareup.ui.items.option.AssignResourceScope;
import com.squareup.ui.main.InMainActivityScope;

import java.util.UUID;

import mortar.MortarScope;

@WithComponent(EditItemScope.Component.class)
public final class EditItemScope extends InMainActivityScope implements RegistersInScope {

  /**
   * The null that the constructors without an item id pass as itemId.
   */
  static final String NEW_ITEM = null;

  /**
   * Reads fields in exactly the order doWriteToParcel writes them; adding, removing or reordering
   * a field on one side only shifts every later read onto the wrong value.
   */
  public static final Parcelable.Creator<EditItemScope> CREATOR = ContainerTreeKey.PathCreator.fromParcel(in -> {
    // The type travels as its enum ordinal, so reordering Item.Type constants changes which type a
    // saved key restores to, and an ordinal past the end throws ArrayIndexOutOfBoundsException.
    Item.Type type = Item.Type.values()[in.readInt()];
    String itemId = in.readString();
    String itemImageUrl = in.readString();
    String categoryId = in.readString();
    String categoryName = in.readString();
    String sku = in.readString();
    boolean isFromItemSuggestion = in.readInt() == 1;
    String itemAbbreviation = in.readString();
    String itemName = in.readString();
    long itemAmount = in.readLong();
    // Reading the token back, instead of letting the constructor make a new one, keeps the
    // restored key's getName equal to the saved key's.
    String idempotence = in.readString();

    return new EditItemScope(type, itemId, itemImageUrl, categoryId, categoryName, sku,
        isFromItemSuggestion, itemAbbreviation, itemName, itemAmount, idempotence);
  });

  final Item.Type type;
  final String itemId;
  final String imageUrl;
  final String categoryId;
  final String categoryName;
  final String sku;

  final boolean isFromItemSuggestion;
  final String itemAbbreviation;
  final String itemName;
  final long itemAmount;
  private final String idempotence;

  /**
   * New item in a given category: no item id, image or SKU; the chained constructors then default
   * the name to "" and the amount to 0.
   */
  EditItemScope(Item.Type type, String categoryId, String categoryName) {
    this(type, NEW_ITEM, null, categoryId, categoryName, null);
  }

  /**
   * New item of type REGULAR known only by its SKU, with no category.
   */
  EditItemScope(String sku) {
    this(Item.Type.REGULAR, NEW_ITEM, null, null, null, sku);
  }

  EditItemScope(Item.Type type, String itemId, String imageUrl, String categoryId,
      String categoryName, String sku) {
    // Defaults for the suggestion fields: not from a suggestion, no abbreviation, empty name and
    // zero amount.
    this(type, itemId, imageUrl, categoryId, categoryName, sku, false, null, "", 0);
  }

  EditItemScope(Item.Type type, String itemId, String imageUrl, String categoryId,
      String categoryName, String sku, boolean isFromItemSuggestion, String itemLabel,
      String itemName, long itemAmount) {
    // A null token makes the full constructor create a fresh one.
    this(type, itemId, imageUrl, categoryId, categoryName, sku, isFromItemSuggestion, itemLabel,
        itemName, itemAmount, null);
  }

  EditItemScope(Item.Type type, String itemId, String imageUrl, String categoryId,
      String categoryName, String sku, boolean isFromItemSuggestion, String itemLabel,
      String itemName, long itemAmount, String idempotence) {
    this.type = type;
    this.itemId = itemId;
    this.imageUrl = imageUrl;
    this.categoryId = categoryId;
    this.categoryName = categoryName;
    this.sku = sku;
    this.isFromItemSuggestion = isFromItemSuggestion;
    // The itemLabel argument is stored as itemAbbreviation.
    this.itemAbbreviation = itemLabel;
    this.itemName = itemName;
    this.itemAmount = itemAmount;

    // Only a null token gets a random UUID; a token passed in, as from CREATOR, is kept. Two calls
    // of EditItemScope("ABC") therefore get different names.
    this.idempotence = idempotence == null ? UUID.randomUUID().toString() : idempotence;
  }

  /**
   * Returns a unique name for this scope. The name contains the idempotence token so that each
   * new instance of this scope gets its own name.
   */
  @Override public String getName() {
    return super.getName() + "-" + idempotence;
  }

  @Override
  public void doWriteToParcel(Parcel out, int flags) {
    out.writeInt(type.ordinal());
    out.writeString(itemId);
    out.writeString(imageUrl);
    out.writeString(categoryId);
    out.writeString(categoryName);
    out.writeString(sku);
    out.writeInt(isFromItemSuggestion ? 1 : 0);
    out.writeString(itemAbbreviation);
    out.writeString(itemName);
    out.writeLong(itemAmount);
    out.writeString(idempotence);
  }

  /**
   * Registering the runner with the MortarScope hooks it into that scope's enter and exit
   * callbacks, so it lives exactly as long as this key's scope.
   */
  @Override public void register(MortarScope scope) {
    scope.register(Components.component(scope, Component.class).scopeRunner());
  }

  /**
   * Extending the parent components of the inventory, option, resource and single-variation scopes
   * lets those scopes be built as children of this one and reuse its bindings.
   */
  public interface Component
      extends AdjustInventoryScope.ParentComponent,
      AssignOptionToItemScope.ParentComponent,
      AssignResourceScope.ParentComponent,
      AddSingleVariationWithOptionsScope.ParentComponent {

    RealEditServiceVariationRunner editServiceVariationRunner();

    EditItemScopeRunner scopeRunner();
  }
}
