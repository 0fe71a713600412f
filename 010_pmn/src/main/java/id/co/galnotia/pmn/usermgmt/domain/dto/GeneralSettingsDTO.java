/*
 * Transfer shape for general settings with the same value fields as GeneralSettings plus an id and
 * type. Jackson binds it and skips unknown properties. It does not extend BaseModel, so it keeps
 * its own id and type and has no save logic. Its type accessors use the same getType_/setType_
 * names as BaseModel, so both classes expose the type under one property name.
 */
package id.co.galnotia.pmn.usermgmt.domain.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GeneralSettingsDTO implements Serializable {

    private String id;

    private String type;
    private String defaultPassword;
    private String plainPassword;
    /**
     * Declared int here but Long in GeneralSettings, so copying between the two needs a
     * conversion, and an absent value reads as 0 instead of null.
     */
    private int timeOutDuration;
    private int failedLoginAttempt;
    private int forceChangePasswordDays;
    private int maxDocummentUpload;
    /**
     * The lists are stored as given and stay null when the JSON omits them.
     */
    private List<String> ipBlackList;
    private List<String> ipWhiteList;
    private String language;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Named with a trailing underscore to match BaseModel's accessors, so the type travels under
     * the same property name in both shapes.
     */
    public String getType_() {
        return type;
    }

    public void setType_(String type) {
        this.type = type;
    }

    public String getDefaultPassword() {
        return defaultPassword;
    }

    public void setDefaultPassword(String defaultPassword) {
        this.defaultPassword = defaultPassword;
    }

    public String getPlainPassword() {
        return plainPassword;
    }

    public void setPlainPassword(String plainPassword) {
        this.plainPassword = plainPassword;
    }

    public int getTimeOutDuration() {
        return timeOutDuration;
    }

    public void setTimeOutDuration(int timeOutDuration) {
        this.timeOutDuration = timeOutDuration;
    }

    public int getFailedLoginAttempt() {
        return failedLoginAttempt;
    }

    public void setFailedLoginAttempt(int failedLoginAttempt) {
        this.failedLoginAttempt = failedLoginAttempt;
    }

    public int getForceChangePasswordDays() {
        return forceChangePasswordDays;
    }

    public void setForceChangePasswordDays(int forceChangePasswordDays) {
        this.forceChangePasswordDays = forceChangePasswordDays;
    }

    public int getMaxDocummentUpload() {
        return maxDocummentUpload;
    }

    public void setMaxDocummentUpload(int maxDocummentUpload) {
        this.maxDocummentUpload = maxDocummentUpload;
    }

    public List<String> getIpBlackList() {
        return ipBlackList;
    }

    public void setIpBlackList(List<String> ipBlackList) {
        this.ipBlackList = ipBlackList;
    }

    public List<String> getIpWhiteList() {
        return ipWhiteList;
    }

    public void setIpWhiteList(List<String> ipWhiteList) {
        this.ipWhiteList = ipWhiteList;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
