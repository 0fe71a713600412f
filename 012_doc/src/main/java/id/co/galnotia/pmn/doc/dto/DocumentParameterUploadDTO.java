/*
 * Pairs a free-text additionalProperties string with a nested DocumentExampleUploadDTO; with no
 * constructor, both start null, and their setters store values as given.
 */
package id.co.galnotia.pmn.doc.dto;

public class DocumentParameterUploadDTO {

    private String additionalProperties;
    private DocumentExampleUploadDTO example;

    public String getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(String additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public DocumentExampleUploadDTO getExample() {
        return example;
    }

    public void setExample(DocumentExampleUploadDTO example) {
        this.example = example;
    }
}
