/*
 * Holds three doctor names as strings, for the current, care and consultant roles, plus a map for
 * extra named values.
 */
package id.co.galnotia.pmn.model.pmncase.dailymonitoring;

import java.util.HashMap;
import java.util.Map;

public class DoctorInformation {
    private String currentDoctor;
    private String careDoctor;
    private String consultantDoctor;
    /**
     * Built with the object and never replaced, so it is always non-null. Entries go in only
     * through setAdditionalProperty or the map returned by getAdditionalProperties.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getCurrentDoctor() {
        return currentDoctor;
    }

    public void setCurrentDoctor(String currentDoctor) {
        this.currentDoctor = currentDoctor;
    }

    public String getCareDoctor() {
        return careDoctor;
    }

    public void setCareDoctor(String careDoctor) {
        this.careDoctor = careDoctor;
    }

    public String getConsultantDoctor() {
        return consultantDoctor;
    }

    public void setConsultantDoctor(String consultantDoctor) {
        this.consultantDoctor = consultantDoctor;
    }

    /**
     * Returns the map itself, not a copy, so edits through it change this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Puts one entry into the map. Calling again with the same name overwrites the earlier value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
