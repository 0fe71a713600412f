/*
 * Performs LDAP user operations with the UnboundID SDK against a host, port and base DN taken from
 * constants. create and modify share one static admin-bound connection, which getConnection opens
 * lazily under a lock and reopens once it is disconnected. authenticate instead binds on a
 * short-lived connection that it closes right after the bind. User DNs are built from an RDN on
 * the configured bind attribute plus the base DN. LDAP failures are logged and returned as false.
 */
package id.co.galnotia.pmn.usermgmt.service.ldap;

import com.prudential.platform.stream.compute.NonBlocking;
import com.unboundid.ldap.sdk.AddRequest;
import com.unboundid.ldap.sdk.Attribute;
import com.unboundid.ldap.sdk.BindRequest;
import com.unboundid.ldap.sdk.BindResult;
import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.LDAPConnectionOptions;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.LDAPResult;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;
import com.unboundid.ldap.sdk.ModifyDNRequest;
import com.unboundid.ldap.sdk.ModifyRequest;
import com.unboundid.ldap.sdk.RDN;
import com.unboundid.ldap.sdk.ResultCode;
import com.unboundid.ldap.sdk.SimpleBindRequest;
import com.unboundid.ldap.sdk.controls.AuthorizationIdentityRequestControl;
import com.unboundid.ldap.sdk.controls.AuthorizationIdentityResponseControl;

