/*
 * Mutable settings bean for an API layer call. It holds an on/off switch, a target URL, a token
 * with a validity flag, a request time and a request body object.
 */
package id.co.galnotia.pmn.model.policy;

public class CUApiLayerConfig {

    private boolean active;
    private String url = "";
    /**
     * The token starts empty and not valid, so a fresh instance has no usable token until a caller
     * sets both values.
     */
    private boolean tokenValid = false;
    private String token = "";
    private long requestTime = 0;
    /**
     * Created eagerly so getRequestBody returns a non-null object unless a caller passes null to
     * the setter.
     */
    private CUApiLayerConfigRequestBody requestBody = new CUApiLayerConfigRequestBody();
    
    /**
     * Leaves the bean inactive until setActive(true) is called.
     */
    public CUApiLayerConfig(){
    	setActive(false);
    }
    
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean getTokenValid() {
        return tokenValid;
    }

    public void setTokenValid(boolean tokenValid) {
        this.tokenValid = tokenValid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public CUApiLayerConfigRequestBody getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(CUApiLayerConfigRequestBody requestBody) {
        this.requestBody = requestBody;
    }

	public boolean getActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
