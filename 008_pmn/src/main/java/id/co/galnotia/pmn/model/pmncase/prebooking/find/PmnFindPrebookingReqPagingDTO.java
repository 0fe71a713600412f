/*
 * Paging is held as int, unlike the text paging objects, so a missing value reads as zero.
 */
package id.co.galnotia.pmn.model.pmncase.prebooking.find;

import lombok.Data;

@Data
public class PmnFindPrebookingReqPagingDTO {
    private int limit;
    private int offset;
}
