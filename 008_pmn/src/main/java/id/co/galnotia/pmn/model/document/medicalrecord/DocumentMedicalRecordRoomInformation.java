package id.co.galnotia.pmn.model.document.medicalrecord;

import io.vertx.core.json.Json;
import lombok.Data;

/** Room of a document's treatment information; toString gives its JSON. */
@Data
public class DocumentMedicalRecordRoomInformation {
    private String bed = "";
    private String level = "";
    private String price = "";

    @Override
    public String toString() {
        return Json.encode(this);
    }
}
