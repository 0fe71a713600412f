/*
 * Single-field request body carrying the product for the service type call.
 */
package id.co.galnotia.pmn.model.pmncase.casecreate;

import lombok.Data;

@Data
public class ServiceTypeRequest {
    private String product;
}
