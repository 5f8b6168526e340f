/*
 * Defines a card screen where the user picks one manual customer group to add a contact set to.
 * Its parent key is written to and read from a parcel so the screen survives restoration. The
 * Presenter sets up the action bar and a count message, then rebuilds the group list each time the
 * group loader emits. It keeps a single checked row through a shared reference and reports each
 * pick to the Controller. Done stays disabled until a group is checked, either preselected from
 * the Controller's current group or clicked. Create-group clicks go to the Controller.
 */
package com.squareup.ui.crm.cards;

import com.squareup.ui.ErrorsBarPresenter;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.RolodexGroupLoader;
import com.squareup.crm.applet.R;
import com.squareup.crm.models.util.RolodexGroupHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.GroupType;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.rows.CheckableRow;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Objects;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import mortar.ViewPresenter;

@CardScreen
@WithComponent(AddCustomersToGroupScreen.Component.class)
public class AddCustomersToGroupScreen extends RegisterTreeKey implements LayoutScreen {
  private final RegisterTreeKey parentKey;

  public AddCustomersToGroupScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  public static final Parcelable.Creator<AddCustomersToGroupScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(parcel -> {
    RegisterTreeKey parentKey = parcel.readParcelable(RegisterTreeKey.class.getClassLoader());
    return new AddCustomersToGroupScreen(parentKey);
  });

  @Override public Object getParentKey() {
    return parentKey;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_ADD_CUSTOMERS_TO_GROUP;
  }

  @Override
  public int screenLayout() {
    return R.layout.crm_add_customers_to_group_view;
  }

  /**
   * Extends ErrorsBarView.Component, so the same subcomponent can inject the errors bar view as
   * well as this screen's view.
   */
  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    void inject(AddCustomersToGroupView view);
  }

  /**
   * Supplied by the flow that owns this screen; it holds the chosen group and the contacts being
   * added, and handles navigation.
   */
  public interface Controller {
    void setGroupToAddTo(Group group);
    void cancelAddCustomersToGroupScreen();
    void showAddingCustomersToGroupScreen();
    void showCreateGroupScreen();
    Group getGroupToAddTo();
    ContactSet getContactSet();
  }

  static class Presenter extends ViewPresenter<AddCustomersToGroupView> {
    private final Controller controller;
    private final Res res;
    private final RolodexGroupLoader groupLoader;

    @Inject Presenter(Controller controller, Res res, RolodexGroupLoader groupLoader) {
      this.controller = controller;
      this.res = res;
      this.groupLoader = groupLoader;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      AddCustomersToGroupView view = getView();
      MarinActionBar actionBar = view.actionBar();
      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.crm_select_group_title));
      actionBar.showUpButton(controller::cancelAddCustomersToGroupScreen);
      actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.done));
      actionBar.setPrimaryButtonEnabled(false);
      actionBar.showPrimaryButton(controller::showAddingCustomersToGroupScreen);
      // The message reflects how many contacts the controller's contact set holds.
      view.showMessage(formatMessage(controller.getContactSet().contact_count));

      // Holds the currently checked row across click callbacks; the AtomicReference serves as a
      // mutable holder the lambdas can capture.
      AtomicReference<CheckableRow> selectedGroupRow = new AtomicReference<>();
      // Captured once on load; a row whose group token matches this value starts checked.
      final String alreadySelectedGroupToken =
          controller.getGroupToAddTo() != null ? controller.getGroupToAddTo().group_token : null;

      Rx2Views.disposeOnDetach(view, () ->
          groupLoader.success().subscribe(groups -> {
            // Each emission removes the existing rows before adding the filtered ones.
            view.clearGroupRows();
            // Only manual groups are listed, in the order filterByTypeAndSort returns.
            for (Group group: RolodexGroupHelper.filterByTypeAndSort(groups, GroupType.MANUAL_GROUP)) {
              CheckableRow groupRow = view.addGroupRow();
              groupRow.showTitle(group.display_name);
              // A preselected group enables Done at once, since a valid choice already exists.
              if (Objects.equal(group.group_token, alreadySelectedGroupToken)) {
                actionBar.setPrimaryButtonEnabled(true);
                groupRow.setChecked(true);
                selectedGroupRow.set(groupRow);
              }
              // Each row's click subscription is tied to that row's own detach, so removed rows
              // stop receiving clicks.
              Rx2Views.disposeOnDetach(groupRow, () -> groupRow.onClicked().subscribe(unit -> {
                // Clicking an already checked row does nothing, so a selection cannot be cleared
                // by clicking it.
                if (!groupRow.isChecked()) {
                  // With a previous selection, that row is unchecked and Done is already enabled.
                  // With none, this is the first pick, so Done is enabled now.
                  if (selectedGroupRow.get() != null) {
                    selectedGroupRow.get().setChecked(false);
                  } else {
                    actionBar.setPrimaryButtonEnabled(true);
                  }
                  groupRow.setChecked(true);
                  selectedGroupRow.set(groupRow);
                  // The controller learns the group as soon as it is clicked; Done only moves on
                  // to the next screen.
                  controller.setGroupToAddTo(group);
                }
              }));
            }
          }));

      Rx2Views.disposeOnDetach(view, () ->
          view.onCreateGroupClicked().subscribe(unit -> controller.showCreateGroupScreen()));
    }

    /**
     * A count of 1 uses the singular string. Any other count, such as 0 or 3, fills the "number"
     * key of the plural pattern through Res.phrase.
     */
    private String formatMessage(int customerCount) {
      if (customerCount == 1) {
        return res.getString(R.string.crm_customers_will_be_added_to_group_one);
      } else {
        return res.phrase(R.string.crm_customers_will_be_added_to_group_many_pattern)
            .put("number", customerCount)
            .format()
            .toString();
      }
    }
  }

  /**
   * Must write what CREATOR reads: the parent key after the superclass data.
   */
  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    outParcel.writeParcelable(parentKey, flags);
  }
}
