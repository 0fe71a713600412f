/*
 * Plain holder for one physiotherapy line, with String quantity, submitted, approved Pchc,
 * approved Cob and decline values behind Lombok getters and setters.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Physiotherapy {
    private String physiotherapyQty;
    private String physiotherapySubmitted;
    private String physiotherapyApprovedPchc;
    private String physiotherapyApprovedCob;
    private String physiotherapyDecline;
}
