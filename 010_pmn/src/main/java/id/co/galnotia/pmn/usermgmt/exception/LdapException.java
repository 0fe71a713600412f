/*
 * Reports an LDAP lookup failure by passing CLIENT_ERROR_LDAP_NOT_FOUND to CustomException, with
 * no arguments.
 */
package id.co.galnotia.pmn.usermgmt.exception;

import id.co.galnotia.pmn.exception.CustomException;
import id.co.galnotia.pmn.usermgmt.constant.CustomStatus;

public class LdapException extends CustomException {
    
    public LdapException() {
        super(CustomStatus.CLIENT_ERROR_LDAP_NOT_FOUND);
    }
}
