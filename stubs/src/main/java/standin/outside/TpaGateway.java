/*
 * Stand-in for the TPA gateway (/tpa-gateway/rest/api): takes admissions from data_submission (ADM; also the bare
 * base path), data_submission/omni and omni (PMN, "Omni") and save_admission (a JSON array of admissions).
 * The header apiKey must equal seed "tpa-gateway".apiKeys[<TPA code>], else 401. The TPA code is the admission's
 * tpaCode (the Omni post carries the admission under "admission"); save_admission is always sent with the key of
 * TPA PMN. An Omni submission answers {priorApprovalNo}: a new number (seed priorApprovalPrefix + date + sequence),
 * the same one again for an admissionID already given one.
 */
package standin.outside;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class TpaGateway {
    private static final Set<String> PATHS = Set.of("", "data_submission", "data_submission/omni", "omni", "save_admission");
    private static final Map<String, String> PRIOR_APPROVAL_NO = new ConcurrentHashMap<>();
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    private TpaGateway() {
    }

    static void start() {
        OutsideSystems.route("/tpa-gateway/rest/api", (path, headers, body) -> {
            if (!PATHS.contains(path)) {
                return new OutsideSystems.Reply(404, "{}");
            }
            JsonObject seed = OutsideSystems.seed("tpa-gateway");
            boolean save = path.equals("save_admission");
            JsonObject post = save ? null : new JsonObject(body);
            JsonObject admission = save || !post.containsKey("admission") ? post : post.getJsonObject("admission");
            String tpaCode = save ? "PMN" : admission.getString("tpaCode");
            String apiKey = seed.getJsonObject("apiKeys", new JsonObject()).getString(String.valueOf(tpaCode));
            if (apiKey == null || !apiKey.equals(headers.getFirst("apiKey"))) {
                return new OutsideSystems.Reply(401, new JsonObject().put("message", "apiKey refused for TPA " + tpaCode).encode());
            }
            if (save) {
                return OutsideSystems.Reply.ok(new JsonObject().put("saved", new JsonArray(body).size()));
            }
            String admissionId = admission.getString("admissionID");
            if (admissionId == null) {
                return new OutsideSystems.Reply(400, new JsonObject().put("message", "no admissionID").encode());
            }
            if (!path.endsWith("omni")) {
                return OutsideSystems.Reply.ok(new JsonObject());
            }
            String number = PRIOR_APPROVAL_NO.computeIfAbsent(admissionId, id -> seed.getString("priorApprovalPrefix", "")
                    + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%05d", SEQUENCE.incrementAndGet()));
            return OutsideSystems.Reply.ok(new JsonObject().put("priorApprovalNo", number));
        });
    }
}
