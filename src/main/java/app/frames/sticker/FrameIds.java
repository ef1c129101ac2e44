package app.frames.sticker;

// Resource ids, three per group.
public class FrameIds {

    /**
     * These are literal ints, not R references. They match a drawable only while the build
     * generates the same resource ids, so regenerating resources can point them at other images.
     */
    public static final int[] frameIdsGroup1 = {
            2131165401,
            2131165402,
            2131165403,
    };

    public static final int[] frameIdsGroup2 = {
            2131165404,
            2131165405,
            2131165406,
    };

    public static final int[] frameIdsGroup3 = {
            2131165407,
            2131165408,
            2131165409,
    };

    public static final int[] frameIdsGroup4 = {
            2131165410,
            2131165411,
            2131165412,
    };

    public static final int[] frameIdsGroup5 = {
            2131165413,
            2131165414,
            2131165415,
    };

    public static final int[] frameIdsGroup6 = {
            2131165416,
            2131165417,
            2131165418,
    };

    public static final int[] frameIdsGroup7 = {
            2131165419,
            2131165420,
            2131165421,
    };

    /**
     * From here the numbering breaks from the run of groups 1 to 7. No group can be computed from
     * its number, so every array has to stay listed.
     */
    public static final int[] frameIdsGroup8 = {
            2131165288,
            2131165289,
            2131165290,
    };

    public static final int[] frameIdsGroup9 = {
            2131165292,
            2131165293,
            2131165294,
    };

    public static final int[] frameIdsGroup10 = {
            2131165331,
            2131165332,
            2131165333,
    };

    public static final int[] frameIdsGroup11 = {
            2131165357,
            2131165358,
            2131165359,
    };

    public static final int[] frameIdsGroup12 = {
            2131165376,
            2131165377,
            2131165378,
    };

    public static final int[] frameIdsGroup13 = {
            2131165506,
            2131165507,
            2131165508,
    };

    public static final int[] frameIdsGroup14 = {
            2131165509,
            2131165510,
            2131165511,
    };
}
