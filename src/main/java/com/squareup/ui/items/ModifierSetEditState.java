package com.squareup.ui.items;

import android.os.Bundle;

import com.squareup.api.items.ItemModifierList;
import com.squareup.api.items.ItemModifierOption;
import com.squareup.shared.catalog.models.CatalogItemItemModifierListMembership;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.utils.UUID;
import com.squareup.util.Objects;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mortar.MortarScope;
import mortar.bundler.Bundler;

/**
 * Stateful object that tracks the modifier set being edited.
 */
public final class ModifierSetEditState implements Bundler {
  /**
   * In progress intermediate state of a modifier set.
   */
  private ModifierSetData modifierSetData;

  /** A copy of the modifier data to compare against for changes. */
  private ModifierSetData modifierSetDataOriginal;

  /**
   * Returns false until both the working and the original data exist, that is, before
   * saveCopyOfItemData or a restore.
   */
  boolean hasModifierSetDataChanged() {
    if (modifierSetDataOriginal != null && modifierSetData != null) {
      return !modifierSetData.equals(modifierSetDataOriginal);
    }
    return false;
  }

  public ModifierSetData getModifierSetData() {
    return modifierSetData;
  }

  public ModifierSetData getModifierSetDataOriginal() {
    return modifierSetDataOriginal;
  }

  /**
   * Requires modifierSetData to be set. The empty name is written into the working data as well,
   * so right after this call both copies compare equal.
   */
  public void saveCopyOfItemData() {
    // The name may not be initialized yet.
    // Save the original with an empty string to avoid comparison issues with the real one.
    if (modifierSetData.modifierListBuilder.name == null) {
      modifierSetData.setName("");
    }
    modifierSetDataOriginal = modifierSetData.cloneModifierSetData();
  }

  public String getName() {
    return modifierSetData != null ? modifierSetData.getName() : "";
  }

  public void setName(String name) {
    modifierSetData.setName(name);
  }

  public void setModifierSetData(ModifierSetData modifierSetData) {
    this.modifierSetData = modifierSetData;
  }

  /**
   * The class name is the key, so two instances registered in one scope would share it.
   */
  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  // Makes sure the state is only loaded from a bundle the first time.
  private boolean noNeedToLoadAgain;
  public boolean loaded() {
    return noNeedToLoadAgain;
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    // onSave also sets this flag, so a bundle that arrives after this instance has saved never
    // overwrites live edits.
    if (noNeedToLoadAgain || savedInstanceState == null) return;
    noNeedToLoadAgain = true;

    // The original keys are only read when the current ones exist. onSave writes both sets
    // together.
    if (savedInstanceState.containsKey(ITEM_KEYS.MODIFIER_SET_KEY)) {
      modifierSetData = loadModifierSetData(savedInstanceState, ITEM_KEYS);
      modifierSetDataOriginal = loadModifierSetData(savedInstanceState, ITEM_KEYS_ORIGINAL);
    }
  }

  /**
   * Convenience method to avoid duplication of getting all the data out of a bundle.
   */
  private static ModifierSetData loadModifierSetData(Bundle savedInstanceState, ItemKeys keys) {

    // Expects all four keys under keys. getStringArray returns null for a missing key, and the
    // loops below would then throw.
    CatalogItemModifierList modifierList = (CatalogItemModifierList) CatalogObjectType.Adapter
        .objectFromByteArray(savedInstanceState.getByteArray(keys.MODIFIER_SET_KEY));
    ModifierSetData modifierSetData = new ModifierSetData(modifierList);

    // Read in any assigned item ids.
    for (String id : savedInstanceState.getStringArray(keys.ASSIGNED_ITEMS_KEY)) {
      // Each add also raises the item count, so the restored count equals the number of saved ids.
      modifierSetData.addAssignedItemId(id);
    }

    // Read in any removed option ids.
    for (String id : savedInstanceState.getStringArray(keys.REMOVED_OPTIONS_KEY)) {
      modifierSetData.addRemovedOptionId(id);
    }

    // First get the list of modifier options as byte arrays.
    byte[][] byteStream = fromByteArray(savedInstanceState.getByteArray(keys.MODIFIER_OPTIONS_KEY));

    // Now turn each byte[] into builders.
    List<ItemModifierOption.Builder> modifierOptions = modifierSetData.getModifierOptions();
    for (byte[] bytes : byteStream) {
      ItemModifierOption modifierOption = fromByteArray(bytes);
      ItemModifierOption.Builder builder = modifierOption.newBuilder();

      modifierOptions.add(builder);
    }

    return modifierSetData;
  }

  @Override public void onSave(Bundle outState) {
    noNeedToLoadAgain = true;
    if (modifierSetData != null) {
      saveModiferSetData(outState, modifierSetData, ITEM_KEYS);
      // modifierSetDataOriginal must be set whenever modifierSetData is, or this call throws
      // NullPointerException.
      saveModiferSetData(outState, modifierSetDataOriginal, ITEM_KEYS_ORIGINAL);
    }
  }

