/*
 * Stand-in for the LDAP directory of 010 usermgmt: UnboundID's in-memory directory server on ldapServer:ldapPort of
 * ldap.properties, base DN seed "ldap".baseDn, the admin DN and password of seed "ldap" as bind credentials, entries
 * from ldap.ldif in the seed folders. Not started when something already listens there (runs and tests share a JVM).
 */
package standin.outside;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.LDAPException;

import io.vertx.core.json.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import standin.store.DocumentStore;

final class Ldap {
    private Ldap() {
    }

    static void start() {
        Properties settings = new Properties();
        try (InputStream in = Ldap.class.getClassLoader().getResourceAsStream("ldap.properties")) {
            if (in == null) {
                return;
            }
            settings.load(in);
            String host = settings.getProperty("ldapServer");
            int port = Integer.parseInt(settings.getProperty("ldapPort"));
            try (Socket probe = new Socket()) {
                probe.connect(new InetSocketAddress(host, port), 500);
                return;
            } catch (IOException e) {
                // nothing listens yet
            }
            JsonObject seed = OutsideSystems.seed("ldap");
            InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(seed.getString("baseDn"));
            config.addAdditionalBindCredentials(seed.getString("adminDn"), seed.getString("adminPassword"));
            config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getByName(host), port, null));
            InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
            for (Path folder : DocumentStore.dataFolders()) {
                Path ldif = folder.resolve("ldap.ldif");
                if (Files.isRegularFile(ldif)) {
                    server.importFromLDIF(false, ldif.toFile());
                }
            }
            server.startListening();
        } catch (IOException | LDAPException e) {
            throw new IllegalStateException("LDAP stand-in cannot start", e);
        }
    }
}
