package id.co.galnotia.pmn.model.pmncase.monitoring;

import lombok.Data;

/** One surgery entry of a billing-info detail, stored under detail.additionalDiagnose. */
@Data
public class AdditionalDiagnose {
	private String code;
	private String description;
	private String name;
	private String type;
}
