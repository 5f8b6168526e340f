/*
 * Defines a card screen, with its presenter, for renaming, saving and deleting a customer group.
 * The presenter reads the group from the Controller and fills the view. It turns the save and
 * delete actions into relay events, and subscriptions set up in onEnterScope send those events to
 * the rolodex service. Each outcome goes back to the Controller on success or to the errors bar on
 * failure. A shared busy flag is raised while a request runs; it drives the progress bar and
 * disables the save and delete buttons. Audience groups also list their filters, and each trip to
 * a filter screen first hands the edited group to the Controller so the typed name is kept.
 */
package com.squareup.ui.crm.cards;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.crm.applet.R;
import com.squareup.crm.filters.FilterHelper;
import com.squareup.crm.models.util.RolodexGroupHelper;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.crm.services.RolodexServiceHelper;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ChevronVisibility;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.rolodex.AudienceType;
import com.squareup.protos.client.rolodex.DeleteGroupResponse;
import com.squareup.protos.client.rolodex.Filter;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.protos.client.rolodex.GroupType;
import com.squareup.protos.client.rolodex.UpsertGroupResponse;
import com.squareup.protos.client.rolodex.UpsertGroupV2Response;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Objects;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import dagger.Subcomponent;

import java.util.UUID;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

@WithComponent(UpdateGroup2Screen.Component.class)
@CardScreen
public class UpdateGroup2Screen extends RegisterTreeKey implements LayoutScreen {

