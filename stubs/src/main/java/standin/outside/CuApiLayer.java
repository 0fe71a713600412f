/*
 * Stand-in for the CU API layer (policy data), mounted at /cu-api-layer. getToken issues a bearer token for the
 * username and passkey of seed "cu-api-layer" ({status: 0, result: {accessToken}}; 401 otherwise). getSwitchPlan,
 * getClaimHistory, getDischargeHistory (by policyNo) and getBlacklistFlag, getAddonPCHC (by clientNo) answer
 * {status: 0, result: seed[operation][policyNo or clientNo], from offset, at most limit rows}; 401 for a token it
 * did not issue.
 */
package standin.outside;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class CuApiLayer {
    private static final Set<String> OPERATIONS = Set.of("getSwitchPlan", "getClaimHistory", "getDischargeHistory",
            "getBlacklistFlag", "getAddonPCHC");
    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    private static final String REFUSED = new JsonObject().put("status", 401).putNull("result").encode();

    private CuApiLayer() {
    }

    static void start() {
        OutsideSystems.route("/cu-api-layer", (path, headers, body) -> {
            JsonObject seed = OutsideSystems.seed("cu-api-layer");
            JsonObject request = new JsonObject(body);
            if (path.equals("getToken")) {
                if (seed.getString("username") == null || !seed.getString("username").equals(request.getString("username"))
                        || !seed.getString("passkey", "").equals(request.getString("passkey"))) {
                    return new OutsideSystems.Reply(401, REFUSED);
                }
                String token = UUID.randomUUID().toString();
                TOKENS.add(token);
                return OutsideSystems.Reply.ok(new JsonObject().put("status", 0).put("result", new JsonObject().put("accessToken", token)));
            }
            if (!OPERATIONS.contains(path)) {
                return new OutsideSystems.Reply(404, "{}");
            }
            String authorization = String.valueOf(headers.getFirst("Authorization"));
            if (!authorization.startsWith("Bearer ") || !TOKENS.contains(authorization.substring(7))) {
                return new OutsideSystems.Reply(401, REFUSED);
            }
            String key = request.getString(request.containsKey("policyNo") ? "policyNo" : "clientNo");
            JsonArray rows = seed.getJsonObject(path, new JsonObject()).getJsonArray(String.valueOf(key), new JsonArray());
            int offset = Math.min(Integer.parseInt(request.getString("offset", "0")), rows.size());
            int limit = Integer.parseInt(request.getString("limit", String.valueOf(rows.size())));
            return OutsideSystems.Reply.ok(new JsonObject().put("status", 0)
                    .put("result", new JsonArray(rows.getList().subList(offset, Math.min(rows.size(), offset + limit)))));
        });
    }
}
