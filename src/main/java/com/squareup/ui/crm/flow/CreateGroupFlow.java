/*
 * Opens CreateGroupScreen once the group-creation permission check runs its callback, then
 * publishes the outcome on onResult and goes back from that screen. The nested Component lets a
 * Dagger subcomponent supply the flow.
 */
package com.squareup.ui.crm.flow;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.container.Flows;
import com.squareup.crm.permissions.DirectoryPermissionChecker;
import com.squareup.permissions.Permission;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.ui.crm.cards.CreateGroupScreen;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Optional;

import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CreateGroupFlow implements CreateGroupScreen.Runner {

  @Subcomponent
  public interface Component {
    CreateGroupFlow createGroupFlow();
  }

  private final Flow flow;
  private final DirectoryPermissionChecker permissionChecker;
  private final PublishRelay<Optional<Group>> onResult = PublishRelay.create();

  @Inject CreateGroupFlow(Flow flow, DirectoryPermissionChecker permissionChecker) {
    this.flow = flow;
    this.permissionChecker = permissionChecker;
  }

  /**
   * Nothing is shown unless the permission checker runs the callback.
   */
  public void showFirstScreen(RegisterTreeKey parentKey) {
    permissionChecker.runWhenExperimentalPermissionGranted(Permission.CUSTOMER_GROUP_CREATE,
        () -> moveToFirstScreen(parentKey));
  }

  private void moveToFirstScreen(RegisterTreeKey parentKey) {
    flow.set(new CreateGroupScreen(parentKey));
  }

  /**
   * PublishRelay, so only current subscribers receive the result.
   */
  Observable<Optional<Group>> onResult() {
    return onResult;
  }

  /**
   * ofNullable turns a null createdGroup into an empty Optional.
   */
  @Override public void closeCreateGroupScreen(Group createdGroup) {
    // The result is emitted before going back from CreateGroupScreen.
    onResult.accept(Optional.ofNullable(createdGroup));

    Flows.goBackFrom(flow, CreateGroupScreen.class);
  }
}
