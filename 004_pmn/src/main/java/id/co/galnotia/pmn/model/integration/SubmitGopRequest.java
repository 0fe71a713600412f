/*
 * Plain holder for one GOP entry, bound by Jackson with unknown JSON keys dropped rather than
 * failing, and given accessors, equals, hashCode and toString by Lombok @Data.
 */
package id.co.galnotia.pmn.model.integration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** One GOP of a claim request (listGop). */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubmitGopRequest {
    private String priorApprovalNumber;
    private String product;
    private String policyNo;
    private String admissionId;
    private String admissionTypeId;
    private String admissionDate;
    private String localMrNo;
    private String className;
    private String roomPrice;
    private String payerIdNo;
    private String primaryDoctorId;
    private String primaryDoctorName;
    private String dischargeDate;
    private String currency;
    /**
     * This amount and the ones below are kept as text, so any number format passes through
     * unparsed and unchecked.
     */
    private String claimAmount;
    private String approved;
    private String discount;
    private String totalPaymentGOP;
    private String cashMember;
    private String total;
    private String totalInWords;
    private String notes;
}
