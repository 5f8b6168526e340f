/*
 * Defines the items applet's master screen as a single shared object that supplies its analytics
 * name, layout and transition spot. It also declares the component interfaces its views are
 * injected from. The nested presenter extends the shared sections-list presenter so that each
 * displayed or tapped section row also posts a tutorial event, and each tap is logged to analytics
 * under the section's tap name. Both overrides call the superclass first, so the base list
 * behavior runs before the extra events are sent.
 */
package com.squareup.ui.items;

import android.content.Context;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterViewName;
import com.squareup.applet.AppletMasterView;
import com.squareup.applet.AppletSectionsList;
import com.squareup.applet.AppletSectionsListPresenter;
import com.squareup.applet.AppletSectionsListView;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.Master;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.pos.container.R;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.WithComponent;
import com.squareup.util.Device;

import flow.Flow;

@Master(applet = ItemsApplet.class)
@WithComponent(ItemsAppletMasterScreen.Component.class)
public final class ItemsAppletMasterScreen extends InItemsAppletScope implements LayoutScreen, HasSpot {
  /**
   * The private constructor means this is the only instance, so every reference to this screen is
   * this object.
   */
  public static final ItemsAppletMasterScreen INSTANCE = new ItemsAppletMasterScreen();

  /**
   * Unparceling yields INSTANCE again rather than a new screen, which keeps the singleton intact
   * across saved state.
   */
  public static final Parcelable.Creator<ItemsAppletMasterScreen> CREATOR = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private ItemsAppletMasterScreen() {
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ITEMS_APPLET_MASTER_SCREEN;
  }

  @Override public int screenLayout() {
    return R.layout.applet_master_view;
  }

  @Override public Spot getSpot(Context context) {
    // Returns the same spot whatever context is passed in.
    return Spots.HERE;
  }

  public interface ParentComponent<T extends ItemsAppletMasterScreen.Component> {
    T itemAppletMasterScreen();
  }

  /**
   * Merges the component interfaces of the sections list view and the master view, so one
   * component can inject both views found in the layout.
   */
  public interface Component extends AppletSectionsListView.Component, AppletMasterView.Component {
  }

  /**
   * Presenter that posts tutorial events for displayed and tapped sections and logs section taps.
   */
  public static class ItemsAppletSectionsListPresenter extends AppletSectionsListPresenter {
    private final TutorialCore tutorialCore;
    private final Analytics analytics;

    public ItemsAppletSectionsListPresenter(AppletSectionsList appletSectionsList, Flow flow, Device device,
        TutorialCore tutorialCore, Analytics analytics) {
      super(appletSectionsList, flow, device);
      this.tutorialCore = tutorialCore;
      this.analytics = analytics;
    }

    @Override
    public void rowDisplayed(int adapterPosition) {
      super.rowDisplayed(adapterPosition);
      // Posts the boxed adapter position as the event value, after the base presenter has handled
      // the row.
      tutorialCore.post("Items Applet Loaded", Integer.valueOf(adapterPosition));
    }

    @Override
    public void onSectionClicked(int adapterPosition) {
      super.onSectionClicked(adapterPosition);
      // The cast requires every entry's section to be an ItemsAppletSection, since tapName is
      // defined only there; any other section type would throw ClassCastException.
      analytics.logTap(((ItemsAppletSection) getEntry(adapterPosition).getSection()).tapName);
      // Unlike rowDisplayed, this posts the section object itself rather than the position.
      tutorialCore.post("Items Applet Section Tapped", getEntry(adapterPosition).getSection());
    }
  }
}
