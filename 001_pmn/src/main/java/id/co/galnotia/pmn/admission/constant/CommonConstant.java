package id.co.galnotia.pmn.admission.constant;

/**
 * Names shared by the admission services.
 */
public class CommonConstant {
	public static final String BUCKET_PRUTOPIA_NAME = "PRUTOPIA";
}
