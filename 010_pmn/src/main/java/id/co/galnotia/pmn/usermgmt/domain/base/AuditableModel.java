package id.co.galnotia.pmn.usermgmt.domain.base;

import id.co.galnotia.pmn.security.model.User;
import id.co.galnotia.pmn.util.TimeUtil;

/**
 * Fields shared by the user, role, group and division documents: name, status, and who created and
 * last updated the document (the operator's email, at an ISO-8601 time).
 */
public class AuditableModel extends BaseModel {

    private String name;
    private String status;
    private String createdBy;
    private String createdTime;
    private String updatedBy;
    private String updatedTime;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getCreatedBy() { return createdBy; }
    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }
    public String getCreatedTime() { return createdTime; }
    public void setCreatedTime(String createdTime) { this.createdTime = createdTime; }
    public String getUpdatedBy() { return updatedBy; }
    public void setUpdatedBy(String updatedBy) { this.updatedBy = updatedBy; }
    public String getUpdatedTime() { return updatedTime; }
    public void setUpdatedTime(String updatedTime) { this.updatedTime = updatedTime; }

    /**
     * A new model (no id yet) gets the created fields and then its id under type; a model that
     * already has an id gets the updated fields only.
     */
    protected void save(User operateBy, String type) {
        String now = TimeUtil.getCurrentTime8601();
        if (id == null) {
            createdBy = operateBy.getEmail();
            createdTime = now;
        } else {
            updatedBy = operateBy.getEmail();
            updatedTime = now;
        }
        save(type);
    }
}
