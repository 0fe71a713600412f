/*
 * Looks up the service type for a product code and returns the first matching row as a JSON object
 * string. It returns an empty string when nothing matches.
 */
package id.co.galnotia.pmn.casemgmt.service;

import com.prudential.platform.domain.Message;
import com.prudential.platform.stream.compute.NonBlocking;
import com.prudential.platform.stream.compute.StatelessFunction;

import id.co.galnotia.pmn.casemgmt.constant.QueryConstant;
import id.co.galnotia.pmn.helper.DataEntityHelperPrutopia;

import io.vertx.core.json.Json;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductTypeService implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger sLog = LoggerFactory.getLogger(ProductTypeService.class);

	@NonBlocking
	public String getServiceType(StatelessFunction.Context inv, String product) throws Exception {

		sLog.info("Get service type by product : {}", product);

		String resultString = "";

		try {
			Message<?> reply = DataEntityHelperPrutopia.queryEntity(inv, QueryConstant.GET_SERVICE_TYPE_BY_PRODUCT,
					new JsonObject().put("product", product));
			sLog.info("DB Reply : {}", reply.getBodyAsString());

			// A null, empty or "[]" body leaves the result as an empty string, so callers must
			// treat "" as not found.
			if (reply.getBodyAsString() != null && !reply.getBodyAsString().isEmpty()
					&& !reply.getBodyAsString().equalsIgnoreCase("[]")) {
				JsonArray jsonArray = new JsonArray(reply.getBodyAsString());
				// Only the first row is returned, even when the product matches several.
				JsonObject jsonObject = jsonArray.getJsonObject(0);

				resultString = Json.encode(jsonObject);

			}

		} catch (Exception e) {

			// The failure is logged with the product and then rethrown unchanged, so the caller
			// still sees the exception.
			sLog.error("Error while get service type, product: {}", product, e);
			throw e;
		}

		return resultString;
	}
}
