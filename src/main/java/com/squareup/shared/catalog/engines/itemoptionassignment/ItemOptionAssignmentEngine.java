package com.squareup.shared.catalog.engines.itemoptionassignment;

import com.squareup.api.items.ItemOptionValueForItemVariation;
import com.squareup.protos.connect.v2.merchant_catalog.resources.CatalogObject;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOption;
import com.squareup.shared.catalog.connectv2.models.CatalogItemOptionValue;
import com.squareup.shared.catalog.models.CatalogItemVariation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps an item's variations and the item options it uses while the merchant assigns options.
 *
 * <p>Changes are first recorded as intentions: the values meant for an option
 * ({@link #addOrReplaceIntendedValues}), or an option meant to leave the item
 * ({@link #intendToRemoveOptionFromItem}). From them the engine tells which value combinations
 * could be created ({@link #generateCombinations}) and which variations would have to go
 * ({@link #findAllVariationsToDelete}); the variations change only when
 * {@link #updateExistingVariationsAndCreateNewVariations} or
 * {@link #commitDeletionOfVariationsAndUpdateExistingVariations} is called.
 */
public final class ItemOptionAssignmentEngine {
  private final List<CatalogItemVariation> variations;
  private final List<CatalogItemOption> itemOptions;
  /** Ids of the options the item uses, in the item's option order. */
  private final List<String> usedOptionIds;
  /** Intended values by option id; an empty list means the option is to leave the item. */
  private final Map<String, List<OptionValueIdPair>> intendedValuesByOptionId;

  private ItemOptionAssignmentEngine(List<CatalogItemVariation> variations,
      List<CatalogItemOption> itemOptions, List<String> usedOptionIds,
      Map<String, List<OptionValueIdPair>> intendedValuesByOptionId) {
    this.variations = variations;
    this.itemOptions = itemOptions;
    this.usedOptionIds = usedOptionIds;
    this.intendedValuesByOptionId = intendedValuesByOptionId;
  }

  /**
   * An engine for an item with {@code variations}, knowing every option in {@code itemOptions}.
   * The options the item uses are read from the variations' option values, in their order.
   */
  public static ItemOptionAssignmentEngine create(List<CatalogItemVariation> variations,
      List<CatalogItemOption> itemOptions) {
    List<String> usedOptionIds = new ArrayList<>();
    for (CatalogItemVariation variation : variations) {
      for (ItemOptionValueForItemVariation value : variation.getAllItemOptionValues()) {
        if (!usedOptionIds.contains(value.item_option_id)) usedOptionIds.add(value.item_option_id);
      }
    }
    return new ItemOptionAssignmentEngine(new ArrayList<>(variations),
        new ArrayList<>(itemOptions), usedOptionIds, new LinkedHashMap<>());
  }

  public List<CatalogItemVariation> getAllVariations() {
    return Collections.unmodifiableList(new ArrayList<>(variations));
  }

  public List<CatalogItemOption> getAllItemOptions() {
    return Collections.unmodifiableList(new ArrayList<>(itemOptions));
  }

  /** The options the item uses or is meant to use, in the item's option order, new ones last. */
  public List<CatalogItemOption> getItemOptionsUsedByItem() {
    List<CatalogItemOption> used = new ArrayList<>();
    for (String optionId : intendedOptionIds()) {
      CatalogItemOption option = findOption(optionId);
      if (option != null) used.add(option);
    }
    return used;
  }

  public List<CatalogItemOption> getItemOptionsNotUsedByItem() {
    List<CatalogItemOption> notUsed = new ArrayList<>();
    List<String> optionIds = intendedOptionIds();
    for (CatalogItemOption option : itemOptions) {
      if (!optionIds.contains(option.getId())) notUsed.add(option);
    }
    return notUsed;
  }

  /**
   * For each option the item uses or is meant to use, its intended values, else the values its
   * variations have, in the option's value order.
   */
  public Map<String, List<CatalogItemOptionValue>> getItemOptionValuesInUseByOptionIds() {
    Map<String, List<CatalogItemOptionValue>> inUse = new LinkedHashMap<>();
    for (String optionId : intendedOptionIds()) {
      Set<String> valueIds = new HashSet<>();
      for (OptionValueIdPair pair : intendedValues(optionId)) {
        valueIds.add(pair.getOptionValueId());
      }
      List<CatalogItemOptionValue> values = new ArrayList<>();
      CatalogItemOption option = findOption(optionId);
      if (option != null) {
        for (CatalogItemOptionValue value : option.getAllValues()) {
          if (valueIds.contains(value.getUid())) values.add(value);
        }
      }
      inUse.put(optionId, values);
    }
    return inUse;
  }

  /** Adds a new option to the options known, replacing one with the same id. */
  public void addNewItemOption(CatalogItemOption option) {
    for (int i = 0; i < itemOptions.size(); i++) {
      if (itemOptions.get(i).getId().equals(option.getId())) {
        itemOptions.set(i, option);
        return;
      }
    }
    itemOptions.add(option);
  }

  /** Forgets an option, unless the item uses it or is meant to use it. */
  public void deleteUnusedItemOption(String optionId) {
    if (usedOptionIds.contains(optionId) || intendedOptionIds().contains(optionId)) return;
    CatalogItemOption option = findOption(optionId);
    if (option != null) itemOptions.remove(option);
  }

  /** Appends new values to a known option. */
  public void addNewValuesInExistingOption(String optionId, List<CatalogItemOptionValue> values) {
    CatalogItemOption option = findOption(optionId);
    if (option == null) {
      throw new IllegalArgumentException("No item option with id " + optionId);
    }
    CatalogItemOption.Builder builder = new CatalogItemOption.Builder(option);
    for (CatalogItemOptionValue value : values) {
      builder.addValue(value);
    }
    itemOptions.set(itemOptions.indexOf(option), builder.build());
  }

  /** Records the values the item is meant to have for {@code optionId}. */
  public void addOrReplaceIntendedValues(String optionId, List<OptionValueIdPair> values) {
    intendedValuesByOptionId.put(optionId, new ArrayList<>(values));
  }

  /** Records that the item is meant to stop using {@code optionId}. */
  public void intendToRemoveOptionFromItem(String optionId) {
    intendedValuesByOptionId.put(optionId, new ArrayList<>());
  }

  public void cleanUpIntendedOptionsAndValues() {
    intendedValuesByOptionId.clear();
  }

  /**
   * Whether the item's existing variations would have to get a value of {@code optionId}: true
   * when the item has variations and does not use that option yet.
   */
  public boolean shouldAddOptionToExistingVariations(String optionId) {
    return !variations.isEmpty() && !usedOptionIds.contains(optionId);
  }

  /**
   * The value combinations of the intended options that no variation has, once the existing
   * variations have been given {@code valueToExtendExistingVariations} (if not null). Options
   * follow the item's option order, new options last; values follow each option's value order.
   */
  public List<PrimitiveOptionValueCombination> generateCombinations(
      OptionValueIdPair valueToExtendExistingVariations) {
    List<String> optionIds = intendedOptionIds();
    if (optionIds.isEmpty()) return new ArrayList<>();

    List<List<OptionValueIdPair>> valuesByOption = new ArrayList<>();
    for (String optionId : optionIds) {
      List<OptionValueIdPair> values = sortedByOptionOrder(optionId, intendedValues(optionId));
      if (values.isEmpty()) return new ArrayList<>();
      valuesByOption.add(values);
    }

    Set<List<OptionValueIdPair>> existing = new HashSet<>();
    for (CatalogItemVariation variation : variations) {
      List<OptionValueIdPair> pairs = pairsOf(variation);
      if (valueToExtendExistingVariations != null
          && !hasOption(pairs, valueToExtendExistingVariations.getOptionId())) {
        pairs.add(valueToExtendExistingVariations);
      }
      existing.add(projectOnto(pairs, optionIds));
    }

    List<List<OptionValueIdPair>> combinations = new ArrayList<>();
    combinations.add(new ArrayList<>());
    for (List<OptionValueIdPair> values : valuesByOption) {
      List<List<OptionValueIdPair>> next = new ArrayList<>();
      for (List<OptionValueIdPair> combination : combinations) {
        for (OptionValueIdPair value : values) {
          List<OptionValueIdPair> extended = new ArrayList<>(combination);
          extended.add(value);
          next.add(extended);
        }
      }
      combinations = next;
    }

    List<PrimitiveOptionValueCombination> result = new ArrayList<>();
    for (List<OptionValueIdPair> combination : combinations) {
      if (!existing.contains(combination)) {
        result.add(new PrimitiveOptionValueCombination(combination));
      }
    }
    return result;
  }

  public boolean canGenerateCombinations(OptionValueIdPair valueToExtendExistingVariations) {
    return !generateCombinations(valueToExtendExistingVariations).isEmpty();
  }

  /**
   * The option values of the variations the intended changes would delete: those with a value no
   * longer intended for its option, and those that, once the options meant to leave are dropped,
   * repeat the values of an earlier variation.
   */
  public List<OptionValueCombination> findAllVariationsToDelete() {
    List<OptionValueCombination> toDelete = new ArrayList<>();
    for (CatalogItemVariation variation : variationsToDelete()) {
      toDelete.add(new PrimitiveOptionValueCombination(pairsOf(variation)));
    }
    return toDelete;
  }

  public boolean needsToDeleteVariations() {
    return !variationsToDelete().isEmpty();
  }

  /**
   * Gives every existing variation without a value of its option {@code valueToExtend} (if not
   * null), and a variation for each combination, named from its values: a variation without option
   * values takes the first, new variations the others.
   */
  public void updateExistingVariationsAndCreateNewVariations(OptionValueIdPair valueToExtend,
      List<PrimitiveOptionValueCombination> combinations) {
    if (valueToExtend != null) {
      useOption(valueToExtend.getOptionId());
      for (int i = 0; i < variations.size(); i++) {
        CatalogItemVariation variation = variations.get(i);
        List<OptionValueIdPair> pairs = pairsOf(variation);
        if (hasOption(pairs, valueToExtend.getOptionId())) continue;
        pairs.add(valueToExtend);
        variations.set(i, withOptionValues(variation.newBuilder(), pairs));
      }
    }
    if (combinations.isEmpty()) return;
    String itemId = variations.isEmpty() ? null : variations.get(0).getItemId();
    for (PrimitiveOptionValueCombination combination : combinations) {
      for (OptionValueIdPair pair : combination.getOptionValueIdPairs()) {
        useOption(pair.getOptionId());
      }
      int plain = indexOfVariationWithoutOptionValues();
      if (plain >= 0) {
        variations.set(plain,
            withOptionValues(variations.get(plain).newBuilder(), combination.getOptionValueIdPairs()));
        continue;
      }
      CatalogItemVariation.Builder builder = new CatalogItemVariation.Builder(itemId)
          .setOrdinal(variations.size());
      variations.add(withOptionValues(builder, combination.getOptionValueIdPairs()));
    }
  }

  /**
   * Deletes the variations {@link #findAllVariationsToDelete} names, drops the values of the
   * options meant to leave the item from the others, and renames the variations changed.
   */
  public void commitDeletionOfVariationsAndUpdateExistingVariations() {
    variations.removeAll(variationsToDelete());
    List<String> removedOptionIds = new ArrayList<>();
    for (Map.Entry<String, List<OptionValueIdPair>> entry : intendedValuesByOptionId.entrySet()) {
      if (entry.getValue().isEmpty()) removedOptionIds.add(entry.getKey());
    }
    if (removedOptionIds.isEmpty()) return;
    usedOptionIds.removeAll(removedOptionIds);
    for (int i = 0; i < variations.size(); i++) {
      CatalogItemVariation variation = variations.get(i);
      List<OptionValueIdPair> pairs = pairsOf(variation);
      List<OptionValueIdPair> kept = projectOnto(pairs, usedOptionIds);
      if (kept.size() != pairs.size()) {
        variations.set(i, withOptionValues(variation.newBuilder(), kept));
      }
    }
  }

  /** Moves the option used by the item from position {@code from} to {@code to}. */
  public void reorderOption(String optionId, int from, int to) {
    if (!optionId.equals(usedOptionIds.get(from))) {
      throw new IllegalArgumentException("Option " + optionId + " is not at position " + from);
    }
    usedOptionIds.add(to, usedOptionIds.remove(from));
    for (int i = 0; i < variations.size(); i++) {
      CatalogItemVariation variation = variations.get(i);
      List<OptionValueIdPair> pairs = pairsOf(variation);
      variations.set(i, withOptionValues(variation.newBuilder(), projectOnto(pairs, usedOptionIds)));
    }
  }

  /** The names of the combination's values, in its order, joined by ", ". */
  public String generateVariationNameWithOptionValueCombination(
      OptionValueCombination combination) {
    StringBuilder name = new StringBuilder();
    for (OptionValueIdPair pair : combination.getOptionValueIdPairs()) {
      if (name.length() > 0) name.append(", ");
      name.append(valueName(pair));
    }
    return name.toString();
  }

  public byte[] toByteArray() {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (DataOutputStream out = new DataOutputStream(bytes)) {
      out.writeInt(variations.size());
      for (CatalogItemVariation variation : variations) {
        writeBytes(out, variation.toByteArray());
      }
      out.writeInt(itemOptions.size());
      for (CatalogItemOption option : itemOptions) {
        writeBytes(out, CatalogObject.ADAPTER.encode(option.getBackingObject()));
      }
      out.writeInt(usedOptionIds.size());
      for (String optionId : usedOptionIds) {
        out.writeUTF(optionId);
      }
      out.writeInt(intendedValuesByOptionId.size());
      for (Map.Entry<String, List<OptionValueIdPair>> entry : intendedValuesByOptionId.entrySet()) {
        out.writeUTF(entry.getKey());
        new PrimitiveOptionValueCombination(entry.getValue()).writeTo(out);
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return bytes.toByteArray();
  }

  public static ItemOptionAssignmentEngine fromByteArray(byte[] bytes) {
    try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
      int count = in.readInt();
      List<CatalogItemVariation> variations = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        variations.add(CatalogItemVariation.Builder.fromByteArray(readBytes(in)).build());
      }
      count = in.readInt();
      List<CatalogItemOption> options = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        options.add(new CatalogItemOption(CatalogObject.ADAPTER.decode(readBytes(in))));
      }
      count = in.readInt();
      List<String> usedOptionIds = new ArrayList<>(count);
      for (int i = 0; i < count; i++) {
        usedOptionIds.add(in.readUTF());
      }
      count = in.readInt();
      Map<String, List<OptionValueIdPair>> intended = new LinkedHashMap<>();
      for (int i = 0; i < count; i++) {
        String optionId = in.readUTF();
        intended.put(optionId,
            new ArrayList<>(PrimitiveOptionValueCombination.readFrom(in).getOptionValueIdPairs()));
      }
      return new ItemOptionAssignmentEngine(variations, options, usedOptionIds, intended);
    } catch (IOException e) {
      throw new IllegalArgumentException(e);
    }
  }

  private static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
    out.writeInt(bytes.length);
    out.write(bytes);
  }

  private static byte[] readBytes(DataInputStream in) throws IOException {
    byte[] bytes = new byte[in.readInt()];
    in.readFully(bytes);
    return bytes;
  }

  private CatalogItemOption findOption(String optionId) {
    for (CatalogItemOption option : itemOptions) {
      if (option.getId().equals(optionId)) return option;
    }
    return null;
  }

  private int indexOfVariationWithoutOptionValues() {
    for (int i = 0; i < variations.size(); i++) {
      if (variations.get(i).getAllItemOptionValues().isEmpty()) return i;
    }
    return -1;
  }

  private void useOption(String optionId) {
    if (!usedOptionIds.contains(optionId)) usedOptionIds.add(optionId);
  }

  /** The options the item will use: those it uses and is not meant to leave, then new ones. */
  private List<String> intendedOptionIds() {
    List<String> optionIds = new ArrayList<>();
    for (String optionId : usedOptionIds) {
      List<OptionValueIdPair> intended = intendedValuesByOptionId.get(optionId);
      if (intended == null || !intended.isEmpty()) optionIds.add(optionId);
    }
    for (Map.Entry<String, List<OptionValueIdPair>> entry : intendedValuesByOptionId.entrySet()) {
      if (!entry.getValue().isEmpty() && !optionIds.contains(entry.getKey())) {
        optionIds.add(entry.getKey());
      }
    }
    return optionIds;
  }

  /** The intended values of the option, or else the values its variations have. */
  private List<OptionValueIdPair> intendedValues(String optionId) {
    List<OptionValueIdPair> intended = intendedValuesByOptionId.get(optionId);
    if (intended != null) return intended;
    List<OptionValueIdPair> inUse = new ArrayList<>();
    for (CatalogItemVariation variation : variations) {
      for (OptionValueIdPair pair : pairsOf(variation)) {
        if (pair.getOptionId().equals(optionId) && !inUse.contains(pair)) inUse.add(pair);
      }
    }
    return inUse;
  }

  /** The values in the order of the option's values; values the option lacks go last. */
  private List<OptionValueIdPair> sortedByOptionOrder(String optionId,
      List<OptionValueIdPair> values) {
    List<OptionValueIdPair> sorted = new ArrayList<>();
    CatalogItemOption option = findOption(optionId);
    if (option != null) {
      for (CatalogItemOptionValue value : option.getAllValues()) {
        OptionValueIdPair pair = new OptionValueIdPair(optionId, value.getUid());
        if (values.contains(pair)) sorted.add(pair);
      }
    }
    for (OptionValueIdPair value : values) {
      if (!sorted.contains(value)) sorted.add(value);
    }
    return sorted;
  }

  private List<CatalogItemVariation> variationsToDelete() {
    List<CatalogItemVariation> toDelete = new ArrayList<>();
    if (intendedValuesByOptionId.isEmpty()) return toDelete;
    List<String> optionIds = intendedOptionIds();
    Set<List<OptionValueIdPair>> kept = new HashSet<>();
    for (CatalogItemVariation variation : variations) {
      List<OptionValueIdPair> pairs = pairsOf(variation);
      if (pairs.isEmpty()) continue;
      boolean valueDropped = false;
      for (OptionValueIdPair pair : pairs) {
        List<OptionValueIdPair> intended = intendedValuesByOptionId.get(pair.getOptionId());
        if (intended != null && !intended.isEmpty() && !intended.contains(pair)) {
          valueDropped = true;
          break;
        }
      }
      if (valueDropped || !kept.add(projectOnto(pairs, optionIds))) {
        toDelete.add(variation);
      }
    }
    return toDelete;
  }

  private static List<OptionValueIdPair> pairsOf(CatalogItemVariation variation) {
    List<OptionValueIdPair> pairs = new ArrayList<>();
    for (ItemOptionValueForItemVariation value : variation.getAllItemOptionValues()) {
      pairs.add(new OptionValueIdPair(value.item_option_id, value.item_option_value_id));
    }
    return pairs;
  }

  private static boolean hasOption(List<OptionValueIdPair> pairs, String optionId) {
    for (OptionValueIdPair pair : pairs) {
      if (pair.getOptionId().equals(optionId)) return true;
    }
    return false;
  }

  /** The pairs of the given options, in the order of {@code optionIds}. */
  private static List<OptionValueIdPair> projectOnto(List<OptionValueIdPair> pairs,
      List<String> optionIds) {
    List<OptionValueIdPair> projected = new ArrayList<>();
    for (String optionId : optionIds) {
      for (OptionValueIdPair pair : pairs) {
        if (pair.getOptionId().equals(optionId)) projected.add(pair);
      }
    }
    return projected;
  }

  /** The variation with these option values, named from them when there are any. */
  private CatalogItemVariation withOptionValues(CatalogItemVariation.Builder builder,
      List<OptionValueIdPair> pairs) {
    builder.removeAllOptionValues();
    for (OptionValueIdPair pair : pairs) {
      builder.addOptionValue(new ItemOptionValueForItemVariation.Builder()
          .item_option_id(pair.getOptionId())
          .item_option_value_id(pair.getOptionValueId())
          .build());
    }
    if (!pairs.isEmpty()) {
      builder.setName(
          generateVariationNameWithOptionValueCombination(new PrimitiveOptionValueCombination(pairs)));
    }
    return builder.build();
  }

  private String valueName(OptionValueIdPair pair) {
    CatalogItemOption option = findOption(pair.getOptionId());
    if (option != null) {
      for (CatalogItemOptionValue value : option.getAllValues()) {
        if (value.getUid().equals(pair.getOptionValueId())) return value.getName();
      }
    }
    return "";
  }
}
