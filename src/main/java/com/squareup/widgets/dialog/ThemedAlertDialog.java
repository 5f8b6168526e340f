package com.squareup.widgets.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.squareup.dialog.GlassAlertDialog;
import com.squareup.util.Dialogs;
import com.squareup.widgets.R;
import com.squareup.widgets.dialog.internal.AlertController;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Alert dialog whose content and buttons are managed by an {@link AlertController}.
 */
public class ThemedAlertDialog extends GlassAlertDialog {
  private AlertController alertController;

  private ThemedAlertDialog(Context context, int themeResId) {
    super(context, themeResId);
    // The controller is built here, before onCreate, so the Builder can apply its params right
    // after construction.
    alertController = new AlertController(context, this, getWindow());
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Content views are created only here, when the dialog is first created, not in the
    // constructor.
    alertController.installContent();
  }

  @Override public void setTitle(CharSequence title) {
    alertController.setTitle(title);
  }

  @Override public void setMessage(CharSequence message) {
    alertController.setMessage(message);
  }

  @Override public void setButton(int whichButton, CharSequence text, Message msg) {
    // A message and a listener are alternatives: this form passes the message and leaves the
    // listener null.
    alertController.setButton(whichButton, text, null, msg, false);
  }

  @Override public void setButton(int whichButton, CharSequence text,
      DialogInterface.OnClickListener listener) {
    alertController.setButton(whichButton, text, listener, null, false);
  }

  /**
   * @see android.app.AlertDialog#getListView()
   */
  @Override public ListView getListView() {
    return alertController.getListView();
  }

  /**
   * @see android.app.AlertDialog#getButton(int)
   */
  @Override public Button getButton(int index) {
    return alertController.getButton(index);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The controller sees key events first; when it consumes one, the dialog's default handling is
    // skipped.
    if (alertController.onKeyDown(keyCode, event)) return true;
    return super.onKeyDown(keyCode, event);
  }

