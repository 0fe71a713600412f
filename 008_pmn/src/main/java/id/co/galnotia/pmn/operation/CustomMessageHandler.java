/*
 * Abstract base for handlers that decide whether a principal may run the handler's current
 * operation. A caller sets the operation first, then calls checkPermissions, which clears the
 * allowed set, stores the principal and optionally asks a session service whether the principal's
 * session is still valid. The subclass's setAllowedOperation turns the principal's permission list
 * into allowedOperations. The check then rejects any operation missing from that set. The allowed
 * set and principal are instance state replaced on every check.
 */
package id.co.galnotia.pmn.operation;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.compute.workflow.SimpleWorkflow;

import id.co.galnotia.pmn.constant.LanguageCode;
import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.exception.InvalidTokenException;
import id.co.galnotia.pmn.exception.UnAuthorizedException;
import id.co.galnotia.pmn.security.model.Principal;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CustomMessageHandler implements Serializable  {
	private static final Logger logger = LoggerFactory.getLogger(CustomMessageHandler.class);
	protected String operation;
	protected Principal principal;
	protected Set<String> allowedOperations = new HashSet<>();
	/**
	 * Only set by the constructor and read through isSecure; nothing in this class consults it.
	 */
	protected boolean secure;
	protected LanguageCode languageCode;

	public CustomMessageHandler(boolean secure) {
		this.secure = secure;
	}

	@NonBlocking
	public void checkPermissions(Principal principal, StatelessFunction.Context inv) throws CustomException {
		// Clearing first stops operations granted to an earlier principal from passing this check.
		allowedOperations.clear();
		setPrincipal(principal);
		// Runs before permissions are loaded, so an expired session fails with
		// InvalidTokenException even when the operation would be allowed.
		sessionCheck(principal, inv);
		setAllowedOperation(principal.getPermissions());
		checkOperations();
	}

	@NonBlocking
	public void checkPermissions(Principal principal) throws CustomException {
		allowedOperations.clear();
		setPrincipal(principal);
		setAllowedOperation(principal.getPermissions());
		checkOperations();
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public void setPrincipal(Principal p) {
		this.principal = p;
	}

	public Set<String> getAllowedOperations() {
		return allowedOperations;
	}

	/**
	 * Implementations must add entries to allowedOperations that match operation names exactly, or
	 * every check fails.
	 */
	public abstract void setAllowedOperation(List<String> operations);

	@NonBlocking
	private void sessionCheck(Principal principal, StatelessFunction.Context inv) throws CustomException {
		String sessionId = principal.getSessionId();
		Message<?> checkSessionReq = inv.newMessage("pmnCheckSession");
		JsonObject body = new JsonObject().put("sessionId", sessionId);
		checkSessionReq.setBodyAsString(Json.encode(body));
		Message<?> resSubscribe = inv.invoke(checkSessionReq);
		String statusReply = new JsonObject(resSubscribe.getBodyAsString()).getString("STATUS");
		// Only the exact reply "NO" rejects the session; any other status lets the check continue.
		if(statusReply.equals("NO")){
			throw new InvalidTokenException();
		}
	}

	@NonBlocking
	private void sessionCheck(Principal principal, SimpleWorkflow.StateInstance inv) throws CustomException {
		String sessionId = principal.getSessionId();
		Message<?> checkSessionReq = inv.newMessage("pmnCheckSession");
		JsonObject body = new JsonObject().put("sessionId", sessionId);
		checkSessionReq.setBodyAsString(Json.encode(body));
		// Sends the same request as the Context variant, but through the workflow state's async
		// invoker.
		Message<?> resSubscribe = inv.asyncInvoker().invoke(checkSessionReq);
		String statusReply = new JsonObject(resSubscribe.getBodyAsString()).getString("STATUS");
		if(statusReply.equals("NO")){
			throw new InvalidTokenException();
		}
	}

	public boolean isSecure() {
		return secure;
	}

	private void checkOperations() throws UnAuthorizedException {
		// For example, permissions yielding {"A","B"} with operation "C" throw; a null operation
		// fails unless null was added.
		if (!allowedOperations.contains(operation)) {
			throw new UnAuthorizedException();
		}
	}
	
	public void setLanguageCode(LanguageCode languageCode){
		this.languageCode = languageCode;
	}
	
	public LanguageCode getLanguageCode(){
		return this.languageCode;
	}
}
