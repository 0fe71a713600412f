/*
 * Mirrors Room, except the quantity property is named qty instead of roomQty; the other names
 * match.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RoomReq {
    private String qty;
    private String roomSubmitted;
    private String roomApprovedPchc;
    private String roomApprovedCob;
    private String roomDecline;
}
