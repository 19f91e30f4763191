/*
 * Carries thirteen string values for one entry, all set through one constructor and exposed
 * through getters with no setters. Times, result text and statuses are all kept as raw Strings;
 * this class does no parsing or checking, so callers decide what each value means.
 */
package apps.kalyan_satta_matka_king_fix_otc.model;

public class Result {

    String id;
    String title;
    String cover;
    /**
     * Kept as text rather than a time type, so any formatting or comparison is left to the caller.
     */
    String open_time;
    String close_time;
    String result;
    /**
     * A String, not a boolean, so code that reads it must compare the text itself; nothing here
     * restricts which values are allowed.
     */
    String button_status;
    String button_text;
    String button_content;
    String button_open_title;
    String button_open_link;
    String button_open_link_title;
    String status;

    /**
     * Values are assigned in the same order as the parameters. All thirteen are Strings, so two
     * arguments swapped at a call site still compile and silently land in the wrong fields.
     */
    public Result(String id, String title, String cover, String open_time, String close_time, String result, String button_status, String button_text, String button_content, String button_open_title, String button_open_link, String button_open_link_title, String status) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.open_time = open_time;
        this.close_time = close_time;
        this.result = result;
        this.button_status = button_status;
        this.button_text = button_text;
        this.button_content = button_content;
        this.button_open_title = button_open_title;
        this.button_open_link = button_open_link;
        this.button_open_link_title = button_open_link_title;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getResult() {
        return result;
    }

    public String getButton_status() {
        return button_status;
    }

    public String getButton_text() {
        return button_text;
    }

    public String getButton_content() {
        return button_content;
    }

    public String getButton_open_title() {
        return button_open_title;
    }

    public String getButton_open_link() {
        return button_open_link;
    }

    public String getButton_open_link_title() {
        return button_open_link_title;
    }

    public String getStatus() {
        return status;
    }

}
