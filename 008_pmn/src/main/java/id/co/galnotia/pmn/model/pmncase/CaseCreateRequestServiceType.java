package id.co.galnotia.pmn.model.pmncase;

import lombok.Data;

/** Outpatient service type: flag is the type code, name its display name. */
@Data
public class CaseCreateRequestServiceType {
    private String flag;
    private String name;
}
