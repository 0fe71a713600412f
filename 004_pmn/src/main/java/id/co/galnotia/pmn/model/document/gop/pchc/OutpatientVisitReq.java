/*
 * Same five String values as OutpatientVisit, but the quantity property is named qty, so code
 * mapping between the two by property name must handle that field by hand.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OutpatientVisitReq {
    private String qty;
    private String outpatientVisitSubmitted;
    private String outpatientVisitApprovedPchc;
    private String outpatientVisitApprovedCob;
    private String outpatientVisitDecline;
}
