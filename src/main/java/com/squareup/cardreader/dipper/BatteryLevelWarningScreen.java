/*
 * A dialog screen that warns of a low battery and shows the percentage it was built with. The
 * percent is written to the parcel in doWriteToParcel, and CREATOR reads it back to rebuild the
 * screen. Factory finds the current Flow and this screen from the context and formats the message.
 * It returns a non-cancelable alert whose single button goes back in Flow.
 */
package com.squareup.cardreader.dipper;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.cardreader.ui.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.phrase.Phrase;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import flow.Flow;
import flow.path.Path;

import io.reactivex.Single;

@DialogScreen(BatteryLevelWarningScreen.Factory.class)
public final class BatteryLevelWarningScreen extends InMainActivityScope {

  private int percent;

  public BatteryLevelWarningScreen(int percent) {
    this.percent = percent;
  }

  @Override public void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // CREATOR reads exactly one int to rebuild the screen, so this write and that read must stay
    // matched.
    dest.writeInt(percent);
  }

  public static final Parcelable.Creator<BatteryLevelWarningScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          source -> new BatteryLevelWarningScreen(source.readInt()));

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(final Context context) {

      final Flow flow = Flow.get(context);
      // Path.get returns the screen for this context; screen.percent can be read here because
      // Factory is nested in the same class.
      final BatteryLevelWarningScreen screen = Path.get(context);
      // The stored value fills the phrase's percent key; for example, 15 puts 15 into the message.
      String message = Phrase.from(context.getResources(), R.string.reader_status_battery_percent_r12)
          .put("percent", screen.percent)
          .format()
          .toString();

      // setCancelable(false) stops back presses from dismissing the dialog, so the positive
      // button's flow.goBack is how it closes.
      Dialog dialog = new ThemedAlertDialog.Builder(context).setPositiveButton(
          R.string.reader_status_battery_percent_confirmation,
          (dialog1, which) -> flow.goBack())
          .setCancelable(false)
          .setTitle(R.string.reader_status_battery_low_headline)
          .setMessage(message)
          .create();

      return Single.just(dialog);
    }
  }
}
