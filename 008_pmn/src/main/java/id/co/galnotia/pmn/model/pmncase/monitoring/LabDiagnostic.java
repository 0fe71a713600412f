/*
 * Lab diagnostic entry identified by a single code, with no other fields.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring;

import lombok.Data;

@Data
public class LabDiagnostic {
	private String code;
}
