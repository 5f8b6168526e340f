/*
 * Builds and runs the content of a dialog window. AlertParams collects the title, message, icon,
 * list, custom view and button settings, and apply copies them into an AlertController.
 * installContent then inflates the layout into the window and wires each view. Before
 * installContent the setters only store values; afterwards the title, message and icon setters
 * also update the live views, but the list, custom view and buttons are read only once, in
 * setupView. Every button click goes through one shared listener, which posts the button's stored
 * Message to ButtonHandler and then posts a second message that dismisses the dialog.
 */
package com.squareup.widgets.dialog.internal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.widgets.R;

import java.lang.ref.WeakReference;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
import static java.lang.Integer.bitCount;

public class AlertController {
  /**
   * Bit flags that setupButtons sets for each visible button, so that bitCount can tell how many
   * buttons are shown.
   */
  private static final int BIT_BUTTON_POSITIVE = 1;
  private static final int BIT_BUTTON_NEGATIVE = 2;
  private static final int BIT_BUTTON_NEUTRAL = 4;

  private final Window window;
  private final DialogInterface dialogInterface;

  private CharSequence title;
  private CharSequence titleContentDescription;
  private CharSequence message;
  private CharSequence messageContentDescription;
  private View view;
  /**
   * Its two flags decide how setupView sizes the custom view and the window's root content.
   */
  private DialogContentLayout dialogContentLayout = DialogContentLayout.DEFAULT;
  /**
   * -1 means no icon resource was chosen. setupTitle and setIcon act only on values above zero, or
   * on exactly zero, which hides the icon.
   */
  private int iconId = -1;
  private Drawable icon;

  private CharSequence buttonPositiveText;
  private CharSequence buttonNegativeText;
  private CharSequence buttonNeutralText;

  /**
   * Template messages. The click listener sends a copy of the matching one; when it is null, a
   * click only dismisses the dialog.
   */
  private Message buttonPositiveMessage;
  private Message buttonNegativeMessage;
  private Message buttonNeutralMessage;

  /**
   * Assigned in setupButtons, so getButton returns null for them before installContent.
   */
  private Button buttonPositive;
  private Button buttonNegative;
  private Button buttonNeutral;

  private ScrollView scrollView;
  private Handler handler;
  private TextView titleView;
  private TextView messageView;
  private ListView listView;
  private ImageView iconView;
  private ListAdapter adapter;
  /**
   * Row to check and scroll to once the adapter is attached; -1 means no row.
   */
  private int checkedItem = -1;

  private int alertDialogLayout;
  private int listItemLayout;

  private boolean verticalButtonOrientation;
  /**
   * Zero keeps the theme's value, because setupButtons applies only non-zero values.
   */
  private int positiveButtonTextColor = 0;
  private int positiveButtonBackground = 0;

  /**
   * Which button is shown as primary. When unset and only one button is visible, that button
   * becomes the primary one.
   */
  private int primaryButton = 0;

  /**
   * The no-arg Handler constructor binds ButtonHandler to the calling thread's Looper. The
   * controller must therefore be built on a thread that has one, and click callbacks run on that
   * thread. Both layouts come from the context's theme, with the stated fallbacks, and the
   * TypedArray is recycled once it has been read.
   */
  public AlertController(Context context, DialogInterface dialogInterface, Window window) {
    this.dialogInterface = dialogInterface;
    this.window = window;
    handler = new ButtonHandler(dialogInterface);
    TypedArray a = context.obtainStyledAttributes(null,
        new int[] { R.attr.square_layout, R.attr.square_listItemLayout });
    alertDialogLayout = a.getResourceId(0, R.layout.alert_dialog_holo);
    listItemLayout = a.getResourceId(1, android.R.layout.simple_list_item_1);
    a.recycle();
  }

  /**
   * Depth-first search that returns true at the first view reporting itself as a text editor,
   * scanning children from last to first. For example, a LinearLayout holding a TextView and a
   * FrameLayout that wraps an EditText returns true through the FrameLayout.
   */
  static boolean canTextInput(View v) {
    if (v.onCheckIsTextEditor()) {
      return true;
    }

    if (!(v instanceof ViewGroup)) {
      return false;
    }

    ViewGroup vg = (ViewGroup) v;
    int i = vg.getChildCount();
    while (i > 0) {
      i--;
      v = vg.getChildAt(i);
      if (canTextInput(v)) {
        return true;
      }
    }

    return false;
  }

