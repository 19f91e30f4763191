/*
 * Holds one single card's strings, set once in the constructor and returned unchanged by the
 * getters. The id is stored but has no getter.
 */
package apps.kalyan_satta_matka_king_fix_otc.model;

/**
 * One single card as given to the constructor; timer, bg and color are parsed by the adapter.
 */
public class Single {

    String id;
    String title;
    String msg;
    String number;
    String timer;
    String bg;
    String color;

    /**
     * None of the values is checked here, so a malformed timer, bg or color string only shows up
     * when something parses it later.
     */
    public Single(String id, String title, String msg, String number, String timer, String bg, String color) {
        this.id = id;
        this.title = title;
        this.msg = msg;
        this.number = number;
        this.timer = timer;
        this.bg = bg;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getNumber() {
        return number;
    }

    public String getTimer() {
        return timer;
    }

    public String getBg() {
        return bg;
    }

    public String getColor() {
        return color;
    }
}
