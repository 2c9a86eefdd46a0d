// Stand-in for the ads SDK's ad request (built from its builder); only the members this project calls.
package b6;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
        public a_2() {
        }
    }
}
