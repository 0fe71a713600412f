/*
 * Plain holder for one room line, with String quantity, submitted, approved Pchc, approved Cob and
 * decline values behind Lombok accessors.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Room {
    private String roomQty;
    private String roomSubmitted;
    private String roomApprovedPchc;
    private String roomApprovedCob;
    private String roomDecline;
}