  @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Same order as onKeyDown: the controller may consume the release before the dialog sees it.
    if (alertController.onKeyUp(keyCode, event)) return true;
    return super.onKeyUp(keyCode, event);
  }

  public CharSequence getTitle() { return alertController.getTitle(); }

  public CharSequence getMessage() { return alertController.getMessage(); }

  public static class Builder extends AlertDialog.Builder {
    static int resolveDialogTheme(Context context) {
      TypedArray a = context.obtainStyledAttributes(null, R.styleable.ThemedAlertDialog);
      // -1 is the default when the attribute is absent, and the private constructor treats it as a
      // missing theme.
      int resId = a.getResourceId(R.styleable.ThemedAlertDialog_themedAlertDialogTheme, -1);
      // The TypedArray must be recycled after reading; the resource id is already copied into
      // resId.
      a.recycle();
      return resId;
    }

    private final AlertController.AlertParams params;

    private final int theme;
    private boolean nullWindowBackground;

    /**
     * Creates a {@link ThemedAlertDialog.Builder} with the dialog theme resolved from this
     * context's 'themedAlertDialogTheme' attribute.
     */
    public Builder(Context context) {
      this(context, resolveDialogTheme(context));
    }

    private Builder(Context context, int theme) {
      super(context, theme);
      this.theme = theme;

      // The sentinel -1 comes from resolveDialogTheme when the context theme lacks the attribute.
      // The check follows the super call because Java requires that call first.
      if (theme == -1) {
        throw new IllegalStateException(
            "Themed alert dialog requires 'themedAlertDialogTheme' attribute on the context theme.");
      }

      // The params use a context wrapped with the resolved dialog theme.
      params = new AlertController.AlertParams(new ContextThemeWrapper(context, theme));
      // Every builder starts with this key listener, so create() installs it unless
      // params.onKeyListener has been set back to null.
      params.onKeyListener = Dialogs.ignoresSearchKeyListener();
    }

    public Builder setTitle(int titleId) {
      // The text is resolved at call time through the themed params context, not when the dialog
      // is created.
      params.title = params.context.getText(titleId);
      return this;
    }

    public Builder setTitle(CharSequence title) {
      params.title = title;
      return this;
    }

    public Builder setTitleContentDescription(CharSequence titleContentDescription) {
      params.titleContentDescription = titleContentDescription;
      return this;
    }

    public Builder setMessage(int messageId) {
      params.message = params.context.getText(messageId);
      return this;
    }

    public Builder setMessage(CharSequence message) {
      params.message = message;
      return this;
    }

    public Builder setMessageContentDescription(CharSequence messageContentDescription) {
      params.messageContentDescription = messageContentDescription;
      return this;
    }

    public Builder setIcon(int iconId) {
      params.iconId = iconId;
      return this;
    }

    public Builder setIcon(Drawable icon) {
      params.icon = icon;
      return this;
    }

    public Builder setView(View view) {
      params.view = view;
      return this;
    }

    public Builder setView(int layoutResId) {
      // With a null root, the layout params on the inflated root view are not applied.
      params.view = LayoutInflater.from(getContext()).inflate(layoutResId, null);
      return this;
    }

    public Builder setDialogContentLayout(AlertController.DialogContentLayout alertDialogContentLayout) {
      params.dialogContentLayout = alertDialogContentLayout;
      return this;
    }

    public Builder setVerticalButtonOrientation() {
      params.verticalButtonOrientation = true;
      return this;
    }

    public Builder setPositiveButtonBackground(int backgroundColor) {
      // Unlike the text color, this value is stored as given, with no resource lookup.
      params.positiveButtonBackground = backgroundColor;
      return this;
    }

    public Builder setPositiveButtonTextColor(int textColor) {
      // The argument is a color resource id, resolved to a color value now against the themed
      // params context.
      params.positiveButtonTextColor = params.context.getResources().getColor(textColor);
      return this;
    }

    /**
     * Set a listener to be invoked when the positive button of the dialog is pressed.
     *
     * @param textId The resource id of the text to display in the positive button
     * @param listener The {@link android.content.DialogInterface.OnClickListener} to use.
     *
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public Builder setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
      params.positiveButtonText = params.context.getText(textId);
      params.positiveButtonListener = listener;
      return this;
    }

    /**
     * Set a listener to be invoked when the positive button of the dialog is pressed.
     *
     * @param text The text to display in the positive button
     * @param listener The {@link android.content.DialogInterface.OnClickListener} to use.
     *
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public Builder setPositiveButton(CharSequence text,
        final DialogInterface.OnClickListener listener) {
      params.positiveButtonText = text;
      params.positiveButtonListener = listener;
      return this;
    }

    public Builder setPositiveButton(int textId) {
      return setPositiveButton(textId, null);
    }

    public Builder setPositiveButton(CharSequence text) {
      return setPositiveButton(text, null);
    }

    /**
     * Set a listener to be invoked when the negative button of the dialog is pressed.
     *
     * @param textId The resource id of the text to display in the negative button
     * @param listener The {@link android.content.DialogInterface.OnClickListener} to use.
     *
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public Builder setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
      params.negativeButtonText = params.context.getText(textId);
      params.negativeButtonListener = listener;
      return this;
    }

    /**
     * Set a listener to be invoked when the negative button of the dialog is pressed.
     *
     * @param text The text to display in the negative button
     * @param listener The {@link android.content.DialogInterface.OnClickListener} to use.
     *
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public Builder setNegativeButton(CharSequence text,
        final DialogInterface.OnClickListener listener) {
      params.negativeButtonText = text;
      params.negativeButtonListener = listener;
      return this;
    }

    public Builder setNegativeButton(CharSequence text) {
      return setNegativeButton(text, null);
    }

    public Builder setNegativeButton(int textId) {
      return setNegativeButton(textId, null);
    }

    /**
     * Set a listener to be invoked when the neutral button of the dialog is pressed.
     *
     * @param textId The resource id of the text to display in the neutral button
     * @param listener The {@link android.content.DialogInterface.OnClickListener} to use.
     *
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public Builder setNeutralButton(int textId, final DialogInterface.OnClickListener listener) {
      params.neutralButtonText = params.context.getText(textId);
      params.neutralButtonListener = listener;
      return this;
    }

    /**
     * Set a listener to be invoked when the neutral button of the dialog is pressed.
     *
     * @param text The text to display in the neutral button
     * @param listener The {@link android.content.DialogInterface.OnClickListener} to use.
     *
     * @return This Builder object to allow for chaining of calls to set methods
     */
    public Builder setNeutralButton(CharSequence text,
        final DialogInterface.OnClickListener listener) {
      params.neutralButtonText = text;
      params.neutralButtonListener = listener;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      params.cancelable = cancelable;
      return this;
    }

    public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
      params.onCancelListener = onCancelListener;
      return this;
    }

    public Builder setItems(int itemsId, final DialogInterface.OnClickListener listener) {
      params.items = params.context.getResources().getTextArray(itemsId);
      // Items and single-choice adapters share one click listener field, so the last call's
      // listener wins.
      params.onClickListener = listener;
      return this;
    }

    public Builder setItems(CharSequence[] items, final DialogInterface.OnClickListener listener) {
      params.items = items;
      params.onClickListener = listener;
      return this;
    }

    public Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem,
        final DialogInterface.OnClickListener listener) {
      params.adapter = adapter;
      params.onClickListener = listener;
      params.isSingleChoice = true;
      // checkedItem is stored as given, with no range check against the adapter.
      params.checkedItem = checkedItem;
      return this;
    }

    /**
     * Ensures that the given dismiss listener is only called once.
     */
    public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
      // Passing null clears any listener set before; a non-null listener is wrapped afresh, so
      // each call gets its own once-only guard.
      params.onDismissListener =
          onDismissListener == null ? null : new OneTimeDismissListener(onDismissListener);
      return this;
    }

    public Builder setPrimaryButton(int which) {
      params.primaryButton = which;
      return this;
    }

    /**
     * Sets the window type stored in the alert params.
     */
    public Builder setType(int type) {
      params.type = type;
      return this;
    }

    /**
     * Makes the created dialog's window background transparent.
     */
    public Builder clearWindowBackground() {
      // The transparent background is applied in create(), after params are applied to the
      // controller.
      nullWindowBackground = true;
      return this;
    }

    /**
     * Creates a {@link ThemedAlertDialog} with the arguments supplied to this builder.
     */
    @Override public AlertDialog create() {
      ThemedAlertDialog dialog = new ThemedAlertDialog(params.context, theme);
      // Builder state is copied into the controller before the window flags and listeners are set
      // on the dialog.
      params.apply(dialog.alertController);
      dialog.setCancelable(params.cancelable);
      // Touching outside cancels only when the dialog is cancelable; a non-cancelable dialog keeps
      // the window's default outside-touch setting.
      if (params.cancelable) {
        dialog.setCanceledOnTouchOutside(true);
      }
      // Called even when the listener is null, so a builder with no cancel listener installs none.
      dialog.setOnCancelListener(params.onCancelListener);
      if (params.onKeyListener != null) {
        dialog.setOnKeyListener(params.onKeyListener);
      }
      if (params.onDismissListener != null) {
        dialog.setOnDismissListener(params.onDismissListener);
      }

      if (nullWindowBackground) {
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      }
      // Runs on every dialog, after any background change, so the window always fills the screen
      // in both directions.
      dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
      return dialog;
    }

    /**
     * Creates an AlertDialog with the arguments supplied to this builder and
     * {@link android.app.Dialog#show()}'s the dialog.
     */
    @Override public AlertDialog show() {
      AlertDialog dialog = create();
      dialog.show();
      return dialog;
    }

    /**
     * Wraps a dismiss listener so repeated dismiss callbacks on the same dialog reach it at most
     * once.
     */
    private static class OneTimeDismissListener implements DialogInterface.OnDismissListener {
      private final DialogInterface.OnDismissListener onDismissListener;
      private boolean called;

      private OneTimeDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
      }

      /**
       * The flag is set only after the delegate returns, so a delegate that throws leaves it unset
       * and the next dismiss calls the delegate again.
       */
      @Override public void onDismiss(DialogInterface dialogInterface) {
        if (called) return;
        onDismissListener.onDismiss(dialogInterface);
        called = true;
      }
    }
  }
}
