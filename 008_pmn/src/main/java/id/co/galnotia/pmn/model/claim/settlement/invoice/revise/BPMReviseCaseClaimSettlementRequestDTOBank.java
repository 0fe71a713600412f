/*
 * Lombok adds a no-argument constructor and an all-arguments one, which takes the fields in
 * declaration order from id through priority.
 */
package id.co.galnotia.pmn.model.claim.settlement.invoice.revise;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Bank account sent to BPM with a revised invoice.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BPMReviseCaseClaimSettlementRequestDTOBank {
    private long id;
    private String laCode;
    private String bankCode;
    private String bankName;
    private String bankAccount;
    private String accountName;
    /**
     * Lombok's isPriority is turned off in favour of getPriority below; Jackson names both
     * priority.
     */
    @Getter(AccessLevel.NONE)
    private boolean priority;

    public boolean getPriority() {
        return priority;
    }
}
