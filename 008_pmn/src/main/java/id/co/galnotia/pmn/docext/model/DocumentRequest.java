/*
 * Serializable holder of print-ready values; every field is text except the gender enum.
 */
package id.co.galnotia.pmn.docext.model;

import java.io.Serializable;

import lombok.Data;

/**
 * The case fields stamped on a TPA form, already formatted for print.
 */
@Data
public class DocumentRequest implements Serializable {
  /**
   * Holds exactly three values, so any other gender must be mapped onto one of them, UNKNOWN
   * included, before it is set.
   */
  public static enum Gender {
    MALE, FEMALE, UNKNOWN
  }

  private String admissionDate;
  private String hospitalName;
  private String patientName;
  private String patientDob;
  private String patientAge;
  private Gender patientGender;
  private String patientCardNo;
  private String patientStateId;
  private String policyNo;
  private String roomName;
  private String roomClass;
  private String roomPlanPrice;
  private String roomPrice;
}
