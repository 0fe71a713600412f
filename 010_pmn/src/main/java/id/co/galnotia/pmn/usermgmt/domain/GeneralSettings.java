/*
 * Settings bean holding password values, a timeout, a failed-login count, a password-change period
 * in days, an upload count, IP black and white lists and a language. It has only getters and
 * setters. Jackson can bind it from JSON, and the class annotation makes unknown properties be
 * skipped rather than fail, so extra keys in stored settings do not block reading.
 */
package id.co.galnotia.pmn.usermgmt.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GeneralSettings implements Serializable {

    private String defaultPassword;
    private String plainPassword;
    /**
     * Boxed Long, so it stays null when the JSON omits it, while the int fields below default to 0
     * instead; GeneralSettingsDTO declares the same field as int.
     */
    private Long timeOutDuration;
    private int failedLoginAttempt;
    private int forceChangePasswordDays;
    private int maxDocummentUpload;
    /**
     * Both IP lists are held as the lists passed in and stay null when absent.
     */
    private List<String> ipBlackList;
    private List<String> ipWhiteList;
    private String language;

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

    public Long getTimeOutDuration() {
        return timeOutDuration;
    }

    public void setTimeOutDuration(Long timeOutDuration) {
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
