// Part of the replacement server that stands in for the company's server.
package stubserver;

public class PlanApi {
    public static void register() {
    }
}
