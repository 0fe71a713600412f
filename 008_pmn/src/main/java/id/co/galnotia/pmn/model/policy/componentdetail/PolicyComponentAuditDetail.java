/*
 * Creation and update times of a component, both kept as text.
 */
package id.co.galnotia.pmn.model.policy.componentdetail;

import lombok.Data;

@Data
public class PolicyComponentAuditDetail {
    private String createTime;
    private String updateTime;
}
