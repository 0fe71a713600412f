/*
 * Holds the metadata of a flash notification and maps it to and from JSON with Jackson. Values
 * come in through setters or JSON reading, and go out through getters or JSON writing under the
 * keys named in the field annotations.
 */
package id.co.galnotia.pmn.model.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * On output, any null reference field is left out of the JSON; on input, unknown keys are skipped
 * instead of failing the read.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class MetadataFlashNotification {

   @JsonProperty("messageType")
   private String messageType;

   /**
    * Written under the key expiry; as a primitive long it is never null, so it is always written,
    * as 0 when never set.
    */
   @JsonProperty("expiry")
   private long expiryTimeMilis;

   /**
    * Boxed, so an unset value stays null and the isRead key is then omitted on output.
    */
   @JsonProperty("isRead")
   private Boolean isReadFlag;

   @JsonProperty("patientName")
   private String patientName;
   
   @JsonProperty("policyNo")
   private String policyNo;

   /**
    * Bound to the JSON key admissionId, which differs in case from the field name.
    */
   @JsonProperty("admissionId")
   private String admissionID;

   @JsonProperty("status")
   private String status;

   @JsonProperty("flag")
   private String flag;

   @JsonProperty("reason")
   private String reason;

   @JsonProperty("additionalReason")
   private String additionalReason;

   @JsonProperty("invoiceId")
   private String invoiceId;

   @JsonProperty("invoiceNo")
   private String invoiceNo;


   public String getMessageType() {
      return messageType;
   }

   public void setMessageType(String messageType) {
      this.messageType = messageType;
   }

   public long getExpiryTimeMilis() {
      return expiryTimeMilis;
   }

   public void setExpiryTimeMilis(long expiryTimeMilis) {
      this.expiryTimeMilis = expiryTimeMilis;
   }

   public Boolean getIsReadFlag() {
      return isReadFlag;
   }

   public void setIsReadFlag(Boolean isReadFlag) {
      this.isReadFlag = isReadFlag;
   }

   public String getPatientName() {
      return patientName;
   }

   public void setPatientName(String patientName) {
      this.patientName = patientName;
   }

   public String getPolicyNo() {
      return policyNo;
   }

   public void setPolicyNo(String policyNo) {
      this.policyNo = policyNo;
   }

   public String getAdmissionID() {
      return admissionID;
   }

   public void setAdmissionID(String admissionID) {
      this.admissionID = admissionID;
   }

   /**
    * This setter and the ones after it have no matching getters, but the field-level JsonProperty
    * annotations still let Jackson write these fields to JSON and fill them when reading.
    */
   public void setStatus(String status) {
      this.status = status;
   }

   public void setFlag(String flag) {
      this.flag = flag;
   }

   public void setReason(String reason) {
      this.reason = reason;
   }

   public void setAdditionalReason(String additionalReason) {
      this.additionalReason = additionalReason;
   }

   public void setInvoiceId(String invoiceId) {
      this.invoiceId = invoiceId;
   }

   public void setInvoiceNo(String invoiceNo) {
      this.invoiceNo = invoiceNo;
   }
}
