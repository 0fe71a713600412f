package id.co.galnotia.pmn.model.pmncase;

import lombok.Data;

/** Filter of a case list request; a non-null admissionID asks for one case. */
@Data
public class GetCaseReqDTO {
    private String hospitalId;
    private String name;
    private String status;
    private String admissionID;
    private String dateFrom;
    private String dateTo;
    private String product;
}
