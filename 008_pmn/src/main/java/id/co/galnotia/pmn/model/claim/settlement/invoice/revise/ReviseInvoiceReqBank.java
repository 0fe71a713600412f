/*
 * Jackson-bound account holder with unknown keys ignored; a missing id decodes as 0 and a missing
 * priority as false.
 */
package id.co.galnotia.pmn.model.claim.settlement.invoice.revise;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.AccessLevel;
import lombok.Data;
import lombok.Getter;

/**
 * Bank account chosen in a revise request.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReviseInvoiceReqBank {
    private long id;
    private String laCode;
    private String bankCode;
    private String bankName;
    private String bankAccount;
    private String accountName;
    /**
     * getPriority below replaces Lombok's isPriority, while the setter is still generated.
     */
    @Getter(AccessLevel.NONE)
    private boolean priority;

    public boolean getPriority() {
        return priority;
    }
}
