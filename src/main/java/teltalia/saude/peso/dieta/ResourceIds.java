package teltalia.saude.peso.dieta;

/**
 * R's values under the names that the activities and adapters read.
 */
public final class ResourceIds {
    public static final int action = R.id.action;
    public static final int adView = R.id.adView;
    public static final int checkbox = R.id.checkbox;
    public static final int desc = R.id.desc;
    public static final int description = R.id.description;
    public static final int input = R.id.input;
    public static final int items = R.id.items;
    public static final int recycler = R.id.recycler;
    public static final int recyclerView = R.id.recyclerView;
    public static final int root = R.id.root;
    public static final int title = R.id.title;

    public static final class Ids {
        public static final int adView = R.id.adView;
        public static final int checkbox = R.id.checkbox;
        public static final int recyclerView = R.id.recyclerView;
        public static final int time = R.id.time;
        public static final int title = R.id.title;
    }

    public static final class Styleable {
        public static final int[] FontTextView = R.styleable.FontTextView;
    }
}
