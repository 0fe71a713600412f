/*
 * Lists the three notification delivery types, each paired with a string value that its getter
 * returns.
 */
package id.co.galnotia.pmn.model;

public enum TypeMessageNotification {

    /**
     * RECONNECTING carries the value RECONNECT, so its name() and getTypeMessageNotification()
     * differ.
     */
    DIRECT("DIRECT"), PENDING("PENDING"), RECONNECTING("RECONNECT");
    private String TypeMessageNotification;


    private TypeMessageNotification(String value) {
        this.TypeMessageNotification = value;
    }

    public String getTypeMessageNotification() {
        return TypeMessageNotification;
    }

    /**
     * Enum constants are single instances, so this change applies to every user of that constant
     * in the JVM.
     */
    public void setTypeMessageNotification(String value) {
        TypeMessageNotification = value;
    }
}
