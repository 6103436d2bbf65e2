// Part of the replacement server that stands in for the company's server.
package stubserver;

/** One route's work: returns the whole reply (a String is sent as text/html). */
public interface Api {
    Object call(Req req) throws Exception;
}
