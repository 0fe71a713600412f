/*
 * Request body holding the text to search doctor names for.
 */
package id.co.galnotia.pmn.model.pmncase.casecreate;

import lombok.Data;

@Data
public class DoctorNameHintReq {
    private String text;
}
