/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package id.co.galnotia.pmn.model.document;

public class MedicalRecordResponse {
}
