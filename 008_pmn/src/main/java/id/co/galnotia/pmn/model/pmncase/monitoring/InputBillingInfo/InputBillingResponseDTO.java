/*
 * Declares a response type with no fields or methods, so its instances carry no data.
 */
package id.co.galnotia.pmn.model.pmncase.monitoring.InputBillingInfo;

public class InputBillingResponseDTO {
}
