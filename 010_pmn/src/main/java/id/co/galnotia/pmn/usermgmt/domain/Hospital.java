package id.co.galnotia.pmn.usermgmt.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The hospital a user, division or audit log belongs to, kept as {id, name}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Hospital implements Serializable {

    private String id;
    private String name;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
