/*
 * Pairs an admedikaCardNo with a clntnum and inherits the fields of AbstractAuditingEntity. Both
 * strings are plain stored values with no validation.
 */
package id.co.galnotia.pmn.model.admission;

import java.io.Serializable;

public class AdmedikaCardNoMapping extends AbstractAuditingEntity implements Serializable {

    private String admedikaCardNo;
    private String clntnum;

    public String getAdmedikaCardNo() {
        return admedikaCardNo;
    }

    public void setAdmedikaCardNo(String admedikaCardNo) {
        this.admedikaCardNo = admedikaCardNo;
    }

    public String getClntnum() {
        return clntnum;
    }

    public void setClntnum(String clntnum) {
        this.clntnum = clntnum;
    }

}
