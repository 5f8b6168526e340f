/*
 * Singleton dialog screen that tells the user a reader is being denied, with three buttons. Its
 * DialogFactory pulls Analytics and BrowserLauncher from the Component found through the context,
 * builds a themed alert, and wraps it in a Single. Every button press and every cancel logs a
 * Gen2DenialEvent tagged with a Result. The request-a-reader and learn-more choices also open a
 * browser page from a string resource.
 */
package com.squareup.gen2;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import com.squareup.analytics.Analytics;
import com.squareup.cardreader.ui.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.util.BrowserLauncher;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

@DialogScreen(Gen2DenialDialog.Factory.class) @WithComponent(Gen2DenialDialog.Component.class)
public final class Gen2DenialDialog extends InMainActivityScope {
  public static final Gen2DenialDialog INSTANCE = new Gen2DenialDialog();
  public static final Parcelable.Creator<Gen2DenialDialog> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * The private constructor leaves INSTANCE as the only object of this screen key.
   */
  private Gen2DenialDialog() {
  }

  @Subcomponent
  public interface Component {
    Analytics analytics();
    BrowserLauncher browserLauncher();
  }

  public interface ParentComponent {
    Component gen2DenialDialog();
  }

  public static final class Factory implements DialogFactory {

    @Override public Single<Dialog> create(Context context) {
      // The context must be able to supply this Component; ParentComponent is the interface
      // through which a parent exposes it.
      Component component = Components.component(context, Component.class);
      final Analytics analytics = component.analytics();
      final BrowserLauncher launcher = component.browserLauncher();
 
      // Single.just receives a dialog that is already built, so the dialog is created when
      // create() runs, not when the Single is subscribed.
      return Single.just(new ThemedAlertDialog.Builder(context)
          .setTitle(R.string.gen2_denial_title)
          .setMessage(R.string.gen2_denial_body)
          .setPositiveButton(
              R.string.gen2_denial_confirm,
              (dialog, which) -> {
                // The event is logged before the browser launch, so the choice is recorded even if
                // opening the page fails.
                analytics.logEvent(new Gen2DenialEvent(Result.REQUEST_A_READER));
                launcher.launchBrowser(R.string.gen2_eol_request_reader_url);
              })
          .setNegativeButton(
              R.string.gen2_denial_cancel,
              (dialog, which) -> analytics.logEvent(new Gen2DenialEvent(Result.OK)))
          .setNeutralButton(
              R.string.gen2_denial_learn_more,
              (dialog, which) -> {
                analytics.logEvent(new Gen2DenialEvent(Result.LEARN_MORE));
                launcher.launchBrowser(R.string.gen2_eol_learn_more_url);
              })
          .setCancelable(true)
          .setOnCancelListener(dialog -> analytics.logEvent(new Gen2DenialEvent(Result.OK)))
          .create());
    }
  }

  /**
   * One value per user outcome. A cancel with no button press also maps to OK.
   */
  enum Result {
    LEARN_MORE,
    OK,
    REQUEST_A_READER,
  }
}
