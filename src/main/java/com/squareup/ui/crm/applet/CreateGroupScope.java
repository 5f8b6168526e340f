/*
 * Defines a singleton key under the customers applet whose component builds only the create-group
 * screen. Its module supplies that screen's runner as CreateGroupFlow.
 */
package com.squareup.ui.crm.applet;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.CreateGroupScreen;
import com.squareup.ui.crm.flow.CreateGroupFlow;

import dagger.Binds;
import dagger.Subcomponent;

@WithComponent(CreateGroupScope.Component.class)
public class CreateGroupScope extends InCustomersAppletScope {

  /**
   * The private constructor and the singleton CREATOR keep a single instance, including after a
   * parcel round trip.
   */
  public static final CreateGroupScope INSTANCE = new CreateGroupScope();

  public static final Parcelable.Creator<CreateGroupScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private CreateGroupScope() {
  }

  @Subcomponent(modules = Module.class)
  public interface Component {
    CreateGroupScreen.Component createGroupScreen();
  }

  @dagger.Module
  public static abstract class Module {
    @Binds abstract CreateGroupScreen.Runner provideCreateGroupScreenController(
        CreateGroupFlow createGroupFlow);
  }
}
