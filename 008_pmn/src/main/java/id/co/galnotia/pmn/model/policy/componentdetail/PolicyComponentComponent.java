/*
 * One component with its code, names, type, medical flag and status as text, plus its audit times.
 */
package id.co.galnotia.pmn.model.policy.componentdetail;

import lombok.Data;

@Data
public class PolicyComponentComponent {
    private String code;
    private String name;
    private String desc;
    private String componentType;
    private String isMedical;
    private String status;
    private PolicyComponentAuditDetail auditDetail;
}
