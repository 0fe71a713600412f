/*
 * Nests the initial record under the inner Initial class, whose manualUpload holds a document id;
 * both levels are Serializable and ignore unknown JSON keys.
 */
package id.co.galnotia.pmn.model.integration;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Data;

/** A case's document.medicalRecord: the initial medical record document ids. */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalRecordDocument implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null when the JSON has no initial object, so reading manualUpload needs a null check on it
     * first.
     */
    private Initial initial;

    @Data
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Initial implements Serializable {
        private static final long serialVersionUID = 1L;

        private String manualUpload;
    }
}
