/*
 * Holds one fixed display-name string as a public constant.
 */
package id.co.galnotia.pmn.docext.constant;

public class DocumentExtConstant {
    public static final String INSRANCE_NAME = "Acme Assurance";
}
