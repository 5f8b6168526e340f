/*
 * Builds HelpAppletSectionsListPresenter objects by pulling each of six dependencies from its own
 * Provider and passing them to the presenter's constructor. The constructor and create only store
 * the providers. Each get call resolves all six and hands them to newInstance. newInstance is also
 * usable on its own with values already in hand. Nothing is cached here, so each get constructs a
 * fresh presenter.
 */
package com.squareup.ui.help;

import com.squareup.help.messages.tutorials.MessagingTutorial;
import com.squareup.support.applet.HelpApplet;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Device;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class HelpAppletSectionsListPresenter_Factory implements Factory<HelpAppletSectionsListPresenter> {
  private final Provider<HelpApplet> helpAppletProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<MessagingController> messagingControllerProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<MessagingTutorial.Creator> messagingTutorialCreatorProvider;

  public HelpAppletSectionsListPresenter_Factory(
      Provider<HelpApplet> helpAppletProvider, Provider<Flow> flowProvider,
      Provider<Device> deviceProvider, Provider<MessagingController> messagingControllerProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<MessagingTutorial.Creator> messagingTutorialCreatorProvider) {
    this.helpAppletProvider = helpAppletProvider;
    this.flowProvider = flowProvider;
    this.deviceProvider = deviceProvider;
    this.messagingControllerProvider = messagingControllerProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.messagingTutorialCreatorProvider = messagingTutorialCreatorProvider;
  }

  @Override
  public HelpAppletSectionsListPresenter get() {
    // Every provider is asked again on each call, so a scoped binding returns its shared object
    // and an unscoped one builds a new one. Arguments follow the presenter constructor's order.
    return newInstance(helpAppletProvider.get(), flowProvider.get(), deviceProvider.get(),
        messagingControllerProvider.get(), tutorialCoreProvider.get(),
        messagingTutorialCreatorProvider.get());
  }

  /**
   * Static counterpart of the constructor; it does not resolve any provider, so building the
   * factory never triggers construction of the dependencies.
   */
  public static HelpAppletSectionsListPresenter_Factory create(
      Provider<HelpApplet> helpAppletProvider, Provider<Flow> flowProvider,
      Provider<Device> deviceProvider, Provider<MessagingController> messagingControllerProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<MessagingTutorial.Creator> messagingTutorialCreatorProvider) {
    return new HelpAppletSectionsListPresenter_Factory(helpAppletProvider, flowProvider,
        deviceProvider, messagingControllerProvider, tutorialCoreProvider,
        messagingTutorialCreatorProvider);
  }

  /**
   * Skips the providers entirely, which lets callers build a presenter from values they already
   * hold.
   */
  public static HelpAppletSectionsListPresenter newInstance(HelpApplet helpApplet, Flow flow,
      Device device, MessagingController messagingController, TutorialCore tutorialCore,
      MessagingTutorial.Creator messagingTutorialCreator) {
    return new HelpAppletSectionsListPresenter(helpApplet, flow, device, messagingController,
        tutorialCore, messagingTutorialCreator);
  }
}
