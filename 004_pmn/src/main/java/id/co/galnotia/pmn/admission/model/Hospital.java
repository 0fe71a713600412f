package id.co.galnotia.pmn.admission.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

import java.util.List;

/**
 * Hospital row as the Pulse eligibility reads it: the ids of its TPAs and whether it is a PMN pilot.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class Hospital {
	private List<String> associatedTPA;
	private Boolean isPmnPilot;
}