  public void installContent() {
    // requestFeature has to come before setContentView, because the window rejects feature
    // requests once content is set.
    window.requestFeature(Window.FEATURE_NO_TITLE);
    // With no text-editing view, FLAG_ALT_FOCUSABLE_IM is set so the window does not interact with
    // the soft keyboard. A custom view containing an editor leaves the flag clear, so the keyboard
    // can appear.
    if (view == null || !canTextInput(view)) {
      window.setFlags(FLAG_ALT_FOCUSABLE_IM,
          FLAG_ALT_FOCUSABLE_IM);
    }
    window.setContentView(alertDialogLayout);
    setupView();
  }

  /**
   * Stores the title for setupTitle. titleView exists only after installContent has shown a
   * non-empty title, and only then is the text updated at once.
   */
  public void setTitle(CharSequence title) {
    this.title = title;
    if (titleView != null) {
      titleView.setText(title);
    }
  }

  public void setTitleContentDescription(CharSequence titleContentDescription) {
    this.titleContentDescription = titleContentDescription;
    if (titleView != null) {
      titleView.setContentDescription(titleContentDescription);
    }
  }

  public void setMessage(CharSequence message) {
    this.message = message;
    if (messageView != null) {
      messageView.setText(message);
    }
  }

  public void setMessageContentDescription(CharSequence messageContentDescription) {
    this.messageContentDescription = messageContentDescription;
    if (messageView != null) {
      messageView.setContentDescription(messageContentDescription);
    }
  }

  public void setVerticalButtonOrientation() {
    verticalButtonOrientation = true;
  }

  public void setPositiveButtonTextColor(int color) {
    positiveButtonTextColor = color;
  }

  public void setPositiveButtonBackground(int color) {
    positiveButtonBackground = color;
  }

  /**
   * When no Message is given, one is built from the handler with what set to the button id and obj
   * set to the listener, and ButtonHandler.handleMessage unpacks it. If both are null, the button
   * still shows and dismisses but calls nothing. is_primary overwrites any earlier choice, so the
   * last primary call wins.
   */
  public void setButton(int whichButton, CharSequence text,
      DialogInterface.OnClickListener listener, Message msg, boolean is_primary) {
    if (msg == null && listener != null) {
      msg = handler.obtainMessage(whichButton, listener);
    }
    if (is_primary) {
      primaryButton = whichButton;
    }
    switch (whichButton) {

      case BUTTON_POSITIVE:
        buttonPositiveText = text;
        buttonPositiveMessage = msg;
        break;

      case BUTTON_NEGATIVE:
        buttonNegativeText = text;
        buttonNegativeMessage = msg;
        break;

      case BUTTON_NEUTRAL:
        buttonNeutralText = text;
        buttonNeutralMessage = msg;
        break;

      default:
        throw new IllegalArgumentException("Button does not exist");
    }
  }

