/*
 * Shared helpers for a null check and for converting an object to a Vert.x JsonObject.
 */
package id.co.galnotia.pmn.usermgmt.util;

import io.vertx.core.json.JsonObject;

public class CommonUtil {

	public static boolean isNullOrEmpty(Object object) {
		return object == null || object.toString() == null ? true : false;
	}

	public static JsonObject toJsonObject(Object object) {
		return JsonObject.mapFrom(object);
	}
}
