/*
 * Holds a life assured's client id, in the field clinetId, and name as two strings, each null
 * until its setter stores the given value.
 */
package id.co.galnotia.pmn.model.policy.componentdetail;

public class PolicyComponentLifeAssured {
    private String clinetId;
    private String name;

    public String getClinetId() {
        return clinetId;
    }

    public void setClinetId(String clinetId) {
        this.clinetId = clinetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
