package id.co.galnotia.pmn.model.pmncase.monitoring.hospitalcost;

import java.util.LinkedHashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

/** A hospital cost detail row; no code reads its members, so the row's keys pass through as the query gives them. */
public class SummaryHospitalCostDetailResponseDTO {
    private final Map<String, Object> properties = new LinkedHashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getProperties() {
        return properties;
    }

    @JsonAnySetter
    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }
}
