/*
 * Patient values for a document, all text, including date of birth and gender.
 */
package id.co.galnotia.pmn.model.document;

import lombok.Data;

@Data
public class DocumentPatientInformation {
    private String patientName;
    private String patientCardNo;
    private String patientDob;
    private String patientGender;
    private String patientStateId;
}
