/*
 * Maps each permission string to the operation names it allows, one enum constant per permission.
 * The same operation can appear under several permissions; for example, pmnDocumentDownload is
 * listed under three of them.
 */
package id.co.galnotia.pmn.doc.constant;

import com.prudential.platform.stream.compute.NonBlocking;

public enum SecurityConstant {
	ADMISSION_ADMISSION(
			"Admission:Admission", 
			new String[] { "pmnFindCase", "pmnSummaryCase","pmnFindPolicy", "pmnDocumentDownload", "pmnUploadDocument", "pmnDocumentGenerate", "pmnUpdateCaseStatus" }),
	CLAIMSETTLEMENT_CLAIMSETTLEMENT(
			"ClaimSettlement:ClaimSettlement", 
			new String[] { "pmnDocumentDownload", "pmnUploadDocument", "pmnDocumentGenerate", "pmnUpdateCaseStatus" }),
	ADMISSION_PENDAFTARAN_BARU(
			"Admission:PendaftaranBaru",
			new String[] { "pmnCaseCreate", "pmnCaseOpenCreate", "pmnRoomBoard" }),
	POLICY_INQUIRY(
			"PolicyInquiry:PolicyInquiry",
			new String[] { "pmnFindPolicy" }),
	MEDICAL_RECORD_LMA_LMK(
			"MedicalRecord:LmaLmk",
			new String[] { "pmnCreateMedicalRecord", "pmnReadMedicalRecord", "pmnUpdateMedicalRecord", "pmnDiagnoseHint"}),
	MEDICAL_RECORD_LML(
			"MedicalRecord:Lml",
			new String[] { "pmnLmlAnswer", "pmnLmlFind" }),
	PERMISSION_API(
			"Permission::API",
			new String[] { "pmnDocumentDownload", "pmnUploadDocument" });
    
    /**
     * The setters replace these on the shared enum constant, so a change is seen by every later
     * reader in the JVM.
     */
    private String permission;
    private String[] operations;
    
    private SecurityConstant(String permission, String[] operations) {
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

    /**
     * Returns the stored array itself, so a caller that writes into it changes this constant's
     * operation list.
     */
    public String[] getOperations() {
        return operations;
    }

    public void setOperations(String[] operations) {
        this.operations = operations;
    }
}
