/*
 * Draws random six-character admission ids and returns the first one the database reports as not
 * already recorded. Each pass gets a candidate from DigestUtil.randomAlphaNumeric and runs
 * QueryConstant.CHECK_ADMISSIONID_ON_DB through DataEntityHelperPrutopia.queryEntity, keyed by the
 * id with a fixed prefix. The two overloads run the same loop and differ only in the platform
 * context they pass to the query helper.
 */
package id.co.galnotia.pmn.util;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;
import com.prudential.platform.stream.compute.workflow.SimpleWorkflow;

import id.co.galnotia.pmn.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.admission.GetAdmissionCountDTO;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

public class AdmissionUtil {
	@NonBlocking
	public static String GenerateAdmissionId(StatelessFunction.Context state)  throws Exception{
		String queryText = QueryConstant.CHECK_ADMISSIONID_ON_DB;
		boolean flag = false;
		String idTmp;
		// Each pass draws a fresh id and loops again only when the decoded count is exactly 1. Any
		// other count ends the loop and returns that id. There is no cap on the number of
		// attempts.
		do {
			idTmp =DigestUtil.randomAlphaNumeric(6);			
			Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(state, queryText,new JsonObject().put("id", "Pru::Admission::"+idTmp));
			GetAdmissionCountDTO admissionCount = new GetAdmissionCountDTO();
			// A null body or a literal "[]" reply skips decoding, so the count comes from the
			// freshly built DTO. Otherwise the reply is read as a JSON array and only its first
			// element is used.
			if(dbReply.getBodyAsString()!=null&&dbReply.getBodyAsString().equalsIgnoreCase("[]")!=true) {
				admissionCount = Json.decodeValue(dbReply.getBodyAsString(), GetAdmissionCountDTO[].class)[0];
			}
			if (admissionCount.getCountAdmission()==1) {
				flag = false;
			}else {
				flag = true;
			}
		}while(flag!=true);
		return idTmp;
		
	}

	@NonBlocking
	public static String GenerateAdmissionId(SimpleWorkflow.StateInstance si)  throws Exception{
		String queryText = QueryConstant.CHECK_ADMISSIONID_ON_DB;
		boolean flag = false;
		String idTmp;
		// Same loop as the Context overload, with the query run through the workflow state
		// instance instead.
		do {
			idTmp =DigestUtil.randomAlphaNumeric(6);			
			Message<?> dbReply = DataEntityHelperPrutopia.queryEntity(si, queryText,new JsonObject().put("id", "Pru::Admission::"+idTmp));
			GetAdmissionCountDTO admissionCount = new GetAdmissionCountDTO();
			if(dbReply.getBodyAsString()!=null&&dbReply.getBodyAsString().equalsIgnoreCase("[]")!=true) {
				admissionCount = Json.decodeValue(dbReply.getBodyAsString(), GetAdmissionCountDTO[].class)[0];
			}
			if (admissionCount.getCountAdmission()==1) {
				flag = false;
			}else {
				flag = true;
			}
		}while(flag!=true);
		return idTmp;
		
	}
}
