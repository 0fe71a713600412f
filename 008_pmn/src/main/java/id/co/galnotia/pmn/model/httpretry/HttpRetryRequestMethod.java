/*
 * Enumerates exactly three HTTP request methods: GET, POST and PUT.
 */
package id.co.galnotia.pmn.model.httpretry;

public enum HttpRetryRequestMethod {
    GET,
    POST,
    PUT
}
