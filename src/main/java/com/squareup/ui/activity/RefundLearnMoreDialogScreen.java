/*
 * Dialog screen that shows a learn-more alert described by a LearnMoreMessages value. The Factory
 * takes the current screen from Path.get on the context and a BrowserLauncher from the Component
 * subcomponent. It resolves the title, body and button string resources and builds a cancelable
 * ThemedAlertDialog whose positive button opens the messages' url. The messages are written after
 * the superclass state, and CREATOR reads them back with LearnMoreMessages' class loader.
 */
package com.squareup.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.register.widgets.LearnMoreMessages;
import com.squareup.ui.WithComponent;
import com.squareup.util.BrowserLauncher;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import flow.path.Path;

import io.reactivex.Single;

@DialogScreen(RefundLearnMoreDialogScreen.Factory.class)
@WithComponent(RefundLearnMoreDialogScreen.Component.class)
public class RefundLearnMoreDialogScreen extends InActivityAppletScope {
  public static final Parcelable.Creator<RefundLearnMoreDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          source ->
              new RefundLearnMoreDialogScreen(
                  source.readParcelable(LearnMoreMessages.class.getClassLoader())));

  private final LearnMoreMessages messages;

  RefundLearnMoreDialogScreen(LearnMoreMessages messages) {
    this.messages = messages;
  }

  public LearnMoreMessages getMessages() {
    return messages;
  }

  @Override
  protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(messages, flags);
  }

  @Subcomponent
  public interface Component {
    BrowserLauncher browserLauncher();
  }

  public static class Factory implements DialogFactory {

    @Override
    public Single<Dialog> create(Context context) {
      Resources res = context.getResources();
      // The cast assumes that the context's current path is this screen type; any other type
      // throws ClassCastException.
      RefundLearnMoreDialogScreen screen =
          ((RefundLearnMoreDialogScreen) Path.get(context));
      BrowserLauncher browser =
          Components.component(context, Component.class)
              .browserLauncher();
      return Single.just(
          new ThemedAlertDialog.Builder(context)
              .setTitle(res.getString(screen.messages.titleResId))
              .setMessage(res.getString(screen.messages.bodyResId))
              .setPositiveButton(
                  res.getString(screen.messages.learnMoreResId),
                  (di, i) -> browser.launchBrowser(screen.messages.url))
              .setNegativeButton(res.getString(screen.messages.cancelResId))
              .setCancelable(true)
              .create());
    }
  }
}
