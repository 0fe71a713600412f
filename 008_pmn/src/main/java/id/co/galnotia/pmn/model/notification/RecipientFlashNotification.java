/*
 * Lists who a flash notification goes to: hospital IDs under the JSON key hospitals and user IDs
 * under the key users.
 */
package id.co.galnotia.pmn.model.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties( ignoreUnknown = true )
@SuppressWarnings({"squid:S1700"})
public class RecipientFlashNotification {
    
    // Both lists are stored and returned as the same reference that was passed in. They stay null
    // when absent from input, and a caller's edits change this object.
    @JsonProperty( "hospitals" )
    private List<String> hospitalsID;
    
    @JsonProperty( "users" )
    private List<String> usersPmn;

    public List<String> getHospitalsID () {
        return hospitalsID;
    }

    public void setHospitalsID ( List<String> hospitalsID ) {
        this.hospitalsID = hospitalsID;
    }  

    public List<String> getUsersPmn () {
        return usersPmn;
    }

    public void setUsersPmn ( List<String> usersPmn ) {
        this.usersPmn = usersPmn;
    }
}
