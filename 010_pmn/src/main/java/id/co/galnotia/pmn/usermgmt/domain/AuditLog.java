/*
 * Audit record holding an operation name, a hospital, an operator id, JSON snapshots of an object
 * before and after a change, and a pending flag. Ids and types come from BaseModel, and save()
 * stores records under the pending document type.
 */
package id.co.galnotia.pmn.usermgmt.domain;

import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;
import id.co.galnotia.pmn.usermgmt.domain.base.BaseModel;

import io.vertx.core.json.JsonObject;

public class AuditLog extends BaseModel {

    private String operation;
    private Hospital hospital;
    private String operatorId;
    private JsonObject pastObject;
    private JsonObject nowObject;
    private boolean isPending;


    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public Hospital getHospital() {
        return hospital;
    }

    public void setHospital(Hospital hospital) {
        this.hospital = hospital;
    }

    public JsonObject getPastObject() {
        return pastObject;
    }

    public void setPastObject(JsonObject pastObject) {
        this.pastObject = pastObject;
    }

    public JsonObject getNowObject() {
        return nowObject;
    }

    public void setNowObject(JsonObject nowObject) {
        this.nowObject = nowObject;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    /**
     * The id check runs before super.save because super.save fills in id on a fresh record. With
     * id still null the flag is set to true; once id exists the flag is left as it is, so a second
     * save never clears it.
     */
    public void save() {
        if (id == null) {
            isPending = true;
        }
        super.save(ApplicationConstant.DOCTYPE_PENDING);
    }
}