  /**
   * After installContent, a positive id sets the image and zero hides the icon; a negative id only
   * updates the stored value.
   */
  public void setIcon(int resId) {
    iconId = resId;
    if (iconView != null) {
      if (resId > 0) {
        iconView.setImageResource(iconId);
      } else if (resId == 0) {
        iconView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * A null drawable is stored but leaves the current image in place.
   */
  public void setIcon(Drawable icon) {
    this.icon = icon;
    if (iconView != null) {
      if (icon != null) {
        iconView.setImageDrawable(icon);
      }
    }
  }

  public ListView getListView() {
    return listView;
  }

  /**
   * Unknown ids return null here, while setButton throws for them.
   */
  public Button getButton(int whichButton) {
    switch (whichButton) {
      case BUTTON_POSITIVE:
        return buttonPositive;
      case BUTTON_NEGATIVE:
        return buttonNegative;
      case BUTTON_NEUTRAL:
        return buttonNeutral;
      default:
        return null;
    }
  }

  public CharSequence getTitle() {
    return title;
  }

  public CharSequence getMessage() {
    return message;
  }

  /**
   * Forwards keys to the message's ScrollView so key presses can scroll a long message; returns
   * false before installContent.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return scrollView != null && scrollView.executeKeyEvent(event);
  }

  public boolean onKeyUp(int keyCode, KeyEvent event) {
    return scrollView != null && scrollView.executeKeyEvent(event);
  }

  /**
   * Holds the dialog through a WeakReference so that queued messages do not keep it strongly
   * reachable. As a result, mDialog.get() can yield null once the dialog has been collected.
   */
  private static final class ButtonHandler extends Handler {
    // Button clicks have Message.what as the BUTTON{1,2,3} constant
    private static final int MSG_DISMISS_DIALOG = 1;

    private WeakReference<DialogInterface> mDialog;

    ButtonHandler(DialogInterface dialog) {
      mDialog = new WeakReference<>(dialog);
    }

    @Override
    public void handleMessage(Message msg) {
      // DialogInterface button ids are negative (-1, -2, -3), so they cannot clash with
      // MSG_DISMISS_DIALOG, which is 1.
      switch (msg.what) {

        case DialogInterface.BUTTON_POSITIVE:
        case DialogInterface.BUTTON_NEGATIVE:
        case DialogInterface.BUTTON_NEUTRAL:
          ((DialogInterface.OnClickListener) msg.obj).onClick(mDialog.get(), msg.what);
          break;

        case MSG_DISMISS_DIALOG:
          ((DialogInterface) msg.obj).dismiss();
      }
    }
  }

  private void setDialogContentLayout(
      DialogContentLayout dialogContentLayout) {
    this.dialogContentLayout = dialogContentLayout;
  }

  private void setView(View view) {
    this.view = view;
  }

  /**
   * The content is set up first so messageView and the list's placement are settled. The buttons
   * come next, then the title, whose spacer logic reads message, listView and view.
   */
  private void setupView() {
    LinearLayout contentPanel = (LinearLayout) window.findViewById(R.id.contentPanel);
    setupContent(contentPanel);
    boolean hasButtons = setupButtons();

    LinearLayout topPanel = (LinearLayout) window.findViewById(R.id.topPanel);
    boolean hasTitle = setupTitle(topPanel);

    View buttonPanel = window.findViewById(R.id.buttonPanel);
    if (!hasButtons) {
      buttonPanel.setVisibility(View.GONE);
    }

    // The custom view goes into the custom FrameLayout, filling it when matchParent is set and
    // wrapping its own size otherwise.
    if (view != null) {
      FrameLayout customPanelLayout = (FrameLayout) window.findViewById(R.id.customPanel);
      FrameLayout customLayout = (FrameLayout) window.findViewById(R.id.custom);
      if (dialogContentLayout.matchParent) {
        customLayout.addView(view, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
      } else {
        customLayout.addView(view, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
      }
      // Carry the width of the layout's root view over as its minimum width
      ViewGroup contentView = (ViewGroup) window.findViewById(android.R.id.content);
      View content = contentView.getChildAt(0);
      // The width is read before wrapContent replaces the layout params, so the minimum keeps the
      // inflated layout's width.
      int minWidth = content.getLayoutParams().width;
      if (dialogContentLayout.wrapContent) {
        ViewGroup.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(WRAP_CONTENT,
            WRAP_CONTENT);
        content.setLayoutParams(contentLayoutParams);
      }
      content.setMinimumWidth(minWidth);

      if (listView != null) {
        // Weight goes to the list, not our custom view
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) customPanelLayout.getLayoutParams();
        lp.weight = 0;
      }
    } else {
      window.findViewById(R.id.customPanel).setVisibility(View.GONE);
    }

    // A title above body content uses titleDivider; a title with nothing below it uses
    // titleDividerTop. The null check covers layouts that lack the chosen divider.
    if (hasTitle) {
      final View divider;
      if (messageView != null || view != null || listView != null) {
        divider = window.findViewById(R.id.titleDivider);
      } else {
        divider = window.findViewById(R.id.titleDividerTop);
      }
      if (divider != null) {
        divider.setVisibility(View.VISIBLE);
      }
    }

    // The adapter is attached only here, so a checkedItem of 2, for example, checks and scrolls to
    // the third row once the list exists.
    if (listView != null && adapter != null) {
      listView.setAdapter(adapter);
      if (checkedItem > -1) {
        listView.setItemChecked(checkedItem, true);
        listView.setSelection(checkedItem);
      }
    }
  }

  private boolean setupTitle(LinearLayout topPanel) {
    boolean hasTitle = true;

    iconView = (ImageView) window.findViewById(android.R.id.icon);
    // An empty or null title hides the whole top panel, icon included, and setupView then shows no
    // divider.
    if (TextUtils.isEmpty(title)) {
      // no title found. hide
      window.findViewById(R.id.title_template).setVisibility(View.GONE);
      iconView.setVisibility(View.GONE);
      topPanel.setVisibility(View.GONE);
      hasTitle = false;
    } else {
      titleView = (TextView) window.findViewById(R.id.alertTitle);
      titleView.setText(title);
      if (titleContentDescription != null) {
        titleView.setContentDescription(titleContentDescription);
      }
      // The icon is chosen in this order: a positive resource id, then a drawable, then id zero,
      // which hides it. AlertParams defaults iconId to 0, so with only a drawable set, apply calls
      // setIcon(drawable) and then setIcon(0). Here 0 is not above zero and the drawable is
      // non-null, so the drawable shows.
      if (iconId > 0) {
        iconView.setImageResource(iconId);
      } else if (icon != null) {
        iconView.setImageDrawable(icon);
      } else if (iconId == 0) {
        // The title takes the icon's padding before the icon is removed from layout.
        titleView.setPadding(iconView.getPaddingLeft(), iconView.getPaddingTop(), iconView.getPaddingRight(), iconView.getPaddingBottom());
        iconView.setVisibility(View.GONE);
        // A dialog with only a title shows titleSpacer in place of the missing body.
        if (message == null && listView == null && view == null) {
          window.findViewById(R.id.titleSpacer).setVisibility(View.VISIBLE);
        }
      }
    }

    return hasTitle;
  }

  private void setupContent(LinearLayout contentPanel) {
    scrollView = (ScrollView) window.findViewById(R.id.scrollView);
    scrollView.setFocusable(false);

    messageView = (TextView) window.findViewById(R.id.message);
    // Without a message view in the layout, this returns before the list placement below.
    if (messageView == null) {
      return;
    }
    if (message != null) {
      messageView.setText(message);
      if (messageContentDescription != null) {
        messageView.setContentDescription(messageContentDescription);
      }
    } else {
      // With no message, the list, if any, replaces the ScrollView. The content panel's zero
      // height and weight of 1 make it take the remaining height; without a list, the panel is
      // hidden.
      messageView.setVisibility(View.GONE);
      scrollView.removeView(messageView);

      if (listView != null) {
        contentPanel.removeView(window.findViewById(R.id.scrollView));
        contentPanel.addView(listView, new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        contentPanel.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1.0f));
      } else {
        contentPanel.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Each of the three buttons gets the shared click listener and is shown only when its text is
   * non-empty. The method returns whether any button is visible. mButtonHandler is a field
   * initializer that runs at construction, so it is already set here even though it is declared
   * last.
   */
  private boolean setupButtons() {
    int buttonBits = 0;

    buttonPositive = (Button) window.findViewById(android.R.id.button1);
    buttonPositive.setOnClickListener(mButtonHandler);

    if (TextUtils.isEmpty(buttonPositiveText)) {
      buttonPositive.setVisibility(View.GONE);
    } else {
      buttonPositive.setText(buttonPositiveText);
      buttonPositive.setVisibility(View.VISIBLE);
      buttonBits |= BIT_BUTTON_POSITIVE;
    }

    buttonNegative = (Button) window.findViewById(android.R.id.button2);
    buttonNegative.setOnClickListener(mButtonHandler);

    if (TextUtils.isEmpty(buttonNegativeText)) {
      buttonNegative.setVisibility(View.GONE);
    } else {
      buttonNegative.setText(buttonNegativeText);
      buttonNegative.setVisibility(View.VISIBLE);
      buttonBits |= BIT_BUTTON_NEGATIVE;
    }

    buttonNeutral = (Button) window.findViewById(android.R.id.button3);
    buttonNeutral.setOnClickListener(mButtonHandler);

    if (TextUtils.isEmpty(buttonNeutralText)) {
      buttonNeutral.setVisibility(View.GONE);
    } else {
      buttonNeutral.setText(buttonNeutralText);
      buttonNeutral.setVisibility(View.VISIBLE);
      buttonBits |= BIT_BUTTON_NEUTRAL;
    }

    // The custom background and text color are applied even when the positive button is hidden.
    if (positiveButtonBackground != 0) {
      buttonPositive.setBackgroundResource(positiveButtonBackground);
    }

    if (positiveButtonTextColor != 0) {
      buttonPositive.setTextColor(positiveButtonTextColor);
    }

    // Stacks the buttons as full-width rows, separated by the theme's horizontal divider.
    if (verticalButtonOrientation) {
      LinearLayout ll = (LinearLayout) window.findViewById(R.id.buttonContainer);
      ll.setOrientation(LinearLayout.VERTICAL);
      TypedArray a = window.getContext().obtainStyledAttributes(new int[] { R.attr.square_dividerHorizontal });
      ll.setDividerDrawable(a.getDrawable(0));
      a.recycle();
      buttonPositive.getLayoutParams().width = MATCH_PARENT;
      buttonNeutral.getLayoutParams().width = MATCH_PARENT;
      buttonNegative.getLayoutParams().width = MATCH_PARENT;
    }

    // A primary button is picked only when none was set and exactly one button is visible. For
    // example, buttonBits 2 (negative only) has a bitCount of 1, so BUTTON_NEGATIVE becomes
    // primary. buttonBits 3 has a bitCount of 2, so primaryButton stays 0.
    if (primaryButton == 0 && bitCount(buttonBits) == 1) {
      primaryButton =
          (buttonBits & BIT_BUTTON_POSITIVE) > 0 ? BUTTON_POSITIVE
              : (buttonBits & BIT_BUTTON_NEGATIVE) > 0 ? BUTTON_NEGATIVE
                  : (buttonBits & BIT_BUTTON_NEUTRAL) > 0 ? BUTTON_NEUTRAL
                      : 0;
    }

    // The activated state marks the primary button; when primaryButton is 0, no button is
    // activated.
    buttonPositive.setActivated(primaryButton == BUTTON_POSITIVE);
    buttonNegative.setActivated(primaryButton == BUTTON_NEGATIVE);
    buttonNeutral.setActivated(primaryButton == BUTTON_NEUTRAL);

    return buttonBits != 0;
  }

  /**
   * matchParent sizes the custom view to fill its frame, and wrapContent makes the window's root
   * content wrap its size. DEFAULT sets both, WRAP_CONTENT sets only wrapContent, and MATCH_DIALOG
   * sets only matchParent.
   */
  public enum DialogContentLayout {
    DEFAULT(true, true),
    WRAP_CONTENT(false, true),
    MATCH_DIALOG(true, false);

    public final boolean matchParent;
    public final boolean wrapContent;

    DialogContentLayout(boolean matchParent, boolean wrapContent) {
      this.matchParent = matchParent;
      this.wrapContent = wrapContent;
    }
  }

  public static class AlertParams {
    public final Context context;
    public int iconId = 0;
    public Drawable icon;
    public boolean cancelable;
    public CharSequence title;
    public CharSequence titleContentDescription;
    public CharSequence message;
    public CharSequence messageContentDescription;
    public CharSequence positiveButtonText;
    public CharSequence negativeButtonText;
    public DialogContentLayout dialogContentLayout = DialogContentLayout.DEFAULT;
    public CharSequence neutralButtonText;
    public int primaryButton;
    public int type;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface.OnKeyListener onKeyListener;
    public CharSequence[] items;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener onClickListener;
    public View view;
    public int checkedItem = -1;
    public boolean isSingleChoice;
    public DialogInterface.OnClickListener positiveButtonListener;
    public DialogInterface.OnClickListener negativeButtonListener;
    public DialogInterface.OnClickListener neutralButtonListener;
    public boolean verticalButtonOrientation;
    public int positiveButtonTextColor = 0;
    public int positiveButtonBackground = 0;


    public AlertParams(Context context) {
      this.context = context;
      cancelable = true;
    }

    /**
     * Forwards only values that differ from null, or from their off value. Because iconId defaults
     * to 0, setIcon(0) is called unless iconId is made negative, which hides the icon when no
     * drawable is given. The list is built here, so it must exist before setupView places it.
     */
    public void apply(AlertController dialog) {
      if (title != null) {
        dialog.setTitle(title);
      }
      if (titleContentDescription != null) {
        dialog.setTitleContentDescription(titleContentDescription);
      }
      if (icon != null) {
        dialog.setIcon(icon);
      }
      if (iconId >= 0) {
        dialog.setIcon(iconId);
      }
      if (message != null) {
        dialog.setMessage(message);
      }
      if (messageContentDescription != null) {
        dialog.setMessageContentDescription(messageContentDescription);
      }
      if (items != null || adapter != null) {
        createListView(dialog);
      }
      if (view != null) {
        dialog.setView(view);
      }
      if (dialogContentLayout != null) {
        dialog.setDialogContentLayout(dialogContentLayout);
      }
      if (verticalButtonOrientation) {
        dialog.setVerticalButtonOrientation();
      }
      // Only the button whose id equals primaryButton is passed as primary.
      if (positiveButtonText != null) {
        dialog.setButton(BUTTON_POSITIVE, positiveButtonText,
                         positiveButtonListener, null, primaryButton == BUTTON_POSITIVE);
      }
      if (negativeButtonText != null) {
        dialog.setButton(BUTTON_NEGATIVE, negativeButtonText,
                         negativeButtonListener, null, primaryButton == BUTTON_NEGATIVE);
      }
      if (neutralButtonText != null) {
        dialog.setButton(BUTTON_NEUTRAL, neutralButtonText,
                         neutralButtonListener, null, primaryButton == BUTTON_NEUTRAL);
      }
      if (positiveButtonTextColor != 0) {
        dialog.setPositiveButtonTextColor(positiveButtonTextColor);
      }
      if (positiveButtonBackground != 0) {
        dialog.setPositiveButtonBackground(positiveButtonBackground);
      }
      // A positive type is written straight to the controller's window.
      if (type > 0) {
        dialog.window.setType(type);
      }
    }

    private void createListView(final AlertController dialog) {
      final ListView listView = new ListView(context);

      // The vertical padding comes from the theme, defaulting to 0 pixels. Clipping is disabled so
      // rows scroll through the padding.
      final TypedArray a =
          context.obtainStyledAttributes(new int[] { R.attr.alertDialogButtonOuterPadding });
      int padding = a.getDimensionPixelSize(0, 0);
      a.recycle();
      listView.setPadding(0, padding, 0, padding);
      listView.setClipToPadding(false);

      ListAdapter adapter;
      // Without a caller adapter, the items array is wrapped in an ArrayAdapter. Its text view id
      // of 0 makes ArrayAdapter treat each inflated row as the TextView itself.
      if (this.adapter == null) {
        adapter = new ArrayAdapter<>(context, dialog.listItemLayout, 0, items);
      } else {
        adapter = this.adapter;
      }
      // The chosen adapter is stored on both objects, and setupView attaches it later.
      this.adapter = adapter;
      dialog.adapter = adapter;
      dialog.checkedItem = checkedItem;
      if (onClickListener != null) {
        listView.setOnItemClickListener(
            (parent, view, position, id) -> {
              onClickListener.onClick(dialog.dialogInterface, position);
              if (!isSingleChoice) {
                dialog.dialogInterface.dismiss();
              }
            });
      }
      if (isSingleChoice) {
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
      }

      dialog.listView = listView;
    }
  }

  /**
   * Shared by all three buttons, and picks the message by comparing the clicked view against each
   * button.
   */
  View.OnClickListener mButtonHandler = new DebouncedOnClickListener() {
    @Override
    public void doClick(View v) {
      final Message m;
      if (v == buttonPositive && buttonPositiveMessage != null) {
        // A copy is sent because a dispatched Message is recycled, which would clear the stored
        // template after the first click.
        m = Message.obtain(buttonPositiveMessage);
      } else if (v == buttonNegative && buttonNegativeMessage != null) {
        m = Message.obtain(buttonNegativeMessage);
      } else if (v == buttonNeutral && buttonNeutralMessage != null) {
        m = Message.obtain(buttonNeutralMessage);
      } else {
        m = null;
      }
      // Both messages go to the same handler and queue in order, so the listener runs before the
      // dismissal.
      if (m != null) {
        m.sendToTarget();
      }

      // Post a message so we dismiss after the above handlers are executed
      handler.obtainMessage(ButtonHandler.MSG_DISMISS_DIALOG, dialogInterface)
          .sendToTarget();
    }
  };
}
