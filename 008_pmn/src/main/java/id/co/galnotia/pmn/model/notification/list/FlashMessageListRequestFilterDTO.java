/*
 * Filter criteria for a flash message list; every field, the dates included, is a string and null
 * when unset.
 */
package id.co.galnotia.pmn.model.notification.list;

import lombok.Data;

@Data
public class FlashMessageListRequestFilterDTO {
    private String policyNo;
    private String patientName;
    private String admissionId;
    private String dateFrom;
    private String dateTo;
    private String invoiceNo;
    private String hospitalId;
}
