/*
 * Carries the document's unique id, its letter date and the nested interim bill; JSON keys missing
 * from the event leave fields null, and extra keys are ignored.
 */
package id.co.galnotia.pmn.model.document.interimbill;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** Data of an interim-bill generated event. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestInterimBillDoc {
    private String uniqueId;
    private String letterDate;
    private InterimBillDTO interimBill;
}
