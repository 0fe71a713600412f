/*
 * Points a flash notification at its source. The case ID is read and written under the JSON key id
 * and the event type under type, while Java code uses the longer names.
 */
package id.co.galnotia.pmn.model.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties( ignoreUnknown = true )
@SuppressWarnings({"squid:S1700"})
public class ReferenceFlashNotification {
    
    @JsonProperty( "id" )
    private String idPmnCase;
    
    // Plain string; this class enforces no set of allowed values.
    @JsonProperty( "type" )
    private String typeEventAdmission;

    public String getIdPmnCase () {
        return idPmnCase;
    }

    public void setIdPmnCase ( String idPmnCase ) {
        this.idPmnCase = idPmnCase;
    }

    public String getTypeEventAdmission () {
        return typeEventAdmission;
    }

    public void setTypeEventAdmission ( String typeEventAdmission ) {
        this.typeEventAdmission = typeEventAdmission;
    }
}
