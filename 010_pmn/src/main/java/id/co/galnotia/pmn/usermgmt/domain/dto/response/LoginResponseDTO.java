package id.co.galnotia.pmn.usermgmt.domain.dto.response;

import java.io.Serializable;

/**
 * Login reply holding the tokens and per-user client limits. The int fields read 0 when never set,
 * so an unset limit looks the same as a zero one; timeOutDuration is a Long and stays null
 * instead.
 */
public class LoginResponseDTO implements Serializable {

    private String accessToken;

    private String refreshToken;

    private String menu;

    // count limit upload document
    private int maxDocummentUpload;

    // count time out duration
    private Long timeOutDuration;

    private String language;

    private int timeRange;
    
    private int maxUploadSize;


    /**
     * @return accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @param varAccessToken accessToken
     */
    public void setAccessToken(String varAccessToken) {
        this.accessToken = varAccessToken;
    }

    /**
     * @return refreshToken
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * @param varRefreshToken refreshToken
     */
    public void setRefreshToken(String varRefreshToken) {
        this.refreshToken = varRefreshToken;
    }

    /**
     * @return menu
     */
    public String getMenu() {
        return menu;
    }

    /**
     * @param varMenu menu
     */
    public void setMenu(String varMenu) {
        this.menu = varMenu;
    }

    /**
     * @return maxDocummentUpload
     */
    public int getMaxDocummentUpload() {
        return maxDocummentUpload;
    }

    /**
     * @param varMaxDocummentUpload maxDocummentUpload
     */
    public void setMaxDocummentUpload(int varMaxDocummentUpload) {
        this.maxDocummentUpload = varMaxDocummentUpload;
    }

    /**
     * @return timeOutDuration
     */
    public Long getTimeOutDuration() {
        // Returns null if the setter was never called, and unboxing that into a long throws
        // NullPointerException.
        return timeOutDuration;
    }

    /**
     * @param varTimeOutDuration timeOutDuration
     */
    public void setTimeOutDuration(Long varTimeOutDuration) {
        this.timeOutDuration = varTimeOutDuration;
    }

    /**
     * @return language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * @param varLanguage language
     */
    public void setLanguage(String varLanguage) {
        this.language = varLanguage;
    }

    /**
     * @return the timeRange
     */
    public int getTimeRange() {
        return timeRange;
    }

    /**
     * @param timeRange the timeRange to set
     */
    public void setTimeRange(int timeRange) {
        this.timeRange = timeRange;
    }
    
    /**
     * @return the maxUploadSize
     */
    public int getMaxUploadSize() {
        return maxUploadSize;
    }

    /**
     * @param maxUploadSize the maxUploadSize to set
     */
    public void setMaxUploadSize(int maxUploadSize) {
        this.maxUploadSize = maxUploadSize;
    }

}
