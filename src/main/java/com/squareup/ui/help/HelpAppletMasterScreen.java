/*
 * Singleton master screen for the help applet: it lays out help_applet_master_view, reports
 * Spots.HERE as its spot, and declares the Dagger bindings and runner contract its presenters rely
 * on. The nested Module maps the help-specific presenters onto the generic applet list and
 * master-view presenter types, and Runner supplies banner state and banner click handling.
 */
package com.squareup.ui.help;

import android.content.Context;
import android.os.Parcelable;

import com.squareup.applet.AppletMasterView;
import com.squareup.applet.AppletMasterViewPresenter;
import com.squareup.applet.AppletSectionsListPresenter;
import com.squareup.applet.AppletSectionsListView;
import com.squareup.applet.help.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.Master;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.onboarding.BannerButton;
import com.squareup.support.applet.HelpApplet;

import dagger.Binds;

import io.reactivex.Observable;

@Master(applet = HelpApplet.class)
public final class HelpAppletMasterScreen extends InHelpAppletScope
    implements LayoutScreen, HasSpot {
  public static final HelpAppletMasterScreen INSTANCE = new HelpAppletMasterScreen();

  public static final Parcelable.Creator<HelpAppletMasterScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * Private so that INSTANCE is the only instance this class creates.
   */
  private HelpAppletMasterScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.help_applet_master_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.HERE;
  }

  /**
   * Combines the component contracts of AppletSectionsListView and AppletMasterView into one
   * parent type.
   */
  public interface ParentComponent
      extends AppletSectionsListView.Component, AppletMasterView.Component {
  }

  @dagger.Module
  public abstract static class Module {
    /**
     * Lets generic applet views that ask for AppletSectionsListPresenter or
     * AppletMasterViewPresenter receive the help implementations instead.
     */
    @Binds abstract AppletSectionsListPresenter provideAppletSectionsListPresenter(
        HelpAppletSectionsListPresenter presenter
    );

    @Binds abstract AppletMasterViewPresenter provideAppletMasterViewPresenter(
        HelpAppletMasterViewPresenter presenter
    );
  }

  /**
   * Bound to HelpAppletScopeRunner in HelpAppletModule; the master view presenter subscribes to
   * bannerButtonObservable and forwards each banner tap with the button's kind and url.
   */
  public interface Runner {
    Observable<BannerButton> bannerButtonObservable();
    void onBannerClicked(BannerButton.Kind buttonType, String url);
  }
}
