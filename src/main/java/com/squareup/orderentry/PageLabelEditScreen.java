/*
 * Defines a card screen for renaming a favorites page, and the presenter behind it. The screen
 * carries the page id and current name and is rebuilt from a Parcel. Its presenter reads the
 * screen back from the Mortar scope on entry, sets up the action bar and fills in the name when
 * the view loads. Saving reads the edited text, writes a renamed copy of the page to the catalog
 * through Cogs, and then leaves by going back past this screen.
 */
package com.squareup.orderentry;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cogs.Cogs;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.shared.catalog.CatalogTasks;
import com.squareup.shared.catalog.models.CatalogPage;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.seller.InSellerScope;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * Edit a favorite page label.
 */
@CardScreen @WithComponent(PageLabelEditScreen.Component.class)
public final class PageLabelEditScreen extends InSellerScope implements LayoutScreen {

  final String pageId;
  final String pageName;

  PageLabelEditScreen(String pageId, String pageName) {
    this.pageId = pageId;
    this.pageName = pageName;
  }

  /**
   * Writes the id and then the name. CREATOR below reads them in the same order, so the two must
   * change together.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeString(pageId);
    dest.writeString(pageName);
  }

  public static final Parcelable.Creator<PageLabelEditScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      in -> {
        String pageId = in.readString();
        String pageName = in.readString();
        return new PageLabelEditScreen(pageId, pageName);
      });

  @Override public int screenLayout() {
    return R.layout.page_label_edit_view;
  }

  @Subcomponent
  public interface Component {
    void inject(PageLabelEditView pageLabelView);
  }

  static class Presenter extends ViewPresenter<PageLabelEditView> {

    private final Flow flow;
    private final Provider<Cogs> cogsProvider;
    private final Res res;

    /**
     * Set in onEnterScope from the scope's key, so onLoad, save and finish rely on that having run
     * first.
     */
    private PageLabelEditScreen screen;

    @Inject Presenter(Flow flow, Provider<Cogs> cogsProvider, Res res) {
      this.flow = flow;
      this.cogsProvider = cogsProvider;
      this.res = res;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      screen = (PageLabelEditScreen) RegisterTreeKey.get(scope);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      MarinActionBar actionBar = getView().getActionBar();

      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.page_label_edit_title));
      actionBar.setPrimaryButtonEnabled(true);
      actionBar.setSecondaryButtonEnabled(false);

      actionBar.showUpButton(this::finish);
      actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.done));
      actionBar.showPrimaryButton(this::save);

      getView().setPageName(screen.pageName);
      // Focus and keyboard are requested only on a first load, not when saved state is being
      // restored.
      if (savedInstanceState == null) getView().requestInitialFocus();
    }

    void save() {
      // The text is read here, before the catalog task, so the task captures a plain string
      // instead of touching the view.
      String pageName = getView().getPageName();

      final Cogs cogs = cogsProvider.get();
      cogs.execute(cat -> {
        final CatalogPage page = cat.findById(CatalogPage.class, screen.pageId);
        //noinspection ConstantConditions
        cat.write(Collections.singleton(page.copy(page.object().newBuilder().name(pageName).build())),
            Collections.emptyList());
        return null;
      }, CatalogTasks.syncWhenFinished(cogs));

      // Leaves right away, without waiting for the catalog task started above.
      finish();
    }

    void finish() {
      getView().hideKeyboard();
      Flows.goBackPast(flow, PageLabelEditScreen.class);
    }
  }
}
