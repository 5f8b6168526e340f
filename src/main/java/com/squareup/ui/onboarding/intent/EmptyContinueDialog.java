/*
 * Shows a prompt when the user presses Continue on the where or how question without choosing
 * anything, and sends its Skip button to the matching skip handler on OnboardingIntentRunner. The
 * two instances differ only in the fromWhere flag and act as the flow keys. The factory reads the
 * current key from the context to learn which screen opened the dialog. The flag is written to a
 * parcel as one byte and read back the same way.
 */
package com.squareup.ui.onboarding.intent;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.common.strings.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.ui.onboarding.InLoggedInOnboardingScope;
import com.squareup.util.Booleans;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import flow.path.Path;

import io.reactivex.Single;

@DialogScreen(EmptyContinueDialog.Factory.class)
public class EmptyContinueDialog extends InLoggedInOnboardingScope {
  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The current path key is one of the two constants below, and its flag decides which skip
      // handler runs.
      EmptyContinueDialog dialog = Path.get(context);
      OnboardingIntentRunner runner = Components.component(context, Component.class)
          .onboardingIntentData();
      return Single.just(new ThemedAlertDialog.Builder(context)
          .setTitle(com.squareup.onboardingv1legacy.impl.R.string.select_an_option)
          .setMessage(com.squareup.onboardingv1legacy.impl.R.string.select_an_option_detail)
          .setNegativeButton(R.string.skip, (dialogInterface, i) -> onSkip(dialog.fromWhere, runner))
          .setPositiveButton(com.squareup.common.strings.R.string.ok)
          .create());
    }

    /**
     * True skips the where question, which records an empty set and moves to the how screen; false
     * skips the how question and finishes both questions.
     */
    private void onSkip(boolean fromWhere, OnboardingIntentRunner onboardingIntentRunner) {
      if (fromWhere) {
        onboardingIntentRunner.onWhereSkipped();
        return;
      }

      onboardingIntentRunner.onHowSkipped();
    }
  }

  public interface Component {
    OnboardingIntentRunner onboardingIntentData();
  }

  /**
   * OnboardingIntentRunner passes these shared instances to flow.set, so there are only two keys.
   */
  static final EmptyContinueDialog EMPTY_CONTINUE_FROM_WHERE = new EmptyContinueDialog(true);
  static final EmptyContinueDialog EMPTY_CONTINUE_FROM_HOW = new EmptyContinueDialog(false);

  private final boolean fromWhere;

  private EmptyContinueDialog(boolean fromWhere) {
    this.fromWhere = fromWhere;
  }

  /**
   * Reads the single byte that doWriteToParcel writes, so the two must stay in step.
   */
  public static final Parcelable.Creator<EmptyContinueDialog> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          source -> new EmptyContinueDialog(Booleans.toBoolean(source.readByte())));

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeByte(Booleans.toByte(fromWhere));
  }
}
