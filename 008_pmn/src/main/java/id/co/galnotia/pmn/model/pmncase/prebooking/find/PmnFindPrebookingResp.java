package id.co.galnotia.pmn.model.pmncase.prebooking.find;

/**
 * One row of a prebooking search result. status can be set directly or derived from statusCode.
 */
public class PmnFindPrebookingResp {

  private String prebookingDate;
  
  private String patientName;

  /**
   * Defaults to "-" so a row with no expiry date still has a value to show.
   */
  private String expiredDate = "-";

  private String tpa;

  private String caseId;

  private String admissionId;

  private String policyNo;

  /**
   * Same "-" default as expiredDate.
   */
  private String applyDate = "-";
  
  private String status;
  
  private String statusCode;

  private boolean lmlNotification;

  private String hospitalName;

  private boolean hnwi;

  private String flag;
  
  private String productName;
  
  private String submissionId;

  public PmnFindPrebookingResp() {}

  /**
   * @return the prebookingDate
   */
  public String getPrebookingDate() {
    return prebookingDate;
  }

  /**
   * @param prebookingDate
   *          the prebookingDate to set
   */
  public void setPrebookingDate(String prebookingDate) {
    this.prebookingDate = prebookingDate;
  }
  
  /**
   * @return the patientName
   */
  public String getPatientName() {
    return patientName;
  }
  
  /**
   * @param patientName
   *          the patientName to set
   */
  public void setPatientName(String patientName) {
    this.patientName = patientName;
  }

  /**
   * @return the expiredDate
   */
  public String getExpiredDate() {
    return expiredDate;
  }

  /**
   * @param expiredDate
   *          the expiredDate to set
   */
  public void setExpiredDate(String expiredDate) {
    this.expiredDate = expiredDate;
  }

  /**
   * @return the tpa
   */
  public String getTpa() {
    return tpa;
  }

  /**
   * @param tpa
   *          the tpa to set
   */
  public void setTpa(String tpa) {
    this.tpa = tpa;
  }

  /**
   * @return the caseId
   */
  public String getCaseId() {
    return caseId;
  }

  /**
   * @param caseId
   *          the caseId to set
   */
  public void setCaseId(String caseId) {
    this.caseId = caseId;
  }

  /**
   * @return the admissionId
   */
  public String getAdmissionId() {
    return admissionId;
  }

  /**
   * @param admissionId
   *          the admissionId to set
   */
  public void setAdmissionId(String admissionId) {
    this.admissionId = admissionId;
  }

  /**
   * @return the policyNo
   */
  public String getPolicyNo() {
    return policyNo;
  }

  /**
   * @param policyNo
   *          the policyNo to set
   */
  public void setPolicyNo(String policyNo) {
    this.policyNo = policyNo;
  }

  /**
   * @return the applyDate
   */
  public String getApplyDate() {
    return applyDate;
  }

  /**
   * @param applyDate
   *          the applyDate to set
   */
  public void setApplyDate(String applyDate) {
    this.applyDate = applyDate;
  }

  /**
   * @return the status
   */
  public String getStatus() {
    return this.status;
  }
  
  /**
   * @param status the status to set
   */
  public void setStatus(String status) {
    this.status = status;
  }
  
  /**
   * @return the statusCode
   */
  public String getStatusCode() {
    return this.statusCode;
  }
  
  /**
   * Sets the status code and derives the display status from it.
   *
   * @param statusCode the statusCode to set
   */
  public void setStatusCode(String statusCode) {
    // The code is stored before mapping, so getStatusCode returns it even when it has no status
    // label.
    this.statusCode = statusCode;
    
    // statusCode must not be null, since equalsIgnoreCase is called on it. Each check is
    // independent, and at most one can match.
    if (statusCode.equalsIgnoreCase("0.1")) {
      this.status = "Pendaftaran Prebooking";
    }
    
    if (statusCode.equalsIgnoreCase("0.2")) {
      this.status = "Disetujui";
    }
    
    if (statusCode.equalsIgnoreCase("0.3")) {
      this.status = "Dibatalkan";
    }
    
    // Any other code, e.g. "0.5", leaves status as it was: null, or whatever setStatus last gave
    // it. For example, "0.2" sets status to "Disetujui".
    if (statusCode.equalsIgnoreCase("0.9")) {
      this.status = "Ditolak";
    }
    
  }

  /**
   * @return the lmlNotification
   */
  public boolean getLmlNotification() {
    return lmlNotification;
  }

  /**
   * @param lmlNotification
   *          the lmlNotification to set
   */
  public void setLmlNotification(boolean lmlNotification) {
    this.lmlNotification = lmlNotification;
  }

  /**
   * @return the hospitalName
   */
  public String getHospitalName() {
    return hospitalName;
  }

  /**
   * @param hospitalName
   *          the hospitalName to set
   */
  public void setHospitalName(String hospitalName) {
    this.hospitalName = hospitalName;
  }

  /**
   * @return hnwi the hnwi
   */
  public boolean getHnwi() {
    return hnwi;
  }

  /**
   * @param hnwi
   *          the hnwi to set
   */
  public void setHnwi(boolean hnwi) {
    this.hnwi = hnwi;
  }

  /**
   * @return the flag
   */
  public String getFlag() {
    return flag;
  }

  /**
   * @param flag
   *          the flag to set
   */
  public void setFlag(String flag) {
    this.flag = flag;
  }
  
  /**
   * @return the productName
   */
  public String getProductName() {
    return this.productName;
  }
  
  /**
   * @param productName the productName to set
   */
  public void setProductName(String productName) {
    this.productName = productName;
  }
  
  /**
   * @return the submissionId
   */
  public String getSubmissionId() {
    return submissionId;
  }
  
  /**
   * @param submissionId
   *          the submissionId to set
   */
  public void setSubmissionId(String submissionId) {
    this.submissionId = submissionId;
  }

}
