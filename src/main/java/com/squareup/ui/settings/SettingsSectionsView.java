/*
 * Builds the settings section list, which appears either as a sidebar or as a full-screen list. It
 * is a sidebar whenever the injected Device check returns false, and that choice is made once in
 * the constructor. After inflation the view finds its sticky-header list. On attach it wires row
 * clicks and registers with the presenter, and on detach it undoes both. The inner adapter lays
 * out one banner row, then one row per presenter section, then a sign out row, and reads titles,
 * values, headers and selection from the presenter by adapter position. initializeList must run
 * before updateList, because initializeList is what creates the adapter.
 */
package com.squareup.ui.settings;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.applet.AppletBanner;
import com.squareup.applet.BannerVisibility;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.debounce.Debouncers;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.onboarding.BannerButton;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settingsapplet.R;
import com.squareup.stickylistheaders.StickyListHeadersAdapter;
import com.squareup.stickylistheaders.StickyListHeadersListView;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.util.Device;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

/**
 * Displays a list of applet sections, a banner and a sign out button. When displayed as a
 * sidebar, the section headers are sticky.
 */
public class SettingsSectionsView extends LinearLayout {
  // Row types of the list.
  private static final int BANNER = 0;
  /**
   * Row type values must stay between 0 and getViewTypeCount() - 1, because ListView uses them to
   * index its pools of recycled views.
   */
  private static final int APPLET_SECTION = 1;
  private static final int SIGN_OUT_BUTTON = 2;

  // Header ids for rows that are not applet sections.
  private static final int NO_HEADER = -1;
  /**
   * Every sign out row gets header id 2, so sticky headers place it under its own header. The
   * banner's id of -1 gives it a separate header, which bindGroupingHeader hides.
   */
  private static final int SIGN_OUT_HEADER_ID = 2;

  /**
   * Marks int locals that hold one of the row type constants. SOURCE retention means the
   * annotation is discarded after compilation.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface RowType {}

  public interface Component {
    void inject(SettingsSectionsView view);
  }

  /**
   * These three fields are filled by component.inject in the constructor, so they are non-null
   * once construction finishes.
   */
  @Inject SettingsSectionsPresenter presenter;
  @Inject Device device;
  @Inject RootContainerConfiguration containerConfig;

  private StickyListHeadersListView listView;
  private SectionsAdapter adapter;
  /**
   * Fixed for the view's lifetime, this flag picks the layout of every row and header, whether
   * headers stick, and whether section rows show an activated selection.
   */
  private final boolean displayedAsSidebar;

  public SettingsSectionsView(final Context context, AttributeSet attrs) {
    super(context, attrs);
    Component component = Components.component(context, Component.class);
    // Injection must happen first, because the next line reads the injected device.
    component.inject(this);
    displayedAsSidebar = !device.isPhoneOrPortraitLessThan10Inches();
  }

  /**
   * Maps adapter positions to row types and binds each row from presenter data. Positions are
   * passed to the presenter unadjusted, so they still count the banner row at position 0.
   */
  class SectionsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * Holds the single banner view once it is inflated, so buildBanner returns the same instance
     * on every later call.
     */
    private AppletBanner banner = null;

    @Override
    public View getHeaderView(int index, View header, ViewGroup parent) {
      final TextView groupingTitle;
      // A null header means the list has no recycled header TextView, so a new one is inflated for
      // the current mode.
      if (header == null) {
        groupingTitle = buildGroupingHeader(parent);
      } else {
        groupingTitle = (TextView) header;
      }

      bindGroupingHeader(groupingTitle, index);

      return groupingTitle;
    }

    private TextView buildGroupingHeader(ViewGroup parent) {
      if (displayedAsSidebar) {
        return (TextView) Views.inflate(
            com.squareup.pos.container.R.layout.applet_header_sidebar, parent);
      } else {
        return (TextView) Views.inflate(R.layout.applet_header_list, parent);
      }
    }

    @Override
    public int getViewTypeCount() {
      // Three types of views: banner, applet section and sign out button.
      return 3;
    }

    @Override
    public int getItemViewType(int position) {
      if (position == 0) {
        return BANNER;
      }
      // With 3 sections, positions 1 to 3 are sections, getCount() is 5, and position 4 is the
      // sign out row. With 0 sections, position 1 fails this test and matches the sign out check
      // below.
      if (position < presenter.getSectionCount() + 1) {
        return APPLET_SECTION;
      }
      if (position == getCount() - 1) {
        return SIGN_OUT_BUTTON;
      }
      throw new IllegalStateException("Should have found the appropriate type by now!");
    }

    @Override
    public boolean areAllItemsEnabled() {
      // Returning false makes the list call isEnabled for each row. Only section rows are enabled,
      // so only they react to clicks.
      return false;
    }

