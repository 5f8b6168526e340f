/*
 * Dagger module that points each screen data factory interface at its concrete class in the
 * workflow package. There is one factory for each of the three editing screens, plus the header
 * data and bottom button text factories. Consumers inject only the interfaces, so changing an
 * implementation means changing only the parameter type of its binding here.
 */
package com.squareup.estimates.edit

import com.squareup.estimates.edit.workflow.EditEstimate1ScreenData
import com.squareup.estimates.edit.workflow.EditEstimate2ScreenData
import com.squareup.estimates.edit.workflow.EditEstimate3ScreenData
import com.squareup.estimates.edit.workflow.EditEstimateHeaderDataFactory
import com.squareup.estimates.edit.workflow.EditEstimateScreen1DataFactory
import com.squareup.estimates.edit.workflow.EditEstimateScreen2DataFactory
import com.squareup.estimates.edit.workflow.EditEstimateScreen3DataFactory
import com.squareup.estimates.edit.workflow.RealEditEstimateBottomButtonTextFactory
import dagger.Binds
import dagger.Module

@Module
abstract class EditEstimateScreenDataModule {
  @Binds
  abstract fun bindScreen1DataFactory(realFactory: EditEstimateScreen1DataFactory):
      EditEstimate1ScreenData.Factory

  @Binds
  abstract fun bindScreen2DataFactory(realFactory: EditEstimateScreen2DataFactory):
      EditEstimate2ScreenData.Factory

  @Binds
  abstract fun bindScreen3DataFactory(realFactory: EditEstimateScreen3DataFactory):
      EditEstimate3ScreenData.Factory

  @Binds
  abstract fun bindHeaderDataFactory(realFactory: EditEstimateHeaderDataFactory):
      EditEstimateHeaderData.Factory

  @Binds
  abstract fun bindBottomTextFactory(realFactory: RealEditEstimateBottomButtonTextFactory):
      EditEstimateBottomButtonTextFactory
}
