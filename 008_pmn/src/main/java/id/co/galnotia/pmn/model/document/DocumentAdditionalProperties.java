package id.co.galnotia.pmn.model.document;

import io.vertx.core.json.Json;
import lombok.Data;

/** The medical record part of a document's treatment information; toString gives its JSON. */
@Data
public class DocumentAdditionalProperties {
    private String additionalProperties = "";

    @Override
    public String toString() {
        return Json.encode(this);
    }
}
