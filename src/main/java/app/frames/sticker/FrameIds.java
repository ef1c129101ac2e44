/*
 * Constant int arrays with no logic. Seven categories appear twice each, once in the thumbnail
 * group and once in the frame group. The array fields are final, but their elements are not, so
 * any code can overwrite an entry.
 */
package app.frames.sticker;

// Resource ids, three per category: its thumbnails, then its full frames.
public class FrameIds {

    /**
     * The thumbnail ids run without gaps from this array through the wild animal one, in the order
     * the categories are listed.
     */
    public static final int[] babyThumbIds = {
            2131165401,
            2131165402,
            2131165403,
    };

    public static final int[] birthdayThumbIds = {
            2131165404,
            2131165405,
            2131165406,
    };

    public static final int[] festivalThumbIds = {
            2131165407,
            2131165408,
            2131165409,
    };

    public static final int[] loveThumbIds = {
            2131165410,
            2131165411,
            2131165412,
    };

    public static final int[] natureThumbIds = {
            2131165413,
            2131165414,
            2131165415,
    };

    public static final int[] weddingThumbIds = {
            2131165416,
            2131165417,
            2131165418,
    };

    public static final int[] wildAnimalThumbIds = {
            2131165419,
            2131165420,
            2131165421,
    };

    /**
     * The full frames of the same categories, which the thumbnails above open. Their ids don't run
     * on from the thumbnails', so every array has to stay listed.
     */
    public static final int[] babyFrameIds = {
            2131165288,
            2131165289,
            2131165290,
    };

    /**
     * The frame ids jump between categories, here from 2131165290 to 2131165292. No category's ids
     * can be worked out from another's.
     */
    public static final int[] birthdayFrameIds = {
            2131165292,
            2131165293,
            2131165294,
    };

    public static final int[] festivalFrameIds = {
            2131165331,
            2131165332,
            2131165333,
    };

    public static final int[] loveFrameIds = {
            2131165357,
            2131165358,
            2131165359,
    };

    public static final int[] natureFrameIds = {
            2131165376,
            2131165377,
            2131165378,
    };

    public static final int[] weddingFrameIds = {
            2131165506,
            2131165507,
            2131165508,
    };

    public static final int[] wildAnimalFrameIds = {
            2131165509,
            2131165510,
            2131165511,
    };
}
