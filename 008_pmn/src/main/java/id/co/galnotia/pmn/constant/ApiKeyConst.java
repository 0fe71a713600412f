/*
 * Enum of named API keys, each exposing its fixed key string through getKey.
 */
package id.co.galnotia.pmn.constant;

public enum ApiKeyConst {

    USER_MGMT_API_KEY("<USER_MGMT_API_KEY>"),
    CASE_MGMT_API_KEY("<CASE_MGMT_API_KEY>");


    private String key;

    ApiKeyConst(String key) {
        this.key = key;
    }


    public String getKey() {
        return key;
    }
}
