/*
 * Holds the edited Group in a BehaviorRelay that starts as a new empty group. It pushes the
 * group's name into GroupEditView and writes trimmed name edits back. onSave encodes the group as
 * bytes, and onLoad decodes them; if decoding fails, the current group is kept. setGroup and name
 * edits must both run on the thread the injected enforcer guards.
 */
package com.squareup.ui.crm.cards.group;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.crm.models.util.RolodexGroupHelper;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.io.IOException;

import javax.inject.Inject;

import mortar.ViewPresenter;

class GroupEditPresenter extends ViewPresenter<GroupEditView> {

  private static final String KEY_GROUP = "group";

  private final ThreadEnforcer threadEnforcer;
  private final BehaviorRelay<Group> group =
      BehaviorRelay.createDefault(RolodexGroupHelper.newGroupBuilder().build());

  @Inject
  GroupEditPresenter(@Main ThreadEnforcer threadEnforcer) {
    this.threadEnforcer = threadEnforcer;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    final GroupEditView view = getView();
    if (savedInstanceState != null) {
      byte[] groupBytes = savedInstanceState.getByteArray(KEY_GROUP);
      if (groupBytes != null) {
        try {
          // A decoded group replaces the default or any group set before onLoad.
          group.accept(Group.ADAPTER.decode(groupBytes));
        } catch (IOException e) {
          // Do nothing, keep the current group
        }
      }
    }
    updateView(view);
  }

  @Override protected void onSave(Bundle outState) {
    outState.putByteArray(KEY_GROUP, Group.ADAPTER.encode(group.getValue()));
  }

  Observable<Group> group() {
    return group;
  }

  void setGroup(GroupEditView view, Group group) {
    threadEnforcer.confine();
    this.group.accept(group);
    updateView(view);
  }

  private void updateView(GroupEditView view) {
    // Earlier subscriptions are disposed before subscribing again, so repeated setGroup calls
    // leave one listener.
    Rx2Views.disposeOnDetachNow(view);
    // The text is set before the new subscription exists, so the edit this causes is not written
    // back as a name change.
    view.setGroupName(group.getValue().display_name);
    Rx2Views.disposeOnDetach(view, () -> view.groupName().subscribe(groupName -> {
      threadEnforcer.confine();
      // The name is trimmed before it is stored, so "  VIP " becomes "VIP", while the field still
      // shows the spaces.
      group.accept(RolodexGroupHelper.withGroupName(group.getValue(), groupName.trim()));
    }));
  }
}
