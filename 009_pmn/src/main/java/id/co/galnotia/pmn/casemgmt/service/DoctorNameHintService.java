/*
 * Suggests doctor names for a search term by querying for names that contain it, then trimming
 * each name at its first double space before returning the list as JSON.
 */
package id.co.galnotia.pmn.casemgmt.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;
import id.co.galnotia.pmn.model.DockerNameSearchResponse;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DoctorNameHintService implements Serializable {

	private static final long serialVersionUID = 1L;

	@NonBlocking
	public String getDoctorName(StatelessFunction.Context inv, String search) throws Exception {

		// The term is wrapped in % for a substring LIKE match, so "ani" becomes "%ani%".
		String filter = "%" + search + "%";

		Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_DOCTOR_NAME, new JsonObject().put("search", filter));

		List<DockerNameSearchResponse> listReply = Json.decodeValue(reply.getBodyAsString(),
			      new TypeReference<List<DockerNameSearchResponse>>(){});
		
		List<DockerNameSearchResponse> response = new ArrayList<>();
		
		for(DockerNameSearchResponse data : listReply) {
			// A name such as "Dr Ani  Sp.A" is cut at the double space to "Dr Ani". The copy
			// carries only the code and the trimmed name, so other fields of the row are not
			// returned for those entries.
			if(data.getDoctorName().contains("  ")) {
				String[] split = data.getDoctorName().split("  ");
				
				DockerNameSearchResponse modifyData = new DockerNameSearchResponse();
				modifyData.setCode(data.getCode());
				modifyData.setDoctorName(split[0]);
				response.add(modifyData);
			} else {
				response.add(data);
			}
		}

		return Json.encode(response);
	}
}