  private static void saveModiferSetData(Bundle outState, ModifierSetData data, ItemKeys keys) {
    outState.putByteArray(keys.MODIFIER_SET_KEY, data.getModifierSet().toByteArray());
    // Convert item ids Set to String array.
    int arraySize = data.getAssignedItemIds().size();
    // Set iteration order is unspecified. The restore adds the ids back into sets, so order does
    // not matter here.
    String nextItem[] = new String[arraySize];
    int i = 0;
    for (String itemId : data.getAssignedItemIds()) {
      nextItem[i] = itemId;
      i++;
    }
    outState.putStringArray(keys.ASSIGNED_ITEMS_KEY, nextItem);

    // Convert removed option Set to String array.
    int removedArraySize = data.getRemovedOptionIds().size();
    nextItem = new String[removedArraySize];
    i = 0;
    for (String itemId : data.getRemovedOptionIds()) {
      nextItem[i] = itemId;
      i++;
    }
    outState.putStringArray(keys.REMOVED_OPTIONS_KEY, nextItem);

    // Save a list of the modifier options as byte arrays
    List<ItemModifierOption.Builder> modifierOptions = data.getModifierOptions();
    // Option order is kept, because equals compares options by index.
    int size = modifierOptions.size();
    byte[][] byteStream = new byte[size][];
    for (i = 0; i < size; i++) {
      ItemModifierOption option = modifierOptions.get(i).build();
      byteStream[i] = toByteArray(option);
    }
    outState.putByteArray(keys.MODIFIER_OPTIONS_KEY, toByteArray(byteStream));
  }

  // Two sets of keys for storing original and current data in the bundle.
  private static final ItemKeys ITEM_KEYS =
      new ItemKeys("MODIFIER_SET_KEY", "ASSIGNED_ITEMS_IDS", "MODIFIER_OPTIONS",
          "REMOVED_OPTIONS");
  private static final ItemKeys ITEM_KEYS_ORIGINAL =
      new ItemKeys("MODIFIER_SET_KEY_ORIGINAL", "ASSIGNED_ITEMS_IDS_ORIGINAL",
          "MODIFIER_OPTIONS_ORIGINAL", "REMOVED_OPTIONS_ORIGINAL");

  private static class ItemKeys {
    /** Arbitrary bundle key. */
    final String MODIFIER_SET_KEY;
    /** Arbitrary bundle key. */
    final String ASSIGNED_ITEMS_KEY;
    /** Arbitrary bundle key. */
    final String MODIFIER_OPTIONS_KEY;
    /** Arbitrary bundle key. */
    final String REMOVED_OPTIONS_KEY;

    ItemKeys(String modifierSetKey, String assignedItemsKey, String modifierOptionsKey,
        String removedOptionsKey) {
      MODIFIER_SET_KEY = modifierSetKey;
      ASSIGNED_ITEMS_KEY = assignedItemsKey;
      MODIFIER_OPTIONS_KEY = modifierOptionsKey;
      REMOVED_OPTIONS_KEY = removedOptionsKey;
    }
  }

  private static <T extends Serializable> byte[] toByteArray(T obj) {
    try {
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      ObjectOutputStream output = new ObjectOutputStream(byteStream);
      output.writeObject(obj);
      return byteStream.toByteArray();
    } catch (IOException ex) {
      throw new RuntimeException(ex);
    }
  }

