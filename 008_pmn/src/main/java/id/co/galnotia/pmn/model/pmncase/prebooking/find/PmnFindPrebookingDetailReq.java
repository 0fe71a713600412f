/*
 * Prebooking detail request naming the case to look up by id.
 */
package id.co.galnotia.pmn.model.pmncase.prebooking.find;

import lombok.Data;

@Data
public class PmnFindPrebookingDetailReq {
    private String caseId;
}
