package apps.kalyan_satta_matka_king_fix_otc.model;

/**
 * One lucky category. The static field holds the category last tapped in the list, for
 * LuckyDetails to read.
 */
public class Category {

    public static Category category;

    String id;
    String title;
    String cover;

    public Category(String id, String title, String cover) {
        this.id = id;
        this.title = title;
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
