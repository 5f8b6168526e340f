/*
 * Collects a name for a new category while an item is being edited, then turns that name into a
 * catalog category when the user leaves. The view sends every text edit to updateCategoryName,
 * which keeps the latest name and enables the action bar's primary button only while that name is
 * not blank. On leaving, by the up button or by back, saveCategory runs first and finish runs
 * second. If the name is not blank, saveCategory writes a new category to the local catalog,
 * starts a sync and points the edited item at it through the shared EditItemState. The screen
 * parcels only its parent scope and rebuilds itself from that scope.
 */
package com.squareup.ui.items;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cogs.Cogs;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.FullSheet;
import com.squareup.edititem.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.connectv2.models.CatalogConnectV2Category;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.models.CatalogItemCategory;
import com.squareup.shared.catalog.sync.SyncTasks;
import com.squareup.ui.WithComponent;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;

import flow.Flow;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.ViewPresenter;

@FullSheet
@WithComponent(NewCategoryNameScreen.Component.class)
public class NewCategoryNameScreen extends InEditItemScope implements LayoutScreen {
  /**
   * The parent scope is the screen's only state; doWriteToParcel writes it and CREATOR reads it
   * back.
   */
  public NewCategoryNameScreen(EditItemScope parent) {
    super(parent);
  }

  @Override protected CharSequence getUpButtonText(Res res) {
    return res.getString(R.string.category_create);
  }

  @Override protected GlyphTypeface.Glyph getSecondaryButton() {
    return null;
  }

  /**
   * Reads exactly one parcelable, using EditItemScope's class loader, to match the single value
   * written in doWriteToParcel; the read and write must stay in the same order.
   */
  public static final Parcelable.Creator<NewCategoryNameScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        EditItemScope editItemScope = in.readParcelable(EditItemScope.class.getClassLoader());
        return new NewCategoryNameScreen(editItemScope);
      });

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    // This is the only value parcelled, so adding a field here means reading it in CREATOR as
    // well.
    dest.writeParcelable(editItemPath, flags);
  }

  @Override public int screenLayout() {
    return R.layout.edit_item_new_category_name_view;
  }

  //region Presenter
  public static class Presenter extends ViewPresenter<NewCategoryNameView> {
    private final Provider<Cogs> cogsProvider;
    private final EditItemState state;
    private final Flow flow;
    private final Res res;
    /**
     * Cached in onLoad so that updateCategoryName can toggle the primary button;
     * updateCategoryName therefore relies on onLoad having run first.
     */
    private MarinActionBar actionBar;

    private final CompositeDisposable disposables;
    /**
     * Holds the latest text from the view and is null until the first text change; saveCategory
     * reads it.
     */
    private String currentCategoryName;

    @Inject Presenter(Provider<Cogs> cogsProvider, EditItemState state, Flow flow, Res res) {
      this.cogsProvider = cogsProvider;
      this.state = state;
      this.flow = flow;
      this.res = res;

      this.disposables = new CompositeDisposable();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      NewCategoryNameView view = getView();
      MarinActionBar actionBar = ActionBarView.findIn(view);
      this.actionBar = actionBar;

      // Builds on the existing config instead of replacing it, so that settings already on the
      // action bar are kept and only the up button is changed.
      actionBar.setConfig(actionBar.getConfig()
          .buildUpon()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW,
              res.getString(R.string.category_create))
          .showUpButton(() -> {
            // Save runs before finish(), which leaves this screen; the write is not tied to the
            // composite, so it completes after the screen is gone.
            saveCategory();
            finish();
          })
          .build());
    }

    public void saveCategory() {
      // A blank name such as "   " returns here, so nothing is written and the item's category is
      // left as it was.
      if (Strings.isBlank(currentCategoryName)) {
        return;
      }

      Cogs cogs = cogsProvider.get();
      CogsMigrationFlags cogsMigrationFlags = cogs.getCogsMigrationFlags();

      final CatalogModelCategory category;
      // The migration flag chooses the model class; both are CatalogModelCategory, so the write
      // and the state update below treat them the same.
      if (cogs.getCogsMigrationFlags().shouldUseConnectCategories) {
        category = new CatalogConnectV2Category.Builder()
            .setName(currentCategoryName)
            .build();
      } else {
        category = new CatalogItemCategory.Builder()
            .setName(currentCategoryName)
            .build();
      }

      // The write runs inside asSingle and the sync starts only in the success callback, so a sync
      // never runs ahead of the local write.
      cogs.asSingle(local -> {
        local.writeModelObjects(Collections.singletonList(category), Collections.emptyList());
        return category;
      }).subscribe(cat -> {
        cogs.sync(SyncTasks.explodeOnException(), false);
      });

      // Runs at once, without waiting for the write, and uses the id of the model built above, so
      // the item refers to the category before the write has finished.
      state.getItemData().setItemCategory(category.getId(), currentCategoryName, cogsMigrationFlags);
    }

    public void finish() {
      // Disposes the composite, hides the keyboard and pops the screen with flow.goBack(); callers
      // that want the name kept call saveCategory first.
      disposables.dispose();
      Views.hideSoftKeyboard(getView());
      flow.goBack();
    }

    public void updateCategoryName(String categoryName) {
      currentCategoryName = categoryName;
      // For example "Drinks" enables the button, while "" or "  " disables it.
      actionBar.setPrimaryButtonEnabled(!Strings.isBlank(categoryName));
    }
  }
  //endregion

  //region Component
  public interface Component {
    /**
     * The view calls this in its constructor to receive its presenter.
     */
    void inject(NewCategoryNameView view);
  }
  //endregion
}
