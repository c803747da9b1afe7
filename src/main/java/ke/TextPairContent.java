package ke;

/**
 * What a text pair shows besides its text: the title string resource.
 */
public class TextPairContent {
    private final int titleRes;

    public TextPairContent(int titleRes) {
        this.titleRes = titleRes;
    }

    public int titleRes() {
        return titleRes;
    }
}
