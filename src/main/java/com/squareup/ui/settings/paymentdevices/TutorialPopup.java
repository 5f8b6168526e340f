/*
 * Shows a TutorialPopup.Prompt as a full-width dialog and reports which button was pressed to a
 * TutorialPopupPresenter. createDialog casts the presenter it receives, so this popup works only
 * with TutorialPopupPresenter subclasses. TutorialDialog inflates the prompt's layout and finds
 * the content, primary and secondary views in it, plus the title view when a title exists. It
 * fills in only the text the prompt supplies and attaches debounced listeners that forward PRIMARY
 * or SECONDARY to presenter.onButtonTap. A cancel, possible only when the dialog is cancelable,
 * calls presenter.dismiss instead of reporting a tap.
 */
package com.squareup.ui.settings.paymentdevices;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.dialog.GlassDialog;
import com.squareup.flowlegacy.DialogPopup;
import com.squareup.mortar.PopupPresenter;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;

/**
 * Presents a card reader tutorial dialog to guide the user through next steps.
 */
@Deprecated
public class TutorialPopup extends DialogPopup<TutorialPopup.Prompt, TutorialPopup.ButtonTap> {

  /**
   * The layout from getLayoutResId must contain the tutorial_dialog_content,
   * tutorial_dialog_primary and tutorial_dialog_secondary views, and tutorial_dialog_title
   * whenever getTitle returns non-null.
   */
  @Deprecated
  public interface Prompt extends Parcelable {
    int getLayoutResId();

    /** optional */
    CharSequence getTitle(Context context);

    /** optional */
    CharSequence getContent(Context context);

    /**
     * The value is passed to Button.setText(int), so it must be a string resource id.
     */
    int getPrimaryButton();

    /** optional, can return -1 */
    int getSecondaryButton();
  }

  @Deprecated
  public enum ButtonTap {
    PRIMARY, SECONDARY
  }

  /**
   * This is the only way to create the popup, so every dialog it builds ignores back presses and
   * outside touches.
   */
  public static TutorialPopup createNonCancelable(Context context) {
    return new TutorialPopup(context, false);
  }

  private final boolean isCancelable;

  private TutorialPopup(Context context, boolean isCancelable) {
    super(context);
    this.isCancelable = isCancelable;
  }

  @Override protected Dialog createDialog(final Prompt prompt, boolean withFlourish,
      PopupPresenter<Prompt, ButtonTap> popupPresenter) {
    TutorialPopupPresenter presenter = (TutorialPopupPresenter) popupPresenter;
    // If the presenter is not a TutorialPopupPresenter, the cast above throws ClassCastException
    // before any dialog exists.
    return new TutorialDialog(getContext(), prompt, presenter, isCancelable);
  }

  @Deprecated
  static class TutorialDialog extends GlassDialog {

    private TutorialDialog(Context context, Prompt prompt,
        final TutorialPopupPresenter presenter, boolean isCancelable) {
      super(context, com.squareup.noho.R.style.Theme_Noho_Dialog_NoBackground);

      setContentView(prompt.getLayoutResId());

      // The same flag controls back-button cancel and outside-touch cancel. When it is false, the
      // cancel listener below never fires from user gestures.
      setCancelable(isCancelable);
      setCanceledOnTouchOutside(isCancelable);
      setOnCancelListener(dialog -> presenter.dismiss());

      // Only the width is forced to MATCH_PARENT, after the content view is set, so the height
      // follows the layout.
      getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;

      View rootView = getWindow().getDecorView();

      MessageView content =
          Views.findById(rootView, com.squareup.cardreader.ui.R.id.tutorial_dialog_content);
      Button primaryButton =
          Views.findById(rootView, com.squareup.cardreader.ui.R.id.tutorial_dialog_primary);
      Button secondaryButton =
          Views.findById(rootView, com.squareup.cardreader.ui.R.id.tutorial_dialog_secondary);

      CharSequence title = prompt.getTitle(getContext());
      // A null title leaves the title view untouched, so it shows whatever text the layout
      // defines.
      if (title != null) {
        MessageView titleView =
            Views.findById(rootView, com.squareup.cardreader.ui.R.id.tutorial_dialog_title);
        titleView.setText(title);
      }

      CharSequence body = prompt.getContent(getContext());
      // A null body likewise keeps the layout's own content text.
      if (body != null) {
        content.setText(body);
      }

      primaryButton.setText(prompt.getPrimaryButton());
      // The debounced listener is used so that rapid repeated taps do not send PRIMARY to the
      // presenter many times.
      primaryButton.setOnClickListener(
          new DebouncedOnClickListener() {
            @Override public void doClick(View v) {
              presenter.onButtonTap(ButtonTap.PRIMARY);
            }
          });

      int secondaryButtonId = prompt.getSecondaryButton();
      // -1 hides the secondary button and attaches no listener, so SECONDARY can never be reported
      // for that prompt.
      if (secondaryButtonId == -1) {
        secondaryButton.setVisibility(View.GONE);
      } else {
        secondaryButton.setText(secondaryButtonId);
        secondaryButton.setOnClickListener(
            new DebouncedOnClickListener() {
              @Override public void doClick(View v) {
                presenter.onButtonTap(ButtonTap.SECONDARY);
              }
            });
      }
    }
  }
}
