/*
 * Pairs an array of DefaultCancelReasons with a type_ string. Both fields start as null.
 */
package id.co.galnotia.pmn.model.pmncase;

public class PmnCancelReason {
    private DefaultCancelReasons [] defaultReasons ;
    private String type_ ;

    /**
     * Returns the stored array itself, not a copy, so changing its elements changes this object
     * for every holder.
     */
    public DefaultCancelReasons[] getDefaultReasons() {
        return defaultReasons;
    }

    public void setDefaultReasons(DefaultCancelReasons[] defaultReasons) {
        this.defaultReasons = defaultReasons;
    }

    public String getType_() {
        return type_;
    }

    public void setType_(String type_) {
        this.type_ = type_;
    }
}
