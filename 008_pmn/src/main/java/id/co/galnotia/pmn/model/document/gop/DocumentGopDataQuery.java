/*
 * Jackson-bound row with Lombok accessors; unknown columns are ignored, and a missing column
 * leaves its field null.
 */
package id.co.galnotia.pmn.model.document.gop;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/**
 * One row of the GOP case query (GetGenerateGop): patient, policy, room and treatment fields read
 * by GopService.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentGopDataQuery {
    private String name;
    private String gender;
    private String plan;
    private String icuRoomPlan;
    private String policyNo;
    private String status;
    private String benefitName;
    private String cardNo;
    private String policyHolder;
    private String policyPeriod;
    private String flag;
    private String admissionDate;
    /**
     * Cost, bed count, stay length and, further down, price are all text, so any arithmetic must
     * parse them first and handle a null or non-numeric value there.
     */
    private String estimatedCost;
    private String numberOfBed;
    private String estimatedLos;
    private String additionalProperties;
    private String hospitalName;
    private String doctorName;
    private String icdX;
    private String roomClass;
    private String price;
    private String hospitalizationStaff;
}
