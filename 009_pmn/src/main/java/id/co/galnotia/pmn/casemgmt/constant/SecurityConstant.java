/*
 * Maps each permission string to the operation names it grants, one enum constant per pairing,
 * with a getter and setter for each part. An operation can appear under more than one constant, so
 * going from operation to permission does not always give a single answer.
 */
package id.co.galnotia.pmn.casemgmt.constant;

import com.prudential.platform.stream.compute.NonBlocking;

public enum SecurityConstant {
    /**
     * pmnFindPolicy is granted here and by POLICY_INQUIRY, and the three pending-document
     * operations also belong to PENDING_DOCUMENT.
     */
    ADMISSION_ADMISSION("Admission:Admission",
            new String[]{"pmnFindCase","pmnSummaryCase","pmnFindPolicy","pmnUploadDocument","pmnDownloadDocument","pmnUpdateCaseStatus","pmnPendingDocumentList","pmnPendingDocumentSubmit","pmnDocumentList"}),
    ADMISSION_PENDAFTARAN_BARU("Admission:PendaftaranBaru",
            new String[]{"pmnCaseCreate","pmnCaseOpenCreate","pmnRoomBoard","pmnDoctorNameHint","pmnServiceType","pmnCaseCreateJet","pmnCaseCreateBpm"}),
    POLICY_INQUIRY("PolicyInquiry:PolicyInquiry",
            new String[]{"pmnFindPolicy"}),
    MEDICAL_RECORD_LMA_LMK("MedicalRecord:LmaLmk",
            new String[]{"pmnCreateMedicalRecord","pmnReadMedicalRecord","pmnUpdateMedicalRecord","pmnDiagnoseHint"}),
    MEDICAL_RECORD_LML("MedicalRecord:Lml",
            new String[]{"pmnLmlAnswer","pmnLmlFind"}),
    CANCEL_CASE("DEFAULT",
            new String[]{"pmnCaseCancel","pmnReasonCancel"}), // OPERATION ==> CASE_CANCEL + REASON_CANCEL
    PENDING_DOCUMENT("DefaultPending",
        new String[]{"pmnPendingDocumentList","pmnPendingDocumentSubmit","pmnDocumentList"}); //OPERATION ==> pmnPendingDocumentSubmit // pmnPendingDocumentList //pmnDocumentList

    private String permission;
    private String[] operations;


    SecurityConstant(String permission, String[] operations){
        this.permission = permission;
        this.operations = operations;
    }

    @NonBlocking
    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String[] getOperations() {
        return operations;
    }

    /**
     * Each enum constant is one shared instance, so any setter changes the value for every user in
     * the JVM; getOperations also returns the stored array itself, so writing into it changes the
     * constant.
     */
    public void setOperations(String[] operations) {
        this.operations = operations;
    }
}
