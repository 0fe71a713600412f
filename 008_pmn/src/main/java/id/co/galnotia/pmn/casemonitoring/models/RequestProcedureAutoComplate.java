/*
 * Request holder carrying a single text value, with Lombok accessors.
 */
package id.co.galnotia.pmn.casemonitoring.models;

import lombok.Data;

@Data
public class RequestProcedureAutoComplate {
    private String text;
}
