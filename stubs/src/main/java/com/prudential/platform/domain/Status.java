/* Stand-in for the message platform's reply status: code 0 is success. */
package com.prudential.platform.domain;

public class Status {
    private int code;
    private String shortCode;
    private String message;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getShortCode() { return shortCode; }

    public void setShortCode(String shortCode) { this.shortCode = shortCode; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    @Override
    public String toString() {
        return "Status{code=" + code + ", shortCode=" + shortCode + ", message=" + message + "}";
    }
}