    @Override
    public boolean isEnabled(int position) {
      @RowType int rowType = getItemViewType(position);
      switch (rowType) {
        case BANNER:
          return false;
        case APPLET_SECTION:
          return true;
        case SIGN_OUT_BUTTON:
          return false;
        default:
          throw new IllegalStateException("Unexpected row type: " + rowType);
      }
    }

    @Override
    public Object getItem(int position) {
      @RowType int rowType = getItemViewType(position);
      switch (rowType) {
        case BANNER:
          // Items are the display strings of each row: the banner's label, the section name, or
          // the sign out text.
          return getResources().getString(
              com.squareup.onboardingv1legacy.R.string.add_bank_account);
        case APPLET_SECTION:
          return presenter.getSectionName(position);
        case SIGN_OUT_BUTTON:
          return getResources().getString(com.squareup.signout.R.string.sign_out);
        default:
          throw new IllegalStateException("Unexpected row type: " + rowType);
      }
    }

    @Override
    public long getItemId(int position) {
      // Ids are simply positions, so a row's id changes when the section count changes.
      return position;
    }

    @Override
    public int getCount() {
      // One banner row plus the sections plus one sign out row, so the count is 2 even with no
      // sections.
      return 1 + presenter.getSectionCount() + 1;
    }

    @Override
    public long getHeaderId(int position) {
      @RowType int rowType = getItemViewType(position);
      switch (rowType) {
        case BANNER:
          return NO_HEADER;
        case APPLET_SECTION:
          // Rows the presenter gives the same grouping id share one header, so consecutive
          // sections in a group appear under a single title.
          return presenter.getSectionGroupingTitleIdAtPosition(position);
        case SIGN_OUT_BUTTON:
          return SIGN_OUT_HEADER_ID;
        default:
          throw new IllegalStateException("Unexpected row type: " + rowType);
      }
    }

    @Override
    public View getView(int position, View reusedView, ViewGroup parent) {
      @RowType int rowType = getItemViewType(position);
      switch (rowType) {
        case BANNER:
          // The casts below rely on ListView passing back only recycled views of the same row
          // type, which getViewTypeCount and getItemViewType ensure.
          AppletBanner alertView =
              reusedView == null ? buildBanner(parent) : (AppletBanner) reusedView;
          bindBanner(alertView);
          return alertView;
        case APPLET_SECTION:
          SmartLineRow appletRow =
              reusedView == null ? buildAppletSection(parent) : (SmartLineRow) reusedView;
          bindAppletSection(appletRow, position);
          return appletRow;
        case SIGN_OUT_BUTTON:
          FrameLayout signOutBlock =
              reusedView == null ? buildSignOutButton(parent) : (FrameLayout) reusedView;
          bindSignOutButton(signOutBlock);
          return signOutBlock;
        default:
          throw new IllegalStateException("Unexpected row type: " + rowType);
      }
    }

    private AppletBanner buildBanner(ViewGroup parent) {
      // The banner is inflated only on the first call. Later calls ignore the parent and return
      // the cached view.
      if (this.banner == null) {
        if (displayedAsSidebar) {
          this.banner =
              (AppletBanner) Views.inflate(
                  com.squareup.pos.container.R.layout.applet_banner_sidebar, parent);
        } else {
          this.banner =
              (AppletBanner) Views.inflate(
                  com.squareup.pos.container.R.layout.applet_banner_list, parent);
        }
      }
      return banner;
    }

    private FrameLayout buildSignOutButton(ViewGroup parent) {
      if (displayedAsSidebar) {
        return (FrameLayout) Views.inflate(R.layout.sign_out_button_sidebar, parent);
      } else {
        return (FrameLayout) Views.inflate(R.layout.sign_out_button_list, parent);
      }
    }

    private SmartLineRow buildAppletSection(ViewGroup parent) {
      if (displayedAsSidebar) {
        return (SmartLineRow) Views.inflate(com.squareup.pos.container.R.layout.applet_sidebar_row,
            parent);
      } else {
        return (SmartLineRow) Views.inflate(R.layout.settings_applet_list_row, parent);
      }
    }

    /**
     * Takes the position of the row the header belongs to, so headers use the same banner, section
     * and sign out layout as the rows.
     */
    void bindGroupingHeader(TextView groupingTitle, int position) {
      @RowType int rowType = getItemViewType(position);
      switch (rowType) {
        case BANNER:
          // The banner has no grouping header.
          groupingTitle.setVisibility(GONE);
          break;
        case APPLET_SECTION:
          groupingTitle.setVisibility(VISIBLE);
          groupingTitle.setText(presenter.getHeaderForSectionAtPosition(position));
          break;
        case SIGN_OUT_BUTTON:
          groupingTitle.setVisibility(VISIBLE);
          groupingTitle.setText(presenter.getSignOutHeaderText());
          break;
        default:
          throw new IllegalStateException("Unexpected row type: " + rowType);
      }
    }

