package apps.kalyan_satta_matka_king_fix_otc.model;

/**
 * One slider page: the image shown and the link opened on a tap.
 */
public class Slider {

    String link;
    String image;

    public Slider(String link, String image) {
        this.link = link;
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }
}
