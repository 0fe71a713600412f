/*
 * Stand-in for the hospitals' own APIs that take status pushes (004 UpdateStatusService), mounted at /hospital-api:
 * any path under it (the apiUrl of a hospital's HospitalAPIConfig row, e.g. /hospital-api/<hospital>/updateStatus)
 * takes the JSON object {priorApprovalNumber, statusCode, statusMessage, timestamp} and answers 200 {}.
 */
package standin.outside;

import io.vertx.core.json.JsonObject;

final class HospitalApi {
    private HospitalApi() {
    }

    static void start() {
        OutsideSystems.route("/hospital-api", (path, headers, body) -> {
            new JsonObject(body);
            return OutsideSystems.Reply.ok(new JsonObject());
        });
    }
}
