/*
 * Group-name editor view. It is injected from its own Component and inflates its layout in the
 * constructor. It relays each text change through a relay to the presenter, which puts names back
 * with setGroupName. It hands itself to the presenter on attach and takes itself back on detach.
 * group() and setGroup forward to the presenter.
 */
package com.squareup.ui.crm.cards.group;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.crm.R;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.text.EmptyTextWatcher;
import com.squareup.ui.XableEditText;
import com.squareup.util.Views;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Scope;

public class GroupEditView extends LinearLayout {

  @Inject GroupEditPresenter presenter;
  /**
   * A PublishRelay does not replay, so text changes made while nothing is subscribed are not
   * delivered later.
   */
  private final PublishRelay<String> groupName = PublishRelay.create();

  private XableEditText groupNameEdit;

  public GroupEditView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, Component.class).inject(this);
    inflate(context, R.layout.crm_group_edit_view, this);
    setOrientation(VERTICAL);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    this.groupNameEdit = (XableEditText) Views.findById(this, R.id.crm_group_name_field);
    this.groupNameEdit.addTextChangedListener(new EmptyTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        // This fires on every edit, including text set by setGroupName.
        groupName.accept(s.toString());
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Only the name field is enabled or disabled; the layout's own enabled state is left unchanged.
   */
  @Override public void setEnabled(boolean enabled) {
    groupNameEdit.setEnabled(enabled);
  }

  public void setInitialFocus() {
    groupNameEdit.focusAndShowKeyboard();
  }

  public Observable<Group> group() {
    return presenter.group();
  }

  public void setGroup(Group group) {
    // The view is passed along so the presenter can fill the field and subscribe to it even before
    // takeView.
    presenter.setGroup(this, group);
  }

  Observable<String> groupName() {
    return groupName;
  }

  void setGroupName(String name) {
    groupNameEdit.setText(name);
  }

  /**
   * The constructor finds this component in the Context and uses it to fill the presenter field.
   */
  public interface Component {
    void inject(GroupEditView view);
  }

  @Scope
  public @interface SharedScope {}
}
