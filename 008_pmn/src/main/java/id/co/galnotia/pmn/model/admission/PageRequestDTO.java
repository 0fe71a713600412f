package id.co.galnotia.pmn.model.admission;

import lombok.Data;

import java.io.Serializable;

/**
 * Paging of a search; both values are numbers in text form.
 */
@Data
public class PageRequestDTO implements Serializable {
    private String offset;
    private String limit;
}