  /**
   * Rebuilds the screen from a parcel by reading back the parent key that doWriteToParcel writes.
   */
  public static final Parcelable.Creator<UpdateGroup2Screen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        RegisterTreeKey parentKey = in.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new UpdateGroup2Screen(parentKey);
      });

  private final RegisterTreeKey parentKey;

  public UpdateGroup2Screen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_V2_DIRECTORY_GROUPS_UPDATE_GROUP;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // Writes the parent key so CREATOR can rebuild the screen with the same parent.
    dest.writeParcelable(parentKey, flags);
  }

  @Override public int screenLayout() {
    return R.layout.crm_update_group2_view;
  }

  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    void inject(UpdateGroup2View crmUpdateGroupView);
  }

  /**
   * Owns the group being edited and the navigation. The presenter reads the group through
   * getGroupToUpdate and writes the in-progress edit back through setGroup before leaving for a
   * filter screen.
   */
  public interface Controller {
    void setGroup(Group group);

    Group getGroupToUpdate();
    void showCreateFilterScreen();
    void showUpdateFilterScreen(int index);
    void commitUpdateGroup2Screen(Group group);
    void dismissUpdateGroup2Screen();
    void onUpdateGroupScreenLoaded();
  }

  static class Presenter extends ViewPresenter<UpdateGroup2View> {
    private static final String KEY_UNIQUE_KEY = "uniqueKey";

    private final Controller controller;
    private final ErrorsBarPresenter errorBar;
    private final Res res;
    private final FilterHelper filterHelper;
    private final RolodexServiceHelper rolodex;
    private final DirectoryPermissionChecker permissionChecker;

    /**
     * Save and delete taps are pushed here and picked up by the request pipelines set up in
     * onEnterScope. Those pipelines are tied to the Mortar scope, not to any single view
     * attachment.
     */
    private final PublishRelay<Group> onSave = PublishRelay.create();
    private final PublishRelay<Group> onDelete = PublishRelay.create();
    /**
     * True while a delete or save request is in flight and false by default, so a newly attached
     * view starts with no progress bar. As a BehaviorRelay it replays the latest value to a view
     * that attaches mid-request.
     */
    private final BehaviorRelay<Boolean> busy = BehaviorRelay.createDefault(false);

    /**
     * Change the uniqueKey each time a unique create is required, otherwise keep the value unchanged.
     */
    private UUID uniqueKey;

    @Inject Presenter(Controller controller, ErrorsBarPresenter errorBar, Res res,
        FilterHelper filterHelper, RolodexServiceHelper rolodex, DirectoryPermissionChecker permissionChecker) {
      this.controller = controller;
      this.errorBar = errorBar;
      this.res = res;
      this.filterHelper = filterHelper;
      this.rolodex = rolodex;
      this.permissionChecker = permissionChecker;
    }

    @Override protected void onEnterScope(MortarScope scope) {

      // switchMapSingle drops the result of an in-flight delete when another delete is requested.
      // busy is raised on subscribe and lowered when the request succeeds or fails. On success the
      // Controller is committed with a null group.
      MortarScopes.disposeOnExit(scope, onDelete
          .switchMapSingle(groupToDelete -> rolodex.deleteGroup(groupToDelete)
              .doOnSubscribe(disposable -> busy.accept(true))
              .doOnTerminate(() -> busy.accept(false))
          )
          .subscribe(deleteGroupResponse -> deleteGroupResponse.handle(
              response -> controller.commitUpdateGroup2Screen(null),
              error -> {
                // Even on failure an okay response may be present. Its non-blank localized status
                // description is shown; otherwise a generic delete-failed message is shown.
                DeleteGroupResponse response = deleteGroupResponse.getOkayResponse();
                if (response != null && !Strings.isBlank(response.status.localized_description)) {
                  errorBar.addError("", response.status.localized_description);
                } else {
                  errorBar.addError("", res.getString(R.string.crm_failed_to_delete_group));
                }
              }
          ))
      );

      // Only manual groups go through this pipeline, sent with uniqueKey so a repeated save of the
      // same edit carries the same key. On success the group returned by the server is committed.
      MortarScopes.disposeOnExit(scope, onSave
          .filter(group -> group.group_type == GroupType.MANUAL_GROUP)
          .switchMapSingle(group -> rolodex.upsertManualGroup(group, uniqueKey)
              .doOnSubscribe(disposable -> busy.accept(true))
              .doOnTerminate(() -> busy.accept(false))
          )
          .subscribe(upsertGroupResponse -> upsertGroupResponse.handle(
              response -> controller.commitUpdateGroup2Screen(response.group),
              error -> {
                UpsertGroupResponse response = upsertGroupResponse.getOkayResponse();
                if (response != null && !Strings.isBlank(response.status.localized_description)) {
                  errorBar.addError("", response.status.localized_description);
                } else {
                  errorBar.addError("", res.getString(R.string.crm_failed_to_save_group));
                }
              }
          ))
      );

      // Groups with the GROUP_V2_SMART audience are converted to the V2 model for the request, and
      // the response is converted back before committing. A group that matches neither filter is
      // not sent by either pipeline.
      MortarScopes.disposeOnExit(scope, onSave
          .filter(group -> group.audience_type == AudienceType.GROUP_V2_SMART)
          .switchMapSingle(group -> rolodex.upsertSmartGroup(RolodexGroupHelper.toGroupV2(group))
              .doOnSubscribe(disposable -> busy.accept(true))
              .doOnTerminate(() -> busy.accept(false))
          )
          .subscribe(upsertGroupResponse -> upsertGroupResponse.handle(
              response -> controller.commitUpdateGroup2Screen(RolodexGroupHelper.toGroup(response.group)),
              error -> {
                UpsertGroupV2Response response = upsertGroupResponse.getOkayResponse();
                if (response != null && !Strings.isBlank(response.status.localized_description)) {
                  errorBar.addError("", response.status.localized_description);
                } else {
                  errorBar.addError("", res.getString(R.string.crm_failed_to_save_group));
                }
              }
          ))
      );
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      UpdateGroup2View view = getView();
      MarinActionBar actionBar = view.actionBar();
      // This snapshot is taken once per load and used by the filter checks and the delete handler
      // below. buildGroup re-reads the Controller on every call.
      Group groupToUpdate = controller.getGroupToUpdate();

      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, res.getString(R.string.crm_edit_group_label));
      actionBar.showUpButton(controller::dismissUpdateGroup2Screen);
      // Back and the X button both dismiss without saving.
      HandlesBack.Helper.setBackHandler(view, controller::dismissUpdateGroup2Screen);

      actionBar.setPrimaryButtonText(res.getString(com.squareup.common.strings.R.string.save));
      // Save sends the Controller's group with the view's trimmed name; the group's type picks
      // which upsert pipeline handles it.
      actionBar.showPrimaryButton(() -> onSave.accept(buildGroup(view)));

      // A fresh load sets the name from the group and starts a new unique key. After restoration
      // the name is not overwritten and the key saved by onSave is reused, so the same key is sent
      // again.
      if (savedInstanceState == null) {
        view.setGroupName(groupToUpdate.display_name);
        uniqueKey = UUID.randomUUID();
      } else {
        uniqueKey = UUID.fromString(savedInstanceState.getString(KEY_UNIQUE_KEY));
      }

      // distinctUntilChanged skips repeated values, so the progress bar fades in only on a change
      // from false to true.
      Rx2Views.disposeOnDetach(view, () -> busy
          .distinctUntilChanged()
          .subscribe(hideView -> {
            view.showProgressBar(hideView);
            actionBar.setPrimaryButtonEnabled(!hideView);
            view.setDeleteGroupEnabled(!hideView);
          })
      );

      // Save is enabled only for a non-blank trimmed name, and because groupName() starts with the
      // current text the state is right at once. Both this subscription and the busy one set the
      // save button, so the latest emission of either decides.
      Rx2Views.disposeOnDetach(view, () -> view.groupName()
          .map(groupName -> !Strings.isBlank(groupName))
          .subscribe(actionBar::setPrimaryButtonEnabled));

      // Only audience groups show the add-filter button and the filter rows.
      if (Objects.equal(groupToUpdate.group_type, GroupType.AUDIENCE_GROUP)) {
        view.showAddFilter();

        // Each row is bound with its position as it is added. For filters [A, B, C] the indices
        // are 0, 1 and 2, so tapping B opens the update screen for index 1.
        int numFilters = 0;
        if (groupToUpdate.filters != null) {
          for (Filter filter : groupToUpdate.filters) {
            bind(view.addFilterRow(), view, filter, numFilters);
            numFilters++;
          }
          if (numFilters > 0) {
            view.showFilters();
          }
        }

        // With ten or more filters the add button is disabled and no click handler is attached.
        // With null filters numFilters stays 0 and adding stays possible.
        if (numFilters >= 10) {
          view.disableAddFilter();
        } else {
          Rx2Views.disposeOnDetach(view, () -> view.onAddFilterClicked()
              .subscribe(o -> {
                controller.setGroup(buildGroup(view));
                controller.showCreateFilterScreen();
              }));
        }
      }

      // If delete group permission exists
      Rx2Views.disposeOnDetach(view, () -> view.onDeleteGroupClicked()
          .subscribe(o -> permissionChecker.runWhenExperimentalPermissionGranted(
              Permission.CUSTOMER_GROUP_DELETE, () -> onDelete.accept(groupToUpdate))));
      // The Controller is told the screen has loaded only after all the bindings above are in
      // place.
      controller.onUpdateGroupScreenLoaded();
    }

    @Override protected void onSave(Bundle outState) {
      // Stores the unique key for the restore branch of onLoad, which reads this entry back.
      outState.putString(KEY_UNIQUE_KEY, uniqueKey.toString());
    }

    /**
     * Sets the filter's name as the row title and updates the value text whenever filterHelper
     * emits a new display string, making it visible at that point. Both subscriptions end when the
     * row detaches.
     */
    private void bind(SmartLineRow row, UpdateGroup2View view, Filter filter, int index) {
      row.setTitleText(filter.display_name);
      row.setChevronVisibility(ChevronVisibility.VISIBLE);
      Rx2Views.disposeOnDetach(row, () -> filterHelper.displayValueOf(filter).distinctUntilChanged()
          .subscribe(s -> {
            row.setValueText(s);
            row.setValueVisible(true);
          }));
      Rx2Views.disposeOnDetach(row, () -> Rx2Views.debouncedOnClicked(row)
          .map(o -> index)
          .subscribe(pos -> {
            // The current edit goes to the Controller before navigating so the typed name is kept.
            controller.setGroup(buildGroup(view));
            controller.showUpdateFilterScreen(pos);
          }));
    }

    /**
     * Copies the Controller's current group and replaces only display_name with the view's trimmed
     * text; all other fields, filters included, come from the Controller's copy.
     */
    private Group buildGroup(UpdateGroup2View currentView) {
      Group groupToUpdate = controller.getGroupToUpdate();
      return groupToUpdate.newBuilder()
          .display_name(currentView.getGroupName())
          .build();
    }
  }
}
