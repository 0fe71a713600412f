/*
 * Carries the detail for an existing case, keyed by caseId: current and previous diagnoses,
 * surgeries, indication, document flags, billing and physiotherapy amounts, accident details, and
 * life-assured, policy-holder and agent markers. The three list fields start as empty ArrayLists,
 * so their getters return null only after a setter passes null. Booleans default to false and
 * every other field to null. No method validates fields or links one field to another.
 */
package id.co.galnotia.pmn.model.pmncase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"squid:S1948", "squid:S1700"})
public class CaseCreateRequestJet  implements Serializable {

    
    // Fixed version ID for Java serialization; changing it breaks reading instances serialized
    // under the old value.
    private static final long serialVersionUID = 1L;

    private String caseId;
    // Starts empty. setDiagnoses keeps the caller's list itself rather than a copy, and
    // getDiagnoses hands back that same list, so a caller adding to it changes this request.
    private List<CaseInformationDiagnose> diagnoses = new ArrayList<CaseInformationDiagnose>();
    // This flag and the nonMedicBill amount are independent fields; setting one does not change
    // the other.
    private boolean nonMedicBillFlag;
    private String nonMedicBill;
    // Amounts in this class are strings, so a value such as 1500000 is stored exactly as written,
    // with no parsing or range check.
    private String totalBilling;
    private boolean physiotherapyFlag;
    private String physiotherapyCostSubmit;
    // A plain string; trafficAccident, driverFlag, passengerFlag and driverLicenseFlag are
    // separate booleans, and none is derived from the date.
    private String accidentDate;
    private boolean trafficAccident;
    private boolean driverFlag;
    private boolean passengerFlag;
    private boolean driverLicenseFlag;
    private CaseInformationIndication indication;
    // Starts empty and is replaced wholesale by setSurgery, which keeps the given reference.
    private List<CaseInformationSurgery> surgery = new ArrayList<CaseInformationSurgery>();
    private CaseInformationDocumentFlag documentFlag;
    // Handled like diagnoses: empty at start, then stored and returned by reference.
    private List<CaseInformationDiagnose> previousDiagnoses = new ArrayList<CaseInformationDiagnose>();
    // These two markers are strings while the matching Hnwi values are booleans, so each pair has
    // to be set separately.
    private String lifeAssuredFlag;
    private String policyHolderFlag;
    private boolean lifeAssuredHnwi;
    private boolean policyHolderHnwi;
    private String agentFlag;
    private String exgratiaHistory;
    private String previousDischargeDate;

    public List<CaseInformationDiagnose> getPreviousDiagnoses() {
        return previousDiagnoses;
    }

    // Replaces the list reference; passing null makes getPreviousDiagnoses return null from then
    // on.
    public void setPreviousDiagnoses(List<CaseInformationDiagnose> previousDiagnoses) {
        this.previousDiagnoses = previousDiagnoses;
    }

    public String getLifeAssuredFlag() {
        return lifeAssuredFlag;
    }

    public void setLifeAssuredFlag(String lifeAssuredFlag) {
        this.lifeAssuredFlag = lifeAssuredFlag;
    }

    public String getPolicyHolderFlag() {
        return policyHolderFlag;
    }

    public void setPolicyHolderFlag(String policyHolderFlag) {
        this.policyHolderFlag = policyHolderFlag;
    }

    // Boolean getters in this class use the is prefix, so JavaBeans tools name the property
    // without it, for example lifeAssuredHnwi.
    public boolean isLifeAssuredHnwi() {
        return lifeAssuredHnwi;
    }

    public void setLifeAssuredHnwi(boolean lifeAssuredHnwi) {
        this.lifeAssuredHnwi = lifeAssuredHnwi;
    }

    public boolean isPolicyHolderHnwi() {
        return policyHolderHnwi;
    }

    public void setPolicyHolderHnwi(boolean policyHolderHnwi) {
        this.policyHolderHnwi = policyHolderHnwi;
    }

    public String getAgentFlag() {
        return agentFlag;
    }

    public void setAgentFlag(String agentFlag) {
        this.agentFlag = agentFlag;
    }

    public String getExgratiaHistory() {
        return exgratiaHistory;
    }

    public void setExgratiaHistory(String exgratiaHistory) {
        this.exgratiaHistory = exgratiaHistory;
    }

    public String getPreviousDischargeDate() {
        return previousDischargeDate;
    }

    public void setPreviousDischargeDate(String previousDischargeDate) {
        this.previousDischargeDate = previousDischargeDate;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public List<CaseInformationDiagnose> getDiagnoses() {
        return diagnoses;
    }

    public void setDiagnoses(List<CaseInformationDiagnose> diagnoses) {
        this.diagnoses = diagnoses;
    }

    public String getTotalBilling() {
        return totalBilling;
    }

    public void setTotalBilling(String totalBilling) {
        this.totalBilling = totalBilling;
    }

    public boolean isPhysiotherapyFlag() {
        return physiotherapyFlag;
    }

    public void setPhysiotherapyFlag(boolean physiotherapyFlag) {
        this.physiotherapyFlag = physiotherapyFlag;
    }

    public String getPhysiotherapyCostSubmit() {
        return physiotherapyCostSubmit;
    }

    public void setPhysiotherapyCostSubmit(String physiotherapyCostSubmit) {
        this.physiotherapyCostSubmit = physiotherapyCostSubmit;
    }

    public String getAccidentDate() {
        return accidentDate;
    }

    public void setAccidentDate(String accidentDate) {
        this.accidentDate = accidentDate;
    }

    public boolean isTrafficAccident() {
        return trafficAccident;
    }

    public void setTrafficAccident(boolean trafficAccident) {
        this.trafficAccident = trafficAccident;
    }

    public boolean isDriverFlag() {
        return driverFlag;
    }

    public void setDriverFlag(boolean driverFlag) {
        this.driverFlag = driverFlag;
    }

    public boolean isPassengerFlag() {
        return passengerFlag;
    }

    public void setPassengerFlag(boolean passengerFlag) {
        this.passengerFlag = passengerFlag;
    }

    public boolean isDriverLicenseFlag() {
        return driverLicenseFlag;
    }

    public void setDriverLicenseFlag(boolean driverLicenseFlag) {
        this.driverLicenseFlag = driverLicenseFlag;
    }

    public CaseInformationIndication getIndication() {
        return indication;
    }

    public void setIndication(CaseInformationIndication indication) {
        this.indication = indication;
    }

    public List<CaseInformationSurgery> getSurgery() {
        return surgery;
    }

    public void setSurgery(List<CaseInformationSurgery> surgery) {
        this.surgery = surgery;
    }

    public CaseInformationDocumentFlag getDocumentFlag() {
        return documentFlag;
    }

    public void setDocumentFlag(CaseInformationDocumentFlag documentFlag) {
        this.documentFlag = documentFlag;
    }

    public boolean isNonMedicBillFlag() {
        return nonMedicBillFlag;
    }

    public void setNonMedicBillFlag(boolean nonMedicBillFlag) {
        this.nonMedicBillFlag = nonMedicBillFlag;
    }

    public String getNonMedicBill() {
        return nonMedicBill;
    }

    public void setNonMedicBill(String nonMedicBill) {
        this.nonMedicBill = nonMedicBill;
    }
}
