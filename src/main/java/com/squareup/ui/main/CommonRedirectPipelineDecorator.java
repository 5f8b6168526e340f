package com.squareup.ui.main;

import com.squareup.SquareDeviceTour;
import com.squareup.applet.Applet;
import com.squareup.applet.AppletEntryPoint;
import com.squareup.applet.AppletSection;
import com.squareup.applet.Applets;
import com.squareup.container.Command;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Masters;
import com.squareup.container.RedirectStep;
import com.squareup.container.layer.HidesMasterKt;
import com.squareup.container.spot.ModalBodyScreen;
import com.squareup.logging.RemoteLogger;
import com.squareup.permissions.PasscodeEmployeeManagement;
import com.squareup.ui.permissions.PermissionDeniedScreen;
import com.squareup.ui.timecards.api.TimecardsLauncher;
import com.squareup.util.Device;

import flow.Direction;
import flow.History;
import flow.Traversal;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommonRedirectPipelineDecorator implements PosContainer.RedirectPipelineDecorator {
  private final SquareDeviceTour squareDeviceTour;
  private final List<Applet> applets;
  private final Device device;
  private final OpenTicketsHomeScreenRedirectStep openTicketsHomeScreenRedirectStep;
  private final Home home;
  private final MainActivityLoaded mainActivityLoaded;
  private final PasscodeEmployeeManagement employeeManagement;
  private final RemoteLogger remoteLogger;
  private final TimecardsLauncher timecardsLauncher;

  @Inject public CommonRedirectPipelineDecorator(
      SquareDeviceTour squareDeviceTour,
      Applets applets,
      Device device,
      OpenTicketsHomeScreenRedirectStep openTicketsHomeScreenRedirectStep,
      Home home,
      MainActivityLoaded mainActivityLoaded,
      PasscodeEmployeeManagement employeeManagement,
      RemoteLogger remoteLogger,
      TimecardsLauncher timecardsLauncher) {
    this.squareDeviceTour = squareDeviceTour;
    this.applets = applets.getApplets();
    this.device = device;
    this.openTicketsHomeScreenRedirectStep = openTicketsHomeScreenRedirectStep;
    this.home = home;
    this.mainActivityLoaded = mainActivityLoaded;
    this.employeeManagement = employeeManagement;
    this.remoteLogger = remoteLogger;
    this.timecardsLauncher = timecardsLauncher;
  }

  /**
   * Adds several {@link RedirectStep}s to the front of the pipeline and further steps to the
   * rear. See the source of this method for details.
   */
  @Override public void updatePipeline(List<RedirectStep> pipeline) {
    List<RedirectStep> prepend = new ArrayList<>();
    List<RedirectStep> postpend = new ArrayList<>();

    prepend.add(squareDeviceTour::redirectForTour);
    prepend.add(this::redirectForAppletEntry);

    postpend.add(this::updateMainActivityLoaded);
    postpend.add(openTicketsHomeScreenRedirectStep::redirectForOpenTicketsHomeScreen);
    postpend.add(this::redirectForExitFullScreen);

    // Inserting at index 0 places the prepended steps ahead of every existing step and keeps their
    // order: tour first, then applet entry. The postpended steps run after all existing steps, in
    // the order they were added.
    pipeline.addAll(0, prepend);
    pipeline.addAll(postpend);
  }

  /**
   * Always returns null, for use in the pipeline. We use this to snoop on the state of the container.
   */
  private RedirectStep.Result updateMainActivityLoaded(Traversal traversal) {
    // Returning null leaves the traversal unchanged; this step only observes it.
    mainActivityLoaded.update(traversal);
    return null;
  }

  /**
   * On non-phone devices, when the traversal enters an applet: redirects to the entry point's
   * redirect for the destination if there is one, otherwise stores the destination's section as
   * the applet's selected section.
   */
  private RedirectStep.Result redirectForAppletEntry(Traversal traversal) {
    // On phones applet-entry handling is skipped entirely, including the section selection below.
    if (device.getCurrentScreenSize().isPhone()) return null;

    ContainerTreeKey from = (ContainerTreeKey) traversal.origin.top();
    ContainerTreeKey to = (ContainerTreeKey) traversal.destination.top();

    AppletEntryPoint appletEntryPoint = getEnteringAppletEntryPoint(from, to);
    if (appletEntryPoint == null) return null;

    // In this case no redirect happens, but control still falls through to section selection.
    if (from instanceof PermissionDeniedScreen && traversal.direction == Direction.BACKWARD) {
      // Don't redirect if we backed out of PermissionDeniedScreen into the applet.
    } else {
      ContainerTreeKey redirect = appletEntryPoint.getRedirect(to);
      if (redirect != null) {
        // Replaces only the top of the destination history with the redirect. The rest of the back
        // stack and the traversal direction are kept.
        History.Builder builder = traversal.destination.buildUpon();
        builder.pop();
        builder.push(redirect);
        return new RedirectStep.Result("Redirect for applet entry",
            Command.setHistory(builder.build(), traversal.direction));
      }
    }

    // A section class that is not an AppletSection throws, so a misconfigured key fails on the
    // traversal itself instead of being ignored.
    Class<?> maybeSelectedSectionClass = Masters.getSection(to);
    if (maybeSelectedSectionClass != null) {
      if (!AppletSection.class.isAssignableFrom(maybeSelectedSectionClass)) {
        throw new IllegalArgumentException(
            String.format("%s subclass required, found %s",
                AppletSection.class.getSimpleName(),
                maybeSelectedSectionClass.getName()));
      }

      // Just set the selected section.
      appletEntryPoint.setSelectedSection(
          maybeSelectedSectionClass.asSubclass(AppletSection.class));
    }

    return null;
  }

  private AppletEntryPoint getEnteringAppletEntryPoint(ContainerTreeKey from, ContainerTreeKey to) {
    // The first applet whose entry point matches wins, so the order of the applet list decides
    // between overlapping applets.
    for (Applet applet : applets) {
      AppletEntryPoint entryPoint = applet.getEntryPoint(from, to);
      if (entryPoint != null) return entryPoint;
    }
    return null;
  }

  /**
   * Sends a forward traversal home into the destination backward when it leaves a full screen
   * modal body screen that does not hide the master.
   */
  private RedirectStep.Result redirectForExitFullScreen(Traversal traversal) {
    // Applies only when the destination top is part of home.
    if (!HomeKt.contains(home, traversal.destination.top(), traversal.destination)) {
      return null;
    }

    boolean leavingScreenWithFullScreenModal = ((ContainerTreeKey) traversal.origin.top()) //
        .isInScopeOf(ModalBodyScreen.class)
        && !HidesMasterKt.hidesMaster(traversal.origin);
    // Backward traversals are never redirected. This also keeps the BACKWARD history this step
    // issues from being redirected again.
    boolean paused = traversal.direction == Direction.BACKWARD;

    if (leavingScreenWithFullScreenModal && !paused) {
      return new RedirectStep.Result("Redirect for exit full screen",
          Command.setHistory(traversal.destination, Direction.BACKWARD));
    }

    return null;
  }
}
