// Part of the back-end stand-in: the verification of the seller's business (KYB) that ordering a
// Square card may ask for. Each account keeps where its verification stands (passed unless set),
// whether the owner and the owner's SSN are required, its business and its people (none unless
// given). `get-kyb-verification-data` answers the status and requirements, `get-kyb-data` the
// business and people. `update-kyb` keeps the business and people sent (a person without a token
// gets one) and checks them: each person needs a first and last name and a date of birth, the
// owner (SQ_ACCOUNT_HOLDER) an SSN of nine digits when it is required; a missing one is answered
// as a validation error of that person, the status staying PENDING. `submit-kyb-verification`
// passes a verification whose data is complete (PASSED, kept), else answers the same errors.
package com.squareup.fakeserver

import com.squareup.protos.bbqualifier.GetKybDataRequest
import com.squareup.protos.bbqualifier.GetKybDataResponse
import com.squareup.protos.bbqualifier.GetKybVerificationDataRequest
import com.squareup.protos.bbqualifier.GetKybVerificationDataResponse
import com.squareup.protos.bbqualifier.KybBusiness
import com.squareup.protos.bbqualifier.KybPersonRole
import com.squareup.protos.bbqualifier.KybPersona
import com.squareup.protos.bbqualifier.KybPersonaId
import com.squareup.protos.bbqualifier.KybValidationError
import com.squareup.protos.bbqualifier.KybValidationError.ErrorSubjectType
import com.squareup.protos.bbqualifier.KybValidationError.ErrorType
import com.squareup.protos.bbqualifier.SubmitKybVerificationRequest
import com.squareup.protos.bbqualifier.SubmitKybVerificationResponse
import com.squareup.protos.bbqualifier.UpdateKybRequest
import com.squareup.protos.bbqualifier.UpdateKybResponse
import com.squareup.protos.bbqualifier.VerificationStatus

object KybEndpoints : Endpoints {
  /** Where [account]'s verification stands and what it holds. */
  class Kyb(
    var status: VerificationStatus = VerificationStatus.PASSED,
    var ownerRequired: Boolean = false,
    var ssnRequired: Boolean = false,
    var business: KybBusiness? = null,
    var personas: List<KybPersona> = emptyList()
  )

  class Store {
    private val kybs = HashMap<String, Kyb>()
    private var next = 1

    /** [account]'s verification, to read or set up. */
    @Synchronized
    fun kyb(account: String): Kyb = kybs.getOrPut(account) { Kyb() }

    @Synchronized
    fun token(): String = "legal-entity-${next++}"
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  /** What [kyb]'s people still lack. */
  private fun errors(kyb: Kyb): List<KybValidationError> = kyb.personas.flatMap { persona ->
    val id = KybPersonaId(legal_entity_token = persona.legal_entity_token)
    fun missing(subject: ErrorSubjectType) =
      KybValidationError(subject_type = subject, error_type = ErrorType.MISSING_REQUIRED_FIELD, persona_id = id)
    val owner = KybPersonRole.SQ_ACCOUNT_HOLDER in persona.roles
    val ssn = persona.national_id_number?.filter { it.isDigit() }
    listOfNotNull(
      missing(ErrorSubjectType.LEGAL_NAME).takeIf {
        persona.name?.first_name.isNullOrBlank() || persona.name?.last_name.isNullOrBlank()
      },
      missing(ErrorSubjectType.DATE_OF_BIRTH).takeIf { persona.date_of_birth == null },
      KybValidationError(
        subject_type = ErrorSubjectType.IDENTIFICATION_NUMBER,
        error_type = if (ssn.isNullOrEmpty()) ErrorType.MISSING_REQUIRED_FIELD else ErrorType.INVALID_INPUT,
        persona_id = id
      ).takeIf { owner && kyb.ssnRequired && ssn?.length != 9 }
    )
  }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/bbqualifier/get-kyb-verification-data", authenticated = true) { request ->
      request.proto(GetKybVerificationDataRequest.ADAPTER)
      val kyb = store(server).kyb(request.session!!.account)
      protoReply(
        GetKybVerificationDataResponse.ADAPTER,
        synchronized(store(server)) {
          GetKybVerificationDataResponse(
            kyb_status = kyb.status,
            retryable = kyb.status == VerificationStatus.FAILED,
            account_owner_required = kyb.ownerRequired,
            account_owner_ssn_required = kyb.ssnRequired
          )
        }
      )
    }
    server.route("POST", "/1.0/bbqualifier/get-kyb-data", authenticated = true) { request ->
      request.proto(GetKybDataRequest.ADAPTER)
      val kyb = store(server).kyb(request.session!!.account)
      protoReply(
        GetKybDataResponse.ADAPTER,
        synchronized(store(server)) { GetKybDataResponse(business = kyb.business, kyb_personas = kyb.personas) }
      )
    }
    server.route("POST", "/1.0/bbqualifier/update-kyb", authenticated = true) { request ->
      val update = request.proto(UpdateKybRequest.ADAPTER)
      val store = store(server)
      val kyb = store.kyb(request.session!!.account)
      val response = synchronized(store) {
        if (kyb.status == VerificationStatus.PASSED) {
          return@synchronized UpdateKybResponse(kyb_status = kyb.status)
        }
        update.business?.let { business ->
          kyb.business = business.copy(legal_entity_token = business.legal_entity_token ?: kyb.business?.legal_entity_token ?: store.token())
        }
        val sent = update.personas.mapNotNull { it.persona }.map { persona ->
          if (persona.legal_entity_token != null) persona else KybPersona(
            legal_entity_token = store.token(),
            roles = persona.roles,
            name = persona.name,
            date_of_birth = persona.date_of_birth,
            personal_address = persona.personal_address,
            national_id_number = persona.national_id_number
          )
        }
        if (sent.isNotEmpty()) {
          val tokens = sent.map { it.legal_entity_token }.toSet()
          kyb.personas = kyb.personas.filter { it.legal_entity_token !in tokens } + sent
        }
        kyb.status = VerificationStatus.PENDING
        UpdateKybResponse(kyb_status = kyb.status, validation_errors = errors(kyb))
      }
      protoReply(UpdateKybResponse.ADAPTER, response)
    }
    server.route("POST", "/1.0/bbqualifier/submit-kyb-verification", authenticated = true) { request ->
      request.proto(SubmitKybVerificationRequest.ADAPTER)
      val store = store(server)
      val kyb = store.kyb(request.session!!.account)
      val response = synchronized(store) {
        val errors = errors(kyb)
        val owner = kyb.personas.any { KybPersonRole.SQ_ACCOUNT_HOLDER in it.roles }
        when {
          kyb.status == VerificationStatus.PASSED -> SubmitKybVerificationResponse(status = kyb.status)
          kyb.business == null || kyb.personas.isEmpty() || (kyb.ownerRequired && !owner) ->
            SubmitKybVerificationResponse(error_message = "The business and its people are not all given.")
          errors.isNotEmpty() -> SubmitKybVerificationResponse(status = VerificationStatus.PENDING, validation_errors = errors)
          else -> {
            kyb.status = VerificationStatus.PASSED
            SubmitKybVerificationResponse(status = kyb.status)
          }
        }
      }
      protoReply(SubmitKybVerificationResponse.ADAPTER, response)
    }
  }
}
