package id.co.galnotia.pmn.security.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The hospital (or other body) a user belongs to. Other fields of the stored hospital are skipped on read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Entity {
	private String id;
	private String name;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
