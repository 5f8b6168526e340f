/*
 * Defines a card screen in the customer-management scope that lists every frequent item of the
 * current contact, along with its presenter and the callbacks it needs. The screen is parcelled by
 * writing its parent key and rebuilt by reading that key back. The nested Component injects the
 * presenter into AllFrequentItemsView. When the view is taken, the presenter sets up a back-arrow
 * action bar and fills one row per item. The Runner supplies the contact and closes the screen;
 * the presenter keeps no contact of its own, so each load reads the contact again.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crmscreens.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.client.rolodex.FrequentItem;
import com.squareup.ui.WithComponent;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.ViewPresenter;

@CardScreen @WithComponent(AllFrequentItemsScreen.Component.class)
public class AllFrequentItemsScreen extends InCrmScope implements LayoutScreen {
  public static final Parcelable.Creator<AllFrequentItemsScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> {
        // Reads back the key that doWriteToParcel writes as crmPath, so reading and writing must
        // stay in step if fields are added.
        RegisterTreeKey key = parcel.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new AllFrequentItemsScreen(key);
      });

  public AllFrequentItemsScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_ALL_FREQUENT_ITEMS;
  }

  @Override public int screenLayout() {
    return R.layout.crm_all_frequent_items_view;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  @Subcomponent
  public interface Component {
    void inject(AllFrequentItemsView view);
  }

  static class Presenter extends ViewPresenter<AllFrequentItemsView> {
    private final Runner runner;
    private final Res res;
    private final FrequentItemSubtitleFormatter formatter;

    /**
     * The subtitle formatter is built here from the same Res rather than injected, so it lives
     * exactly as long as this presenter.
     */
    @Inject Presenter(Runner runner, Res res) {
      this.runner = runner;
      this.res = res;
      this.formatter = new FrequentItemSubtitleFormatter(res);
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      AllFrequentItemsView view = getView();
      String frequentItemHeading = res.getString(R.string.crm_frequent_items_heading);
      // The up button runs the runner's close callback and the primary button is hidden, so the
      // card offers no action beyond going back.
      view.setActionBarConfig(new MarinActionBar.Config.Builder()
          .setUpButtonGlyphAndText(GlyphTypeface.Glyph.BACK_ARROW, frequentItemHeading)
          .showUpButton(runner::closeAllFrequentItemsScreen)
          .hidePrimaryButton()
          .build());
      setContact(runner.getCurrentContact(), view);
    }

    void setContact(Contact contact, AllFrequentItemsView view) {
      // Clearing first keeps a repeat call from stacking duplicate rows; a contact with no
      // frequent items leaves the list empty.
      view.clearRows();
      for (FrequentItem item : contact.frequent_items) {
        SmartLineRow row = view.addRow();
        row.setChevronVisibility(ChevronVisibility.GONE);
        row.setSubtitleVisible(true);
        bindRow(row, item);
      }
    }

    private void bindRow(SmartLineRow row, final FrequentItem frequentItem) {
      row.setTitleText(frequentItem.display_name);
      row.setSubtitleText(formatter.getFrequentItemText(frequentItem));
    }
  }

  public interface Runner {
    Contact getCurrentContact();

    void closeAllFrequentItemsScreen();
  }
}
