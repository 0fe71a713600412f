/*
 * List of inpatient cost rows that starts empty rather than null, so rows can be added without a
 * check.
 */
package id.co.galnotia.pmn.model.document.gop;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class DocumentGopHsCostInpatientArr {
    private List<DocumentGopHsCostInpatient> costInpatient = new ArrayList<>();
}
