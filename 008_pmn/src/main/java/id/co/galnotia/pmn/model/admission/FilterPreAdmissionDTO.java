package id.co.galnotia.pmn.model.admission;

import lombok.Data;

import java.io.Serializable;

/**
 * Filter of a pre-admission search: booking code and date range.
 */
@Data
public class FilterPreAdmissionDTO implements Serializable {
    private String code;
    private String dateFrom;
    private String dateTo;
}
