package id.co.galnotia.pmn.docext.constant;

import com.prudential.platform.stream.compute.NonBlocking;

import id.co.galnotia.pmn.constant.ISecurityConstant;

/**
 * The permissions/role that can access all the operations within this module. Make sure that a
 * permission/role is defined only within a single module in your Platform system or you'll get
 * wrong results when validating permissions.
 */
public enum SecurityConstant implements ISecurityConstant {

    /**
     * Fallback returned when no permission matches.
     */
    DOCUMENT_EXT_UNKNOWN("DocumentExt:Unknown"),

    /**
     * A permission grants every operation listed after it. pmnDownloadDocumentExt, the only
     * operation this job registers, is covered here.
     */
    ADMISSION_ADMISSION("Admission:Admission", "pmnFindCase", "pmnSummaryCase", "pmnFindPolicy",
            "pmnUploadDocument", "pmnDownloadDocument", "pmnUpdateCaseStatus" ,"pmnDownloadDocumentExt");

    private String permission;
    private String[] operations;

    SecurityConstant(final String permission, final String... ops) {
        this.permission = permission;
        this.operations = ops;
    }

    @NonBlocking
    @Override
    public String getPermission() {
        return permission;
    }

    @NonBlocking
    @Override
    public void setPermission(final String p) {
        permission = p;
    }

    @NonBlocking
    @Override
    public String[] getOperations() {
        // Returns the backing array itself, so a caller that changes it changes the shared enum
        // constant.
        return operations;
    }

    @NonBlocking
    @Override
    public void setOperations(final String[] ops) {
        // The setters replace state on a shared enum constant, so the change is seen by every user
        // of it.
        operations = ops;
    }

    @NonBlocking
    public static SecurityConstant getFromPermission(final String permission) {
        for (final SecurityConstant c : SecurityConstant.values())
            if (c.permission.equalsIgnoreCase(permission)) return c;
        return DOCUMENT_EXT_UNKNOWN;
    }

}
