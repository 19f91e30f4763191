/*
 * Holds six strings that are set once by the constructor and read back through getters. There are
 * no setters, but the fields are package-private, so other classes in this package can still read
 * or reassign them directly.
 */
package apps.kalyan_satta_matka_king_fix_otc.model;

public class Lucky {

    String id;
    String title;
    String msg;
    String link;
    String link_title;
    String active_link;

    /**
     * Arguments are stored in the order they are listed. All six are Strings, so swapping two at a
     * call site still compiles.
     */
    public Lucky(String id, String title, String msg, String link, String link_title, String active_link) {
        this.id = id;
        this.title = title;
        this.msg = msg;
        this.link = link;
        this.link_title = link_title;
        this.active_link = active_link;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getLink() {
        return link;
    }

    public String getLink_title() {
        return link_title;
    }

    public String getActive_link() {
        return active_link;
    }
}
