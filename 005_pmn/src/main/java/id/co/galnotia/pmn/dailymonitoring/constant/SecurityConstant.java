/*
 * Binds a permission string to the operation names from ApplicationConstant that it covers. The
 * single entry groups the four daily-monitoring operations.
 */
package id.co.galnotia.pmn.dailymonitoring.constant;

import com.prudential.platform.stream.compute.NonBlocking;

public enum SecurityConstant {
    DAILYMONITORING_DAILYMONITORING("DailyMonitoring:DailyMonitoring", new String [] {
            ApplicationConstant.OP_FIND_DAILY,
            ApplicationConstant.OP_FIND_DAILY_DETAIL,
            ApplicationConstant.OP_READ_DAILY,
            ApplicationConstant.OP_SUBMIT_DAILY
    })
    ;

    private String permission;
    private String [] operations;

    SecurityConstant(String permission, String [] operations) {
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
     * Setters change the one shared enum instance, so every caller sees the new value for the rest
     * of the run. getOperations returns the stored array itself, so writing into that array has
     * the same effect.
     */
    public void setOperations(String[] operations) {
        this.operations = operations;
    }
}
