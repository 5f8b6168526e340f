/*
 * Fills the shared ModifierSetEditState when its scope is entered and publishes it once ready. For
 * an existing set, cogs.execute reads the modifier list, its item memberships and its options,
 * then the result callback stores and publishes them. For a new set, the empty data is published
 * at once. Until one of these paths calls onNext, the subject holds an empty Optional.
 */
package com.squareup.ui.items;

import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.cogs.Cogs;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Objects;
import com.squareup.util.Optional;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import com.squareup.dagger.SingleIn;
import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;
import mortar.bundler.BundleService;

@SingleIn(EditModifierSetScope.class)
public class EditModifierSetScopeRunner implements Scoped {

  private final Cogs cogs;
  private final ModifierSetEditState modifierSetEditState;
  private final AccountStatusSettings settings;
  private final CatalogAppliedLocationCountFetcher appliedLocationCountFetcher;

  /**
   * Set in onEnterScope; isNewModifierSet and getModifierSetId depend on it being set.
   */
  private EditModifierSetScope editModifierSetPath;
  /**
   * Subscribers receive the latest value on subscribe, so a late subscriber still gets the loaded
   * state.
   */
  private final BehaviorSubject<Optional<ModifierSetEditState>>
      editModifierSetStateBehaviorSubject = BehaviorSubject.createDefault(Optional.empty());

  @Inject
  public EditModifierSetScopeRunner(
      Cogs cogs, ModifierSetEditState modifierSetEditState, AccountStatusSettings settings,
      CatalogAppliedLocationCountFetcher appliedLocationCountFetcher) {
    this.cogs = cogs;
    this.modifierSetEditState = modifierSetEditState;
    this.settings = settings;
    this.appliedLocationCountFetcher = appliedLocationCountFetcher;
  }

  @Override public void onEnterScope(MortarScope scope) {
    editModifierSetPath = (EditModifierSetScope) RegisterTreeKey.get(scope);
    // Registers the edit state with the scope's bundle service so it takes part in bundle save and
    // restore.
    BundleService.getBundleService(scope).register(modifierSetEditState);

    // The applied-location count is fetched only for an existing set when there is more than one
    // active location.
    if (!isNewModifierSet() && this.appliedLocationCountFetcher.getActiveLocationCount() > 1) {
      scope.register(appliedLocationCountFetcher);
      appliedLocationCountFetcher.fetchAppliedLocationCount(editModifierSetPath.modifierSetId);
    }

    // Starts from empty data in both branches; for a new set this empty data is what gets
    // published.
    modifierSetEditState.setModifierSetData(new ModifierSetEditState.ModifierSetData());

    if (!isNewModifierSet()) {
      final String modifierSetId = editModifierSetPath.modifierSetId;
      cogs.execute(catalog -> {

        CatalogItemModifierList list = catalog.findById(
            CatalogItemModifierList.class, modifierSetId);
        ModifierSetEditState.ModifierSetData modifierSetData =
            new ModifierSetEditState.ModifierSetData(list);
        // Adds the set's memberships in items, looked up by the modifier list's id.
        modifierSetData.addItemItemModifierListMemberships(
            catalog.findModifierItemMemberships(list.getId()));

        for (CatalogItemModifierOption option : catalog.findModifierOptions(modifierSetId)) {
          modifierSetData.addModifierOption(option.object().newBuilder());
        }
        return modifierSetData;
      }, result -> {
        // Don't make changes if we have already loaded
        if (modifierSetEditState.loaded()) {
          return;
        }

        modifierSetEditState.setModifierSetData(result.get());
        // In both branches, saveCopyOfItemData is called after the data is set and before the
        // state is published.
        modifierSetEditState.saveCopyOfItemData();
        editModifierSetStateBehaviorSubject.onNext(Optional.of(modifierSetEditState));
      });
    } else {
      modifierSetEditState.saveCopyOfItemData();
      editModifierSetStateBehaviorSubject.onNext(Optional.of(modifierSetEditState));
    }
  }

  @Override public void onExitScope() {

  }

  boolean isNewModifierSet() {
    // Objects.equal is used because NEW_MODIFIER_SET is null.
    return Objects.equal(editModifierSetPath.modifierSetId, EditModifierSetScope.NEW_MODIFIER_SET);
  }

  Observable<Optional<ModifierSetEditState>> getEditModifierSetStateObservable() {
    return editModifierSetStateBehaviorSubject;
  }

  String getModifierSetId() {
    return editModifierSetPath.modifierSetId;
  }
}
