/*
 * Contract for a permission string paired with an array of operation strings, both readable and
 * writable.
 */
package id.co.galnotia.pmn.constant;

public interface ISecurityConstant {
    String getPermission();

    void setPermission(String permission);

    String[] getOperations();

    void setOperations(String[] operations);

}
