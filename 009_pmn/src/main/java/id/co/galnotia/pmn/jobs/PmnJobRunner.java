/*
 * Starts a stateless message job that registers 21 named operations on one endpoint and maps each
 * name to a handler object. A single serializable callback looks up the handler for each incoming
 * message's operation, fills that message's reply and returns it. Every message takes the same
 * path: the reply is created and timestamped, the language is fixed to ID, and secure handlers get
 * a principal built from the message and a permission check before process runs. Handler instances
 * are shared by all messages for their operation name, and their language and operation setters
 * are called on each message before process.
 */
package id.co.galnotia.pmn.jobs;

import com.couchbase.client.core.lang.backport.java.util.Objects;
import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.casemgmt.operation.CaseCancelOperation;
import id.co.galnotia.pmn.casemgmt.operation.CaseCreateBpmOperation;
import id.co.galnotia.pmn.casemgmt.operation.CaseCreateJetOperation;
import id.co.galnotia.pmn.casemgmt.operation.CaseCreateOperation;
import id.co.galnotia.pmn.casemgmt.operation.CaseOpenOperation;
import id.co.galnotia.pmn.casemgmt.operation.CaseRoomBoardOperation;
import id.co.galnotia.pmn.casemgmt.operation.CaseSearchOperation;
import id.co.galnotia.pmn.casemgmt.operation.CaseUpdateStatusOperation;
import id.co.galnotia.pmn.casemgmt.operation.DoctorNameHintOperation;
import id.co.galnotia.pmn.casemgmt.operation.PendingDocumentOperation;
import id.co.galnotia.pmn.casemgmt.operation.ServiceTypeOperation;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.medicalrecord.operation.MedicalRecordOperation;
import id.co.galnotia.pmn.medicalrecord.operation.MedicalRecordPmnLmlOperation;
import id.co.galnotia.pmn.operation.StatelessMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PmnJobRunner {
    private static Logger sLog = LoggerFactory.getLogger(PmnJobRunner.class);

    private static final String ENDPOINT_NAME = "PMN_CaseJob";

    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        Endpoint ep = Env.instance.createEndpoint(ENDPOINT_NAME, true);
        // These operation names must match the handler map keys below exactly, because dispatch
        // looks each message's operation up in a case-sensitive HashMap.
        ep.addOperation(new Operation("pmnCaseCreate"));
        ep.addOperation(new Operation("pmnCaseCreateJet"));
        ep.addOperation(new Operation("pmnRoomBoard"));
        ep.addOperation(new Operation("pmnCaseCreateBpm"));

        ep.addOperation(new Operation("pmnFindCase"));
        ep.addOperation(new Operation("pmnSummaryCase"));

        ep.addOperation(new Operation("pmnCaseOpenCreate"));

        ep.addOperation(new Operation("pmnUpdateCaseStatus"));

        ep.addOperation(new Operation("pmnCreateMedicalRecord"));
        ep.addOperation(new Operation("pmnUpdateMedicalRecord"));
        ep.addOperation(new Operation("pmnReadMedicalRecord"));
        ep.addOperation(new Operation("pmnDiagnoseHint"));
        ep.addOperation(new Operation("pmnDoctorNameHint"));

        ep.addOperation(new Operation("pmnLmlAnswer"));
        ep.addOperation(new Operation("pmnLmlFind"));

        ep.addOperation(new Operation("pmnPendingDocumentList"));
        ep.addOperation(new Operation("pmnPendingDocumentSubmit"));
        ep.addOperation(new Operation("pmnDocumentList"));

        ep.addOperation(new Operation("pmnCaseCancel"));
        ep.addOperation(new Operation("pmnReasonCancel"));
        ep.addOperation(new Operation("pmnServiceType"));

        Map<String, StatelessMessageHandler> handlers;
        handlers = new HashMap<String, StatelessMessageHandler>();
        // Several names share a handler class, but each entry gets its own instance. For example,
        // the four medical-record names map to four separate MedicalRecordOperation objects, so
        // setter state never passes between those names.
        handlers.put("pmnCaseCreate", new CaseCreateOperation());
        handlers.put("pmnCaseCreateJet", new CaseCreateJetOperation());
        handlers.put("pmnRoomBoard", new CaseRoomBoardOperation());
        handlers.put("pmnCaseCreateBpm", new CaseCreateBpmOperation());

        handlers.put("pmnFindCase", new CaseSearchOperation());
        handlers.put("pmnSummaryCase", new CaseSearchOperation());

        handlers.put("pmnCaseOpenCreate", new CaseOpenOperation());

        handlers.put("pmnUpdateCaseStatus", new CaseUpdateStatusOperation());

        handlers.put("pmnCreateMedicalRecord", new MedicalRecordOperation());
        handlers.put("pmnUpdateMedicalRecord", new MedicalRecordOperation());
        handlers.put("pmnReadMedicalRecord", new MedicalRecordOperation());
        handlers.put("pmnDiagnoseHint", new MedicalRecordOperation());
        handlers.put("pmnDoctorNameHint", new DoctorNameHintOperation());

        handlers.put("pmnLmlAnswer", new MedicalRecordPmnLmlOperation());
        handlers.put("pmnLmlFind", new MedicalRecordPmnLmlOperation());

        handlers.put("pmnCaseCancel", new CaseCancelOperation());
        handlers.put("pmnReasonCancel", new CaseCancelOperation());

        handlers.put("pmnPendingDocumentList", new PendingDocumentOperation());
        handlers.put("pmnPendingDocumentSubmit", new PendingDocumentOperation());
        handlers.put("pmnDocumentList", new PendingDocumentOperation());
        
        handlers.put("pmnServiceType", new ServiceTypeOperation());

        try {
            StatelessFunction func = new StatelessFunction(ep);

            // The intersection cast makes the lambda serializable, and the handlers map it
            // captures becomes part of its serialized form.
            func.onMessage((StatelessFunction.MessageHandler & Serializable) (m, inv) -> {
                Principal casePrincipal = null;
                // Language is always ID here and nothing in the message changes it, so both
                // success and error replies use it.
                LanguageCode languageCode = LanguageCode.ID;

                // The reply is built before the try block so that both catch branches can still
                // fill and return it.
                Message<?> reply = m.reply();
                ((GenericMessage) reply).setTimestamp(TimeUtil.getTimeNowMilis());

                StatelessMessageHandler msgHandler = null;
                try {
                    // An operation with no map entry yields null, and the next call then throws,
                    // which the generic branch turns into SERVER_ERROR.
                    msgHandler = handlers.get(m.getOperation());
                    msgHandler.setLanguageCode(languageCode);

                    if(msgHandler.isSecure()) {
                        casePrincipal = PrincipalUtil.tokenToPrincipal(m);
                        // setOperation runs before checkPermissions, so the handler knows which
                        // operation is being checked. casePrincipal is null-checked only after the
                        // permission check, and a null there throws into the generic branch.
                        msgHandler.setOperation(m.getOperation());
                        msgHandler.checkPermissions(casePrincipal, inv);
                        casePrincipal = Objects.requireNonNull(casePrincipal);
                    }
                    // Non-secure handlers reach this call without any principal being built.
                    msgHandler.process(reply, m, inv);
                } catch (CustomException ex) {
                    sLog.error("ERROR LOG : ", ex);
                    // CustomException supplies its own status, which is copied into the reply with
                    // no body. Any other exception becomes SERVER_ERROR.
                    ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
                } catch (Exception ex) {
                    sLog.error("ERROR LOG : ", ex);
                    ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
                }

                // A reply is returned on every path, whether processing succeeded or failed.
                return reply;
            }).execute();
        } catch (Exception ex) {
            // Reached only if building or starting the function throws. In that case main logs the
            // error and returns.
            sLog.error("user-mgmt failed running LOG : ", ex);
        }
    }
}