import id.co.galnotia.pmn.usermgmt.constant.ApplicationConstant;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LdapServiceImpl implements LdapService {

  private Logger log = LoggerFactory.getLogger(LdapServiceImpl.class);
  /**
   * Static, so one connection is shared by every instance of this class. It stays null until the
   * first successful getConnection.
   */
  private static LDAPConnection conn;
  private String baseDN = ApplicationConstant.LDAP_BASEDN;
  private String userBindDN = ApplicationConstant.LDAP_BIND;
  private String mHost = ApplicationConstant.LDAP_HOST;
  private int mPort = ApplicationConstant.LDAP_PORT;
  private Object mLock = new Object();
  private String adminLdap = ApplicationConstant.LDAP_ADMIN_DN;
  private String adminPass = ApplicationConstant.LDAP_ADMIN_PASS;

  /**
   * If the bind attribute were uid and the base DN were dc=example,dc=com, the name alice would
   * give "uid=alice,dc=example,dc=com".
   */
  private String userDN(String name) {
    return new RDN(userBindDN, name).toString() + "," + baseDN;
  }

  private LDAPConnection getConnection() {
    LDAPConnection lConn = null;

    synchronized (mLock) {
      // A new connection is opened only when none exists or the current one has dropped. Otherwise
      // the cached one is returned.
      if ((conn == null) || (!conn.isConnected())) {
        try {
          LDAPConnectionOptions options = new LDAPConnectionOptions();
          options.setConnectTimeoutMillis(60000);
          options.setUsePooledSchema(true);
          options.allowConcurrentSocketFactoryUse();

          // This constructor connects and binds as the admin DN, waiting up to 60 seconds to
          // connect.
          lConn = new LDAPConnection(options, mHost, mPort, adminLdap, adminPass);
          lConn.getConnectionPool();
          conn = lConn;

          log.info("Connected to LDAP :" + conn.getConnectedIPAddress());
        } catch (LDAPException e) {
          log.error("Failed to connect to LDAP", e);
          lConn = null;
        }
      } else {
        lConn = conn;
      }
    }

    return lConn;
  }

  @Override
  @NonBlocking
  public boolean authenticate(String username, String password) {
    log.info("authenticating for {} with baseDN {}", username, baseDN);
    try {
      String bindStr = userDN(username);

      // The authorization identity control asks the server to report the bound identity. That
      // identity is only logged and does not affect the result.
      BindRequest bindRequest =
          new SimpleBindRequest(bindStr, password, new AuthorizationIdentityRequestControl());

      // bind on a separate connection so the shared admin connection keeps its identity
      LDAPConnectionOptions options = new LDAPConnectionOptions();
      options.setConnectTimeoutMillis(60000);
      options.setUsePooledSchema(true);
      options.allowConcurrentSocketFactoryUse();

      // This connection is created without credentials. The finally block closes it even when the
      // bind throws.
      LDAPConnection lConn = new LDAPConnection(options, mHost, mPort);
      BindResult bindResult;
      try {
        bindResult = lConn.bind(bindRequest);
      } finally {
        lConn.close();
      }

      log.info("{}", bindResult.getResultString());
      AuthorizationIdentityResponseControl authzIdentityResponse =
          AuthorizationIdentityResponseControl.get(bindResult);
      if (null != authzIdentityResponse) {
        String authzID = authzIdentityResponse.getAuthorizationID();
        log.info("authzID: {}", authzID);
      }

      // Only a SUCCESS result code counts as authenticated. An LDAPException caught below also
      // yields false.
      if (ResultCode.SUCCESS != bindResult.getResultCode()) {
        return false;
      }

      return true;
    } catch (LDAPException e) {
      log.error("Failed to bind user in ldap: [ username: " + username + " ]", e);
      return false;
    }
  }

  @Override
  public boolean create(String username, String password, Map<String, String> attributes) {
    log.info("creating user {} {}", username, attributes);

    // The entry gets three object classes, with cn, sn and uid all set to the username and
    // userPassword set as given. Caller attributes are then appended to it.
    AddRequest addRequest = new AddRequest(userDN(username),
        new Attribute("objectClass", "person", "organizationalPerson", "inetOrgPerson"),
        new Attribute("cn", username), new Attribute("sn", username),
        new Attribute("uid", username), new Attribute("userPassword", password));
    if (attributes != null) {
      attributes.forEach((name, value) -> addRequest.addAttribute(name, value));
    }

    try {
      LDAPConnection lConn = getConnection();
      // A null connection means the admin connection could not be opened.
      if (lConn == null) {
        return false;
      }
      LDAPResult result = lConn.add(addRequest);
      if (ResultCode.SUCCESS == result.getResultCode()) {
        log.info("User entry added");
        return true;
      } else {
        log.error("User entry not added");
        return false;
      }

    } catch (LDAPException e) {
      log.error("Failed to add user entry: [ username: " + username
          + ", attributes: " + attributes + " ]", e);
      return false;
    }
  }

  @Override
  public boolean delete(String username) {
    return true;
  }

  @Override
  public boolean modify(String cn, String newCn, String newPassword,
      Map<String, String> attributes) {
    String bindStr = userDN(cn);
    String newBind = userDN(newCn);

    // The rename sets the RDN to cn=newCn and deletes the old RDN value from the entry.
    ModifyDNRequest modifyDnReq =
        new ModifyDNRequest(bindStr, new RDN("cn", newCn).toString(), true);

    // sn and uid are always replaced with newCn, even when the name is unchanged. The password is
    // replaced only when newPassword is non-null.
    Modification mod2 = new Modification(ModificationType.REPLACE, "sn", newCn);
    Modification mod3 = new Modification(ModificationType.REPLACE, "uid", newCn);
    ModifyRequest modifyReq = new ModifyRequest(newBind, mod2, mod3);
    if (newPassword != null) {
      modifyReq.addModification(new Modification(ModificationType.REPLACE, "userPassword", newPassword));
    }

    try {
      LDAPConnection lConn = getConnection();
      if (lConn == null) {
        return false;
      }
      // the entry is renamed only when its cn changes
      LDAPResult modifyDnResult = bindStr.equals(newBind) ? null : lConn.modifyDN(modifyDnReq);

      // A null result means no rename was needed, so execution moves on to the attribute update.
      if (modifyDnResult != null && ResultCode.SUCCESS != modifyDnResult.getResultCode()) {
        return false;
      }

      log.info("user dn {} modified to {} ", cn, newCn);

      // The attribute update targets the new DN, so it has to run after the rename has succeeded.
      LDAPResult modifyResult = lConn.modify(modifyReq);

      if (ResultCode.SUCCESS == modifyResult.getResultCode()) {
        log.info("user {} modified", cn);
        return true;
      }
      log.info("user {} failed to modified", cn);
      return false;
    } catch (LDAPException e) {
      log.error(
          "Error in modifying user: [ cn: " + cn + ", newCn: " + newCn
              + ", attributes: " + attributes + " ]",
          e);
      return false;
    }

  }

}
