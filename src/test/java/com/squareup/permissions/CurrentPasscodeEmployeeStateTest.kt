/*
 * Checks CurrentPasscodeEmployeeState through an empty anonymous subclass. A guest may be replaced
 * by a real employee. A signed-in employee cannot be replaced or turned into a guest until the
 * state is cleared, and such attempts throw IllegalStateException. The currentEmployee stream
 * emits each change, including null after a clear. isRepeatedLogin is true when a login matches
 * the previous one, whether by the same token or by a guest following a guest.
 */
package com.squareup.permissions

import com.squareup.permissions.CurrentPasscodeEmployeeState.GUEST_EMPLOYEE
import com.squareup.server.account.status.EmployeesEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CurrentPasscodeEmployeeStateTest {
  /**
   * JUnit makes a new test instance for each test, so each test starts from its own fresh state.
   */
  private val state = object : CurrentPasscodeEmployeeState() {}

  private fun employee(token: String) =
    Employee.fromEmployeesEntity(EmployeesEntity.Builder().token(token).active(true).build())

  @Test fun aSignedInEmployeeBlocksAnotherLoginButAGuestCanBeReplaced() {
    state.setCurrentEmployeeGuest()
    assertTrue(state.isCurrentEmployeeGuest)

    val alice = employee("alice")
    state.setCurrentEmployee(alice)
    assertSame(alice, state.currentEmployee)
    assertThrows(IllegalStateException::class.java) { state.setCurrentEmployee(employee("bob")) }
    assertThrows(IllegalStateException::class.java) { state.setCurrentEmployeeGuest() }

    // Subscribes while alice is signed in, so the recorded values are alice followed by the empty
    // value from the clear.
    val seen = state.currentEmployee().test()
    state.clearCurrentEmployee()
    assertEquals(listOf("alice", null), seen.values().map { it.valueOrNull?.token })
  }

  @Test fun aRepeatedLoginIsTheSameTokenOrAGuestAgain() {
    state.setCurrentEmployee(employee("alice"))
    state.clearCurrentEmployee()
    state.setCurrentEmployee(employee("alice"))
    assertTrue(state.isRepeatedLogin)

    state.clearCurrentEmployee()
    state.setCurrentEmployee(employee("bob"))
    assertFalse(state.isRepeatedLogin)

    state.clearCurrentEmployee()
    // Setting GUEST_EMPLOYEE directly and later calling setCurrentEmployeeGuest still count as the
    // same login.
    state.setCurrentEmployee(GUEST_EMPLOYEE)
    state.clearCurrentEmployee()
    state.setCurrentEmployeeGuest()
    assertTrue(state.isRepeatedLogin)
  }
}
