package id.co.galnotia.pmn.security.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The user a token is issued to. Other fields of the stored user are skipped on read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User {
	private String id;
	private String name;
	private String email;
	private String phoneNumber;
	private String role;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getPhoneNumber() { return phoneNumber; }
	public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
	public String getRole() { return role; }
	public void setRole(String role) { this.role = role; }
}