    void bindBanner(AppletBanner alertView) {
      // Subscribes to the presenter's banner button stream and disposes of the subscription when
      // the banner detaches. Each emission rebinds the banner, showing or hiding it.
      Rx2Views.disposeOnDetach(alertView,
          () -> presenter.getBannerButton().subscribe(button -> bindButtonToAppletBanner(alertView,
              button)));
    }

    void bindSignOutButton(FrameLayout signOutBlock) {
      TextView signOutButton = (TextView) Views.findById(signOutBlock, R.id.sign_out_button);
      // Each bind replaces the click listener on the reused button. The debounced listener ignores
      // rapid repeat taps.
      signOutButton.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(View v) {
          presenter.onSignOutClicked();
        }
      });
    }

    void bindAppletSection(final SmartLineRow smartLineRow, final int position) {
      if (displayedAsSidebar) {
        // Only the sidebar marks the selected section as activated. List rows keep whatever
        // activated state they already had.
        smartLineRow.setActivated(presenter.isSectionSelected(position));
      }
      // Colors are reset before the badge check because a recycled row may still have the blue
      // badge color from its previous position.
      smartLineRow.setDefaultColors();

      if (presenter.isSectionValueABadge(position)) {
        smartLineRow.setValueColor(com.squareup.marin.R.color.marin_text_selector_blue);
      }

      smartLineRow.setTitleText(presenter.getSectionName(position));

      // Set any non-blank value.
      String value = presenter.getSectionValue(position);
      // A blank value hides the value area entirely, and no short text is set.
      if (Strings.isBlank(value)) {
        smartLineRow.setValueVisible(false);
      } else {
        smartLineRow.setValueVisible(true);
        smartLineRow.setValueText(value);
        smartLineRow.setValueShortText(presenter.getSectionValueShortText(position));
        smartLineRow.setValueTruncateShortText(false);
      }

      // Rows are re-enabled on every bind, since a recycled row could have been disabled.
      smartLineRow.setEnabled(true);
    }

    private void bindButtonToAppletBanner(AppletBanner alertView, BannerButton button) {
      Resources resources = getResources();
      BannerVisibility visible;
      // The URL is resolved from resources only when the call to action is clicked, because
      // button.url runs inside the debounced runnable.
      if (button.isPresent()) {
        alertView.setCallToActionClickListener(
            Debouncers.debounceRunnable(() -> presenter.onBannerClicked(button.getKind(),
                button.url(resources))));
        visible = new BannerVisibility.ShowBanner(button.callToAction(resources),
            button.subtitle(resources));
      } else {
        // An absent button hides the banner, and any click listener set by an earlier emission is
        // left in place.
        visible = BannerVisibility.HideBanner.INSTANCE;
      }
      alertView.setVisibility(visible);
    }
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // The list is only available after inflation, so onAttachedToWindow, initializeList and
    // scrollToSection all depend on this having run.
    listView = (StickyListHeadersListView) Views.findById(this, R.id.section_list);

    // In list mode the selector is inset by half a gutter. The sidebar keeps the default selector
    // padding.
    if (!displayedAsSidebar) {
      int selectorPadding =
          getResources().getDimensionPixelSize(com.squareup.marin.R.dimen.marin_gutter_half);
      listView.setSelectorPadding(selectorPadding);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The clicked position includes the banner row, so the first section arrives as position 1.
    listView.setOnItemClickListener((parent, row, position, id) -> presenter.onSectionClicked(
        position));
    presenter.takeView(this);

    // A back handler is installed only when app refresh is enabled, and it forwards back presses
    // to the presenter.
    if (containerConfig.isAppRefreshEnabled()) {
      HandlesBack.Helper.setBackHandler(this, presenter::onBackPressed);
    }
  }

  @Override protected void onDetachedFromWindow() {
    // The listener is cleared and the view dropped before super, so the presenter stops reaching a
    // detached view.
    listView.setOnItemClickListener(null);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void updateList() {
    // The adapter is null until initializeList runs, so calling this first fails.
    adapter.notifyDataSetChanged();
  }

  void initializeList() {
    // Headers stick only in sidebar mode. In list mode they scroll away with their rows.
    listView.setAreHeadersSticky(displayedAsSidebar);
    adapter = new SectionsAdapter();
    listView.setAdapter(adapter);
  }

  void scrollToSection(int position) {
    // This is an adapter position, where 0 is the banner row.
    listView.setSelection(position);
  }

  ActionBarView getActionBar() {
    // The action bar is looked up by id on every call rather than cached.
    return (ActionBarView) Views.findById(this,
        com.squareup.containerconstants.R.id.stable_action_bar);
  }
}
