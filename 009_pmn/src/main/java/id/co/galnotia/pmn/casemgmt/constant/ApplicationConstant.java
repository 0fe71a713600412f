package id.co.galnotia.pmn.casemgmt.constant;

/** Copy of integration.constant.ApplicationConstant's service-type list, the one member 009 reads. */
public class ApplicationConstant {

    public static final String[] TYPE_OF_SERVICE_ACCIDENT = {"accident", "postAccident"};
}
