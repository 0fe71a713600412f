/*
 * A single remark text for a pre-booking letter, null until set.
 */
package id.co.galnotia.pmn.model.document.prebooking;

import lombok.Data;

@Data
public class PreLOGRemark {
    private String remark;
}
