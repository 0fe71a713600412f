/*
 * Holds one surgery's name, the submitted surgeon, anesthesia and other costs, and an
 * other-surgery name, all as text. Jackson is told to write every property even when null.
 */
package id.co.galnotia.pmn.model.pmncase;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Overrides any mapper-wide inclusion setting for this class, so unset fields still appear in JSON
 * as explicit nulls instead of being omitted.
 */
@JsonInclude(JsonInclude.Include.ALWAYS)
public class CaseInformationSurgery implements Serializable
{
    /**
     * Pinned so Java serialization does not derive the ID from the fields.
     */
    private static final long serialVersionUID = 1L;
    /**
     * All five start null; the cost values are strings, so they are neither parsed nor checked as
     * numbers here.
     */
    private String surgeryName, surgeonCostSubmit, anesthesiaCostSubmit, otherCostSurgerySubmit, otherSurgeryName;

    public String getSurgeryName() {
        return surgeryName;
    }

    public void setSurgeryName(String surgeryName) {
        this.surgeryName = surgeryName;
    }

    public String getSurgeonCostSubmit() {
        return surgeonCostSubmit;
    }

    public void setSurgeonCostSubmit(String surgeonCostSubmit) {
        this.surgeonCostSubmit = surgeonCostSubmit;
    }

    public String getAnesthesiaCostSubmit() {
        return anesthesiaCostSubmit;
    }

    public void setAnesthesiaCostSubmit(String anesthesiaCostSubmit) {
        this.anesthesiaCostSubmit = anesthesiaCostSubmit;
    }

    public String getOtherCostSurgerySubmit() {
        return otherCostSurgerySubmit;
    }

    public void setOtherCostSurgerySubmit(String otherCostSurgerySubmit) {
        this.otherCostSurgerySubmit = otherCostSurgerySubmit;
    }

    public String getOtherSurgeryName() {
        return otherSurgeryName;
    }

    public void setOtherSurgeryName(String otherSurgeryName) {
        this.otherSurgeryName = otherSurgeryName;
    }
}
