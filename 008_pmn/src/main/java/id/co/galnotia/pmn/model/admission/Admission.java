/*
 * Jackson-bound record with Lombok accessors; unknown keys are ignored, which lets partial query
 * rows decode into it.
 */
package id.co.galnotia.pmn.model.admission;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Admission record (PRUTOPIA "Pru::Admission::&lt;admissionID&gt;"), also the body sent to the TPA.
 * Query rows decoded as Admission may carry only countData, or crtable and planCodeLatest.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Admission {
    private String id;
    private String admissionID;
    private String preAdmissionID;
    private String bookingCode;
    /**
     * Boxed, so a missing status stays null instead of reading as zero.
     */
    private Integer admissionStatus;
    private String admissionDate;
    private String admissionDateOnProvider;
    /**
     * Primitive longs: a missing createdAt or modifiedAt reads as 0, not null.
     */
    private long createdAt;
    private long modifiedAt;
    private String apiKey;
    private String tpaCode;
    private String tpaName;
    private String tpaPhone;
    private String tpaProviderCode;
    private String terminalID;
    private String tpaTransactionID;
    private String cardNo;
    private String clientId;
    private String clientNumber;
    private String memberID;
    private String policyNumber;
    private String lifeAssuredName;
    private String hospitalName;
    private String productName;
    private String riderName;
    private String planCodeLatest;
    private String crtable;
    private String coverageType;
    private String reasonCode;
    private String reasonRemark;
    /**
     * Primitive int, so rows without a count decode as 0, and a zero count looks the same as an
     * absent one.
     */
    private int countData;
}
