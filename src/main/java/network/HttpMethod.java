/*
 * Lists the single request method, GET, that HttpRequest can name.
 */
package network;

public enum HttpMethod {
    GET
}
