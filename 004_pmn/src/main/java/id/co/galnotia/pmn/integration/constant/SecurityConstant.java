/*
 * Defines one permission, PERMISSION_API, with the API operation names it covers, taken from
 * ApplicationConstant. Enum constants are single shared instances, so a setter call changes the
 * permission or operations for every user of that constant.
 */
package id.co.galnotia.pmn.integration.constant;

import com.prudential.platform.stream.compute.NonBlocking;

public enum SecurityConstant {

    /**
     * Covers seven of the eight API names; API_UPDATE_STATUS is not listed.
     */
    PERMISSION_API("Permission::API",
            new String[]{ApplicationConstant.API_SUBMIT_REGISTRATION, ApplicationConstant.API_SUBMIT_APPROVAL_TINDAKAN, ApplicationConstant.API_CANCEL_REGISTRATION,
                    ApplicationConstant.API_CHECK_ELIGIBILITY, ApplicationConstant.API_UPLOAD_DOCUMENT, ApplicationConstant.API_DOWNLOAD_DOCUMENT, ApplicationConstant.API_SUBMIT_CLAIM});

    private String permission;
    private String[] operations;

    SecurityConstant(String permission, String[] operations) {
        this.permission = permission;
        this.operations = operations;
    }

    @NonBlocking
    public String getPermission() {
        return this.permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    /**
     * Returns the stored array itself, so element changes made through it are seen by all callers.
     */
    public String[] getOperations() {
        return this.operations;
    }

    public void setOperations(String[] operations) {
        this.operations = operations;
    }
}
