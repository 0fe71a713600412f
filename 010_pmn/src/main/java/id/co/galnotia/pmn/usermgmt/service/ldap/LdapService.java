/*
 * Contract for LDAP user operations that report success or failure as a boolean.
 */
package id.co.galnotia.pmn.usermgmt.service.ldap;

import java.util.Map;

public interface LdapService {

  boolean authenticate(String username, String password);

  boolean create(String username, String password, Map<String, String> attributes);

  boolean delete(String username);

  boolean modify(String cn, String newCn, String newPassword, Map<String, String> attributes);
}
