/*
 * Supplies the views for every business information screen by handing seven layout runners and
 * dialog factories to BasePosViewBuilder, which matches each rendered screen to its view. Only the
 * view and edit runner factories are injected, since the edit factory at least needs Picasso. The
 * other five are referenced by name without being constructed. Anvil binds this class as the
 * BusinessInformationWorkflowViewBuilder for the logged-in scope.
 */
package com.squareup.businessinformation

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.businessinformation.edit.EditBusinessInformationLayoutRunner
import com.squareup.businessinformation.error.ErrorBusinessInformationLayoutRunner
import com.squareup.businessinformation.fetch.FetchBusinessInformationLayoutRunner
import com.squareup.businessinformation.logo.LogoOptionsDialogFactory
import com.squareup.businessinformation.popup.UnsavedChangesDialogFactory
import com.squareup.businessinformation.save.SaveBusinessInformationLayoutRunner
import com.squareup.businessinformation.view.ViewBusinessInformationLayoutRunner
import com.squareup.dagger.LoggedInScope
import com.squareup.workflow.pos.BasePosViewBuilder
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class, boundType = BusinessInformationWorkflowViewBuilder::class)
class RealBusinessInformationViewBuilder @Inject constructor(
    viewBusinessInformationLayoutRunnerFactory: ViewBusinessInformationLayoutRunner.Factory,
    editBusinessInformationLayoutRunnerFactory: EditBusinessInformationLayoutRunner.Factory
): BasePosViewBuilder(ErrorBusinessInformationLayoutRunner,
    FetchBusinessInformationLayoutRunner,
    viewBusinessInformationLayoutRunnerFactory,
    editBusinessInformationLayoutRunnerFactory,
    UnsavedChangesDialogFactory,
    LogoOptionsDialogFactory,
    SaveBusinessInformationLayoutRunner), BusinessInformationWorkflowViewBuilder
