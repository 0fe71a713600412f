package id.co.galnotia.pmn.model.document;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.vertx.core.json.Json;
import lombok.Data;

/**
 * The references of a document request (sent to the document service, which echoes them in its
 * events) and the body of a generated event; data holds the event-specific content.
 * toString gives its JSON.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentReference {
    private String type;
    private String caseId;
    private String admissionId;
    private String priorApprovalNo;
    private String bpmId;
    private String lmlId;
    private boolean hnwi;
    private String uniqueId;
    private String status;
    private String message;
    private Object data;
    private String billingDate;
    private double totalBilling;
    private long timestamp;
    private String day;
    private String treatmentNo;
    private String claimSettlementId;
    private String invoiceNo;
    private String paymentDate;
    private String amendmentId;
    private String topupLogId;
    private String lengthOfStay;
    private String price;
    private String reason;
    private String additionalReason;
    private String role;
    private List<String> notes;
    private String admissionDate;
    private String dischargeDate;

    public boolean getHnwi() {
        return hnwi;
    }

    @Override
    public String toString() {
        return Json.encode(this);
    }
}
