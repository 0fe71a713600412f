/*
 * Declares a class with no fields or methods; its body holds only a comment.
 */
package id.co.galnotia.pmn.doc.dto;

public class DocumentMedicalRecordDTO {

    /*
    Placeholder.
   */


}
