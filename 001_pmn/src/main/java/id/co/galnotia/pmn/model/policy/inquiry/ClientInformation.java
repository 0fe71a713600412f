/*
 * Holds a client's id, name and date of birth from a client lookup; other columns are skipped
 * during binding.
 */
package id.co.galnotia.pmn.model.policy.inquiry;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

/**
 * Row of GetClientByClientNumber (CLNTPF).
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientInformation {
    private String clientId;
    private String name;
    /**
     * Kept as text; nothing here parses it as a date.
     */
    private String dateOfBirth;
}
