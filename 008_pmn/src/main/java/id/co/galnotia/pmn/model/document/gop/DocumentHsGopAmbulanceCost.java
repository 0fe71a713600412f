/*
 * Holds one ambulance cost line as strings: a cost name and code plus submitted, approved and
 * declined amounts.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DocumentHsGopAmbulanceCost {
    private String costICDName;
    private String costICDCode;
    /**
     * Sets the JSON key to ICDCostSubmitted; without it the key would be derived from the getter
     * as icdCostSubmitted, so JSON using the uppercase key would not map to this field. The two
     * annotations below rename the other amounts in the same way.
     */
    @JsonProperty("ICDCostSubmitted")
    private String icdCostSubmitted;
    @JsonProperty("ICDCostApproved")
    private String icdCostApproved;
    @JsonProperty("ICDCostDecline")
    private String icdCostDecline;

    /**
     * Only the name and code start as empty strings; the three amounts stay null until set, unlike
     * the 0,00 defaults of the room and surgery lines.
     */
    public DocumentHsGopAmbulanceCost(){
        this.costICDCode = "";
        this.costICDName = "";
    }

    public String getCostICDName() {
        return costICDName;
    }

    public void setCostICDName(String costICDName) {
        this.costICDName = costICDName;
    }

    public String getCostICDCode() {
        return costICDCode;
    }

    public void setCostICDCode(String costICDCode) {
        this.costICDCode = costICDCode;
    }

    public String getIcdCostSubmitted() {
        return icdCostSubmitted;
    }

    public void setIcdCostSubmitted(String icdCostSubmitted) {
        this.icdCostSubmitted = icdCostSubmitted;
    }

    public String getIcdCostApproved() {
        return icdCostApproved;
    }

    public void setIcdCostApproved(String icdCostApproved) {
        this.icdCostApproved = icdCostApproved;
    }

    public String getIcdCostDecline() {
        return icdCostDecline;
    }

    public void setIcdCostDecline(String icdCostDecline) {
        this.icdCostDecline = icdCostDecline;
    }
}
