/*
 * Holds one items string per content entry; unknown keys are ignored.
 */
package id.co.galnotia.pmn.model.mail;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MailRequestContent {
    private String items;
}
