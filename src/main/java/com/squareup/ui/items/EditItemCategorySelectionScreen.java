/*
 * Full-sheet screen in the item editor where the user picks a category for the item, or none. The
 * screen key parcels only its enclosing EditItemScope. Its Presenter loads all categories from the
 * local catalog when the scope is entered. Once both the list and the view exist, it hands them to
 * EditItemCategorySelectionView with one row preselected. The chosen index lives in the presenter,
 * and finish writes the matching category id and name, or nulls, into EditItemState before going
 * back.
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
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import flow.Flow;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.MortarScope;
import mortar.ViewPresenter;

@WithComponent(EditItemCategorySelectionScreen.Component.class)
@FullSheet
public class EditItemCategorySelectionScreen extends InEditItemScope implements LayoutScreen {
  /**
   * Rebuilds the key from the single EditItemScope that doWriteToParcel writes, so this read must
   * stay in step with that write.
   */
  public static final Parcelable.Creator<EditItemCategorySelectionScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      inputParcel -> new EditItemCategorySelectionScreen(
          inputParcel.readParcelable(EditItemScope.class.getClassLoader())
      )
  );

  EditItemCategorySelectionScreen(EditItemScope editItemPath) {
    super(editItemPath);
  }

  @Override
  CharSequence getUpButtonText(Res res) {
    return res.getString(R.string.edit_item_select_category_title);
  }

  @Override
  protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeParcelable(editItemPath, flags);
  }

  @Override
  public int screenLayout() {
    return R.layout.edit_item_category_selection_view;
  }

  /**
   * Owns the selection index shared with the view: the adapter reads it to draw check marks, and
   * row taps update it through onCategoryIndexClicked.
   */
  static class Presenter extends ViewPresenter<EditItemCategorySelectionView> {
    /**
     * The value saved under this key is a category id, which showCategoryList matches against the
     * freshly fetched list.
     */
    private static final String SELECTED_CATEGORY_ID_KEY = "SELECTED_CATEGORY_INDEX";
    /**
     * Saved when the none row is selected; Strings.isBlank treats it as blank, so showCategoryList
     * falls back to index -1.
     */
    private static final String SELECTED_NONE_ID = "";

    private final EditItemState state;
    private final Res res;
    private final Flow flow;
    private final TutorialCore tutorialCore;

    /**
     * Null until the catalog fetch returns; onLoad, onSave and finish all check it before touching
     * the list or the view.
     */
    private List<CatalogModelCategory> categories;
    /**
     * Position in categories of the checked row, or -1 (SELECTED_NONE_INDEX) for no category.
     */
    private int selectedCategoryIndex;
    /**
     * Id read back from saved state in onLoad; when set, it wins over the item's stored category.
     */
    private String restoredSelectedCategoryId;
    private final Provider<Cogs> cogsProvider;
    private EditItemCategorySelectionScreen screen;

    @Inject Presenter(Provider<Cogs> cogsProvider, EditItemState state, Res res,
        Flow flow,
        TutorialCore tutorialCore) {
      this.cogsProvider = cogsProvider;
      this.state = state;
      this.res = res;
      this.flow = flow;
      this.tutorialCore = tutorialCore;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      // Kept so onNewCategoryClicked can pass the same EditItemScope on to the next screen.
      screen = (EditItemCategorySelectionScreen) RegisterTreeKey.get(scope);

      // The result may arrive before or after the view is attached; if no view is there yet,
      // onLoad draws the list later because categories is already set.
      cogsProvider.get().execute(Catalog.Local::fetchAllCategories, (CatalogResult<List<CatalogModelCategory>> result) -> {
        categories = result.get();

        if (getView() == null) {
          return;
        }

        showCategoryList();
      });
    }

    /**
     * Picks the default row from the restored id first, else the item's current category id.
     * Example: with categories [A, B, C] and default id B, the loop stops at i = 1. A blank id, or
     * one that matches nothing, leaves -1, so the none row shows checked.
     */
    private void showCategoryList() {
      String defaultId = restoredSelectedCategoryId != null ? restoredSelectedCategoryId : state.getItemData().getCategoryId();
      int defaultIndex = -1; // -1 == none, assume default is none if blank
      if (!Strings.isBlank(defaultId)) {
        int i = 0;
        for (CatalogModelCategory category : categories) {
          if (category.getId().equals(defaultId)) {
            defaultIndex = i;
            break;
          }
          i++;
        }
      }

      this.getView().setCategories(categories, defaultIndex);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_CATEGORY_ID_KEY)) {
        restoredSelectedCategoryId = savedInstanceState.getString(SELECTED_CATEGORY_ID_KEY);
      }

      // Covers the case where the fetch finished before this view loaded.
      if (categories != null) {
        showCategoryList();
      }

      MarinActionBar actionBar = ActionBarView.findIn(getView());
      actionBar.setUpButtonTextBackArrow(
          res.getString(R.string.edit_item_select_category_title));
      actionBar.showUpButton(this::finish);
    }

    /**
     * Nothing is saved while categories are still loading, so a restore then falls back to the
     * item's own category.
     */
    @Override protected void onSave(Bundle outState) {
      if (categories != null) {
        int selectedCategoryIndex = getView().getSelectedCategoryIndex();
        String selectedCategoryId = selectedCategoryIndex != -1 ? categories.get(selectedCategoryIndex).getId() : SELECTED_NONE_ID;
        outState.putString(SELECTED_CATEGORY_ID_KEY, selectedCategoryId);
      }
    }

    public void newCategoryButtonShown() {
      tutorialCore.post("Edit Category Screen Shown");
    }

    public void screenDismissed() {
      tutorialCore.post("Edit Category Screen Dismissed");
    }

    /**
     * Commits the selection to the item: index -1 clears the category with a null id and name. If
     * the fetch never finished, the item is left unchanged and the screen just goes back.
     */
    public void finish() {
      if (categories != null) {
        CogsMigrationFlags flags = cogsProvider.get().getCogsMigrationFlags();
        int selectedCategoryIndex = getView().getSelectedCategoryIndex();
        if (selectedCategoryIndex != -1) { // -1 is none
          CatalogModelCategory category = categories.get(selectedCategoryIndex);
          state.getItemData().setItemCategory(category.getId(), category.getName(), flags);
        } else {
          state.getItemData().setItemCategory(null, null, flags);
        }
      }
      this.flow.goBack();
    }

    void onNewCategoryClicked() {
      flow.set(new NewCategoryNameScreen(screen.editItemPath));
    }

    /**
     * Receives the adapter position already shifted to a list index; notifying the adapter redraws
     * the rows so the check mark moves.
     */
    void onCategoryIndexClicked(int categoryIndex) {
      this.selectedCategoryIndex = categoryIndex;
      getView().notifyAdapter();
    }

    int getSelectedCategoryIndex() {
      return selectedCategoryIndex;
    }

    /**
     * Called by the view whenever categories are set, replacing any earlier click.
     */
    void setSelectedCategoryIndex(int index) {
      this.selectedCategoryIndex = index;
    }
  }

  public interface Component {
    void inject(EditItemCategorySelectionView view);
  }

  /**
   * The same -1 value the presenter and the adapter use for the none row.
   */
  static final int SELECTED_NONE_INDEX = -1;

  @Override
  GlyphTypeface.Glyph getSecondaryButton() {
    return null;
  }
}
