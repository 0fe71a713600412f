/*
 * A single free-text remark, null until it is set.
 */
package id.co.galnotia.pmn.model.document.log;

import lombok.Data;

@Data
public class LOGRemark {
    private String remark;
}
