/*
 * Jackson puts every JSON property of the row into one map and writes them back out as top-level
 * properties, not nested under a fields key.
 */
package id.co.galnotia.pmn.model.pmncase.casecreate;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/** Row of GetCaseInformationForCaseCreateBpm, posted unchanged as the BPM createOpenCase body. */
public class HitCaseCreateBpmRequest {
    /**
     * LinkedHashMap keeps the keys in the order the row supplied them, and a repeated name keeps
     * only its last value.
     */
    private final Map<String, Object> fields = new LinkedHashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getFields() {
        return fields;
    }

    @JsonAnySetter
    public void setField(String name, Object value) {
        fields.put(name, value);
    }
}