  /** Reads an object implementing {@link Serializable} from a byte array. */
  @SuppressWarnings("unchecked") private static <T extends Serializable> T fromByteArray(
      byte[] bytes) {
    try {
      ByteArrayInputStream byteInputStream = new ByteArrayInputStream(bytes);
      ObjectInputStream input = new ObjectInputStream(byteInputStream);
      // The cast is unchecked, so a wrong type fails at the caller's assignment, not here.
      return (T) input.readObject();
    } catch (Exception ex) {
      // IOException, ClassNotFoundException and any other failure all become unchecked.
      throw new RuntimeException(ex);
    }
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onExitScope() {
  }

  /** Container for the data about a modifier set while in the process of editing. */
  static class ModifierSetData {
    private ItemModifierList.Builder modifierListBuilder;

    private final List<ItemModifierOption.Builder> modifierOptions;
    private final Set<String> assignedItemIds;
    private final Set<String> removedOptionIds;
    /**
     * Changed on every add and remove call and not derived from assignedItemIds. Duplicate or
     * absent ids make it differ from the set size.
     */
    private int modifierSetItemCount;

    /** Create a new modifier set data holder. */
    ModifierSetData() {
      // New sets get a freshly generated id.
      modifierListBuilder = new ItemModifierList.Builder().id(UUID.generateId());
      modifierOptions = new ArrayList<>();
      assignedItemIds = new HashSet<>();
      removedOptionIds = new HashSet<>();
      // New modifier sets default to multiple selection.
      setMultipleSelection();
    }

    /** Create a new modifier set data holder from an existing ModifierList. */
    ModifierSetData(CatalogItemModifierList modifierList) {
      // Keeps the stored selection type. Options start empty and are filled by the caller.
      modifierListBuilder = modifierList.object().newBuilder();
      modifierOptions = new ArrayList<>();
      assignedItemIds = new HashSet<>();
      removedOptionIds = new HashSet<>();
    }

    ModifierSetData cloneModifierSetData() {
      // The generated id and default selection type from this constructor are replaced on the next
      // line, so the copy keeps this set's id. modifierSetItemCount is not copied and stays 0,
      // which equals ignores.
      ModifierSetData copy = new ModifierSetData();

      // Building and then calling newBuilder gives the copy its own builder, so later edits on
      // either side do not leak into the other.
      copy.modifierListBuilder = this.modifierListBuilder.build().newBuilder();

      for (ItemModifierOption.Builder option : this.modifierOptions) {
        copy.modifierOptions.add(option.build().newBuilder());
      }

      copy.assignedItemIds.addAll(this.assignedItemIds);
      copy.removedOptionIds.addAll(this.removedOptionIds);

      return copy;
    }

    @Override public boolean equals(Object obj) {
      if (obj == this) return true;
      if (!(obj instanceof ModifierSetData)) return false;

      ModifierSetData other = (ModifierSetData) obj;

      // The contained modifier list holds the name and its other settings.
      if (!this.modifierListBuilder.build().equals(other.modifierListBuilder.build())) {
        return false;
      }

      if (this.modifierOptions.size() != other.modifierOptions.size()) {
        return false;
      }

      // Compare the lists of options.
      for (int index = 0; index < this.modifierOptions.size(); index++) {
        ItemModifierOption.Builder thisBuilder = this.modifierOptions.get(index);
        ItemModifierOption.Builder otherBuilder = other.modifierOptions.get(index);

        if (!thisBuilder.build().equals(otherBuilder.build())) {
          return false;
        }
      }

      // Compare sets of assigned item ids.
      if (!Objects.equal(this.assignedItemIds, other.assignedItemIds)) {
        return false;
      }

      // Compare the removed option ids.
      if (!Objects.equal(this.removedOptionIds, other.removedOptionIds)) {
        return false;
      }

      return this.isMultipleSelection() == other.isMultipleSelection();
    }

    public CatalogItemModifierList getModifierSet() {

      return (CatalogItemModifierList) CatalogObjectType.ITEM_MODIFIER_LIST.newObjectFromMessage(
          modifierListBuilder.id, modifierListBuilder.build());
    }

    void setName(String name) {
      modifierListBuilder.name = name;
    }

    String getName() {
      return CatalogItemModifierList.name(modifierListBuilder.name);
    }

    void setMultipleSelection() {
      modifierListBuilder.selection_type = ItemModifierList.SelectionType.MULTIPLE;
    }

    boolean isMultipleSelection() {
      return CatalogItemModifierList.isMultipleSelection(modifierListBuilder.selection_type);
    }

    void addModifierOption(ItemModifierOption.Builder catalogOption) {
      modifierOptions.add(catalogOption);
    }

    List<ItemModifierOption.Builder> getModifierOptions() {
      return modifierOptions;
    }

    boolean hasNoModifierOptions() {
      return modifierOptions.isEmpty();
    }

    void addItemItemModifierListMemberships(List<CatalogItemItemModifierListMembership> m) {
      for (CatalogItemItemModifierListMembership membership : m) {
        // Disabled memberships are neither assigned nor counted.
        if (membership.isEnabled()) {
          assignedItemIds.add(membership.getItemId());
          incrementCount();
        }
      }
    }

    void addAssignedItemId(String id) {
      incrementCount();
      assignedItemIds.add(id);
    }

    boolean removeAssignedItem(String id) {
      // Decrements even when the id is absent. The return value says whether the id was present.
      decrementCount();
      return assignedItemIds.remove(id);
    }

    Set<String> getAssignedItemIds() {
      return assignedItemIds;
    }

    int getModifierSetItemCount() {
      return modifierSetItemCount;
    }

    Set<String> getRemovedOptionIds() {
      return removedOptionIds;
    }

    void addRemovedOptionId(String id) {
      removedOptionIds.add(id);
    }

    private void incrementCount() {
      modifierSetItemCount = modifierSetItemCount + 1;
    }

    private void decrementCount() {
      modifierSetItemCount = modifierSetItemCount - 1;
    }
  }
}
