/*
 * Holds one chart row as seven cell strings. The constructor sets them once, each getter returns
 * one of them, and nothing is parsed or checked.
 */
package apps.kalyan_satta_matka_king_fix_otc.model;

/**
 * One chart row of seven cells.
 */
public class ChartResult {

    String one;
    String two;
    String three;
    String four;
    String five;
    String six;
    String seven;

    /**
     * The arguments fill the cells in order, from one through seven, and each value is stored as
     * given, including null.
     */
    public ChartResult(String one, String two, String three, String four, String five, String six, String seven) {
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
        this.five = five;
        this.six = six;
        this.seven = seven;
    }

    public String getOne() {
        return one;
    }

    public String getTwo() {
        return two;
    }

    public String getThree() {
        return three;
    }

    public String getFour() {
        return four;
    }

    public String getFive() {
        return five;
    }

    public String getSix() {
        return six;
    }

    public String getSeven() {
        return seven;
    }
}
