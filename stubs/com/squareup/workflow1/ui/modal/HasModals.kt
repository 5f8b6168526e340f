// Stand-in for the workflow UI library (com.squareup.workflow1.ui.modal): HasModals, a rendering
// shown under a list of modal renderings.
package com.squareup.workflow1.ui.modal

/** [beneathModals] shown with [modals] over it, the last on top. */
interface HasModals<out BeneathModalsT : Any, out ModalRenderingT : Any> {
  val beneathModals: BeneathModalsT
  val modals: List<ModalRenderingT>
}
