/*
 * Plain holder for one outpatient visit line, with five String values for quantity, submitted,
 * approved Pchc, approved Cob and decline, exposed through Lombok-generated getters and setters.
 */
package id.co.galnotia.pmn.model.document.gop.pchc;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OutpatientVisit {
    private String outpatientVisitQty;
    private String outpatientVisitSubmitted;
    private String outpatientVisitApprovedPchc;
    private String outpatientVisitApprovedCob;
    private String outpatientVisitDecline;
}
