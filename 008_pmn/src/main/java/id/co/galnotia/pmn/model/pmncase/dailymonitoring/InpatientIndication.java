/*
 * Holds an estimated length of stay and an outpatient flag with its reason, all as text and null
 * until set, plus an open map of extra named values.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import java.util.HashMap;
import java.util.Map;

public class InpatientIndication {

    private String estimatedLos;
    /**
     * outpatientFlag is text, not a Boolean, so its value is stored without interpretation.
     */
    private String outpatientFlag;
    private String outpatientReason;
    /**
     * The map starts empty and is never replaced; a repeated name passed to setAdditionalProperty
     * overwrites the earlier value.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public String getEstimatedLos() {
        return estimatedLos;
    }

    public void setEstimatedLos(String estimatedLos) {
        this.estimatedLos = estimatedLos;
    }

    public String getOutpatientFlag() {
        return outpatientFlag;
    }

    public void setOutpatientFlag(String outpatientFlag) {
        this.outpatientFlag = outpatientFlag;
    }

    public String getOutpatientReason() {
        return outpatientReason;
    }

    public void setOutpatientReason(String outpatientReason) {
        this.outpatientReason = outpatientReason;
    }

    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }

}
