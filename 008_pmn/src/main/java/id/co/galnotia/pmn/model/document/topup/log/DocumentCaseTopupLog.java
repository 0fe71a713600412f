/*
 * Carries the LMA number, document count, patient and policy identity, admission date, provider,
 * stay estimate, room bed and level, price and estimated cost for the top-up letter.
 */
package id.co.galnotia.pmn.model.document.topup.log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.math.BigDecimal;

import lombok.Data;

/**
 * One row of the top-up LOG case query (GENERATE_TOPUP_LOG_QUERY). price is a number in the row.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentCaseTopupLog {
    private String lmaNo;
    /**
     * A primitive int, so a row without this column reads as 0, not null.
     */
    private int countDocument;
    private String patientName;
    private String dob;
    private String patientGender;
    private String stateId;
    private String policyStatus;
    private String policyRoomPlan;
    private String policyIcuRoomPlan;
    private String policyNo;
    private String policyHolder;
    private String policyPeriod;
    private String admissionDate;
    private String providerName;
    private String estimatedLos;
    private String bed;
    private String level;
    /**
     * BigDecimal keeps the price exact; every other field of the row is a string.
     */
    private BigDecimal price;
    private String estimatedCost;
}
