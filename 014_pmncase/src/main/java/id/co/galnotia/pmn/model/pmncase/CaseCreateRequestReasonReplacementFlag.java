/*
 * Holds three independent yes/no flags for the reason a replacement is made. Each flag defaults to
 * false and is set on its own, so nothing stops several being true at once, or none.
 */
package id.co.galnotia.pmn.model.pmncase;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime computes one from the class
 * structure.
 */
public class CaseCreateRequestReasonReplacementFlag implements Serializable {

    private boolean nationalEmergencyFlag;
    private boolean fullCapacityFlag;
    private boolean otherReasonFlag;

    public boolean isNationalEmergencyFlag() {
        return nationalEmergencyFlag;
    }

    public void setNationalEmergencyFlag(boolean nationalEmergencyFlag) {
        this.nationalEmergencyFlag = nationalEmergencyFlag;
    }

    public boolean isFullCapacityFlag() {
        return fullCapacityFlag;
    }

    public void setFullCapacityFlag(boolean fullCapacityFlag) {
        this.fullCapacityFlag = fullCapacityFlag;
    }

    public boolean isOtherReasonFlag() {
        return otherReasonFlag;
    }

    public void setOtherReasonFlag(boolean otherReasonFlag) {
        this.otherReasonFlag = otherReasonFlag;
    }
}
