/*
 * Drives the card where a merchant creates or edits a modifier set. The screen key names the set
 * by id and points at the layout, and its Presenter holds the edit state that the view and its
 * recycler adapter read and change. The view binds to the Presenter once it is inflated. When the
 * edit-state observable emits a present value the spinner is hidden, and the progress bar's
 * callback then leads to onProgressHidden, which fills the list. Option edits (add, rename,
 * delete, reorder) change the shared option list in place and reach the catalog only when save()
 * runs, which validates, logs analytics, queues one catalog write and leaves the card at once.
 */
package com.squareup.ui.items;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterViewName;
import com.squareup.api.items.ItemModifierOption;
import com.squareup.api.sync.ObjectId;
import com.squareup.catalog.event.CatalogFeature;
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher;
import com.squareup.cogs.CatalogUpdateTask;
import com.squareup.cogs.Cogs;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.dagger.SingleIn;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.itemsapplet.impl.R;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.Money;
import com.squareup.protos.items.merchant.CatalogObjectType;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogTasks;
import com.squareup.shared.catalog.models.CatalogItemItemModifierListMembership;
import com.squareup.shared.catalog.models.CatalogItemModifierList;
import com.squareup.shared.catalog.models.CatalogItemModifierOption;
import com.squareup.shared.catalog.utils.Dineros;
import com.squareup.shared.catalog.utils.UUID;
import com.squareup.ui.WithComponent;
import com.squareup.util.Optional;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.widgets.warning.WarningIds;

import flow.Flow;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** The main card for editing a modifier set. */
@CardScreen
@WithComponent(EditModifierSetMainScreen.Component.class)
public final class EditModifierSetMainScreen extends InEditModifierSetScope implements LayoutScreen {
  /**
   * Exposes this screen's Component from a parent component; the type parameter lets the parent
   * return a subtype of Component.
   */
  public interface ParentComponent<T extends Component> {
    T editModifierSetMainScreen();
  }

  /**
   * Injects EditModifierSetMainView, whose constructor looks this up from its Context; it also
   * carries everything AppliedLocationsBanner.Component requires.
   */
  public interface Component extends AppliedLocationsBanner.Component {
    void inject(EditModifierSetMainView view);
  }

