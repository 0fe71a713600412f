/*
 * Ties one permission string to the operation names from ApplicationConstant that it covers;
 * getPermission and getOperations expose the pair.
 */
package id.co.galnotia.pmn.casemonitoring.constant;

import com.prudential.platform.stream.compute.NonBlocking;

public enum SecurityConstant {
    /**
     * An operation added to ApplicationConstant is not covered by this permission until its name
     * is also put in this array.
     */
    CASEMONITORING_CASEMONITORING(
            "CaseMonitoring:CaseMonitoring",
            new String[]{
                    ApplicationConstant.OP_SUMMARY_BILLING,
                    ApplicationConstant.OP_SUMMARY_CASE_PATIENT,
                    ApplicationConstant.OP_SUMMARY_HOSPITAL_COST,
                    ApplicationConstant.OP_SUMMARY_HOSPITAL_COST_DETAIL,
                    ApplicationConstant.OP_FIND_CASE_MONITORING,
                    ApplicationConstant.OP_BILLING_LIST,
                    ApplicationConstant.OP_INPUT_BILLING,
                    ApplicationConstant.OP_BILLING_LIST_HEADER,
                    ApplicationConstant.OP_PATIENT_HISTORY,
                    ApplicationConstant.OP_CREATE_TOPUP_LOG,
                    ApplicationConstant.OP_PMN_DOCUMENT_LIST_TOP_UP,
                    ApplicationConstant.OP_PMN_TOP_UP_DETAIL,
                    ApplicationConstant.OP_CREATE_INTERIM_BILL,
                    ApplicationConstant.OP_INTERIM_BILL_HISTORY
            }
    );

    private String permission;
    private String[] operations;

    SecurityConstant(String permission, String[] operations) {
        this.permission = permission;
        this.operations = operations;
    }

    public @NonBlocking String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * Returns the enum's own array, not a copy. The setters replace fields on the single shared
     * constant, so any change made through them is seen by every caller in the JVM.
     */
    public String[] getOperations() {
        return operations;
    }

    public void setOperations(String[] operations) {
        this.operations = operations;
    }
}
