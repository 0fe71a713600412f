/*
 * The fields are mostly text, with date of birth and age held as int and one primitive boolean
 * flag.
 */
package id.co.galnotia.pmn.model.policy;

import lombok.Data;

/**
 * One life-assured policy read from the pmnGetLifeAssuredPolicyInformation reply.
 */
@Data
public class PolicyInquiryLifeAssuredList {
    private String riderCode;
    private String riderStatusCode;
    private String policyStatusCode;
    private String policyNo;
    private String lifeNo;
    private String coverageNo;
    private String riderNo;
    private String dailyLimit;
    /**
     * Numeric, unlike the text dateOfBirth of PolicyHospitalizationInfo; a missing value reads as
     * 0, and age does the same.
     */
    private int dateOfBirth;
    private String messageStatus;
    private String name;
    private int age;
    private String plancode;
    private String image;
    private String clientId;
    private String dateLimit;
    private String availableStatus;
    private String amountLimit;
    private String riderName;
    private String productName;
    private String clientNumber;
    private String firstdate;
    private String tpaPhone;
    private String tpaName;
    private String agentCode;
    private String currfrom;
    private String waitingPeriodStatus;
    private String waitingDay;
    /**
     * Primitive boolean, so Lombok names its accessors isPPHPlus() and setPPHPlus(), while the
     * Boolean field in PolicyInquiryResponse gets getIsPPHPlus() and setIsPPHPlus().
     */
    private boolean isPPHPlus;
}
