/*
 * BaseModel subclass that adds only a public activate flag to the inherited id and type.
 */
package id.co.galnotia.pmn.usermgmt.domain.dto;

import id.co.galnotia.pmn.usermgmt.domain.base.BaseModel;

public class AuditLogDTO extends BaseModel {

    public boolean activate;

    public boolean isActivate() {
        return activate;
    }

    public void setActivate(boolean activate) {
        this.activate = activate;
    }

}
