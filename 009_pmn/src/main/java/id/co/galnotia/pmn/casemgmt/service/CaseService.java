package id.co.galnotia.pmn.casemgmt.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction.Context;
import com.prudential.platform.stream.compute.workflow.SimpleWorkflow.StateInstance;

import id.co.galnotia.pmn.casemgmt.constant.QueryConstant;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.integration.exception.HospitalNotRegisteredInPMN;
import id.co.galnotia.pmn.model.admission.Hospital;
import id.co.galnotia.pmn.model.pmncase.AssociatedTPA;
import id.co.galnotia.pmn.model.pmncase.CaseCreateRequest;
import id.co.galnotia.pmn.model.pmncase.CaseInformation;
import id.co.galnotia.pmn.model.pmncase.CaseInformationRoomInformation;
import id.co.galnotia.pmn.model.pmncase.CaseInformationTreatment;
import id.co.galnotia.pmn.model.pmncase.CaseOpen;
import id.co.galnotia.pmn.util.DigestUtil;
import id.co.galnotia.pmn.util.HttpUtil;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Case helper operations of part 009: those of integration.service.CaseService (004), its sibling port, with the
 * overloads and methods 009 needs besides (workflow versions, the pre-booking continuation, the case history, the
 * open case from a terminal and its signature check).
 */
public class CaseService extends id.co.galnotia.pmn.integration.service.CaseService {
    private static final long serialVersionUID = 1L;

    private final Logger log = LoggerFactory.getLogger(CaseService.class);

    /** Key the terminals sign pmnCaseOpenCreate requests with; unset, no signature matches. */
    private static final String CASE_OPEN_SIGNATURE_KEY = System.getenv("CASE_OPEN_SIGNATURE_KEY");

    @NonBlocking
    public AssociatedTPA[] readFromPrutopia(StateInstance state, String entityId) throws Exception {
        Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(state, QueryConstant.GET_ASSOCIATED_TPA, new JsonObject().put("entityId", entityId));
        try {
            return Json.decodeValue(dbReply.getBodyAsString(), AssociatedTPA[].class);
        } catch (Exception e) {
            log.error("Hospital is not registered in PMN: ",e);
            throw new HospitalNotRegisteredInPMN();
        }
    }

    @NonBlocking
    public Message<?> createCaseEntity(Context inv, CaseInformation requestBody, String caseUUID, String caseMetaId) {
        return DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnCase", caseMetaId, requestBody);
    }

    /** Stores the case under caseMetaId (also its caseId) and answers it in the given reply. */
    @NonBlocking
    public Message<?> createCaseEntity(StateInstance state, Message<?> reply, CaseInformation requestBody, LanguageCode languageCode, String caseMetaId) {
        requestBody.setCaseId(caseMetaId);
        DataEntityHelperPrutopia.createEntity(state, "PRUTOPIA", "PmnCase", caseMetaId, requestBody);
        ResponseUtil.set(reply, Json.encode(requestBody), GeneralStatus.SUCCESS, languageCode);
        return reply;
    }

