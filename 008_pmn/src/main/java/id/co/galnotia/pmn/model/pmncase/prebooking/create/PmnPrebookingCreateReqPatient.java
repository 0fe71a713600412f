/*
 * Patient contact details, email and phone, for a prebooking create request.
 */
package id.co.galnotia.pmn.model.pmncase.prebooking.create;

import lombok.Data;

@Data
public class PmnPrebookingCreateReqPatient {
    private String email;
    private String phone;
}
