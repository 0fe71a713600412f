/*
 * Holds two strings, entityType and iStatus, and both are null until set.
 */
package id.co.galnotia.pmn.model.pmncase;

public class PolicyFlag {

    private String entityType;
    private String iStatus;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * The accessor names keep the lower-case i after get and set, matching the field name iStatus.
     */
    public String getiStatus() {
        return iStatus;
    }

    public void setiStatus(String iStatus) {
        this.iStatus = iStatus;
    }

}