    /** The case's history starts as an empty array and refers to the case by its meta id. */
    @NonBlocking
    public Message<?> createCaseHistory(Context inv, String caseUUID) {
        return DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnCaseHistory", "Pmn::CaseHistory::" + caseUUID,
                new JsonObject().put("caseId", "Pmn::Case::" + caseUUID).put("history", new JsonArray()));
    }

    /**
     * A pre-booked case becomes an admission: the service type the hospital chose now (when it sends one) and the
     * flag that the case continues a pre-booking.
     */
    @NonBlocking
    public void updateCase(Context inv, String caseId, CaseCreateRequest request, boolean continueFromPrebooking) throws Exception {
        if (request.getServiceType() != null) {
            DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_CASE_SERVICE_TYPE, new JsonObject()
                    .put("caseId", caseId).put("serviceType", JsonObject.mapFrom(request.getServiceType())));
        }
        DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.UPDATE_PREBOOKING_FLAG, new JsonObject()
                .put("caseId", caseId).put("continueFromPrebooking", continueFromPrebooking));
    }

    /** Sends the admission with the given status to the TPA gateway (save_admission), as a case cancel does. */
    @NonBlocking
    public void hitTpaIntegration(Context inv, int admissionStatus, String admissionId) throws Exception {
        new CaseCancelService().updateAdmissionTpa(inv, admissionId, admissionStatus);
    }

    /** A case that continues a pre-booking goes to BPM as a created case that says so. */
    @NonBlocking
    public boolean hitBpmCaseCreatedFromPrebooking(Context si, CaseInformation caseInformation, Hospital hospital,
            boolean diagnoseFlagPrebooking) throws Exception {
        JsonObject reqBody = caseCreatedBody(caseInformation, hospital).put("continueFromPrebooking", true)
                .put("diagnoseFlagPrebooking", diagnoseFlagPrebooking);
        return postCaseCreated(si, caseInformation, reqBody);
    }

    /**
     * The workflow's case (read back by its id) to BPM; three tries, no retry record. A workflow case has no treatment
     * or room yet (the room comes with pmnRoomBoard): the body's cause of claim and room stay empty.
     */
    @NonBlocking
    public boolean hitBpmCaseCreated(StateInstance state, String caseMetaId) throws Exception {
        CaseInformation caseInformation = Json.decodeValue(DataEntityHelperPrutopia.readEntity(state, "PRUTOPIA", "PmnCase",
                caseMetaId).getBodyAsString(), CaseInformation.class);
        caseInformation.setTreatment(new CaseInformationTreatment());
        caseInformation.setRoomInformation(new CaseInformationRoomInformation());
        Hospital hospital = Json.decodeValue(DataEntityHelperPrutopia.queryEntity(state, QueryConstant.GET_HOSPITAL_BY_CODE,
                new JsonObject().put("code", caseInformation.getHospitalId())).getBodyAsString(), Hospital[].class)[0];
        HttpUtil.Request lRequest = caseCreatedRequest(caseCreatedBody(caseInformation, hospital));
        for (int i = 0; i < 3; i++) {
            if (200 == mHttpUtil.executePost(lRequest).getStatus()) {
                return true;
            }
        }
        log.error("Hit BPM createOpenCase for {} failed three times", caseMetaId);
        return false;
    }

    /**
     * A terminal signs its request with the SHA-256 hex of claimType + terminalId + admissionDate + the key both
     * sides hold (setting CASE_OPEN_SIGNATURE_KEY).
     */
    @NonBlocking
    public boolean checkSignature(CaseOpen caseOpen) {
        if (CASE_OPEN_SIGNATURE_KEY == null || caseOpen.getSignature() == null) {
            return false;
        }
        return caseOpen.getSignature().equalsIgnoreCase(DigestUtil.getSha256Hex(caseOpen.getClaimType()
                + caseOpen.getTerminalId() + caseOpen.getAdmissionDate() + CASE_OPEN_SIGNATURE_KEY));
    }

    /** Opens a case from the terminal's request (its fields without the signature) and answers it. */
    @NonBlocking
    public void createOpenEntity(Message<?> message, Context inv, Message<?> reply, CaseOpen caseOpen, LanguageCode languageCode) {
        String caseUUID = UUID.randomUUID().toString();
        JsonObject openCase = new JsonObject(message.getBodyAsString()).put("id", caseUUID).put("caseId", "Pmn::Case::" + caseUUID)
                .put("createdDate", TimeUtil.getCurrentTime8601());
        openCase.remove("signature");
        DataEntityHelperPrutopia.createEntity(inv, "PRUTOPIA", "PmnCase", openCase.getString("caseId"), openCase);
        ResponseUtil.set(reply, openCase.encode(), GeneralStatus.SUCCESS_CREATE, languageCode);
    }
}
