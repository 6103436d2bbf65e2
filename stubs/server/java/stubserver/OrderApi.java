// Part of the replacement server that stands in for the company's server.
package stubserver;

public class OrderApi {
    public static void register() {
    }
}
