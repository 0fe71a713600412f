package id.co.galnotia.pmn.model.pmncase.medicalrecord;

import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

/** One LMA diagnosis of the stored medical record. No code reads its fields; every field the hospital sends is kept as given and written out again. */
public class PmnMedicalRecordModelLMADiagnosis {
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }
}
