/*
 * Looks up procedure names containing the request text. The text is wrapped in % on both sides and
 * bound as "name" for GET_PROCEDURE_NAME. The method returns the raw reply body, or null when
 * DataEntityHelperAlternate.isNull reports the reply empty.
 */
package id.co.galnotia.pmn.casemonitoring.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemonitoring.constant.QueryConstant;
import id.co.galnotia.pmn.casemonitoring.models.RequestProcedureAutoComplate;
import id.co.galnotia.pmn.helper.DataEntityHelperAlternate;

import io.vertx.core.json.JsonObject;

import java.io.Serializable;

public class ProcedureAutoComplateService implements Serializable{

	@NonBlocking
    public String getProcedure(StatelessFunction.Context inv, RequestProcedureAutoComplate request) throws Exception {
		
    	// A null text becomes "%null%" through string concatenation.
    	String paramName = "%"+request.getText()+"%";
    	Message<?> reply = DataEntityHelperAlternate.queryEntity(inv, QueryConstant.GET_PROCEDURE_NAME, new JsonObject().put("name", paramName));
    	return  (DataEntityHelperAlternate.isNull(reply) ? null : reply.getBodyAsString());
	}
}
