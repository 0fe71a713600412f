/*
 * Runs a two-step stateful workflow on its own endpoint: case creation, then room-board handling.
 * The start state accepts pmnCaseCreateEvent, arms an expiry timer, runs the create handler and
 * moves to roomBoardState. That state accepts pmnRoomBoardEvent, runs the room-board handler and
 * ends the workflow. A failure, or an operation name that does not match the step, ends the
 * workflow instead, and events a state does not accept get a status-100 reply. Both handlers are
 * single shared instances whose setters are called on each message before process.
 */
package id.co.galnotia.pmn.jobs;

import com.couchbase.client.core.lang.backport.java.util.Objects;
import com.prudential.platform.bus.GenericMessage;
import com.prudential.platform.domain.Endpoint;
import com.prudential.platform.domain.Message;
import com.prudential.platform.domain.Operation;
import com.prudential.platform.stream.compute.workflow.SimpleWorkflow;
import com.prudential.platform.stream.env.Env;

import id.co.galnotia.pmn.casemgmt.operation.CaseCreateOperationStfl;
import id.co.galnotia.pmn.casemgmt.operation.CaseRoomBoardOperationStfl;
import id.co.galnotia.pmn.constant.GeneralStatus;
import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.operation.StatefulMessageHandler;
import id.co.galnotia.pmn.security.PrincipalUtil;
import id.co.galnotia.pmn.security.model.Principal;
import id.co.galnotia.pmn.util.ResponseUtil;
import id.co.galnotia.pmn.util.TimeUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PmnStatefulJobRunner {
    private static Logger sLog = LoggerFactory.getLogger(PmnStatefulJobRunner.class);

    private static final String STATEFUL_ENDPOINT_NAME = "PMN_CaseJob_Stateful";

    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        // Only the two operations that the workflow steps handle are registered on this endpoint.
        Endpoint ep = Env.instance.createEndpoint(STATEFUL_ENDPOINT_NAME, false);
        ep.addOperation(new Operation("pmnCaseCreate"));
        ep.addOperation(new Operation("pmnRoomBoard"));

        Map<String, StatefulMessageHandler> handlers;
        handlers = new HashMap<String, StatefulMessageHandler>();
        // Keys must equal m.getOperation() exactly, because the map lookup is case-sensitive while
        // the transitions compare names case-insensitively.
        handlers.put("pmnCaseCreate", new CaseCreateOperationStfl());
        handlers.put("pmnRoomBoard", new CaseRoomBoardOperationStfl());

        try {
            SimpleWorkflow statefulFunc = new SimpleWorkflow(ep);

            // Handles events that have no transition in the current state. The reply carries code
            // 100 and the event name, is queued on the state instance, and the transition returns
            // null rather than a state.
            statefulFunc.onInvalidMessage((SimpleWorkflow.Transition & Serializable) (m, s) -> {
                Message<?> reply = m.reply();
                ((GenericMessage) reply).setTimestamp(TimeUtil.getTimeNowMilis());
                reply.getStatus().setCode(100);
                reply.getStatus().setMessage("Invalid event: " + m.getEvent());
                s.addMessage(reply);

                return null;
            });

            // fromStart gives the initial state, and roomBoardState is looked up by name. The
            // create transition returns this object to advance the workflow to it.
            SimpleWorkflow.WorkflowState startState = statefulFunc.fromStart();
            SimpleWorkflow.WorkflowState roomBoardState = statefulFunc.fromState("roomBoardState");

            startState.onEvent("pmnCaseCreateEvent", (SimpleWorkflow.Transition & Serializable) (m, s) -> {
                String op = m.getOperation();

                // The comparison ignores case, so an operation of PMNCASECREATE passes this check
                // but misses the map lookup. The call on the null handler then throws, and the
                // generic branch answers SERVER_ERROR.
                if (op.equalsIgnoreCase("pmnCaseCreate")) {
                    Principal casePrincipal = null;
                    LanguageCode languageCode = LanguageCode.ID;

                    Message<?> reply = m.reply();
                    ((GenericMessage) reply).setTimestamp(TimeUtil.getTimeNowMilis());

                    StatefulMessageHandler msgHandler = null;
                    try {
                        msgHandler = handlers.get(m.getOperation());
                        msgHandler.setLanguageCode(languageCode);

                        if (msgHandler.isSecure()) {
                            casePrincipal = PrincipalUtil.tokenToPrincipal(m);
                            msgHandler.setOperation(m.getOperation());
                            // Unlike the stateless runner, the permission check here receives only
                            // the principal.
                            msgHandler.checkPermissions(casePrincipal);
                            casePrincipal = Objects.requireNonNull(casePrincipal);
                        }

                        // The timer is armed before process, so it is already set when process
                        // runs and possibly throws. When the timer fires, its reply has both body
                        // and event set to _timerExpired, and the workflow ends.
                        s.onTimerExpired(9000000L, new SimpleWorkflow.Transition() {
                            @Override
                            public SimpleWorkflow.WorkflowState process(Message<?> m, SimpleWorkflow.StateInstance s) {
                                Message<?> reply = m.reply();
                                reply.setBodyAsString("_timerExpired");
                                reply.setEvent("_timerExpired");
                                s.addMessage(reply);

                                return SimpleWorkflow.END_STATE;
                            }

                        });

                        // The handler receives the workflow state instance in place of an
                        // invocation.
                        msgHandler.process(reply, m, s);

                        // The reply is queued on the state instance rather than returned, because
                        // the transition's return value only selects the next state.
                        s.addMessage(reply);

                        // This success branch is the only route into roomBoardState.
                        return roomBoardState;

                    } catch (CustomException ex) {
                        sLog.error("ERROR LOG : ", ex);
                        ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
                        // On failure the error reply is queued and the workflow ends, so no
                        // room-board step can follow a failed create.
                        s.addMessage(reply);

                        return SimpleWorkflow.END_STATE;
                    } catch (Exception ex) {
                        sLog.error("ERROR LOG : ", ex);
                        ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
                        s.addMessage(reply);

                        return SimpleWorkflow.END_STATE;
                    }

                }

                // An event whose operation is not pmnCaseCreate ends the workflow without queuing
                // any reply.
                return SimpleWorkflow.END_STATE;
            });

            roomBoardState.onEvent("pmnRoomBoardEvent", (SimpleWorkflow.Transition & Serializable) (m, s) -> {
                String op = m.getOperation();

                // The same case-insensitive check as the create step, with the same mismatch
                // against the case-sensitive handler lookup.
                if (op.equalsIgnoreCase("pmnRoomBoard")) {
                    Principal casePrincipal = null;
                    LanguageCode languageCode = LanguageCode.ID;

                    Message<?> reply = m.reply();
                    ((GenericMessage) reply).setTimestamp(TimeUtil.getTimeNowMilis());

                    StatefulMessageHandler msgHandler = null;
                    try {
                        msgHandler = handlers.get(m.getOperation());
                        msgHandler.setLanguageCode(languageCode);

                        if (msgHandler.isSecure()) {
                            casePrincipal = PrincipalUtil.tokenToPrincipal(m);
                            msgHandler.setOperation(m.getOperation());
                            msgHandler.checkPermissions(casePrincipal);
                            casePrincipal = Objects.requireNonNull(casePrincipal);
                        }

                        msgHandler.process(reply, m, s);

                        s.addMessage(reply);

                        // The room-board step is the last state, so a successful run ends here.
                        return SimpleWorkflow.END_STATE;
                    } catch (CustomException ex) {
                        sLog.error("ERROR LOG : ", ex);
                        ResponseUtil.set(reply, null, ex.getStatus(), languageCode);
                        s.addMessage(reply);

                        return SimpleWorkflow.END_STATE;
                    } catch (Exception ex) {
                        sLog.error("ERROR LOG : ", ex);
                        ResponseUtil.set(reply, null, GeneralStatus.SERVER_ERROR, languageCode);
                        s.addMessage(reply);

                        return SimpleWorkflow.END_STATE;
                    }

                }

                // A non-matching operation ends the workflow without a reply.
                return SimpleWorkflow.END_STATE;
            });

            // execute is called only after the invalid-message handler and both transitions are
            // attached.
            statefulFunc.execute();
        } catch (Exception ex) {
            // Reached only if building or running the workflow throws. In that case main logs the
            // error and returns.
            sLog.error("case-mgmt failed running LOG : ", ex);
        }
    }

}
