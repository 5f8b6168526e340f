/*
 * Declares the singleton master screen that lists invoice filters inside the invoices applet. Its
 * Presenter builds the visible filter list once from feature flags, tells the view which row
 * counts as selected, and on a row click switches the current filter through
 * InvoicesAppletScopeRunner. On load it builds the adapter and refreshes it each time the
 * effective selection changes.
 */
package com.squareup.invoices.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.Master;
import com.squareup.invoices.applet.impl.R;
import com.squareup.invoicesappletapi.InvoicesApplet;
import com.squareup.settings.server.Features;
import com.squareup.ui.WithComponent;
import com.squareup.util.Optional;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import mortar.ViewPresenter;

@Master(applet = InvoicesApplet.class, existsWithoutDetail = false)
@WithComponent(InvoiceFilterMasterScreen.Component.class)
public class InvoiceFilterMasterScreen extends InInvoicesAppletScope
    implements LayoutScreen {

  public static final InvoiceFilterMasterScreen INSTANCE = new InvoiceFilterMasterScreen();

  /**
   * Unparceling always yields INSTANCE. Together with the private constructor, this keeps the
   * screen a single instance.
   */
  public static final Parcelable.Creator<InvoiceFilterMasterScreen> CREATOR =
          ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private InvoiceFilterMasterScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.invoices_applet_invoice_filter_master_view;
  }

  @Subcomponent
  public interface Component {
    void inject(InvoiceFilterMasterView invoiceFilterMasterView);
  }

  static class Presenter extends ViewPresenter<InvoiceFilterMasterView> {

    private final InvoicesAppletScopeRunner scopeRunner;
    List<GenericListFilter> visibleFilters;
    private final Features features;

    @Inject Presenter(InvoicesAppletScopeRunner scopeRunner, Features features) {
      this.scopeRunner = scopeRunner;
      this.features = features;
      // The filters are computed once, when the presenter is built. Later feature-flag changes
      // don't alter the list or the positions.
      visibleFilters = InvoiceDropdownRowKt.buildVisibleFilters(features);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      final InvoiceFilterMasterView view = getView();
      view.createAdapter();
      view.refreshAdapter();

      // The effective selection is empty while the search term is not blank, and otherwise it is
      // the current filter. distinctUntilChanged drops repeats; for example, typing "ac" and then
      // "acme" emits empty twice and causes one refresh. The subscription ends when the view
      // detaches.
      Rx2Views.disposeOnDetach(view, () ->
          Observable.combineLatest(
              scopeRunner.currentListFilter(), scopeRunner.getSearchTerm(),
              (listFilter, searchTerm) ->
                  !Strings.isBlank(searchTerm.trim()) ? Optional.<GenericListFilter>empty()
                      : Optional.of(listFilter))
              .distinctUntilChanged()
              .subscribe(ignored -> view.refreshAdapter()));
    }

    /**
     * A row is selected only when the search is blank, a filter is set, and that filter is the
     * same object as the one at position (a reference comparison). For example, a search of "acme"
     * selects no row.
     */
    boolean isFilterSelected(int position) {
      return Strings.isBlank(scopeRunner.getTrimmedSearchTermString()) &&
          scopeRunner.hasListFilter() && scopeRunner.getCurrentListFilter()
          == visibleFilters.get(position);
    }

    boolean isReccuringEnabled() {
      return features.isEnabled(Features.Feature.INVOICES_RECURRING);
    }

    public void onSectionClicked(int position) {
      scopeRunner.setCurrentStateAndGoToHistoryIfNecessary(visibleFilters.get(position));
      // The adapter refreshes after the state change, so the clicked row shows as selected.
      getView().refreshAdapter();
    }
  }
}