  /**
   * Rebuilds the screen from a parcel by reading back the one string that doWriteToParcel writes,
   * so the two must stay in step in type and order.
   */
  public static final Parcelable.Creator<EditModifierSetMainScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          parcel -> new EditModifierSetMainScreen(parcel.readString()));

  public EditModifierSetMainScreen(String modifierSetId) {
    super(modifierSetId);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ITEMS_APPLET_EDIT_MODIFIER_SET;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeString(modifierSetId);
  }

  @Override public int screenLayout() {
    return R.layout.edit_modifier_set_main_view;
  }

  @SuppressWarnings("WeakerAccess")
  @SingleIn(EditModifierSetMainScreen.class)
  public static class Presenter extends BaseEditObjectViewPresenter<EditModifierSetMainView> {
    private final Cogs cogs;
    private final EditModifierSetScopeRunner scopeRunner;
    private final ModifierSetEditState data;
    private final Res res;
    /**
     * onLoad ignores empty values from this stream and hides the spinner on a present one.
     */
    private final Observable<Optional<ModifierSetEditState>> modifierSetEditStateObservable;
    private final Analytics analytics;
    private final PriceLocaleHelper priceLocaleHelper;
    private final LibraryDeleter libraryDeleter;
    private final AccountStatusSettings settings;
    private final Flow flow;

    @Inject Presenter(Cogs cogs, final EditModifierSetScopeRunner scopeRunner,
        ModifierSetEditState data, Res res,
        Observable<Optional<ModifierSetEditState>> modifierSetEditStateObservable,
        Analytics analytics, PriceLocaleHelper priceLocaleHelper,
        LibraryDeleter libraryDeleter,
        AccountStatusSettings settings,
        CatalogAppliedLocationCountFetcher appliedLocationCountFetcher, Flow flow) {
      super(appliedLocationCountFetcher, settings, analytics);
      this.cogs = cogs;
      this.scopeRunner = scopeRunner;
      this.data = data;
      this.res = res;
      this.modifierSetEditStateObservable = modifierSetEditStateObservable;
      this.analytics = analytics;
      this.priceLocaleHelper = priceLocaleHelper;
      this.libraryDeleter = libraryDeleter;
      this.settings = settings;
      this.flow = flow;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      // Emissions can arrive while no view is attached, so the view is checked before hiding the
      // spinner; empty values leave the spinner showing.
      this.addToCompositeDisposable(modifierSetEditStateObservable.subscribe(dataOptional -> {
        if (dataOptional.isPresent()) {
          if (getView() == null) {
            return;
          }

          getView().hideSpinner();
        }
      }));

      // The title depends on whether the scope was opened for a new set or an existing one; both
      // use the X glyph, which goes through the discard check wired below.
      if (scopeRunner.isNewModifierSet()) {

        actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
            res.getString(R.string.create_modifier_set));
      } else {
        actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
            res.getString(R.string.items_applet_edit_modifier_set));
      }

      // Sets the primary button state from the current name before the button is shown; setName
      // and onProgressHidden recompute it later.
      updatePrimaryButtonState();
      actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save));

      actionBar.showUpButton(this::showConfirmDiscardDialogOrFinish);
      actionBar.showPrimaryButton(this::save);
    }

    /**
     * Leaves the card by going back one step in the Flow history; used after save, after delete
     * and after a discard with no changes.
     */
    private void finish() {
      flow.goBack();
    }

    /**
     * Validates, then writes. Checks run in order: blank set name, no options, then the first
     * option with a blank name. Each failure shows a warning dialog and returns before any
     * analytics or catalog write. On success the catalog task is queued and the card is closed
     * straight away, without waiting for the write or the sync that follows it.
     */
    public void save() {
      if (Strings.isBlank(data.getName())) {
        WarningIds warning = new WarningIds(R.string.category_name_required_warning_title,
              R.string.modifier_set_name_required_warning_message);
        flow.set(new WarningDialogScreen(warning));
        return;
      }
      // This local shadows the data field; from here on, data is the ModifierSetData that the
      // catalog task below reads when it runs.
      final ModifierSetEditState.ModifierSetData data = this.data.getModifierSetData();
      if (data.hasNoModifierOptions()) {
        WarningIds warning = new WarningIds(R.string.modifier_required_warning_title,
              R.string.modifier_required_warning_message);
        flow.set(new WarningDialogScreen(warning));
        return;
      }
      for (ItemModifierOption.Builder optionBuilder : data.getModifierOptions()) {
        if (Strings.isBlank(optionBuilder.name)) {
          WarningIds warning = new WarningIds(R.string.category_name_required_warning_title,
                R.string.modifier_option_name_required_warning_message);
          flow.set(new WarningDialogScreen(warning));

          return;
        }
      }

      if (isNewObject()) {
        CatalogFeature.MODIFIER_SET_CREATED.log(analytics, data.getModifierSet().getId());
      } else {
        CatalogFeature.MODIFIER_SET_EDITED.log(analytics, data.getModifierSet().getId());
      }
      logEditCatalogObjectEvent(CatalogObjectType.ITEM_MODIFIER_LIST.name(), true);

      // The anonymous task holds a reference to data, so it sees the state as it is when the task
      // runs; syncWhenFinished is passed along with the task.
      cogs.execute(new CatalogUpdateTask() {
        @Override public void update(Catalog.Local versionedLocal) {
          final List objectsToWrite = new ArrayList<>();
          final List objectsToDelete = new ArrayList<>();

          // Save the modifier set.
          final CatalogItemModifierList modifierSet = data.getModifierSet();
          // The set itself is always written, even if only its options or memberships changed.
          objectsToWrite.add(modifierSet);

          // Deal with the assigned and unassigned items.
          // First, go through the ones we already know about in case they need to be unassigned.
          for (final CatalogItemItemModifierListMembership membership
              : versionedLocal.findModifierItemMemberships(modifierSet.getId())) {
            // Remove it from the list of saved items, whether or not we do anything with it.
            // Items that are left in assignedItemIds represent brand-new assignments.
            boolean alive = data.removeAssignedItem(membership.getItemId());

            // A matching state needs no write: an assigned item with an enabled membership, or an
            // unassigned item with a disabled one.
            if (!alive && membership.isEnabled()) {
              // Mark it disabled.
              objectsToWrite.add(new CatalogItemItemModifierListMembership.Builder(membership)
                  .setEnabled(false)
                  .build());
            } else if (alive && !membership.isEnabled()) {
              // Enable it again.
              objectsToWrite.add(new CatalogItemItemModifierListMembership.Builder(membership)
                  .setEnabled(true)
                  .build());
            }
          }

          // Add the new ones.
          ObjectId setId =
              com.squareup.shared.catalog.models.CatalogObjectType.ITEM_MODIFIER_LIST.wrapId(
                  modifierSet.getId());
          // Only ids with no stored membership remain here, because the loop above removed every
          // id it matched.
          for (final String itemId : data.getAssignedItemIds()) {
            objectsToWrite.add(new CatalogItemItemModifierListMembership.Builder(itemId, setId.id)
                .build());
          }

          // List position becomes each option's ordinal, so the order shown in the list is what
          // gets saved; each option keeps its id whether it is already stored or new.
          List<ItemModifierOption.Builder> options = getModifierOptions();
          // Save all the modifier options in the value set.
          for (int i = 0; i < options.size(); i++) {
            ItemModifierOption.Builder optionBuilder = options.get(i);
            String id = optionBuilder.id;
            CatalogItemModifierOption catalogOption =
                versionedLocal.findByIdOrNull(CatalogItemModifierOption.class, id);

            CatalogItemModifierOption newCatalogOption;
            // A stored option keeps its other fields and takes only the new name, price and
            // ordinal; an option not yet in the catalog is built from scratch and linked to this
            // set through setId.
            if (catalogOption != null) {
              ItemModifierOption messageOption =
                  catalogOption.object()
                      .newBuilder()
                      .name(optionBuilder.name)
                      .price(optionBuilder.price)
                      .ordinal(i)
                      .build();
              newCatalogOption = catalogOption.copy(messageOption);
            } else {
              ItemModifierOption messageOption =
                  new ItemModifierOption.Builder()
                      .id(id)
                      .name(optionBuilder.name)
                      .price(optionBuilder.price)
                      .ordinal(i)
                      .modifier_list(setId)
                      .build();
              newCatalogOption = (CatalogItemModifierOption)
                  com.squareup.shared.catalog.models.CatalogObjectType.ITEM_MODIFIER_OPTION
                      .newObjectFromMessage(id, messageOption);
            }
            objectsToWrite.add(newCatalogOption);
          }

          // Delete all the options that we destroyed.
          for (String optionId : data.getRemovedOptionIds()) {
            CatalogItemModifierOption catalogOption =
                versionedLocal.findByIdOrNull(CatalogItemModifierOption.class, optionId);
            if (catalogOption != null) {
              objectsToDelete.add(catalogOption);
            }
          }

          // All writes and deletes go to the catalog in a single call.
          versionedLocal.write(objectsToWrite, objectsToDelete);
        }
      }, CatalogTasks.syncWhenFinished(cogs));
      // Runs right after the task is queued, so the card closes before the write has happened.
      finish();
    }

    /**
     * Logs the deletion, then hands the set to LibraryDeleter with finish as the callback, so the
     * card closes only when the deleter calls back.
     */
    void deleteModifierSet() {
      CatalogItemModifierList modifierSet = data.getModifierSetData().getModifierSet();
      CatalogFeature.MODIFIER_SET_DELETED.log(analytics, modifierSet.getId());
      libraryDeleter.delete(modifierSet, this::finish);
    }

    int getNumberOfItemsInSet() {
      return data.getModifierSetData().getModifierSetItemCount();
    }

    /**
     * Opens the screen for choosing which items use this set, keyed by the set's id.
     */
    void applySetToItemsClicked() {
      flow.set(
          new ModifierSetAssignmentScreen(data.getModifierSetData().getModifierSet().getId()));
    }

    @Override public String getCurrentName() {
      return data.getName();
    }

    @Override public boolean isNewObject() {
      return scopeRunner.isNewModifierSet();
    }

    /**
     * Every name change recomputes the primary button state.
     */
    public void setName(String name) {
      data.setName(name);
      updatePrimaryButtonState();
    }

    /**
     * Fills the list from the current options once loading ends; a view must be attached when this
     * runs, because getView() is used without a check.
     */
    public void onProgressHidden() {
      updatePrimaryButtonState();
      getView().showContent();
    }

    List<ItemModifierOption.Builder> getModifierOptions() {
      return data.getModifierSetData().getModifierOptions();
    }

    /**
     * The option leaves the list at once and its id is recorded so save() can delete it from the
     * catalog; save() skips ids that were never stored.
     */
    void deleteClicked(ItemModifierOption.Builder optionBuilder) {
      getModifierOptions().remove(optionBuilder);
      data.getModifierSetData().addRemovedOptionId(optionBuilder.id);
    }

    /**
     * Appends an option with a fresh id and returns that id. The price may end up null through
     * Dineros.toDineroOrNull, and no ordinal is set until save() writes the list.
     */
    String createNewModifierOption(String name, Money price) {
      List<ItemModifierOption.Builder> options = getModifierOptions();
      String id = UUID.generateId();
      options.add(new ItemModifierOption.Builder().id(id).name(name).price(
          Dineros.toDineroOrNull(price)));
      return id;
    }

    /**
     * Matches the stored option by id rather than by reference and parses the price text with the
     * locale helper; an id that is not in the list throws IllegalStateException.
     */
    void updateOption(ItemModifierOption.Builder option, String name, String priceText) {
      // Find the stored option with the same id and update it in place.
      for (final ItemModifierOption.Builder previous : getModifierOptions()) {
        if (previous.id.equals(option.id)) {
          previous.name(name);
          previous.price(Dineros.toDineroOrNull(priceLocaleHelper.extractMoney(priceText)));
          return;
        }
      }

      throw new IllegalStateException("Attempting to update an option that does not exist.");
    }

    /**
     * Used by the up button and by hardware back. With unsaved changes it shows a confirm dialog
     * for this set; otherwise the card just closes.
     */
    void showConfirmDiscardDialogOrFinish() {
      if (data.hasModifierSetDataChanged()) {
        flow.set(
            new ConfirmDiscardModifierSetChangesDialogScreen(scopeRunner.getModifierSetId()));
      } else {
        finish();
      }
    }
  }
}
