/*
 * Doctor reference with code, license, name and speciality, all plain text.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring;

import lombok.Data;

@Data
public class Doctor {
	private String code;
	private String license;
	private String name;
	private String speciality;
}
