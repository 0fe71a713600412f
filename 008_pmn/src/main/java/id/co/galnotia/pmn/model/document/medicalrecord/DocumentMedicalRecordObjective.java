/*
 * Holds a symptom description and its date as strings, both starting empty, and renders them as a
 * two-key JSON-style object.
 */
package id.co.galnotia.pmn.model.document.medicalrecord;

public class DocumentMedicalRecordObjective {
    private String symptoms = "";
    private String symptomsDate = "";

    public String getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public String getSymptomsDate() {
        return symptomsDate;
    }

    public void setSymptomsDate(String symptomsDate) {
        this.symptomsDate = symptomsDate;
    }

    @Override
    public String toString() {
        // Each value goes between double quotes exactly as stored, so a null passed to a setter
        // prints as the text null inside the quotes.
        return "{\"symptoms\" :\"" + getSymptoms() +
                "\",\"symptomsDate\" :\"" + getSymptomsDate() +
                "\"}"
                ;
    }
}
