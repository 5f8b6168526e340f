/*
 * Card screen in the settings applet that promotes an employee feature, in one of two variants
 * chosen by EmployeesUpsellSource. Each variant is a shared constant. Parceling writes only the
 * source name, and CREATOR maps that name back to the same constant. The Presenter reads the
 * source from its scope's screen when it enters the scope. onLoad then fills the view's text,
 * glyph and action bar for that source, and the upsell button logs a tap and opens a URL chosen by
 * the same source.
 */
package com.squareup.ui.settings.empmanagement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.util.BrowserLauncher;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@WithComponent(EmployeesUpsellScreen.Component.class)
@CardScreen
public class EmployeesUpsellScreen extends InSettingsAppletScope implements LayoutScreen {

  /** Where the upsell was opened from; picks its content and the link it opens. */
  public enum EmployeesUpsellSource {
    LEARN_MORE_BUTTON, // Opens the Payroll URL.
    TRACK_TIME_TOGGLE, // Opens the Employee Management dashboard URL.
  }

  @Subcomponent
  public interface Component {
    void inject(EmployeesUpsellView view);
  }

  /**
   * The constructor is private and is called only for these two constants, so every screen of this
   * type is one of them.
   */
  public static final EmployeesUpsellScreen FROM_LEARN_MORE =
      new EmployeesUpsellScreen(EmployeesUpsellSource.LEARN_MORE_BUTTON);

  public static final EmployeesUpsellScreen FROM_TIME_TRACK_TOGGLE =
      new EmployeesUpsellScreen(EmployeesUpsellSource.TRACK_TIME_TOGGLE);

  private final EmployeesUpsellSource source;

  private EmployeesUpsellScreen(EmployeesUpsellSource source) {
    this.source = source;
  }

  @Override
  protected void doWriteToParcel(Parcel dest, int flags) {
    // Only the enum name is written. Renaming a constant makes valueOf in CREATOR fail on parcels
    // written before the rename.
    dest.writeString(source.name());
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    // Both variants report the same view name, whatever their source.
    return RegisterViewName.PAYROLL_UPSELL;
  }

  @Override public int screenLayout() {
    return R.layout.employees_upsell_screen;
  }

  public static final Parcelable.Creator<EmployeesUpsellScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
    // valueOf throws IllegalArgumentException for a name that is not a constant. Returning the
    // shared constants keeps screens restored from a parcel identical to the originals.
    EmployeesUpsellSource source = EmployeesUpsellSource.valueOf(in.readString());
    switch (source) {
      case LEARN_MORE_BUTTON:
        return FROM_LEARN_MORE;
      case TRACK_TIME_TOGGLE:
        return FROM_TIME_TRACK_TOGGLE;
      default:
        // This is reached only if a constant is added to the enum without a matching case here.
        throw new IllegalStateException("Unknown EmployeesUpsellSource " + source.name());
    }
  });

  static class Presenter extends ViewPresenter<EmployeesUpsellView> {

    private final Res res;
    private final Flow flow;
    private final Analytics analytics;
    private final BrowserLauncher browserLauncher;
    /**
     * Not final because it is set in onEnterScope. Until then it is null, and the switches in
     * onLoad and onUpsellButtonClicked would throw NullPointerException.
     */
    private EmployeesUpsellSource source;

    @Inject Presenter(
        Res res,
        Flow flow,
        Analytics analytics,
        BrowserLauncher browserLauncher) {
      this.res = res;
      this.flow = flow;
      this.analytics = analytics;
      this.browserLauncher = browserLauncher;
    }

    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);
      // The cast relies on this presenter living in an EmployeesUpsellScreen's scope.
      EmployeesUpsellScreen screen = (EmployeesUpsellScreen) RegisterTreeKey.get(scope);
      source = screen.source;
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      String actionBarTitle;
      EmployeesUpsellView view = getView();
      switch (source) {
        case LEARN_MORE_BUTTON:
          actionBarTitle = res.getString(R.string.payroll_upsell_title);
          view.setTitle(res.getString(R.string.payroll_upsell_headline));
          view.setMessage(R.string.payroll_upsell_description);
          view.setButtonText(res.getString(R.string.payroll_upsell_link));
          view.setGlyph(GlyphTypeface.Glyph.CIRCLE_PAYROLL);
          break;
        case TRACK_TIME_TOGGLE:
          actionBarTitle = res.getString(R.string.track_time_upsell_title);
          view.setTitle(res.getString(R.string.track_time_upsell_headline));
          view.setMessage(R.string.track_time_upsell_description);
          view.setButtonText(res.getString(R.string.track_time_upsell_link));
          view.setGlyph(GlyphTypeface.Glyph.CIRCLE_TIMECARDS);
          break;
        default:
          throw new IllegalStateException("Unexpected source for Employees Upsell: " + source.name());
      }

      MarinActionBar actionBar = getView().getActionBar();
      // The up button shows an X glyph with the title for the source, and tapping it goes back
      // through Flow.
      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, actionBarTitle);
      actionBar.showUpButton(flow::goBack);
    }

    void onUpsellButtonClicked() {
      // The same tap name is logged for both sources. It is logged before the switch, so it is
      // recorded even if the switch throws.
      analytics.logTap(RegisterTapName.PAYROLL_UPSELL_BUTTON);
      // Open in browser.
      int url;

      switch (source) {
        case LEARN_MORE_BUTTON:
          url = R.string.payroll_url;
          break;
        case TRACK_TIME_TOGGLE:
          url = R.string.employee_management_dashboard_url;
          break;
        default:
          throw new IllegalStateException("Unexpected source for Employees Upsell: " + source.name());
      }

      // A string resource id is passed, not the URL text. For example, LEARN_MORE_BUTTON passes
      // R.string.payroll_url.
      browserLauncher.launchBrowser(url);
    }
  }
}
