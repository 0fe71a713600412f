package id.co.galnotia.pmn.mail.service;

import java.io.Serializable;

/**
 * Held as a field by SendMailOperation, which only queues mail as PmnMail documents; sending them is another
 * program's work, so nothing here sends.
 */
public class MailService implements Serializable {
	private static final long serialVersionUID = 1L;
}
