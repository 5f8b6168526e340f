package com.squareup.ui.items;

import com.squareup.api.items.Type;
import com.squareup.api.sync.ObjectId;
import com.squareup.cogs.Cogs;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.CatalogTasks;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogPricingRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Handles deleting catalog objects and managing their relationships with other catalog objects.
 */
public class LibraryDeleter {

  private final Cogs cogs;

  @Inject
  public LibraryDeleter(Cogs cogs) {
    this.cogs = cogs;
  }

  /** Given {@code categoryId}, deletes the category, its items' association with the
   * category, and the category from tile pages. */
  public void deleteCategoryById(String categoryId,
      Runnable onDatabaseUpdated) {
    // The category is loaded from the local catalog first, and the delete starts only in the
    // callback with that result.
    cogs.execute(
        localCatalog -> localCatalog.findByTypeAndId(CatalogModelCategory.class, categoryId),
        category -> delete(category.get(), onDatabaseUpdated)
    );
  }

  /**
   * Deletes the catalog object {@code object} from all of its referents while making sure that
   * orphaned related objects are deleted. Explicitly supports deletion for  categories, item
   * modifier lists/modifier sets, items and discounts (for any other type will throw an
   * IllegalArgumentException)
   */
  public void delete(CatalogModelObject<?> object,
      Runnable onDatabaseUpdated) {
    // Perform the delete in the local catalog. Perform logic for each type separately.
    CatalogTask<Void> task;
    // Each supported type builds its own task. Any other type throws before anything runs against
    // the catalog.
    if (object instanceof CatalogModelCategory) {
      task = deleteCategoryTask((CatalogModelCategory) object);
    } else if (object instanceof CatalogItemModifierList) {
      task = deleteModifierListTask((CatalogItemModifierList) object);
    } else if (object instanceof CatalogItem) {
      task = deleteItemTask((CatalogItem) object);
    } else if (object instanceof CatalogDiscount) {
      task = deleteDiscountTask((CatalogDiscount) object);
    } else {
      throw new IllegalArgumentException(
          "Deletion of CatalogObject with type" + object.getClass() + " is unsupported.");
    }

    // The task runs in the local catalog. A sync starts once it finishes, and only then is
    // onDatabaseUpdated run.
    cogs.execute(task, syncWhenFinishedWithPostHook(onDatabaseUpdated));
  }

  /**
   * Returns a task to delete a category. Disassociates the category from its items and removes
   * it from any tile page memberships.
   */
  private CatalogTask<Void> deleteCategoryTask(CatalogModelCategory category) {
    return localCatalog -> {
      // Break any item associations with this category.
      List<CatalogItem> oldItems = localCatalog.findCategoryItems(category.getId());
      List modifiedObjects = new ArrayList<>();
      for (CatalogItem item : oldItems) {
        // Items are kept. They are rewritten as copies with menu_category cleared.
        CatalogItem newItem = item.copy(item.object().newBuilder().menu_category(null)
            .build());
        modifiedObjects.add(newItem);
      }

      // Collect the category and its now useless tile page memberships for deletion.
      List deletedObjects = new ArrayList<>();
      deletedObjects.add(category);
      deletedObjects
          .addAll(localCatalog.findTilePageMemberships(category.getId(), CatalogModelObjectType.CATEGORY));

      // The item updates and the deletions go through a single write call.
      localCatalog.writeModelObjects(modifiedObjects, deletedObjects);
      return null;
    };
  }

  /**
   * Returns a task to delete a modifier list. Deletes the list's item memberships and its
   * options, then the list itself.
   */
  private CatalogTask<Void> deleteModifierListTask(CatalogItemModifierList modifierList) {
    return localCatalog -> {
      // First, disassociate the modifier from its items.
      List writable =
          localCatalog.findModifierItemMemberships(modifierList.getId());
      // The item memberships are deleted rather than rewritten, so they start the deletion list.
      List deletables = new ArrayList<>(writable);

      // Then, find its options and collect them for deletion.
      List modifiers =
          localCatalog.findModifierOptions(modifierList.getId());
      deletables.addAll(modifiers);

      // Delete the modifier list from the local database.
      deletables.add(modifierList);
      // Nothing to write.
      writable= Collections.emptyList();
      // Memberships, options and the list itself are removed in one write, with no updates.
      localCatalog.write(writable, deletables);
      return null;
    };
  }

  /**
   * Returns a task to delete an item together with its tile page memberships, fee memberships,
   * variations and modifier list memberships.
   */
  private CatalogTask<Void> deleteItemTask(CatalogItem item) {
    return localCatalog -> {
      // Only delete.
      List writable = Collections.emptyList();
      List deletables = new ArrayList<>();
      String id = item.getId();
      deletables.add(item);
      // Tile page memberships are looked up using the item's own proto object type.
      CatalogModelObjectType type = item.getType().getModelObjectType();
      List memberships =
          localCatalog.findTilePageMemberships(id, type);
      deletables.addAll(memberships);

      // Delete all memberships this item has to any taxes/fees.
      List fees = localCatalog.findItemFeeMemberships(id);
      deletables.addAll(fees);
      List variations = localCatalog.findItemVariations(id);
      deletables.addAll(variations);
      List modifierMemberships = localCatalog.findItemModifierMemberships(id);
      deletables.addAll(modifierMemberships);
      // The modifier lists and their options are left in place.
      localCatalog.write(writable, deletables);
      return null;
    };
  }

  /**
   * Returns a task to delete a discount and its pricing rules.
   */
  private CatalogTask<Void> deleteDiscountTask(CatalogDiscount discount) {
    return localCatalog -> {
      // Collect the discount and the pricing rules related to it.
      List markedForDeletion = new ArrayList<>();
      markedForDeletion.add(discount);
      // Pricing rules are found as related object ids of type PRICING_RULE and are then loaded as
      // models by id.
      List<ObjectId> pricingRuleObjectIds = localCatalog.findObjectIdsForRelatedObjects(
          Type.DISCOUNT,
          discount.getId(),
          Collections.singletonList(Type.PRICING_RULE));
      // A set drops duplicate ids before the rules are loaded.
      Set<String> pricingRuleIds = new HashSet<>(pricingRuleObjectIds.size());
      for (ObjectId pricingRuleObjectId : pricingRuleObjectIds) {
        pricingRuleIds.add(pricingRuleObjectId.id);
      }
      markedForDeletion.addAll(
          localCatalog.findObjectsByIds(CatalogPricingRule.class, pricingRuleIds).values());
      // Delete them from the local database. Nothing to write.
      localCatalog.write(Collections.emptyList(), markedForDeletion);
      return null;
    };
  }

  /**
   * Syncs once the task has finished, then runs {@code onDatabaseUpdated}.
   */
  private CatalogCallback<Void> syncWhenFinishedWithPostHook(Runnable onDatabaseUpdated) {
    return result -> {
      // The sync is triggered before onDatabaseUpdated runs.
      CatalogTasks.<Void>syncWhenFinished(cogs).call(result);
      onDatabaseUpdated.run();
    };
  }
}
