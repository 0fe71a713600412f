/*
 * Mutable holder for four text values: medicalRecordNo, estimatedLos, estimatedCost and
 * benefitName.
 */
package id.co.galnotia.pmn.model.pmncase.medicalrecord;

public class PmnMedicalRecordModelTreatment {

    private String medicalRecordNo;
    /**
     * The estimates are stored as String, so this class does no arithmetic or range checks. A
     * value such as "3" or "three" is kept as given, and unset fields read null.
     */
    private String estimatedLos;
    private String estimatedCost;
    private String benefitName;

    public String getMedicalRecordNo() {
        return medicalRecordNo;
    }

    public void setMedicalRecordNo(String medicalRecordNo) {
        this.medicalRecordNo = medicalRecordNo;
    }

    public String getEstimatedLos() {
        return estimatedLos;
    }

    public void setEstimatedLos(String estimatedLos) {
        this.estimatedLos = estimatedLos;
    }

    public String getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(String estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public String getBenefitName() {
        return benefitName;
    }

    public void setBenefitName(String benefitName) {
        this.benefitName = benefitName;
    }
}
